/*
 * Handles a tap in a category tag list: it highlights the tapped tag, resets the others, stores
 * the tag's value in gkhFlag and switches which input block is visible.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.activity_common.ui.tagview.widget.TagView;

import java.util.List;

/**
 * 生源地类别（国开行/非国开行）：记下类别并切换对应的输入栏
 */
final class ZsyxTagSelectListener implements TagSelectListener {
    final ZsyxLstdActivity activity;
    private final List tags;
    private final TagListView tagListView;

    ZsyxTagSelectListener(ZsyxLstdActivity activity, List tags, TagListView tagListView) {
        this.activity = activity;
        this.tags = tags;
        this.tagListView = tagListView;
    }

    @Override
    public final void onTagSelected(TagView view, TagItem item) {
        for (int i = 0; i < tags.size(); i++) {
            // Assumes each tag's id is its index in tags; the tapped view is highlighted directly
            // while the others are looked up through tagListView.
            if (item.getId() == i) {
                view.setBackgroundResource(R.drawable.yuanjiao_choice);
            } else {
                tagListView.getViewByTag((TagItem) tags.get(i)).setBackgroundResource(R.drawable.yuanjiao);
            }
        }
        activity.gkhFlag = item.getValue();
        // "0" shows ll_gkh and hides ll_fgkh; any other value, including "", shows ll_fgkh and
        // hides ll_gkh, so exactly one block stays visible.
        if (activity.gkhFlag.equals("0")) {
            activity.findViewById(R.id.ll_fgkh).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_gkh).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.ll_fgkh).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.ll_gkh).setVisibility(View.GONE);
        }
    }
}
