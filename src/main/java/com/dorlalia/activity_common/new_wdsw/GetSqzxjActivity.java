/*
 * Lists the grants from the intent's "data" JSON as checkbox form rows. If any row exists, it adds
 * a submit button wired to SqzxjSubmitListener. onCreate reads "xn" and "xq_m" into year and term.
 * It collects each row's text-view map and checkbox map into rowViews and rowButtons, and joins
 * every grant code into zxjCodes.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.TableFormCheckBoxView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 助学金申请（GetReceiveActivity 的第二个选项卡）：勾选“申请”或“取消”后提交
 */
public class GetSqzxjActivity extends Activity {
	private LinearLayout tipLayout;
	private TableLayout tableLayout;
	String year = "";
	String term = "";
	/**
	 * Each "zxjdm" followed by "@", so codes A and B give "A@B@".
	 */
	String zxjCodes = "";
	String userId = "";
	/**
	 * Parallel with rowButtons: index i in both lists refers to the same grant row.
	 */
	List rowViews = new ArrayList();
	List rowButtons = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tableLayout.removeAllViews();
		try {
			// A malformed extra or a missing key ends parsing, and the rows already built are
			// kept.
			JSONObject json = new JSONObject(getIntent().getStringExtra("data"));
			year = json.getString("xn");
			term = json.getString("xq_m");
			JSONArray list = json.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				TableFormCheckBoxView form = new TableFormCheckBoxView(this, tableLayout, new SqzxjLoader(this, item));
				rowViews.add(form.getTextViewMap());
				rowButtons.add(form.getCheckBoxMap());
				zxjCodes = zxjCodes + item.getString("zxjdm") + "@";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// No rows means the tip is shown and no submit button is added.
		if (rowViews.size() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
			Button submitButton = new MyButton(this);
			submitButton.setText("提交");
			submitButton.setOnClickListener(new SqzxjSubmitListener(this));
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
			lp.setMargins(5, 5, 5, 5);
			((LinearLayout) findViewById(R.id.jiaocai_BottomArea)).addView(submitButton, lp);
		}
	}
}
