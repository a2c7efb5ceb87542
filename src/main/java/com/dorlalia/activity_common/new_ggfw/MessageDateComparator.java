/*
 * Sorts ListItem objects newest first by parsing each title with AppUtils.parseDate. A later date
 * sorts before an earlier one, and equal dates compare as 0.
 */
package com.dorlalia.activity_common.new_ggfw;

import java.util.Comparator;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils;

final class MessageDateComparator implements Comparator {
	final GetMessageActivity activity;

	MessageDateComparator(GetMessageActivity getMessageActivity) {
		this.activity = getMessageActivity;
	}

	public final int compare(Object obj, Object obj2) {
		ListItem listItem0 = (ListItem) obj;
		ListItem listItem1 = (ListItem) obj2;
		// Every title must be a date string that parseDate accepts. For example, titles dated the
		// 5th and the 2nd of a month give -1 here, which puts the 5th first.
		if (AppUtils.parseDate(listItem0.getTitle())
				.after(AppUtils.parseDate(listItem1.getTitle()))) {
			return -1;
		}
		if (AppUtils.parseDate(listItem0.getTitle())
				.before(AppUtils.parseDate(listItem1.getTitle()))) {
			return 1;
		}
		return 0;
	}
}
