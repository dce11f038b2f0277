package com.jt.Ultimate.Drive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ten best races, best first, kept in the "highscore" preferences so they last across runs.
 * An empty place reads as "-" with score 0.
 */
public class Highscore {
	private static final int SIZE = 10;
	private SharedPreferences preferences;
	private String[] names = new String[SIZE];
	private int[] scores = new int[SIZE];

	public Highscore(Context context) {
		preferences = context.getSharedPreferences("highscore", Context.MODE_PRIVATE);
		for (int i = 0; i < SIZE; i++) {
			names[i] = preferences.getString("name" + i, "-");
			scores[i] = preferences.getInt("score" + i, 0);
		}
	}

	public String getName(int i) {
		return names[i];
	}

	public int getScore(int i) {
		return scores[i];
	}

	/** True when the score beats the lowest of the ten, so it would enter the list. */
	public boolean inHighscore(int score) {
		return score > scores[SIZE - 1];
	}

	/** Puts the entry in its place, pushes the ones below it down and drops the one past the tenth. */
	public void addScore(String name, int score) {
		if (!inHighscore(score)) {
			return;
		}
		// Start at the last place, which the new score takes over. Each lower score moves down
		// one. The comparison is strict, so an equal score stays above the new one.
		int place = SIZE - 1;
		while (place > 0 && score > scores[place - 1]) {
			names[place] = names[place - 1];
			scores[place] = scores[place - 1];
			place--;
		}
		// Example: with 100 down to 10 stored, adding 55 stops at place 5. The old 50 moves to
		// place 6 and 10 drops off.
		names[place] = name;
		scores[place] = score;
		SharedPreferences.Editor editor = preferences.edit();
		for (int i = 0; i < SIZE; i++) {
			editor.putString("name" + i, names[i]);
			editor.putInt("score" + i, scores[i]);
		}
		// commit writes at once, so a Highscore built right after reads the new list.
		editor.commit();
	}
}
