/*
 * Shows a portrait screen with three buttons that handle an app-rating prompt. The rate button
 * opens the app's store page, trying a market: link first, then a web link, then a toast if
 * neither can be opened. The don't-prompt button stores true under "rate_app" in the "rating"
 * preferences and closes. The no-thanks button only closes. The editor is created once in onCreate
 * and used later by the don't-prompt click listener.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

public class RateDialog extends Activity {
        Button Rateultimate, Dontprompt, noThanks;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratedialog);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Set screen in portrait
                Rateultimate=findViewById(R.id.button1);
                Dontprompt=findViewById(R.id.button2);
                noThanks=findViewById(R.id.button3);
                // The "rating" file and its "rate_app" key are shared with
                // whatever code decides whether to show this dialog.
                SharedPreferences rate = getSharedPreferences("rating",MODE_PRIVATE);
                // Declared final so the anonymous listener below can capture it; nothing is
                // written through it until the don't-prompt button is pressed.
                final SharedPreferences.Editor editor = rate.edit();
                Rateultimate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // startActivity throws when no installed app handles the market: scheme, so
                    // the catch falls through to the https link and then to a toast.
                    try {
                                    Intent mintent = new Intent(Intent.ACTION_VIEW);
                                    mintent.setData(Uri.parse("market://details?id=com.jt.Ultimate.Drive"));
                                    // The activity stays open and the flag stays unchanged after
                                    // this, so rating alone does not stop future prompts.
                                    startActivity(mintent);

                            } catch (Exception e) {
                                    try {
                                            Uri uriUrl = Uri.parse("https://market.android.com/details?id=com.jt.Ultimate.Drive");
                                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                                            startActivity(launchBrowser);
                                    } catch (Exception e1) {
                                            Toast.makeText(RateDialog.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
                                    }
                            }

                    }
                });
                Dontprompt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // commit writes synchronously, so the flag is saved before finish closes the
                    // activity.
                    editor.putBoolean("rate_app", true);
                    editor.commit();
                    finish();
                    }
                });
                noThanks.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Closes without writing anything, so "rate_app" keeps whatever value it had
                    // before.
                    finish();
                    }
                });
	}
}
