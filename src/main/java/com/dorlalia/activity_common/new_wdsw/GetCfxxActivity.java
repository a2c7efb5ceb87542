/*
 * Shows disciplinary records passed as a JSON array in the intent extra "data". Each array element
 * becomes one InfoHeaderTableBuilder on the same table, given a PunishmentInfoLoader for that
 * element and a header map holding a readable school-year and term label. Afterwards the empty tip
 * is shown only if the table has no child views.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCfxxActivity extends KingoActivity {

	private static String tag = "GetCfxxActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		super.titleView.setText("处分信息");

		// Without the extra, only the empty tip is looked up and shown, and resultTable stays
		// null.
		if (getIntent().getStringExtra("data") == null) {
			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			jsonResult = getIntent().getStringExtra("data");
			LinearLayout top_ = (LinearLayout) findViewById(R.id.jiaocai_topArea);

			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			resultTable = (TableLayout) findViewById(R.id.xTableLayout);

			resultTable.removeAllViews();
			resultTable.setBackgroundColor(0x00000000);
			try {
				JSONArray array = new JSONArray(jsonResult);

				if (array.length() != 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						Map map = new HashMap();
						String xn = object.getString("xn");
						String xq = object.getString("xq");

						// xn is read as a starting year: for xn Y and xq "0" the label is
						// Y-(Y+1)学年 第一学期, and any other xq gives 第二学期.
						String xn1 = xn + "-" + (Integer.parseInt(xn.trim()) + 1)
								+ "学年   第" + (xq.equals("0") ? "一" : "二") + "学期";
						map.put("学年学期:", xn1);
						InfoHeaderTableBuilder builder2 = new InfoHeaderTableBuilder(
								this,
								resultTable,
								new PunishmentInfoLoader(this, object),
								map);
					}
				}
			} catch (JSONException e) {
				// A parse error partway through keeps the entries that were already built.
				e.printStackTrace();
			}

			if (resultTable.getChildCount() == 0) {
				emptyTip.setVisibility(View.VISIBLE);
			} else {
				emptyTip.setVisibility(View.GONE);
			}
		}

	}

	private TableLayout resultTable;
	private LinearLayout emptyTip;

	private int pageNo = 0;
	private String jsonResult = "";

	List cachedRows;
	List<String> selectedRows;
	List filteredRows;

	

}
