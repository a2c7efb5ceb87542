/*
 * Shows a read-only view of a notice's text and pictures passed in through the intent. Bitmaps
 * from the "bitmap" extra are wrapped as ImageEntry items for an ImageGridAdapter, and the text
 * goes into a disabled edit box. Picture taps go to TwhpViewImageClickListener.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.uploadimage.ImageGridAdapter;
import com.dorlalia.activity_common.bean.ImageEntry;

import java.util.ArrayList;

public class TwhpViewActivity extends KingoActivity{
	private GridView pictureGrid;
	private EditText contentEdit;
	static int count=0;
	ArrayList pictures;
	private ArrayList bitmaps;
	private ImageGridAdapter pictureAdapter;
	private String text="";
	private static String TAG = "TwhpViewActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("查看信息");
		this.setContentView(R.layout.twhp);	
		pictures = new ArrayList();
		Intent intent = this.getIntent();
		//取出Intent中附加的数据
		if(intent!=null){
			Bundle data = intent.getExtras();
			// The "bitmap" extra is read as a parcelable ArrayList and each element is cast to
			// Bitmap.
			bitmaps = data.getParcelableArrayList("bitmap");
			text = data.getString("text");
			for(int i=0 ;i<bitmaps.size();i++){
				ImageEntry holder = new ImageEntry();
				holder.setBitmap((Bitmap) bitmaps.get(i));
				pictures.add(holder);
			}
		}
		contentEdit = (EditText)findViewById(R.id.editContent);
		// Turning off focus and enablement makes the text display-only.
		contentEdit.setFocusable(false);	
		contentEdit.setEnabled(false);
		contentEdit.setText(text);
		pictureGrid = (GridView)findViewById(R.id.picture_grid);
		// The adapter shares the pictures list, so its order matches the bitmap extra.
		pictureAdapter = new ImageGridAdapter(this, pictures);
		pictureGrid.setAdapter(pictureAdapter);
		pictureGrid.setOnItemClickListener(new TwhpViewImageClickListener(this));
	}

}
