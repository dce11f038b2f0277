/*
 * Main menu: it starts the Airpush client, sets a font on its buttons, animates them in and sends
 * each button to another screen through one shared onClick switch. The music icon flips the static
 * mus between 0 and 1, and starting a game sets it to 1 unless the icon was tapped first. Button
 * ids do not match their screens: bt_option opens the car gallery, bt_car shows the high score
 * dialog and bt_highscore opens the support panel. Back opens MoreApps and closes the menu.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airpush.android.Airpush;

public class MainMenu extends Activity implements OnClickListener
{
	public Button bt_start;
	public Button bt_option;
	public Button bt_highscore;
	public Button bt_car;
	public Button bt_road;
	public Button bt_help;
	/**
	 * 0 means music off and 1 means on; it is static, so the value outlives this activity, and it
	 * starts at 0.
	 */
	public static int mus=0;
	public Button op;
	public ImageView music;
	
	Typeface mfontface;
	Boolean musicToggled = false;
	LinearLayout menubuttons;
     

	 @Override
	    protected void onResume() 
	 {
	        super.onResume();
	        
	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		
		
		new Airpush(this,"AIRPUSH_APP_ID","AIRPUSH_API_KEY",false, true,true);
				
		mfontface = Typeface.createFromAsset(getAssets(), "font/GARGOYLE.TTF");
		AnimationUtils.loadAnimation(MainMenu.this, R.anim.item_animation);
		 
		bt_start = findViewById(R.id.bt_start);
		bt_car = findViewById(R.id.bt_car);
		bt_option = findViewById(R.id.bt_option);
		bt_highscore = findViewById(R.id.bt_highscore);
		bt_road=findViewById(R.id.bt_road);
		menubuttons=findViewById(R.id.linearLayout1);
		bt_start.setTypeface(mfontface);
		bt_option.setTypeface(mfontface);
		bt_highscore.setTypeface(mfontface);
		bt_car.setTypeface(mfontface);
		bt_road.setTypeface(mfontface);
		
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation);
	    // The delay factor is multiplied by the animation duration and each child's index to
	    // offset the start times of the buttons.
	    LayoutAnimationController controller = new LayoutAnimationController(animation, -0.1f);
	    menubuttons.setLayoutAnimation(controller);
		
		music=findViewById(R.id.music);
		music.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Recording the tap stops bt_start from forcing music on later.
			musicToggled = true;
			// Incrementing and then reducing to 0 or 1 flips the state: from 0 it becomes 1 and
			// shows musicon; from 1 it becomes 2, which is even, so it shows musicoff and is reset
			// to 0.
			mus++;
			if (mus%2==0)
			{
				music.setBackgroundResource(R.drawable.musicoff);
				mus=0;
				
			}
			else
			{
				music.setBackgroundResource(R.drawable.musicon);
				mus=1;
			}
	
			}
		});
		
		// All menu buttons share the activity's onClick, which switches on the view id.
		bt_start.setOnClickListener(this);
		bt_option.setOnClickListener(this);
		bt_highscore.setOnClickListener(this);
		bt_car.setOnClickListener(this);
		bt_road.setOnClickListener(this);
		
		
	}

	private void runAnimation(MainMenu mainMenu, Button bt_start2)
	{
		
	}

	 @Override
	 public void onBackPressed() {
		 // Back leads to MoreApps instead of leaving, and finish removes the menu from the back
		 // stack.
		 Intent intent = new Intent(this,MoreApps.class); 
		 startActivity(intent);
		 
		  finish();
	 }
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {

		case R.id.bt_start:
		{

			// The started activity is created only after this handler returns, so it already sees
			// the mus value set just below.
			Intent intent = new Intent(this, BasicsActivity.class);
				startActivity(intent);
			// music defaults to on unless the user toggled it
			if (musicToggled ==false)
			{
				
				mus=1;
							}

		}
			break;
			

		// bt_option opens the car gallery, whose choice is left in GalleryView.index.
		case R.id.bt_option: {
			Intent intent = new Intent(this, GalleryView.class);
			startActivity(intent);

		}
			break;
			
			
		case R.id.bt_road:
		{
			Intent intent = new Intent(this,RoadGalleryView.class); 
			startActivity(intent);
		}
			
		break;
		case R.id.bt_car:
		{
			// Lists the top 10 from Highscore, one line per rank. The tenth line differs only in
			// spacing, e.g. rank 1 reads "1  .  (250) AAA" while rank 10 reads "10.  (250) AAA".
			AlertDialog.Builder alertbox = new AlertDialog.Builder(MainMenu.this);
			alertbox.setTitle("HIGHSCORE");
			// Not cancelable, so only the Close button dismisses it.
			alertbox.setCancelable(false);
			Highscore score = new Highscore(this);
			StringBuilder str = new StringBuilder();
			for (int i = 0; i < 10; i++) {
				if (i != 9) {
					str.append((i + 1) + "  .  ("+score.getScore(i) + ") "+ score.getName(i) + "  " + "\n");
				} else
					str.append((i + 1) + ".  (" + score.getScore(i) + ") "+score.getName(i) + "  " + "\n");
			}
			
			alertbox.setMessage(str.toString());
			alertbox.setPositiveButton("Close",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) 
				{
					
				}
				});
			alertbox.show();
			
		}
		
			break;
		case R.id.bt_highscore:
		{
			// bt_highscore opens the panel with the store and support links.
			Intent intent = new Intent(this,CustomDialogActivity.class); 
			startActivity(intent);
		}
            
			break;

		}

	}

	
}
