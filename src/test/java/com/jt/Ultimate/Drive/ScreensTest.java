/*
 * Tests the smaller screens under Robolectric: game over, the rate prompt, the about and pause
 * dialogs, the more-apps screen, the road picker, and the boot receiver's registration. next reads
 * the next started intent. noStoreApp leaves only a web page resolvable, so that the screens'
 * fallback from a store link to that page runs.
 */
package com.jt.Ultimate.Drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Gallery;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Leaves only a browser to open links, so a store link can't be opened. */
	private void noStoreApp(String webPage) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), browser);
		// With checkActivities(true), Robolectric throws ActivityNotFoundException for any intent
		// nothing resolves, such as the market: link. The screen's catch then opens the registered
		// web page.
		shadowOf(app).checkActivities(true);
	}

	@Test
	public void gameOverShowsTheScoreAndRestartCloses() {
		Intent intent = new Intent(app, Game_Over_Activity.class).putExtra("score", 42);
		Game_Over_Activity over = Robolectric.buildActivity(Game_Over_Activity.class, intent).setup().get();
		// The game-over text must match exactly, with the score taken from the intent's extra.
		assertEquals("Your score: 42", ((TextView) over.findViewById(R.id.score_text_view)).getText().toString());
		over.findViewById(R.id.bt_restart).performClick();
		assertTrue(over.isFinishing());
	}

	@Test
	public void ratePromptRatesDeclinesForGoodOrClosesWithoutSaving() {
		RateDialog rate = Robolectric.setupActivity(RateDialog.class);
		rate.findViewById(R.id.button1).performClick();
		// button1 opens the store's details page for this package. button3 then closes the prompt
		// without writing rate_app.
		assertEquals(Uri.parse("market://details?id=com.jt.Ultimate.Drive"), next(rate).getData());
		rate.findViewById(R.id.button3).performClick();
		assertTrue(rate.isFinishing());
		assertFalse(app.getSharedPreferences("rating", Context.MODE_PRIVATE).contains("rate_app"));

		rate = Robolectric.setupActivity(RateDialog.class);
		rate.findViewById(R.id.button2).performClick();
		// button2 stores rate_app as true, the flag that RaceTest shows stops the prompt on back.
		assertTrue(app.getSharedPreferences("rating", Context.MODE_PRIVATE).getBoolean("rate_app", false));
		assertTrue(rate.isFinishing());
	}

	@Test
	public void rateOpensTheWebPageWhenNoStoreApp() {
		String page = "https://market.android.com/details?id=com.jt.Ultimate.Drive";
		noStoreApp(page);
		RateDialog rate = Robolectric.setupActivity(RateDialog.class);
		rate.findViewById(R.id.button1).performClick();
		assertEquals(Uri.parse(page), next(rate).getData());
	}

	@Test
	public void aboutOpensTheStoreSearchAndMailsSupport() {
		CustomDialogActivity about = Robolectric.setupActivity(CustomDialogActivity.class);
		about.findViewById(R.id.about_TextView03).performClick();
		Intent chooser = next(about);
		// The about text opens a chooser, and the intent inside it is an ACTION_SEND mail with a
		// single recipient.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@dev.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		about.findViewById(R.id.txt_moreapps).performClick();
		// The more-apps link opens the store search and closes the about dialog.
		assertEquals(Uri.parse("market://search?q=ExampleDev&c=apps"), next(about).getData());
		assertTrue(about.isFinishing());
	}

	@Test
	public void aboutOpensTheWebStoreWhenNoStoreApp() {
		String page = "https://market.android.com/search?q=ExampleDev&c=apps";
		noStoreApp(page);
		CustomDialogActivity about = Robolectric.setupActivity(CustomDialogActivity.class);
		about.findViewById(R.id.txt_moreapps).performClick();
		assertEquals(Uri.parse(page), next(about).getData());
		assertTrue(about.isFinishing());
	}

	@Test
	public void pauseDialogButtonCloses() {
		PauseDialogActivity pause = Robolectric.setupActivity(PauseDialogActivity.class);
		pause.findViewById(R.id.txt_moreapps).performClick();
		assertTrue(pause.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStoreSearch() {
		MoreApps more = Robolectric.setupActivity(MoreApps.class);
		more.findViewById(R.id.appstitle).performClick();
		assertEquals(Uri.parse("market://search?q=ExampleDev&c=apps"), next(more).getData());
		assertTrue(more.isFinishing());
	}

	@Test
	public void roadPickerTapPicksTheRoad() {
		RoadGalleryView roads = Robolectric.setupActivity(RoadGalleryView.class);
		((Gallery) roads.findViewById(R.id.Gallery01)).performItemClick(null, 2, 2);
		// Position 2 is stored as the road index, and the picker closes.
		assertEquals(2, RoadGalleryView.index);
		assertTrue(roads.isFinishing());
	}

	@Test
	public void bootReceiverIsRegisteredForBootCompleted() {
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
		// Exactly one receiver in the app's package answers boot-completed, and it is
		// BootReceiver. The direct onReceive call then checks only that it runs without throwing.
		assertEquals(1, receivers.size());
		assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
		new BootReceiver().onReceive(app, boot);
	}
}
