/*
 * Shows a table of monthly work items, each with its months, once the loading dialog finishes.
 * onCreate sets the layout and title and opens the loading dialog. getResult supplies a JSON
 * object whose resultSet array holds one object per item. onComplete reads that result back from
 * the dialog, hands the array to a table builder, and shows the tip view when no rows were added.
 */
package com.dorlalia.activity_common.office;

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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglYdGzjhMxListActivity extends KingoActivity {
	private static String TAG = "GetGbglYdGzjhMxListActivity";
	private TableLayout tableLayout;
	List rows;
	List<String> keys;
	private List unusedListA = new ArrayList();
	private List unusedListB = new ArrayList();
	List titles;
	private LoadingDialog loadingDialog;
	private LinearLayout tipView;
	private Calendar calendar = null;
	private String data = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("月份工作推进明细列表");
		data = "";
		findViewById(R.id.jiaocai_topArea);
		tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoadingDialog();
	}

	@Override
	public final Object getResult() {
		// Stays empty when NetworkClient.loginState is "0". onComplete then fails to parse it as a
		// JSON object, catches the error and shows the tip view.
		String resultJson = "";
		UserSession.current.getLoginId();
		String logstatus = NetworkClient.loginState;
		if (!logstatus.equals("0")) {
			// The org.json parser used in onComplete is lenient and accepts these single-quoted
			// keys and values.
			resultJson = "{'resultSet':[{'jhgzxm':'已初验信息系统的维护、培训、技术支持工作','yf':'1,2,3'},{'jhgzxm':'数据库系统的备份、调优和安全','yf':'24,25,26'}]}";

		}
		return resultJson;
	}

	@Override
	public final void onComplete() {
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		// Clears rows from any earlier completion, so a second completion does not append its rows
		// after the old ones.
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);

		try {
			String result = loadingDialog.getResult().toString().trim();

			JSONObject json = new JSONObject(result);
			JSONArray jsonArray = json.getJSONArray("resultSet");

			boolean isNotNull = true;
			isNotNull &= (jsonArray != null);
			isNotNull &= (jsonArray.length() != 0);
			// An empty resultSet skips the builder, which leaves the table with no children.
			if (isNotNull) {

				Map<String, Object> condition = new HashMap<String, Object>();
				new InfoHeaderTableBuilder(this, tableLayout,
						new GetGbglYdGzjhMxListDataProvider(this, jsonArray), condition);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 无数据时显示提示
		if (tableLayout.getChildCount() == 0) {
			tipView.setVisibility(View.VISIBLE);
		} else {
			tipView.setVisibility(View.GONE);
		}

	}
}
