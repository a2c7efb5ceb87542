/*
 * Shows the details of one lost or found item, passed in as JSON through the launching intent.
 * onCreate sets the title from the "type" extra. When a "data" extra is present, it reads "dm"
 * into code, makes sure a cache folder exists on external storage, and starts a
 * GetFindingDetailImageLoader with this activity. It then fills the time, contact and content
 * fields from the first object of the JSON array.
 */
package com.dorlalia.activity_common.new_swzl;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.EditText;
import android.widget.GridView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageListAdapter;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get a detail for the selected finding
 * 
 * */
public class GetFindingDetailActivity extends KingoActivity {

	// === Local fields ===
	static String tag = "GetFindingDetailActivity";

	// === widgets ===
	private EditText timeEdit;
	private EditText telphoneEdit;
	private EditText contentEdit;
	
	GridView pictureGrid;
	ImageListAdapter imageAdapter;

	// File to store downloaded images
	File cacheDir;

	String code;

	String data = "";

	Handler handler = new GetFindingDetailHandler(this);

	/**
	 * Turns placeholder tokens back into characters, one replace after another; for example,
	 * "a%p%b%br%c" becomes "a b" and "c" on two lines.
	 */
	private static String decodeText(String text) {
		String editText = text.replace("%br%", "\n").replace("%lt%", "<")
				.replace("%gt%", ">").replace("%p%", " ")
				.replace("%acute%", "'").replace("%sem%", "\"");
		return editText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.twhp_chakan);
		// The "type" extra is required, since trim on a missing value throws; any value other than
		// "0" or "1" leaves the title unchanged.
		String mode = this.getIntent().getStringExtra("type").trim();

		if ("0".equals(mode)) {
			super.titleView.setText("遗失信息详情");

		} else if ("1".equals(mode)) {
			super.titleView.setText("招领信息详情");
		}
		if (this.getIntent().getStringExtra("data") == null) {

		} else {

			// When "data" is present, "dm" must be too, or trim throws here.
			code = this.getIntent().getStringExtra("dm").trim();
			// Environment.getExternalStorageDirectory() points to a location
			// which we can use.
			cacheDir = new File(Environment.getExternalStorageDirectory(),
					"cache");

			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}

			data = this.getIntent().getStringExtra("data");

			new GetFindingDetailImageLoader(this).start();

			timeEdit = (EditText) this.findViewById(R.id.time);
			telphoneEdit = (EditText) this.findViewById(R.id.telphone);
			contentEdit = (EditText) this.findViewById(R.id.content);
			pictureGrid = (GridView) this.findViewById(R.id.picture_grid);

			try {
				JSONArray result = null;
				result = new JSONArray(this.data);
				// An empty array leaves all fields blank; only element 0 is ever read.
				if (result.length() != 0) {
					JSONObject object = result.getJSONObject(0);
					String time = decodeText(object.getString("sqsj"));
					String tel = decodeText(object.getString("lxfs"));
					String content = decodeText(object.getString("nr"));
					String tjr = decodeText(object.getString("tjr"));
					// Keeps the text after the last "]"; "[x]Li" gives "Li", and with no "]" the
					// index is -1, so the whole string is kept.
					String name = tjr.substring(tjr.lastIndexOf("]") + 1);

					this.timeEdit.setText(time);
					// A blank phone shows only the name; otherwise the field reads "name/phone".
					if (tel.trim().equals("")) {
						this.telphoneEdit.setText(name);
					} else {
						this.telphoneEdit.setText(name + "/" + tel);
					}
					this.contentEdit.setText(content);
				}
			} catch (JSONException e) {
				// All four keys are read before any setText, so bad JSON or any missing key leaves
				// every field empty.
				e.printStackTrace();
			}
		}
	}
}
