/*
 * Shows a titleless panel with two links. The first opens a store search for the developer's apps,
 * and if that fails it opens the same search as a web URL in a browser. The second starts an email
 * chooser addressed to support. The panel closes itself after a store or browser launch succeeds,
 * but stays open after the email chooser.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogActivity extends Activity {
	Button moreapps;
	TextView support;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.custom_dialog_activity);
		moreapps=findViewById(R.id.txt_moreapps);
		
moreapps.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try
				{
					// startActivity throws when no app handles the market: scheme, which sends
					// control to the catch block, so finish() here runs only after a successful
					// launch.
					Intent mintent=new Intent(Intent.ACTION_VIEW);
					mintent.setData(Uri.parse("market://search?q=ExampleDev&c=apps"));
					startActivity(mintent);
					finish();
				}
				catch(Exception e)
				{
					// fall back to the web store when no market app is available
					try{Uri uriUrl = Uri.parse("https://market.android.com/search?q=ExampleDev&c=apps");
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					startActivity(launchBrowser);
					finish();
					}
					catch(Exception ex)
					{}
				}
			}
		});
support=findViewById(R.id.about_TextView03);
support.setOnClickListener(new OnClickListener() {
	

	@Override
	public void onClick(View v) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The MIME type set here decides which apps the chooser offers.
		emailIntent.setType("plain/text");
	    String recipient="support@dev.example";
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {recipient});
		// The chooser lets the user pick a mail app each time; this listener does not call finish,
		// so the panel is still there after sending.
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
});
	}

}
