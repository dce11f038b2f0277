/*
 * Drives the car picker under Robolectric. A helper selects a car in its Gallery, presses the buy
 * button and returns the dialog that opens. The tests check that dialog's title, whether the
 * purchase lands in the buy_car preferences, and whether a tap picks the car and closes the
 * picker. BasicsActivity.countbonus is set first as the bonus the purchase is checked against: 15
 * buys position 1, but 29 does not buy position 2.
 */
package com.jt.Ultimate.Drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {
	private static AlertDialog buy(GalleryView picker, Gallery gallery, int car) {
		// The selection listener is called directly, because nothing in the test scrolls the
		// Gallery.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, car, car);
		picker.findViewById(R.id.button1).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void boughtCarIsStoredAndATapPicksIt() {
		BasicsActivity.countbonus = 15;
		GalleryView picker = Robolectric.setupActivity(GalleryView.class);
		Gallery gallery = picker.findViewById(R.id.galleryView);
		AlertDialog dialog = buy(picker, gallery, 1);
		assertEquals("Buy", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the positive click posted before the checks read
		// its results.
		shadowOf(Looper.getMainLooper()).idle();
		// Position 1 is saved under the key car2, so the keys count from 1.
		assertTrue(picker.getSharedPreferences("buy_car", Context.MODE_PRIVATE).getBoolean("car2", false));
		assertEquals(View.INVISIBLE, picker.findViewById(R.id.textView7).getVisibility());

		gallery.performItemClick(null, 1, 1);
		assertEquals(1, GalleryView.index);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void tooLittleBonusBuysNothingAndALockedCarIgnoresTheTap() {
		BasicsActivity.countbonus = 29;
		// index is static and may keep a value from an earlier test, so it is reset to see whether
		// the locked tap changes it.
		GalleryView.index = 0;
		GalleryView picker = Robolectric.setupActivity(GalleryView.class);
		Gallery gallery = picker.findViewById(R.id.galleryView);
		assertEquals("Not Buy", shadowOf(buy(picker, gallery, 2)).getTitle());
		assertFalse(picker.getSharedPreferences("buy_car", Context.MODE_PRIVATE).contains("car3"));

		// Tapping the unbought position 2 leaves index at 0 and the picker open, while tapping
		// position 0 closes the picker.
		gallery.performItemClick(null, 2, 2);
		assertEquals(0, GalleryView.index);
		assertFalse(picker.isFinishing());
		gallery.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
	}
}
