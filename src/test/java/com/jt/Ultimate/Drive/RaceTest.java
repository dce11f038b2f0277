/*
 * Runs the race screen under Robolectric with the stub engine, moving time forward by idling the
 * main looper. setUp resets the static picks and the music flag, then registers an accelerometer
 * so the race has a sensor to listen to. The tests cover the countdown and scoring, which screen
 * follows the crash, the limits of tilt, pausing with the menu key, and the rate prompt on back.
 */
package com.jt.Ultimate.Drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// These statics persist across tests in one JVM, so each one is reset before every test.
		GalleryView.index = 0;
		RoadGalleryView.index = 0;
		MainMenu.mus = 1;
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric lists no sensors by default, so this one is added for getDefaultSensor in
		// tilt to find.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	private static void idle(double seconds) {
		// Seconds become whole milliseconds, for example 4.9 becomes 4900. idleFor runs every
		// callback that falls due in that span, including each engine tick.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private static int shownScore(BasicsActivity race) {
		// trim drops the padding around the number so that parseInt accepts it.
		return Integer.parseInt(race.score.getText().trim());
	}

	private static void touch(BasicsActivity race, int action) {
		// The touch goes to the first child of the content frame, the race's own view, at (100,
		// 100).
		View view = ((ViewGroup) race.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
	}

	/** Idles until the race has crashed and left, and returns the screen it opened. */
	private static Intent crash(BasicsActivity race) {
		// Waits at most 300 simulated seconds and stops as soon as the race finishes.
		for (int i = 0; i < 300 && !race.isFinishing(); i++) {
			idle(1);
		}
		assertTrue(race.isFinishing());
		return shadowOf(race).getNextStartedActivity();
	}

	@Test
	public void raceCountsDownScoresFasterWhenHeldAndEndsInACrash() {
		BasicsActivity race = Robolectric.setupActivity(BasicsActivity.class);
		idle(4.9);
		// At 4.9 s the score text is still two spaces; at 5 s the engine is running.
		assertEquals("  ", race.score.getText());
		idle(0.1);
		assertTrue(race.getEngine().isRunning());
		int start = shownScore(race);
		idle(1);
		int plain = shownScore(race) - start;
		assertTrue(plain > 0);
		touch(race, MotionEvent.ACTION_DOWN);
		int held = shownScore(race);
		idle(1);
		// While the touch is held, a second adds over three times the points of the unheld second
		// measured just before.
		assertTrue(shownScore(race) - held > 3 * plain);
		touch(race, MotionEvent.ACTION_UP);

		Intent next = crash(race);
		assertEquals(highscoreActivity.class.getName(), next.getComponent().getClassName());
		// The crash passes the static score3 and countbonus as the intent's extras.
		assertEquals(BasicsActivity.score3, next.getIntExtra("score", -1));
		assertEquals(BasicsActivity.countbonus, next.getIntExtra("bonus", -1));
	}

	@Test
	public void raceWithoutAPlaceInTheTableEndsOnGameOver() {
		Highscore table = new Highscore(context);
		// Ten scores of 1,000,000 fill the table, so the race is expected not to place, and the
		// crash leads to Game_Over_Activity.
		for (int i = 0; i < 10; i++) {
			table.addScore("best", 1000000);
		}
		BasicsActivity race = Robolectric.setupActivity(BasicsActivity.class);
		Intent next = crash(race);
		assertEquals(Game_Over_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals(BasicsActivity.score3, next.getIntExtra("score", -1));
	}

	@Test
	public void tiltMovesTheCarWithinTheRoadWhileTheRaceIsShown() {
		ActivityController<BasicsActivity> controller = Robolectric.buildActivity(BasicsActivity.class).setup();
		BasicsActivity race = controller.get();
		idle(5);
		float start = race.car.getY();
		tilt(9);
		idle(0.1);
		assertTrue(race.car.getY() > start);
		int height = race.getWindowManager().getDefaultDisplay().getHeight();
		idle(1);
		// The car stops at height - (height/4 + 10) when tilted one way and at height/4 - 20 the
		// other way. For example, a height of 800 gives 590 and 180.
		assertEquals(height - (height / 4 + 10), race.car.getY(), 0);
		tilt(-9);
		idle(1);
		assertEquals(height / 4 - 20, race.car.getY(), 0);

		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		controller.pause();
		// Pausing unregisters the race as a sensor listener. After resume, tilt moves the car to
		// the same limit again.
		assertFalse(shadowOf(sensors).hasListener(race));
		controller.resume();
		tilt(9);
		idle(1);
		assertEquals(height - (height / 4 + 10), race.car.getY(), 0);
	}

	private void tilt(float value) {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { value, 0, 0 }).build());
	}

	@Test
	public void menuKeyPausesAndResumes() {
		BasicsActivity race = Robolectric.setupActivity(BasicsActivity.class);
		idle(6);
		KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
		// onKeyDown is called directly, and the same key first pauses the race and then resumes
		// it.
		race.onKeyDown(KeyEvent.KEYCODE_MENU, menu);
		assertFalse(race.getEngine().isRunning());
		int paused = shownScore(race);
		idle(1);
		// The score does not change during the paused second.
		assertEquals(paused, shownScore(race));
		race.onKeyDown(KeyEvent.KEYCODE_MENU, menu);
		assertTrue(race.getEngine().isRunning());
		idle(1);
		assertTrue(shownScore(race) > paused);
	}

	@Test
	public void backOpensRatePromptUntilDeclinedForGood() {
		BasicsActivity race = Robolectric.setupActivity(BasicsActivity.class);
		race.onBackPressed();
		assertEquals(RateDialog.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
		assertTrue(race.isFinishing());

		// Once rate_app is true in the rating preferences, back no longer starts RateDialog, but
		// the race still finishes.
		context.getSharedPreferences("rating", Context.MODE_PRIVATE).edit().putBoolean("rate_app", true).commit();
		race = Robolectric.setupActivity(BasicsActivity.class);
		race.onBackPressed();
		assertNull(shadowOf(race).getNextStartedActivity());
		assertTrue(race.isFinishing());
	}
}
