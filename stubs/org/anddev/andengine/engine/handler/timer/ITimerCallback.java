/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
