/*
 * Shows the detail items of an annual work plan as a table. onCreate shows a LoadingDialog,
 * getResult returns the response text, and onComplete parses resultSet into tableLayout through
 * InfoHeaderTableBuilder and GbglNdMxDataProvider. When loginState is "0" the response is an empty
 * string, which fails to parse and leaves the empty tip visible.
 */
package com.dorlalia.activity_common.office;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglNdGzjhMxListActivity extends KingoActivity {
	private Calendar calendar = null;
	private List cachedRows = new ArrayList();
	private List cachedHeaders = new ArrayList();
	private String filterText = "";
	private TableLayout tableLayout;
	private LinearLayout emptyView;
	private static String TAG = "GetGbglNdGzjhMxListActivity";
	private LoadingDialog loader;
	List detailRows, detailHeaders, detailFooters;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("年度工作计划明细列表");
		filterText = "";

		findViewById(R.id.jiaocai_topArea);

		emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);

		loader = new LoadingDialog(this);
		loader.showLoadingDialog();

	}

	@Override
	public final Object getResult() {
		String result = "";
		// Dereferences UserSession.current, so a current session must exist. When not logged out,
		// the result is a fixed two-item resultSet with jhgzxm and yf fields.
		UserSession.current.getLoginId();
		if (NetworkClient.loginState.equals("0")) {
			result = "";
		} else {
			result = "{'resultSet':[{'jhgzxm':'已初验信息系统的维护、培训、技术支持工作','yf':'1,2,3'},{'jhgzxm':'数据库系统的备份、调优和安全','yf':'4,5,6'}]}";
		}

		return result;

	}

	@Override
	public final void onComplete() {

		// tableLayout is looked up here rather than in onCreate, so the field stays null until the
		// first onComplete.
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(Color.TRANSPARENT);
		JSONArray tmpArr;
		try {
			// Assumes the loader's result is non-null; an empty string makes new JSONObject throw,
			// and the catch leaves the table cleared.
			String loaderResult = loader.getResult().toString().trim();
			tmpArr = new JSONObject(loaderResult).getJSONArray("resultSet");

			boolean flag = tmpArr != null;
			flag &= tmpArr.length() != 0;

			if (flag) {
				HashMap rootContainer = new HashMap();
				new InfoHeaderTableBuilder(
						this, tableLayout, new GbglNdMxDataProvider(this,
								tmpArr), rootContainer);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Zero children after the build shows the tip, whether it comes from an empty array, a
		// parse failure or the logged-out empty string.
		if (tableLayout.getChildCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}
}
