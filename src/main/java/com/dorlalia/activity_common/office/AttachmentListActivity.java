/*
 * Lists attachments: the "data" extra is parsed as JSON and the array under the key in the
 * "action" extra is read. Each entry gets a TableFormView built from AttachmentListProvider, then
 * a row with 下载 and 打开 buttons whose listeners receive the entry and the key. A tip is shown when
 * the table ends up empty.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.TableFormView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附件列表：data 为详情 JSON，action 为其中附件数组的键（"fj"）；每个附件可下载、打开
 */
public class AttachmentListActivity extends KingoActivity {
	static String TAG = "AttachmentListActivity";
	Context context;
	List rows;
	List<String> keys;
	List titles;
	private TableLayout tableLayout;
	private LinearLayout tipLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		context = this;
		titleView.setText("附件");
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		String data = getIntent().getStringExtra("data");
		String action = getIntent().getStringExtra("action");
		try {
			JSONArray files = new JSONObject(data).getJSONArray(action);
			// Example: {"fj":[a,b]} with action "fj" adds two blocks, each followed by its button
			// row.
			for (int i = 0; i < files.length(); i++) {
				JSONObject file = files.getJSONObject(i);
				new TableFormView(this, tableLayout, new AttachmentListProvider(this, file));
				LinearLayout buttons = new LinearLayout(this);
				// Both buttons get weight 1, so they share the row equally.
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				MyButton downloadButton = new MyButton(this);
				downloadButton.setText("下载");
				downloadButton.setOnClickListener(new AttachmentClickListener(this, file, action));
				MyButton openButton = new MyButton(this);
				openButton.setText("打开");
				openButton.setOnClickListener(new AttachmentOpenListener(this, file, action));
				buttons.addView(downloadButton, param);
				buttons.addView(openButton, param);
				tableLayout.addView(buttons);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The tip shows only when the table has no children, for example after an empty array or a
		// missing key.
		tipLayout.setVisibility(tableLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
	}
}
