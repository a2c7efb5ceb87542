/*
 * Builds a one-row score-detail table from the supplied JSON object. Ten field codes and their
 * labels are stored on the activity as rowItems and extraItems, and the object's value for each
 * code forms the only row in headerItems. load returns a TripleListResult over these, or null if
 * any field is missing.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class TeaGetStuScoreDetailLoader implements DataLoader {

	final TeaGetStuScoreDetailActivity activity;

	private JSONObject data;

	public TeaGetStuScoreDetailLoader(TeaGetStuScoreDetailActivity tgdsda, JSONObject data) {
		this.activity = tgdsda;
		this.data = data;
	}

	@Override
	public TripleListResult load() {
		TripleListResult results = null;

		activity.headerItems = new ArrayList<Map<String, String>>();
		List<String> titleCodes = new ArrayList<String>();
		// rowItems refers to the same list that titleCodes fills below, so the additions also
		// appear on the activity.
		activity.rowItems = titleCodes;
		titleCodes.add("ys_ps");// 平时
		titleCodes.add("ys_zk");// 中考
		titleCodes.add("ys_mk");// 末考
		titleCodes.add("ys_jn");// 其它考试
		titleCodes.add("ys_zh");// 综合
		titleCodes.add("yx_cj");// 有效成绩
		titleCodes.add("yx_jd");// 绩点
		titleCodes.add("yx_xf");// 学分绩点
		titleCodes.add("xdxz");// 修读性质
		titleCodes.add("bz");// 备注
		// The labels are added in the same order as the codes above, one per code.
		activity.extraItems = new ArrayList<String>();
		activity.extraItems.add("平时");
		activity.extraItems.add("中考");
		activity.extraItems.add("末考");
		activity.extraItems.add("其它考试");
		activity.extraItems.add("综合");
		activity.extraItems.add("有效成绩");
		activity.extraItems.add("绩点");
		activity.extraItems.add("学分绩点");
		activity.extraItems.add("修读性质");
		activity.extraItems.add("备注");
		try {
			JSONObject block = data;
			Map<String, String> map = new HashMap<String, String>();
			for (int k = 0; k < titleCodes.size(); k++) {
				// getString throws when a field is absent, so the map is never added to
				// headerItems and results stays null.
				map.put(titleCodes.get(k), block.getString(titleCodes.get(k)));
			}
			activity.headerItems.add(map);
			results = new TripleListResult(activity.rowItems, activity.extraItems, activity.headerItems, null);
		} catch (Exception e) {

		} catch (Throwable e) {

		}

		return results;
	}

}
