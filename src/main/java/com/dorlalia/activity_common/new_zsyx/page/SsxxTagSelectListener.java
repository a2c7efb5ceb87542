/*
 * Redraws every row of tags in ZsyxSsxxActivity after a tag is chosen. Rows are found in
 * activity.container by the view tags "0", "1" and so on, one row per entry of data, and each
 * row's TagItems come from activity.tagLists at the same index. A tag's state string sets its
 * look: "0" gets the plain background, "1" gets gray text and "2" gets the chosen background.
 * Choosing a tag whose state is "0" also stores its code and value in selectedBedCode and
 * selectedChoiceCode.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.activity_common.ui.tagview.widget.TagView;

import java.util.ArrayList;

import org.json.JSONArray;

final class SsxxTagSelectListener implements TagSelectListener {
    final ZsyxSsxxActivity activity;
    private final JSONArray data;
    private final TagListView tagListView;

    SsxxTagSelectListener(ZsyxSsxxActivity activity, JSONArray data, TagListView tagListView) {
        this.activity = activity;
        this.data = data;
        this.tagListView = tagListView;
    }

    @Override
    public final void onTagSelected(TagView view, TagItem item) {
        item.toString();
        for (int i = 0; i < data.length(); i++) {
            // Row i must carry the tag String.valueOf(i). If no view has that tag, findViewWithTag
            // returns null and the next line throws.
            View rowView = activity.container.findViewWithTag(i + "");
            TagListView rowTagListView = (TagListView) rowView.findViewById(R.id.tagview);
            // The tapped row is the one whose TagListView is this listener's own. View equality is
            // identity, so exactly that instance matches.
            if (tagListView.equals(rowTagListView)) {
                // tagLists.get(i) must hold at least as many items as the row shows, and its order
                // must match the tag ids.
                for (int i2 = 0; i2 < activity.tagLists.get(i).size(); i2++) {
                    // A tag is restyled by state unless it is the chosen index and its state is
                    // "0". A chosen tag in state "1" or "2" is therefore drawn like any other tag,
                    // and the stored selection stays unchanged. For example, tapping a state-"1"
                    // tag with id 3 only grays its text.
                    if (item.getId() != i2 || !activity.tagLists.get(i).get(i2).getState().equals("0")) {
                        if (activity.tagLists.get(i).get(i2).getState().equals("0")) {
                            rowTagListView.getViewByTag(activity.tagLists.get(i).get(i2)).setBackgroundResource(R.drawable.yuanjiao);
                        } else if (activity.tagLists.get(i).get(i2).getState().equals("1")) {
                            // Tags in state "1" must be rendered as ToggleButton views; any other
                            // view type makes this cast throw.
                            Button button = (ToggleButton) rowTagListView.getViewByTag(activity.tagLists.get(i).get(i2));
                            button.setTextColor(activity.context.getResources().getColor(R.color.gray));
                        } else if (activity.tagLists.get(i).get(i2).getState().equals("2")) {
                            rowTagListView.getViewByTag(activity.tagLists.get(i).get(i2)).setBackgroundResource(R.drawable.yuanjiao_choice);
                        }
                    } else {
                        // Among state-"0" tags, only the chosen one gets the chosen background,
                        // because every other state-"0" tag in every row is reset to plain.
                        rowTagListView.getViewByTag(activity.tagLists.get(i).get(i2)).setBackgroundResource(R.drawable.yuanjiao_choice);
                        String str = "ssl_dm=" + item.getCode() + " ss=" + item.getTitle();
                        // Each new selection overwrites the previous code and value, so only the
                        // most recent choice across all rows is kept.
                        activity.selectedBedCode = item.getCode();
                        activity.selectedChoiceCode = item.getValue();
                    }
                }
            } else {
                // Rows other than the tapped one are restyled without any selection, which clears
                // a highlight left there by an earlier choice. States other than "0", "1" and "2"
                // leave a tag's look unchanged.
                for (int i3 = 0; i3 < activity.tagLists.get(i).size(); i3++) {
                    if (activity.tagLists.get(i).get(i3).getState().equals("0")) {
                        rowTagListView.getViewByTag(activity.tagLists.get(i).get(i3)).setBackgroundResource(R.drawable.yuanjiao);
                    } else if (activity.tagLists.get(i).get(i3).getState().equals("1")) {
                        Button button2 = (ToggleButton) rowTagListView.getViewByTag(activity.tagLists.get(i).get(i3));
                        button2.setTextColor(activity.context.getResources().getColor(R.color.gray));
                    } else if (activity.tagLists.get(i).get(i3).getState().equals("2")) {
                        rowTagListView.getViewByTag(activity.tagLists.get(i).get(i3)).setBackgroundResource(R.drawable.yuanjiao_choice);
                    }
                }
            }
        }
    }
}
