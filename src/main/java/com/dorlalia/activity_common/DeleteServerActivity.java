/*
 * Screen for removing saved school servers. Each school from the database becomes a checkbox whose
 * listener edits the static comma list selectedServers. A two-item grid offers back and delete,
 * and its clicks go to a listener that holds this activity.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.model.SchoolInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 删除学校服务器地址：勾选学校后点“删除”
 */
public class DeleteServerActivity extends Activity {
	// 选中学校的代码，以逗号分隔
	static String selectedServers = "";
	DatabaseHelper serverManager = new DatabaseHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.deleteserver);
		// The list is static, so it is cleared on every creation; otherwise codes ticked on an
		// earlier visit would remain.
		selectedServers = "";

		LinearLayout schoolList = (LinearLayout) findViewById(R.id.deleteserverlist);
		// The listener gets the school code rather than the name, so codes are what end up in
		// selectedServers.
		for (SchoolInfo info : (List<SchoolInfo>) serverManager.getAllServices()) {
			CheckBox box = new CheckBox(this);
			box.setText(info.getSchoolName());
			box.setOnCheckedChangeListener(new DeleteServerCheckListener(info.getSchoolDm()));
			schoolList.addView(box);
		}

		// The map keys must match the adapter's from-array. List order fixes the grid positions:
		// back is 0 and delete is 1.
		ArrayList<HashMap<String, Object>> menu = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> backmap = new HashMap<String, Object>();
		backmap.put("ItemImage", R.drawable.back);
		backmap.put("ItemText", "返回");
		menu.add(backmap);
		HashMap<String, Object> deletemap = new HashMap<String, Object>();
		deletemap.put("ItemImage", R.drawable.deleteserver);
		deletemap.put("ItemText", "删除");
		menu.add(deletemap);
		GridView menuGrid = (GridView) findViewById(R.id.deleteservergridview);
		menuGrid.setAdapter(new SimpleAdapter(this, menu, R.layout.menu_item,
				new String[] { "ItemImage", "ItemText" }, new int[] { R.id.ItemImage, R.id.ItemText }));
		menuGrid.setOnItemClickListener(new DeleteServerItemListener(this));
	}
}
