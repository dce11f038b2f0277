/*
 * Lets the player pick one of three cars from a gallery. Selecting an item fills the stat bars and
 * name, and shows the price, lock and Buy views only for a car not yet bought. Ownership lives in
 * the "buy_car" preferences under "car2" and "car3"; onCreate loads it into the two visibility
 * fields, which the selection, Buy and click listeners all read. Buying compares the static bonus
 * with a price of 15 or 30 and, on confirm, stores the flag. Clicking an owned car writes its
 * position to the static index and finishes the activity.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class GalleryView extends Activity {
	ImageView imageView;
	/**
	 * Static, so it keeps its value after this activity is gone; onItemClick writes it only when
	 * the clicked car is owned, so otherwise it keeps its previous value.
	 */
	public static  int index;
	/**
	 * Drawable ids in gallery order: positions 0, 1 and 2 here match the switch cases in
	 * onItemSelected, and positions 1 and 2 match the keys car2 and car3.
	 */
	Integer[] pics = { R.drawable.test1, R.drawable.test2, R.drawable.test3 };
	Button Buy;
	Button Race;
	ProgressBar pbar1;
	ProgressBar pbar2;
	ProgressBar pbar3;
	ProgressBar pbar4;
	ProgressBar pbar5;
	TextView totalstar;
	TextView multiply;
	TextView Name;
	ImageView star;
	/**
	 * Nothing in this class lowers it when a car is bought, so a purchase does not spend the
	 * balance.
	 */
	static int bonus;
	/**
	 * Holds a View visibility code, VISIBLE or INVISIBLE. INVISIBLE also serves as the
	 * "car owned" test in onItemClick.
	 */
	int visibality_car2=View.VISIBLE;
	/**
	 * Same role as visibality_car2, for the car at position 2.
	 */
	int visibality_car3=View.VISIBLE;
	TextView Locked;
	private SharedPreferences preferences;
	Gallery ga = null;
	Typeface mfontface;
	Boolean hit=false;
	
	 @Override
	    protected void onResume() {
	        super.onResume();
	        

	    }
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Copied once at creation, so a later change to BasicsActivity.countbonus is only seen
		// when this activity is created again.
		bonus=BasicsActivity.countbonus;
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.gallery);
		mfontface = Typeface.createFromAsset(getAssets(), "font/GARGOYLE.TTF");
		Gallery ga = findViewById(R.id.galleryView);
		pbar1 = findViewById(R.id.progressBar1);
		pbar2 = findViewById(R.id.progressBar2);
		pbar3 = findViewById(R.id.progressBar3);
		pbar4 = findViewById(R.id.progressBar4);
		pbar5 = findViewById(R.id.progressBar5);
		star = findViewById(R.id.imageView1);
		multiply = findViewById(R.id.textView6);
		totalstar = findViewById(R.id.textView7);
		Name = findViewById(R.id.textView8);
		Buy = findViewById(R.id.button1);
		Locked=findViewById(R.id.locked);
// Absent keys read as false, so only the first car starts
// owned.
preferences=getSharedPreferences("buy_car", MODE_PRIVATE);
// a bought car hides its price and lock views
if(preferences.getBoolean("car2", false))
{
	visibality_car2=View.INVISIBLE;
	
}
else
{
	visibality_car2=View.VISIBLE;
	
}


if (preferences.getBoolean("car3", false))
{
	visibality_car3=View.INVISIBLE;
	
}
else
{
	visibality_car3=View.VISIBLE;
	
}
		// The adapter is an inner class so it can read pics, and it takes the activity as the
		// Context for its image views.
		ga.setAdapter(new ImageAdapter(this));
		ga.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Case 0 always hides the purchase views because the first car is never for sale;
				// cases 1 and 2 use the stored visibility, so an owned car shows no price or lock.
				switch (position) {
				case 0: {
					pbar1.setProgress(40);
					pbar2.setProgress(35);
					pbar3.setProgress(30);
					pbar4.setProgress(35);
					pbar5.setProgress(50);
					Name.setText("Ferrari F430 Spider");
					star.setVisibility(View.INVISIBLE);
					multiply.setVisibility(View.INVISIBLE);
					totalstar.setVisibility(View.INVISIBLE);
					Buy.setVisibility(View.INVISIBLE);
					Locked.setVisibility(View.INVISIBLE);
				}
					break;
				case 1: {
					pbar1.setProgress(60);
					pbar2.setProgress(45);
					pbar3.setProgress(40);
					pbar4.setProgress(45);
					pbar5.setProgress(60);
					Name.setText("Porshe 911 carrera 997");
					star.setVisibility(visibality_car2);
					multiply.setVisibility(visibality_car2);
					totalstar.setVisibility(visibality_car2);
					Buy.setVisibility(visibality_car2);
					// This price text must agree with the bonus test of 15 in the Buy handler
					// below, and "30" in case 2 with the test of 30.
					totalstar.setText("15");
					Locked.setVisibility(visibality_car2);
					

				}break;
				case 2: {
					pbar1.setProgress(75);
					pbar2.setProgress(60);
					pbar3.setProgress(55);
					pbar4.setProgress(60);
					pbar5.setProgress(70);
					Name.setText("Alfa Romeo Giulietta ");
					star.setVisibility(visibality_car3);
					multiply.setVisibility(visibality_car3);
					totalstar.setVisibility(visibality_car3);
					Locked.setVisibility(visibality_car3);
					Buy.setVisibility(visibality_car3);
					totalstar.setText("30");
				}
					break;
				
				}
				// Each selection replaces the Buy listener with one that captures this selection's
				// position, so a tap acts on whichever car is currently selected.
				Buy.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The editor is created before the dialog so the dialog's Buy handler can
						// reuse it.
						final Editor editor=preferences.edit();
						if (position==1 )
						{
							// Example: with bonus 20, tapping Buy on the car at position 1 (price
							// 15) shows the confirm dialog, while the car at position 2 (price 30)
							// gets the refusal dialog.
							if (bonus>=15)
							{
								// The click already arrives on the UI thread, so runOnUiThread
								// runs this runnable at once.
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() 
									{
										AlertDialog.Builder dialog=new AlertDialog.Builder(GalleryView.this);
										dialog.setTitle("Buy");
										dialog.setMessage("Want to Buy");
										dialog.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
				   
											public void onClick(DialogInterface dialog,int which) {
												// commit writes the flag synchronously so it
												// survives a restart; setting visibality_car2 as
												// well keeps later reselection and onItemClick in
												// step without rereading preferences.
												editor.putBoolean("car2", true);
												editor.commit();
												visibality_car2=View.INVISIBLE;
												 star.setVisibility(View.INVISIBLE);
													multiply.setVisibility(View.INVISIBLE);
													totalstar.setVisibility(View.INVISIBLE);
													Buy.setVisibility(View.INVISIBLE);
													Locked.setVisibility(View.INVISIBLE);
							
												}
										});
										// Either button dismisses the dialog; Cancel changes
										// nothing.
										dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int whichButton) {
												
											}});
										dialog.show();
										
									}
								});
								
							}
							else
							{
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() 
									{
										AlertDialog.Builder dialog=new AlertDialog.Builder(GalleryView.this);
										dialog.setTitle("Not Buy");
										dialog.setMessage("You have not enough Dollar");
										
										dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int whichButton) {
												
												
											}});
										dialog.show();
										
									}
								});
								
							}
							
							}
						else
							if(position==2)
							{
								// Same flow as the car at position 1, with price 30 and key car3.
								if (bonus>=30)
								{
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() 
										{
											AlertDialog.Builder dialog=new AlertDialog.Builder(GalleryView.this);
											dialog.setTitle("Buy");
											dialog.setMessage("Want to Buy");
											dialog.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
					   
												public void onClick(DialogInterface dialog,int which) {
													editor.putBoolean("car3", true);
													editor.commit();
													visibality_car3=View.INVISIBLE;
													 star.setVisibility(View.INVISIBLE);
														multiply.setVisibility(View.INVISIBLE);
														totalstar.setVisibility(View.INVISIBLE);
														Buy.setVisibility(View.INVISIBLE);
														Locked.setVisibility(View.INVISIBLE);
								
													}
											});
											dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int whichButton) {
													
												}});
											dialog.show();
											
										}
									});
									
								}
								
								else
								{
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() 
										{
											AlertDialog.Builder dialog=new AlertDialog.Builder(GalleryView.this);
											dialog.setTitle("Not Buy");
											dialog.setMessage("You have not enough Dollar");
											
											dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int whichButton) {
													
													
												}});
											dialog.show();
											
										}
									});
									
								}
								
								}
				
			}});
			}
							
			

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The first car, or car 1 or 2 once owned, records its position and closes the gallery; a
		// click on a locked car does nothing. The three ifs are independent, but a position
		// matches at most one of them.
		ga.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				
				if (position == 0)
				{
					index=0;
					finish();
				}	
				
				
				// INVISIBLE here means the car was bought, as set in onCreate from preferences or
				// by the Buy dialog.
				if (position == 1 && visibality_car2==View.INVISIBLE)
				{
					index=1;
					finish();
				}
				
				 if (position == 2 && visibality_car3==View.INVISIBLE)
				{
					index=2;
					finish();
				}
				
				
				
		
			} });

	}

	/**
	 * Builds a new ImageView for every position without reusing convertView; getItem and getItemId
	 * both return the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
		int imageBackground;

		public ImageAdapter(Context c) {
			ctx = c;

			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			ta.recycle();
		}

		@Override
		public int getCount() {
			// One item per drawable in pics, so three.
			return pics.length;
		}

		private Context ctx;

		@Override
		public Object getItem(int position) {
			return position;

		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = new ImageView(ctx);
			iv.setImageResource(pics[position]);
			// Gallery.LayoutParams sizes are in pixels, so each image is 400 by 400 pixels
			// whatever the screen density.
			iv.setLayoutParams(new Gallery.LayoutParams(400, 400));

			return iv;

		}

	}

}
