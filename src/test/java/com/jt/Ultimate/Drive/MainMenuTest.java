/*
 * Tests the splash screen and the main menu under Robolectric. The helpers read the class of the
 * next started activity, click a button and read what it started, or open the menu's high-score
 * dialog and return its message, which HighscoreTest also uses. The tests cover the splash's
 * two-second delay, where each menu button leads, the music toggle's effect on the static
 * MainMenu.mus and its icon, and leaving by back.
 */
package com.jt.Ultimate.Drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	static String started(Activity activity) {
		// getNextStartedActivity takes the intent off Robolectric's record, so each call returns
		// the next start rather than the same one again.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static String opened(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return started(activity);
	}

	static String highscoreList(MainMenu menu) {
		// The list dialog comes from bt_car; bt_highscore instead starts CustomDialogActivity.
		menu.findViewById(R.id.bt_car).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HIGHSCORE", shadowOf(dialog).getTitle());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void splashShowsForTwoSecondsThenOpensTheMenu() {
		splashScreen splash = Robolectric.setupActivity(splashScreen.class);
		// At 1900 ms nothing has started yet, and 100 ms more reaches the 2 s at which the menu
		// starts and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainMenu.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainMenu.mus = 0;
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		assertEquals(BasicsActivity.class.getName(), opened(menu, R.id.bt_start));
		// Starting a race with mus at 0 turns it to 1, unlike the case after a toggle below.
		assertEquals(1, MainMenu.mus);
		assertEquals(GalleryView.class.getName(), opened(menu, R.id.bt_option));
		assertEquals(RoadGalleryView.class.getName(), opened(menu, R.id.bt_road));
		assertEquals(CustomDialogActivity.class.getName(), opened(menu, R.id.bt_highscore));
		// With empty preferences the list still has ten lines, one for each place.
		assertEquals(10, highscoreList(menu).split("\n").length);
	}

	@Test
	public void musicIconTogglesMusicAndBackLeavesToMoreApps() {
		MainMenu.mus = 0;
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		ImageView music = menu.findViewById(R.id.music);
		music.performClick();
		assertEquals(1, MainMenu.mus);
		assertEquals(R.drawable.musicon, shadowOf(music.getBackground()).getCreatedFromResId());
		music.performClick();
		assertEquals(0, MainMenu.mus);
		assertEquals(R.drawable.musicoff, shadowOf(music.getBackground()).getCreatedFromResId());
		// once toggled, starting a race leaves the music off
		opened(menu, R.id.bt_start);
		assertEquals(0, MainMenu.mus);

		// Back starts MoreApps and finishes the menu.
		menu.onBackPressed();
		assertEquals(MoreApps.class.getName(), started(menu));
		assertTrue(menu.isFinishing());
	}
}
