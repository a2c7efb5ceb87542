/*
 * Keeps one highlighted tag in a single TagListView. When a tag is chosen, every tag is walked by
 * index: the chosen one gets the selected background and all the others get the plain one. When
 * the list type is "hm", the chosen tag's title is also shown in the selecthm text view, and its
 * code is stored as the activity's phoneNumber.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.activity_common.ui.tagview.widget.TagView;

import java.util.List;

final class SjxhTagSelectListener implements TagSelectListener {
    final ZsyxSjxhActivity activity;
    private final List tags;
    private final String type;
    private final TagListView tagListView;

    SjxhTagSelectListener(ZsyxSjxhActivity activity, List tags, String type, TagListView tagListView) {
        this.activity = activity;
        this.tags = tags;
        this.type = type;
        this.tagListView = tagListView;
    }

    @Override
    public final void onTagSelected(TagView view, TagItem item) {
        item.toString();
        for (int i = 0; i < this.tags.size(); i++) {
            // Matching assumes a tag's id equals its position in tags, so id 2 selects
            // tags.get(2). If no id matches an index, every tag is reset and none stays
            // highlighted.
            if (item.getId() == i) {
                // The type must be non-null, or equals throws.
                if (this.type.equals("hm")) {
                    TextView textView = (TextView) activity.findViewById(R.id.selecthm);
                    textView.setText(item.getTitle());
                    activity.phoneNumber = item.getCode();
                }
                view.setBackgroundResource(R.drawable.yuanjiao_choice);
            } else {
                this.tagListView.getViewByTag((TagItem) this.tags.get(i)).setBackgroundResource(R.drawable.yuanjiao);
            }
        }
    }
}
