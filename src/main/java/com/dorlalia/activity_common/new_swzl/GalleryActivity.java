/*
 * Shows the images passed in by the launching intent in a swipeable gallery, opened at a chosen
 * index. onCreate reads the "position" int and the "bitmap" parcelable list from the intent
 * extras, wraps the list in a GalleryAdapter for the GalleryExt view, then selects the position.
 */
package com.dorlalia.activity_common.new_swzl;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.GalleryAdapter;
import com.dorlalia.activity_common.new_view.GalleryExt;

import java.util.ArrayList;

public class GalleryActivity extends KingoActivity
{
	private static String tag="GalleryActivity";
	private ArrayList bitmaps;
	public int position=0;
	private DisplayMetrics metrics;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.titleView.setText("查看图片");
		this.setContentView(R.layout.mygallery);
		this.metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		GalleryExt gallery = (GalleryExt)super.findViewById(R.id.ga);
		// The intent must carry extras, or the getInt call below throws a NullPointerException.
		Bundle bundle =this.getIntent().getExtras();
		 position = bundle.getInt("position",0);
		// The "bitmap" list must be present, because its size is read on the next line.
		bitmaps=bundle.getParcelableArrayList("bitmap");
		String sizeInfo = "arrayBitmap.size()"+bitmaps.size();
		
		gallery.setAdapter(new GalleryAdapter(this, bitmaps));
		gallery.setSelection(position);
	}
}
