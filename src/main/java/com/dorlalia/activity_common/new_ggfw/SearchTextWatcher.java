/*
 * After each edit to the search box, hands the whole text to the activity's filterItems and
 * scrolls the grid view to the position it returns. The two earlier text callbacks do nothing.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher
	implements TextWatcher
{
	final GetTeaSearchActivity activity;

	public SearchTextWatcher(GetTeaSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		// This also runs when the field is cleared, so filterItems then receives an empty string.
		activity.gridView.setSelection(activity.filterItems(editable.toString()));
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
	}
}
