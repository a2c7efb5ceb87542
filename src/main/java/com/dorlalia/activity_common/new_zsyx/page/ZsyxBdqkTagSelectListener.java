/*
 * Handles a tag pick in one of two tag lists on ZsyxBdqkActivity, chosen by type: jtfs sets the
 * transport label and jtgjCode, dddd sets the other label and dddCode. It then highlights the
 * picked tag and resets each other listed tag to the plain background, so only one tag looks
 * selected.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.activity_common.ui.tagview.widget.TagView;

import java.util.List;

/**
 * Tag select listener for ZsyxBdqkActivity
 * Package-private listener class
 */
final class ZsyxBdqkTagSelectListener implements TagSelectListener {
    final ZsyxBdqkActivity activity;
    private final List tags;
    private final String type;
    private final TagListView tagListView;

    ZsyxBdqkTagSelectListener(ZsyxBdqkActivity ctx, List list, String type, TagListView tagListView) {
        this.activity = ctx;
        this.tags = list;
        this.type = type;
        this.tagListView = tagListView;
    }

    @Override
    public void onTagSelected(TagView tagView, TagItem tagItem) {
        tagItem.toString();
        for (int i = 0; i < tags.size(); i++) {
            // A tag's id is compared with its index, so ids must equal list positions 0 to size
            // minus 1; an id outside that range matches nothing, and every listed tag gets the
            // plain background.
            if (tagItem.getId() == i) {
                // Any other type still highlights the tag but updates no label or code.
                if (type.equals("jtfs")) {
                    ((TextView) activity.findViewById(R.id.selectjtfs)).setText(tagItem.getTitle());
                    activity.jtgjCode = tagItem.getValue();
                } else if (type.equals("dddd")) {
                    ((TextView) activity.findViewById(R.id.selectdddd)).setText(tagItem.getTitle());
                    activity.dddCode = tagItem.getValue();
                }
                tagView.setBackgroundResource(R.drawable.yuanjiao_choice);
            } else {
                // Each other tag's view is looked up by its item in the shared TagListView before
                // its background is reset.
                TagView listtag = tagListView.getViewByTag((TagItem) tags.get(i));
                listtag.setBackgroundResource(R.drawable.yuanjiao);
            }
        }
    }
}
