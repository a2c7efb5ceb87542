/*
 * Upload form screen: it inflates the upload layout, fills the title, file and length fields with
 * sample text, and wires the button to an UploadClickListener given this activity.
 */
package com.dorlalia.activity_common.new_swzl.uploadimage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

public class UploadActivity extends Activity {
	/**
	 * Package-private, so same-package classes such as the click listener can read the fields.
	 */
	EditText titleEdit;
	EditText videoEdit;
	EditText timeLengthEdit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uploadmain);
		Button button=(Button)findViewById(R.id.button);
		timeLengthEdit=(EditText)findViewById(R.id.timelength);
		timeLengthEdit.setText("time");
		videoEdit=(EditText)findViewById(R.id.video);
		videoEdit.setText("2013-04-18 09.30.05.jpg");
		titleEdit=(EditText)findViewById(R.id.title);
		titleEdit.setText("title");
		button.setOnClickListener(new UploadClickListener(this));
	}
}
