/*
 * When an operator tag is chosen, highlights it, resets every other tag, records the operator code
 * when the type is "yys", then shows the number row and loads numbers for that operator.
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
 * 选运营商：记下运营商代码并加载该运营商的号码
 */
final class YysTagSelectListener implements TagSelectListener {
    final ZsyxSjxhActivity activity;
    private final List tags;
    private final String type;
    private final String phone;
    private final String secondPhone;
    private final String thirdPhone;
    private final TagListView tagListView;

    YysTagSelectListener(ZsyxSjxhActivity activity, List tags, String type, String phone,
            String secondPhone, String thirdPhone, TagListView tagListView) {
        this.activity = activity;
        this.tags = tags;
        this.type = type;
        this.phone = phone;
        this.secondPhone = secondPhone;
        this.thirdPhone = thirdPhone;
        this.tagListView = tagListView;
    }

    @Override
    public final void onTagSelected(TagView view, TagItem item) {
        // Tag ids are treated as list positions: the tag whose id equals i gets the chosen
        // background on the clicked view, and every other index is reset through tagListView.
        for (int i = 0; i < tags.size(); i++) {
            if (item.getId() == i) {
                // Only "yys" listeners update the selectyys label and operatorCode; other types
                // change highlighting alone.
                if (type.equals("yys")) {
                    ((TextView) activity.findViewById(R.id.selectyys)).setText(item.getTitle());
                    activity.operatorCode = item.getCode();
                }
                view.setBackgroundResource(R.drawable.yuanjiao_choice);
            } else {
                tagListView.getViewByTag((TagItem) tags.get(i)).setBackgroundResource(R.drawable.yuanjiao);
            }
        }
        // Runs after the loop whatever the type, so loadNumbers sees the updated operatorCode.
        activity.numberIndicator.setVisibility(View.VISIBLE);
        activity.loadNumbers(activity.activityContext);
    }
}
