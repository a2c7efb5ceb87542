/*
 * Radio group callback that finds the checked button's id among the ids stored under this
 * listener's key. It takes the value at the same index as the score and writes it into the shared
 * static gradeTable at the row encoded in the id.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.widget.RadioGroup;

import java.util.List;

/**
 * RadioButton点击的监听器
 * 
 * 
 */

final  class ScoreRadioCheckListener implements
		RadioGroup.OnCheckedChangeListener {

	ScoreRadioCheckListener(JiaoCaiPjDetailActivity activity, String k) {
		this.activity = activity;
		key = k;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int id) {
		String split[] = key.split("-");
		// The id packs row and column as row*100 + col+1, e.g. id 305 gives row 3 and col 4; only
		// row is used to store the score.
		int row = id / 100;
		int col = id % 100 - 1;
		String idStr = "";
		List radioValues = null;
		List radioValue = null;
		radioValues = (List) activity.radioIdsByKey.get(key);
		radioValue = (List) activity.radioValuesByKey.get(key);
		String score = "";
		StringBuilder stringBuilder = new StringBuilder(String.valueOf((new StringBuilder(
				String.valueOf(id))).append("--").append(radioValues).append(
				"---").append(radioValue).toString()));
		
		// Ids are kept as strings and parsed for comparison, and radioValuesByKey must be parallel
		// to them; with no list or no match, score stays the empty string.
		if (radioValues != null) {
			for (int i = 0; i < radioValues.size(); i++) {
				if (id == Integer.valueOf((String) radioValues.get(i))
						.intValue()) {
					idStr = (String) radioValues.get(i);
					score = (String) radioValue.get(i);
					break;
				}
			}

		}
		StringBuilder stringBuilder2 = new StringBuilder(String.valueOf((new StringBuilder(String
				.valueOf(row))).append("---").append(col).toString()));
		JiaoCaiPjDetailActivity.gradeTable[row][0] = score;
	}

	private String key;
	final JiaoCaiPjDetailActivity activity;
}
