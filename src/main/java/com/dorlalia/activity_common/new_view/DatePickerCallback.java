/*
 * Implements RefreshCallback with an onRefresh that does nothing, and only holds the
 * DatePickerClickListener passed to its constructor.
 */
package com.dorlalia.activity_common.new_view;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class DatePickerCallback implements RefreshCallback{
	
		final DatePickerClickListener listener;

		DatePickerCallback(DatePickerClickListener datePickerClickListener) {
			listener = datePickerClickListener;
		}

		@Override
		public final void onRefresh() {
			// 选择完成后不做额外处理
		}
}
