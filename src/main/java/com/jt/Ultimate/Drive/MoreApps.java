package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * Shown as the menu closes: a tap on the title opens the store's search for the maker's apps and
 * closes; back just closes.
 */
public class MoreApps extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lists);
		TextView title = findViewById(R.id.appstitle);
		title.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// As in CustomDialogActivity: the store app first, the web store when none handles it.
				try {
					// When no app takes the market link, startActivity throws and the web address
					// is tried. finish runs only after a start succeeds.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=ExampleDev&c=apps")));
					finish();
				} catch (Exception e) {
					try {
						// If neither link opens, the screen stays open.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://market.android.com/search?q=ExampleDev&c=apps")));
						finish();
					} catch (Exception ex) {
					}
				}
			}
		});
	}
}
