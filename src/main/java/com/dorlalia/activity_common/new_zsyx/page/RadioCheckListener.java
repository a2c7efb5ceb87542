/*
 * Toggles the number-selection section of ZsyxSjxhActivity from a radio group: one choice shows
 * the operator row and both address layouts and fills operator tags, any other choice hides them
 * and clears both tag lists.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.RadioGroup;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 是否选号：选"1"时显示运营商标签和地址栏，否则收起
 */
final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ZsyxSjxhActivity activity;

    RadioCheckListener(ZsyxSjxhActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's view id becomes the choice string, so the section opens only for a
        // button whose id is 1.
        activity.choice = "" + group.getCheckedRadioButtonId();
        if (activity.choice.equals("1")) {
            activity.operatorIndicator.setVisibility(View.VISIBLE);
            activity.mailAddressLayout.setVisibility(View.VISIBLE);
            activity.idCardAddressLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject detail = new JSONObject(activity.detailJson);
                // Tags go into the first tag list with type "yys" and the current operatorCode;
                // the number indicator is not shown here.
                activity.fillYysAndHmTags(activity.operatorTagList, detail.getString("yysOption"),
                        (List) activity.tagLists.get(0), "yys", activity.operatorCode, activity.detailJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.operatorIndicator.setVisibility(View.GONE);
            activity.numberIndicator.setVisibility(View.GONE);
            activity.mailAddressLayout.setVisibility(View.GONE);
            activity.idCardAddressLayout.setVisibility(View.GONE);
            activity.operatorTagList.removeAllViews();
            activity.numberTagList.removeAllViews();
        }
    }
}
