/*
 * Activity that, on creation, only stores itself as its context and shows the main layout; it has
 * no other behavior.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;

public class GetTztgActivity extends KingoActivity {
	private Context context;
 

	private static String TAG = "GetTztgActivity";
	

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;

		setContentView(R.layout.main);


	}

}
