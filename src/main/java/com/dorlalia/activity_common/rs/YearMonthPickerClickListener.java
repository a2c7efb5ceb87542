/*
 * Click handler that opens a year-and-month wheel dialog preset to the current date. The
 * confirm-labelled button passes both wheels and the base year to ConfirmClickListener. The
 * cancel-labelled button closes the dialog.
 */
package com.dorlalia.activity_common.rs;

import android.view.LayoutInflater;
import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.kankan.wheel.widget.NumericWheelAdapter;
import com.dorlalia.activity_common.kankan.wheel.widget.WheelView;
import com.dorlalia.activity_common.new_view.CustomDialogBuilder;
import com.dorlalia.activity_common.new_view.StyledDialog;

import java.util.Calendar;

final class YearMonthPickerClickListener implements View.OnClickListener {

	final GetYdkqActivity activity;

	YearMonthPickerClickListener(GetYdkqActivity paramGetYdkqActivity) {
		this.activity = paramGetYdkqActivity;
	}

	@Override
	public final void onClick(View paramView) {
		View layoutView = ((LayoutInflater)activity.context.getSystemService("layout_inflater"))
				.inflate(R.layout.wheel_select_year2month, null);
		// This resets the activity's shared calendar to now, replacing any earlier value.
		activity.calendar = Calendar.getInstance();
		int year = activity.calendar.get(Calendar.YEAR);
		int month = 1 + activity.calendar.get(Calendar.MONTH);
		WheelView yearWheel = (WheelView)layoutView.findViewById(R.id.year);
		// The year wheel spans three years: for year Y it lists Y-1, Y and Y+1, so item 1 is the
		// current year.
		yearWheel
				.setAdapter(new NumericWheelAdapter(year - 1, 1 + year,
						"%d年", "year"));
		yearWheel.setCurrentItem(1);
		yearWheel.setCyclic(true);
		WheelView monthWheel = (WheelView)layoutView.findViewById(R.id.month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%d月"));
		// Month m sits at item m-1, because the wheel starts at 1 and the Calendar month was
		// already made one-based above.
		monthWheel.setCurrentItem(month - 1);
		monthWheel.setCyclic(true);
		// The cancel-labelled text goes on the positive button and the confirm-labelled text on
		// the negative one, each wired to its matching listener.
		StyledDialog dialog = new CustomDialogBuilder(activity.context)
				.setTitle("选择年月").setCustomView(layoutView)
				.setPositiveButton("取消", new CancelClickListener(this))
				.setNegativeButton("确定", new ConfirmClickListener(this, yearWheel, year, monthWheel))
				.create();
		dialog.setCancelable(true);
		dialog.show();
	}
}
