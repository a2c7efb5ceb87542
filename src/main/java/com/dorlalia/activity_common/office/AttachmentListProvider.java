/*
 * Builds a one-row, one-column table from an attachment detail JSON object, storing its keys,
 * titles and rows on AttachmentListActivity and returning those same lists in a TripleListResult.
 * The value is read from "filename" first. If that read throws, all three activity lists are
 * rebuilt and "mc" is tried. If both reads fail, the result is null.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

/**
 * 详情表格拼装
 */
final class AttachmentListProvider implements DataLoader{
	final AttachmentListActivity activity;
	private JSONObject detail;
    public AttachmentListProvider(AttachmentListActivity activity, JSONObject detail) {
		this.activity = activity;
		this.detail = detail;
	}
	@Override
	public TripleListResult load() {
    	// The activity's lists are replaced with new ones rather than cleared, so after load()
    	// they hold only this single row.
    	activity.rows = new ArrayList();
    	activity.keys = new ArrayList<String>();
		activity.keys.add("filename");
		activity.titles = new ArrayList<String>();
		activity.titles.add("文件名称");
		TripleListResult result = null;
		try {
			JSONObject json = detail;
			Map map = new HashMap<String, Object>();
			for (int i=0; i < activity.keys.size(); i++) {
				// getString throws when the key is absent. The local map is then dropped before it
				// reaches rows, and control moves to the catch branch.
				map.put(activity.keys.get(i), json.getString(activity.keys.get(i)));
			}
			activity.rows.add(map);
			result = new TripleListResult(activity.keys, activity.titles, activity.rows, null);
		} catch (Exception e) {
			// 没有 filename 时改用 mc 字段重试
		    activity.rows = new ArrayList();
		    activity.keys = new ArrayList<String>();
			activity.keys.add("mc");
			activity.titles = new ArrayList<String>();
			activity.titles.add("文件名称");
			try {   
				JSONObject json = detail;
				Map map = new HashMap<String, Object>();
				for (int i=0; i < activity.keys.size(); i++) {
					map.put(activity.keys.get(i), json.getString(activity.keys.get(i)));
				}
				activity.rows.add(map);
				result = new TripleListResult(activity.keys, activity.titles, activity.rows, null);
			} catch (Exception e1) {
			}
		}
		// The result is null only when neither key could be read, so callers must check for it.
		return result;
	}
}
