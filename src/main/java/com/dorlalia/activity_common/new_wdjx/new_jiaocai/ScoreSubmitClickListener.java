/*
 * Validates the evaluation answers, builds two delimited strings and passes them to
 * submitEvaluation, or shows the incomplete dialog. A gradeTable row takes text from the EditText
 * tagged "et"+i when there is one, prefixed "01|", and otherwise keeps the value the radio buttons
 * stored. A questionTable row takes text from "etwj"+i. Each graded row becomes
 * pjzb|yjzb|ejzb|value and each question pjzb|question code|encoded text, with rows joined by "*".
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.util.StringUtil;

/**
 * 提交评价信息
 * 
 * 
 */

final class ScoreSubmitClickListener implements View.OnClickListener {

	ScoreSubmitClickListener(JiaoCaiPjDetailActivity jiaoCaiPjDetailActivity) {

		activity = jiaoCaiPjDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		// Both strings are cleared first so a repeated click does not append to the previous
		// submission.
		activity.pendingR = "";
		activity.pendingU = "";
		boolean finished = false;
		// finished turns true only when the loop reaches the last index without a break, so an
		// empty gradeTable counts as incomplete.
		for (int i = 0; i < JiaoCaiPjDetailActivity.gradeTable.length; i++) {
			EditText et = (EditText) activity.ll.findViewWithTag((new StringBuilder("et")).append(i).toString());
			// A row is missing when it has neither a stored radio value nor a text field.
			if (JiaoCaiPjDetailActivity.gradeTable[i][0] == null && et == null) {
				finished = false;
				break;
			}
			if (et != null) {
				JiaoCaiPjDetailActivity.gradeTable[i][0] = et.getText().toString();
				// Whitespace-only text stops the check, though the raw text has already been
				// written into the row.
				if (JiaoCaiPjDetailActivity.gradeTable[i][0].trim().equals("")) {
					finished = false;
					break;
				}
				// Text answers get a "01|" prefix, e.g. "good" becomes "01|good"; the text is
				// reread from the field on each click.
				JiaoCaiPjDetailActivity.gradeTable[i][0] = (new StringBuilder(
						"01|")).append(JiaoCaiPjDetailActivity.gradeTable[i][0]).toString();

			}
			// 检查到最后一项才算填写完整
			if (i == JiaoCaiPjDetailActivity.gradeTable.length - 1) {
				finished = true;
			}
		}

		// Question rows are checked only when questionTable exists; any break here clears finished
		// even if every grade passed.
		if (JiaoCaiPjDetailActivity.questionTable != null)
			for (int i = 0; i < JiaoCaiPjDetailActivity.questionTable.length; i++) {
				EditText et = (EditText) activity.ll
						.findViewWithTag((new StringBuilder("etwj")).append(i)
								.toString());
				if (JiaoCaiPjDetailActivity.questionTable[i][0] == null && et == null) {
					finished = false;
					break;
				}

				if (et != null) {
					JiaoCaiPjDetailActivity.questionTable[i][0] = et
							.getText().toString();
					if (JiaoCaiPjDetailActivity.questionTable[i][0].trim().equals("")) {
						finished = false;
						break;
					}

					JiaoCaiPjDetailActivity.questionTable[i][0] = JiaoCaiPjDetailActivity.questionTable[i][0];
				}
			}
		if (finished) {
			for (int i = 0; i < JiaoCaiPjDetailActivity.gradeTable.length; i++)
				if (i == JiaoCaiPjDetailActivity.gradeTable.length - 1) {
					activity.pendingR = (new StringBuilder(
							String.valueOf(activity.pendingR))).append(
							JiaoCaiPjDetailActivity.pjzbCodes[i])
							.append("|")
							.append(JiaoCaiPjDetailActivity.yjzbCodes[i])
							.append("|")
							.append(JiaoCaiPjDetailActivity.ejzbCodes[i])
							.append("|")
							.append(JiaoCaiPjDetailActivity.gradeTable[i][0]).toString();
				} else {
					activity.pendingR = (new StringBuilder(
							String.valueOf(activity.pendingR))).append(
							JiaoCaiPjDetailActivity.pjzbCodes[i])
							.append("|")
							.append(JiaoCaiPjDetailActivity.yjzbCodes[i])
							.append("|")
							.append(JiaoCaiPjDetailActivity.ejzbCodes[i])
							.append("|")
							.append(JiaoCaiPjDetailActivity.gradeTable[i][0]).append("*")
							.toString();
				}
			// Without a questionTable, pendingU stays empty and is submitted that way.
			if (JiaoCaiPjDetailActivity.questionTable != null) {
				for (int i = 0; i < JiaoCaiPjDetailActivity.questionTable.length; i++)
					if (i == JiaoCaiPjDetailActivity.questionTable.length - 1) {
						activity.pendingU = (new StringBuilder(
								String.valueOf(activity.pendingU)))
								.append(JiaoCaiPjDetailActivity.questionPjzbCodes[i])
								.append("|")
								.append(JiaoCaiPjDetailActivity.questionCodes[i])
								.append("|")
								.append(StringUtil
										.encode(JiaoCaiPjDetailActivity.questionTable[i][0]))
								.toString();
					} else {
						activity.pendingU = (new StringBuilder(
								String.valueOf(activity.pendingU)))
								.append(JiaoCaiPjDetailActivity.questionPjzbCodes[i])
								.append("|")
								.append(JiaoCaiPjDetailActivity.questionCodes[i])
								.append("|")
								.append(StringUtil
										.encode(JiaoCaiPjDetailActivity.questionTable[i][0]))
								.append("*").toString();
					}
			}
			// The pending strings stay on the activity after this call.
			activity.submitEvaluation(activity.pendingR, activity.pendingU);
			StringBuilder stringBuilder = new StringBuilder("score");
			String s2 = activity.pendingR;
		} else {
			activity.showIncompleteDialog();
		}
	}

	final JiaoCaiPjDetailActivity activity;
}
