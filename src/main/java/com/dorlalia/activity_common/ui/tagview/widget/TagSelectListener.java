/*
 * Callback for a tag tap, receiving the tapped view and its TagItem.
 */
package com.dorlalia.activity_common.ui.tagview.widget;

/**
 * 标签点击回调
 */
public interface TagSelectListener {
	void onTagSelected(TagView view, TagItem item);
}
