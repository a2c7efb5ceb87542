/*
 * Turns the detail activity's JSON array text into table rows. It sets the activity's field-key
 * list and a label list in matching order, then maps each array element to one map of key to
 * string value. Keys, labels and rows are returned together in a TripleListResult and also stay
 * set on the activity.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class ContactDetailLoader implements DataLoader
{

	final OaContactSeacherDetailActivity activity;

	public ContactDetailLoader(OaContactSeacherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public TripleListResult load() {
		activity.items = new ArrayList();
		// JSON keys of the contact fields
		activity.rows = new ArrayList();
		activity.rows.add("mc");
		activity.rows.add("xb");
		activity.rows.add("gw");
		activity.rows.add("bm");
		activity.rows.add("bgdh");
		activity.rows.add("yddh");
		activity.rows.add("dzyx");

		// labels shown for the fields, in the same order
		activity.columns = new ArrayList();
		activity.columns.add("姓名：");
		activity.columns.add("性别：");
		activity.columns.add("岗位：");
		activity.columns.add("部门：");
		activity.columns.add("办公电话：");
		activity.columns.add("移动电话：");
		activity.columns.add("电子邮箱：");

		try
		{
			JSONArray arr = new JSONArray(activity.data);
			activity.count = arr.length();
			for (int i = 0; i < activity.count; i++) {

				Map tempItem = new HashMap();

				for (int j = 0; j < activity.rows.size(); j++) {
					// getString throws when an element lacks any of the keys, so one incomplete
					// contact makes the whole load fall into the catch and return null.
					tempItem.put(activity.rows.get(j), arr.getJSONObject(i).getString((String)activity.rows.get(j)));
				}
				activity.items.add(tempItem);

			}

			return new TripleListResult(activity.rows, activity.columns, activity.items, null);
		} catch(Exception e) {
			// unparsable data yields no result
		} catch(Throwable e) {
		}
        return null;
	}




}
