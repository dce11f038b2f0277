/*
 * Shows a titleless pause panel whose one control closes this activity and returns to whatever
 * started it.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class PauseDialogActivity extends Activity {
	Button resume;
	TextView support;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.pause_activity);
		// The view under this id is used as a Button, so the layout must supply a Button there or
		// the assignment throws ClassCastException.
		resume=findViewById(R.id.txt_moreapps);
		
resume.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try
				{
					finish();
				}
				catch(Exception e)
				{
					
				}
			}
		});
	}

}
