/*
 * Checks the high-score table in two ways: through its entry screen and directly. The entry screen
 * shows the score and bonus from its intent and saves the typed name, and the menu's list then
 * shows it first. addScore must keep the ten best in order, and a fresh Highscore rereading the
 * preferences must see the same.
 */
package com.jt.Ultimate.Drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void entryScreenSavesTheNameWithTheScore() {
		Intent intent = new Intent(context, highscoreActivity.class).putExtra("score", 120).putExtra("bonus", 3);
		highscoreActivity entry = Robolectric.buildActivity(highscoreActivity.class, intent).setup().get();
		String shown = ((TextView) entry.findViewById(R.id.score_text_view)).getText().toString();
		assertTrue(shown.contains("120"));
		assertTrue(shown.contains("3"));
		((EditText) entry.findViewById(R.id.title)).setText("Ann");
		entry.findViewById(R.id.button1).performClick();
		assertTrue(entry.isFinishing());

		Highscore table = new Highscore(context);
		assertEquals("Ann", table.getName(0));
		assertEquals(120, table.getScore(0));
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		// The menu's list shows the score in parentheses before the name, on the first line.
		assertTrue(MainMenuTest.highscoreList(menu).split("\n")[0].contains("(120) Ann"));
	}

	@Test
	public void tableKeepsTheTenBestInOrder() {
		Highscore table = new Highscore(context);
		// Robolectric starts each test with empty preferences, so all ten places hold score 0: 0
		// does not beat the last place and 1 does.
		assertFalse(table.inHighscore(0));
		assertTrue(table.inHighscore(1));
		for (int score = 10; score <= 100; score += 10) {
			table.addScore("p" + score, score);
		}
		// A new instance rereads the preferences, which shows that commit saved every place.
		table = new Highscore(context);
		assertEquals(100, table.getScore(0));
		assertEquals(10, table.getScore(9));
		assertFalse(table.inHighscore(10));
		assertTrue(table.inHighscore(11));

		// For example, 55 beats 50 at place 5 but not 60 at place 4, so 50 through 20 move down
		// one and 10 drops out. Place 6 then holds 50 and place 9 holds 20.
		table.addScore("new", 55);
		table = new Highscore(context);
		assertEquals("new", table.getName(5));
		assertEquals(50, table.getScore(6));
		assertEquals(20, table.getScore(9));
	}
}
