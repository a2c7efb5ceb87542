/*
 * Shows a screen with a button and a text view. Clicking the button opens a date picker dialog set
 * to today, then searches the dialog's views for its DatePicker and hides one inner child, picking
 * the path by platform version. onCreateDialog stores the dialog in a field so onClick can reach
 * its window after showDialog.
 */
package com.dorlalia.activity_common.rs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class Android_DateActivity extends Activity implements View.OnClickListener{
	private Button dateButton;
	TextView dateText;
	private Calendar calendar = null;
	private Dialog datePickerDialog = null;

	/**
	 * Parses the string SDK field; an unparsable value yields 0, which takes the pre-11 branch in
	 * onClick.
	 */
	private static int getSdkVersion() {
		int version = 0;
		try{
			version = Integer.valueOf(android.os.Build.VERSION.SDK);
		}catch (NumberFormatException e){
			
		}
		return version;
	}

	/**
	 * Depth-first search that returns the first DatePicker found, or null when the group is null
	 * or holds none.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@Override
	public void onClick(View arg0) {
		this.showDialog(0);

		int version = getSdkVersion();
		System.out.println("SDKVersion = "+version);
		// This works only because showDialog has already run onCreateDialog, which sets
		// datePickerDialog.
		DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
		// Versions 11 through 14 leave the picker unchanged; otherwise the second child, one or
		// two layout levels down, is hidden.
		if (datePicker != null) {
			/** 隐藏日期 */
			if (version < 11) {
				((ViewGroup) datePicker.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
			} else if (version > 14) {
				((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		dateButton = new Button(this);
		dateText = new TextView(this);
		layout.addView(dateButton);
		layout.addView(dateText);
		setContentView(layout);
		dateButton.setOnClickListener(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		datePickerDialog = null;
		switch (id) {
		case 0:
			calendar = Calendar.getInstance();
			// Calendar months are zero-based, which is what DatePickerDialog expects.
			datePickerDialog = new DatePickerDialog(this, new DateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
			break;
		}
		return datePickerDialog;

	}
}
