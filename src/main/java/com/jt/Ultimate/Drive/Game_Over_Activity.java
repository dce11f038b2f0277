/*
 * Shows the final score in portrait. The "score" int extra, or 0 if it is absent, is appended to
 * the label's layout text, and both the restart button and Back simply close the screen.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Game_Over_Activity extends Activity {

	/**
	 * Callers put the score under this key as an int; getIntExtra returns 0 when the key is
	 * missing or holds another type.
	 */
	public static final String INTENT_EXTRA_SCORE = "score";
    private Button bt;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	    TextView scoreTV = findViewById(R.id.score_text_view);
	    // Appending keeps the label from the layout, so a label "Score: " with score 42 reads
	    // "Score: 42".
	    scoreTV.setText(scoreTV.getText() +
	      Integer.toString(getIntent().getIntExtra(INTENT_EXTRA_SCORE, 0)));
	 


		bt= findViewById(R.id.bt_restart);
		bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	

	 @Override
	 public void onBackPressed() {
	  finish();
	 }


}
