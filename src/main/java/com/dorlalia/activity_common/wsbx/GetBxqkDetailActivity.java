/*
 * Shows one repair record as a table. The first object of the JSON array in the "data" extra is
 * laid out by DetailTableBuilder through BxqkDetailInfoProvider. Its "lxdd" view opens a location
 * popup, and a back button closes the screen.
 */
package com.dorlalia.activity_common.wsbx;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.DetailTableBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBxqkDetailActivity extends KingoActivity {
	private TableLayout table;
	private List rows = new ArrayList(); // 行
	private String mode = "detail";
	private String data;
	TextView locationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen is registered in LoginActivity.activityStack.
		LoginActivity.activityStack.add(GetBxqkDetailActivity.this);
		setContentView(R.layout.wsbx_bxqk);
		 titleView.setText("维修详情");
		/** 1.获取组件 */
		table = (TableLayout) findViewById(R.id.xTableLayout);
		setProgressBarIndeterminateVisibility(true);
		data = getIntent().getStringExtra("data");
		try {
			JSONArray rowsData = new JSONArray(data);

			if (rowsData.length() > 0) {
				// Only the first element is shown; an empty or invalid array leaves the table and
				// rows empty.
				JSONObject itemData = rowsData.getJSONObject(0); 		
				DetailTableBuilder buider = new DetailTableBuilder(this, table,
						new BxqkDetailInfoProvider(this, itemData));
				rows.add(buider.getViews());

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Button btn_home = (Button) this.findViewById(R.id.wsbx_bxqk_btn);
		btn_home.setText("返回");

		btn_home.setOnClickListener(new BxqkDetailCloseListener(
				GetBxqkDetailActivity.this));
		// 初始化设置弹窗定位按钮
		if (!rows.isEmpty()) {
			// getViews returns a Map of keyed views; the listener is attached only when a record
			// was built.
			locationView = (TextView) ((Map) rows.get(0)).get("lxdd");
			locationView.setOnClickListener(new LocationClickListener(this));
		}
	}
}
