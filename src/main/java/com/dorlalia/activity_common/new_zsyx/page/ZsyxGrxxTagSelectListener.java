/*
 * Handles a tag pick on ZsyxGrxxActivity: the picked tag's title goes into the given TextView, the
 * tag is highlighted, and the activity's tag panel is hidden. Each other listed tag is reset to
 * the plain background, so at most one tag looks selected.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.activity_common.ui.tagview.widget.TagView;

import java.util.List;

/**
 * Tag select listener for ZsyxGrxxActivity
 * Package-private listener class
 */
final class ZsyxGrxxTagSelectListener implements TagSelectListener {
    final ZsyxGrxxActivity activity;
    private final List tags;
    private final TextView textView;
    private final TagListView tagListView;

    ZsyxGrxxTagSelectListener(ZsyxGrxxActivity ctx, List list, TextView tv, TagListView tagListView) {
        this.activity = ctx;
        this.tags = list;
        this.textView = tv;
        this.tagListView = tagListView;
    }

    @Override
    public void onTagSelected(TagView tagView, TagItem tagItem) {
        tagItem.toString();
        for (int i = 0; i < tags.size(); i++) {
            // A tag's id is compared with its index, so ids must equal list positions 0 to size
            // minus 1; with an id outside that range nothing is set or hidden and every listed tag
            // is reset.
            if (tagItem.getId() == i) {
                textView.setText(tagItem.getTitle());
                tagView.setBackgroundResource(R.drawable.yuanjiao_choice);
                // Hiding the panel closes the picker once a choice is made; the same instance can
                // be reused for later picks.
                activity.tagView.setVisibility(View.GONE);
            } else {
                TagView listtag = tagListView.getViewByTag((TagItem) tags.get(i));
                listtag.setBackgroundResource(R.drawable.yuanjiao);
            }
        }
    }
}
