package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shown when a race's score makes the high-score list: takes the player's name and saves it with
 * the score, then closes onto the menu below.
 */
public class highscoreActivity extends Activity {
	private EditText name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		// Without the extra the score is 0, which never beats an empty place (0), so addScore
		// drops it.
		final int score = getIntent().getIntExtra("score", 0);
		int bonus = getIntent().getIntExtra("bonus", 0);
		TextView scoreTV = findViewById(R.id.score_text_view);
		scoreTV.setText("Score: " + score + "  Bonus: " + bonus);
		name = findViewById(R.id.title);
		Button save = findViewById(R.id.button1);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh Highscore reads the saved list first. The name is stored as typed, even
				// when empty.
				new Highscore(highscoreActivity.this).addScore(name.getText().toString(), score);
				finish();
			}
		});
	}
}
