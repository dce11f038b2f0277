/*
 * Shows three road pictures in a Gallery and, on a tap, records the tapped position and closes.
 * The adapter turns each position into a new ImageView built from pics, and the click listener
 * writes that same position. The only state kept beyond the screen is the static index.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Road picker. Roads are free: the tapped road is left in the static index, which BasicsActivity
 * reads, and the screen closes.
 */
public class RoadGalleryView extends Activity {
	/**
	 * This is static, so the choice outlives this activity and carries over between openings. It
	 * is 0, the first picture, until a road is tapped.
	 */
	public static int index;
	/** Position 0, 1 and 2 are road.png, roadway.png and roadway2.jpg in BasicsActivity. */
	Integer[] pics = { R.drawable.road, R.drawable.roadway, R.drawable.roadway2 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.roadgallery);
		Gallery ga = findViewById(R.id.Gallery01);
		ga.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return pics.length;
			}

			@Override
			public Object getItem(int position) {
				// Items and ids are just the position, which is all the click listener needs.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView iv = new ImageView(RoadGalleryView.this);
				iv.setImageResource(pics[position]);
				// Each picture is laid out at a fixed 400 by 400 pixels, whatever the screen size.
				iv.setLayoutParams(new Gallery.LayoutParams(400, 400));
				return iv;
			}
		});
		ga.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position is stored before finish, so it is already set when the screen below
				// comes back.
				index = position;
				finish();
			}
		});
	}
}
