/*
 * Shows one roommate's details as label/value rows in a vertical container. The JSON object string
 * comes from the launching intent's "data" extra. fillContent reads one key per row, in the order
 * of the parallel labels and keys arrays.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;

import org.json.JSONObject;

public class Home_WDSY_DetailActivity extends KingoActivity {

	private String detailData;
	private static String TAG = "Home_WDSY_DetailActivity";
	private LinearLayout container;
	private LayoutInflater inflater;
	private Context context;
	private TextView titleView;
	/**
	 * Index i here pairs with keys[i], so both arrays must keep the same length and order;
	 * labels.length decides how many rows are tried.
	 */
	private String labels[] = { "姓名", "来校时间", "手机号码", "床号名称","院系部", "专业","班级", };
	private String keys[] = { "xm", "lxsj", "sjhm", "ch", "yxbmc","zymc", "bjmc" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zsyx_list);
		context=this;
		String titleText=context.getResources().getString(R.string.app_zsyx_name);
		this.titleView=(TextView)findViewById(R.id.Titletext);
		titleView.setText(titleText);

		Intent i = getIntent();
		detailData = i.getStringExtra("data");

		// The same field now points at a different view, so only the bt_buy_back text is changed
		// from here on.
		titleView = (TextView) this.findViewById(R.id.bt_buy_back);
		titleView.setText("室友详情");

		container = (LinearLayout) findViewById(R.id.ll_container);
		
		this.fillContent(container, detailData);

	}

	private void fillContent(LinearLayout parent, String m_data) {
		try {
			for (int i = 0; i < labels.length; i++) {

				JSONObject item;

				// The string is parsed again on every pass, so a malformed string fails on the
				// first pass and no rows are added.
				item = new JSONObject(m_data);

				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.zsyx_list_item, null);
				TextView lable = (TextView) view.findViewById(R.id.listlable);
				lable.setText(labels[i]);

				TextView value = (TextView) view.findViewById(R.id.listvalue);
				// getString throws JSONException when a key is absent; the loop stops there, so
				// every row after the missing key is also skipped.
				value.setText(item.getString(keys[i] ));
				parent.addView(view);
			}

		} catch (Exception e) {
			// 数据不完整时保留已添加的行
		}

	}
}
