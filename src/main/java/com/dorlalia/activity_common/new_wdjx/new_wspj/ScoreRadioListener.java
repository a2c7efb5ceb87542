/*
 * Records the checked option for one evaluation item. It writes the 1-based option position, the
 * option's code and its grade name into the activity's static arrays at the slot encoded by the
 * key. If the key has no id list or no id matches, it writes 0 and empty strings.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.widget.RadioGroup;

import java.util.List;

/**
 * 评分选择监听器 - 记录用户选择了哪个评分选项
 */
final class ScoreRadioListener implements RadioGroup.OnCheckedChangeListener {

    final JspjDetailActivity activity;
    /**
     * Expected as two integers joined by "-", such as "2-5", which addresses itemScores[2][5];
     * other forms throw on parsing.
     */
    private String key;

    ScoreRadioListener(JspjDetailActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int selectedIndex = 0;

        String[] keyParts = key.split("-");
        int groupIdx = Integer.valueOf(keyParts[0]).intValue();
        int anotherIdx = Integer.valueOf(keyParts[1]).intValue();

        // Ids are stored as strings and read in parallel with the grades by index, so both lists
        // must have matching order and length.
        List<String> listIds = (List<String>) activity.radioChoices.get(key);
        List<String> listGrades = (List<String>) activity.radioGrades.get(key);

        String itemCode;
        String itemName;

        if (listIds != null) {
            int radioId;
            int i = 0;
            while (true) {
                if (i >= listIds.size()) {
                    itemCode = "";
                    itemName = "";
                    break;
                }
                radioId = Integer.valueOf(listIds.get(i)).intValue();
                if (checkedId == radioId) {
                    // Example: a match on the third id (i = 2) stores score 3.
                    selectedIndex = i + 1;
                    itemCode = listIds.get(i);
                    itemName = listGrades.get(i);
                    JspjDetailActivity.itemScores[groupIdx][anotherIdx] = selectedIndex;
                    JspjDetailActivity.itemCodes[groupIdx][anotherIdx] = itemCode;
                    JspjDetailActivity.itemNames[groupIdx][anotherIdx] = itemName;
                    // Returning here skips the clearing writes below.
                    return;
                }
                i++;
            }
        } else {
            itemCode = "";
            itemName = "";
        }

        // Reached only when nothing matched or no id list exists, leaving the slot as score 0 with
        // empty code and name.
        JspjDetailActivity.itemScores[groupIdx][anotherIdx] = selectedIndex;
        JspjDetailActivity.itemCodes[groupIdx][anotherIdx] = itemCode;
        JspjDetailActivity.itemNames[groupIdx][anotherIdx] = itemName;
    }
}
