/*
 * Flattens the per-item choices held in the static itemScores, itemNames and itemCodes grids of
 * JspjDetailActivity into three pipe-joined strings on the activity. It then either shows an
 * incomplete-form dialog or starts submission. All three grids are read at the same row and
 * column, so itemNames and itemCodes must be at least as large as itemScores in every non-null
 * row.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.view.View;

/**
 * 提交监听器 - 点击按钮校验并提交答案
 */
final class JspjSubmitClickListener implements View.OnClickListener {
    final JspjDetailActivity activity;

    JspjSubmitClickListener(JspjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clearing the three fields first makes every press rebuild them from the grids instead of
        // appending to an earlier attempt's strings.
        activity.scores = "";
        activity.totalScore = "";
        activity.levelCode = "";
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("scoreGroup.length=").append(JspjDetailActivity.itemScores.length);
        String scoreLog = logBuilder.toString();
        int rowIdx = 0;
        while (true) {
            if (rowIdx >= JspjDetailActivity.itemScores.length) {
                String firstLevelLog = "yijidm" + activity.firstLevelCodes;
                String secondLevelLog = "ejzbdm" + activity.secondLevelCodes;
                String scoresLog = "score" + activity.scores;
                String totalLog = "cj" + activity.totalScore;
                String levelLog = "djdm" + activity.levelCode;
                // An unset code cell is concatenated as the text "null". So a missing choice, for
                // example codes "A|null|B", routes to showIncompleteDialog instead of startSubmit.
                if (activity.levelCode.contains("null")) {
                    activity.showIncompleteDialog();
                    return;
                } else {
                    activity.startSubmit();
                    return;
                }
            }
            // A null row is skipped and adds nothing to any of the three strings.
            if (JspjDetailActivity.itemScores[rowIdx] != null) {
                int colIdx = 0;
                while (true) {
                    if (colIdx < JspjDetailActivity.itemScores[rowIdx].length) {
                        StringBuilder posLogBuilder = new StringBuilder();
                        posLogBuilder.append("scoreGroup").append(rowIdx).append("-").append(colIdx).append("score").append(JspjDetailActivity.itemScores[rowIdx][colIdx]);
                        String posLog = posLogBuilder.toString();
                        // A separator goes in only once the string already has content, so scores
                        // 5 then 3 give "5|3" with no leading pipe.
                        if (activity.scores != "") {
                            activity.scores += "|" + JspjDetailActivity.itemScores[rowIdx][colIdx];
                        } else {
                            activity.scores += JspjDetailActivity.itemScores[rowIdx][colIdx];
                        }
                        if (activity.totalScore != "") {
                            // totalScore collects the itemNames entries, in the same order as
                            // scores, not the score values.
                            activity.totalScore += "|" + JspjDetailActivity.itemNames[rowIdx][colIdx];
                        } else {
                            activity.totalScore += JspjDetailActivity.itemNames[rowIdx][colIdx];
                        }
                        if (activity.levelCode != "") {
                            activity.levelCode += "|" + JspjDetailActivity.itemCodes[rowIdx][colIdx];
                        } else {
                            activity.levelCode += JspjDetailActivity.itemCodes[rowIdx][colIdx];
                        }
                        colIdx++;
                    } else {
                        break;
                    }
                }
            }
            rowIdx++;
        }
    }
}
