package com.jt.Ultimate.Drive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the launcher does, under Robolectric: the splash, its 2 s, then the main menu,
 * whose buttons it prints. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		splashScreen splash = Robolectric.setupActivity(splashScreen.class);
		// Idles past the splash's 2 s so that its timed start of the menu runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Built from the splash's intent, as the system would start it.
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
		System.out.println("Main menu:");
		print(menu.findViewById(R.id.linearLayout1));
	}

	/**
	 * Prints only direct Button children; buttons nested deeper are skipped.
	 */
	private static void print(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button) {
				System.out.println("  [" + ((Button) child).getText() + "]");
			}
		}
	}
}
