/*
 * ToggleButton created in code, as TagListView.setTags does.
 */
package com.dorlalia.activity_common.ui.tagview.widget;

import android.content.Context;
import android.widget.ToggleButton;

/**
 * 单个标签
 */
public class TagView extends ToggleButton {

	public TagView(Context context) {
		super(context);
	}
}
