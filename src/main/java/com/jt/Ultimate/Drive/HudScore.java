/*
 * Counts points for a run, one per addPoints call, starting at zero and cleared back to zero by
 * reset.
 */
package com.jt.Ultimate.Drive;

public class HudScore
{
  private int score;
 
  public HudScore()
  {
    score = 0;
  }
 
  public void reset()
  {
    score = 0;
  }
 
  public int getScore()
  {
    return score;
  }
 
  public void addPoints()
  {
    score++;
  }
}
