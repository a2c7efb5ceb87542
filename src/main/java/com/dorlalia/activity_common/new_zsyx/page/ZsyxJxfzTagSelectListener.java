/*
 * Makes a TagListView behave as a single choice: the tapped tag gets the chosen background, every
 * other tag is reset, and the chosen title and code go to the label and code field that type
 * selects.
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
 * Tag select listener for ZsyxJxfzActivity: 军服、鞋子、军帽尺码
 */
final class ZsyxJxfzTagSelectListener implements TagSelectListener {
    final ZsyxJxfzActivity activity;
    private final List tags;
    private final String type;
    private final TagListView tagListView;

    ZsyxJxfzTagSelectListener(ZsyxJxfzActivity ctx, List list, String type, TagListView tagListView) {
        this.activity = ctx;
        this.tags = list;
        this.type = type;
        this.tagListView = tagListView;
    }

    @Override
    public void onTagSelected(TagView tagView, TagItem tagItem) {
        // Tag ids must equal their positions in tags; if none matches, no label or code changes
        // and every tag is reset.
        for (int i = 0; i < tags.size(); i++) {
            if (tagItem.getId() == i) {
                // Example: tapping id 1 in a three-tag list with type "jf" resets tags 0 and 2,
                // highlights the tapped view, shows its title in selectjf and stores its code in
                // jfCode; any other type only changes backgrounds.
                if (type.equals("jf")) {
                    ((TextView) activity.findViewById(R.id.selectjf)).setText(tagItem.getTitle());
                    activity.jfCode = tagItem.getCode();
                } else if (type.equals("jx")) {
                    ((TextView) activity.findViewById(R.id.selectjx)).setText(tagItem.getTitle());
                    activity.jxCode = tagItem.getCode();
                } else if (type.equals("jm")) {
                    ((TextView) activity.findViewById(R.id.selectjm)).setText(tagItem.getTitle());
                    activity.jmCode = tagItem.getCode();
                }
                tagView.setBackgroundResource(R.drawable.yuanjiao_choice);
            } else {
                // Every tag in the list needs a view in tagListView, since the lookup result is
                // used without a null check.
                tagListView.getViewByTag((TagItem) tags.get(i)).setBackgroundResource(R.drawable.yuanjiao);
            }
        }
    }
}
