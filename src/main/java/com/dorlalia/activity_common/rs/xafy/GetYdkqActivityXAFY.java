/*
 * Monthly attendance screen that runs in two phases, chosen by mode. In "transition" mode
 * fetchData loads the staff list of the selected department, and onComplete rebuilds the person
 * spinner and month dropdown, switches mode to "last" and opens another loading dialog. In "last"
 * mode fetchData queries the selected person's attendance for the shown month, and onComplete
 * parses the dialog's result into a table through YdkqDataProvider. The selection and date
 * callbacks set mode before opening a dialog, so mode decides which phase the next getResult and
 * onComplete take.
 */
package com.dorlalia.activity_common.rs.xafy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.staff.dept.DepartmentStaffQuery;
import com.dorlalia.service.staff.dept.StaffAttendance;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 月度考勤
 */
public class GetYdkqActivityXAFY extends KingoActivity {
	static String TAG = "GetYdkqActivityXAFY";
	/**
	 * Static; the last department element flagged "1" by parseItems sets it, and it gives the
	 * department spinner's starting position.
	 */
	private static int deptIndex = 0;
	/**
	 * Reset to 0 in each transition round, then set to the staff entry whose bracketed code
	 * matches the user.
	 */
	private static int personIndex = 0;

	private SpinnerView deptSelector;
	private SelectionCallback deptListener;
	private LinearLayout tipLayout;
	private SpinnerView personSelector;
	private SelectionCallback personListener;
	private Calendar calendar = null;
	private Button dateButton;
	private TableLayout tableLayout;

	private List deptItems = new ArrayList();
	private List personItems = new ArrayList();
	private String initialKey = "";
	/**
	 * Phase flag for fetchData and onComplete: "transition" or "last".
	 */
	String mode = "transition";

	/**
	 * Same parsing as the department list elsewhere: elements need dm, mc and flag, and on a parse
	 * error the items read so far are returned.
	 */
	private static List parseItems(String data) {
		List listItems = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(data);
			CodeItem item = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				String code = obj.get("dm").toString().trim();
				String name = obj.get("mc").toString().trim();
				String flag = obj.get("flag").toString().trim();
				if (flag.trim().equals("1")) {
					deptIndex = i;
				}
				item = new CodeItem(code, name);
				listItems.add(item);
			}
			return listItems;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}

	private RefreshCallback dateListener = new YdkqLastCallback(this);
	LoadingDialog loader;
	/**
	 * Returns "" in transition mode, where the staff list goes into personItems instead; in last
	 * mode it returns the attendance JSON, or "" if the query throws.
	 */
	private String fetchData() {
		String result = "";
		if (mode.equals("transition")) {
			personItems = new ArrayList();
			CodeItem code = (CodeItem) deptSelector.getValue();
			String str = code != null ? ((CodeItem) deptSelector.getValue())
					.getCode() : "";
			DepartmentStaffQuery.setCategory(str);
			personItems = DepartmentStaffQuery.queryStaffByDept(str);
		} else if (mode.equals("last")) {
			String rydm = "";
			// The person code, or "" when the spinner is empty, is sent as the login id together
			// with the month text.
			CodeItem code2 = (CodeItem) personSelector.getValue();
			rydm = code2 != null ? ((CodeItem) personSelector.getValue()).getCode()
					: "";
			StaffAttendance.setLoginId(rydm);
			StaffAttendance.setMonth(dateButton.getText().toString());
			try {
				result = StaffAttendance.queryAttendance();

			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		return result;
	}

	List keys;
	List rows;
	List titles;

	@Override
	public final void onComplete() {
		if (mode.equals("transition")) {
			LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			// Keeps only child 0, the department spinner, and removes the person spinner and month
			// dropdown from an earlier round before new ones are added.
			if(topArea.getChildCount()>1){
				topArea.removeViews(1, topArea.getChildCount()-1);
			}

			// 默认选中代码（方括号内）与当前用户一致的人员
			personIndex = 0;
			for (int i = 0; i < personItems.size(); i++) {
				String str = ((CodeItem) personItems.get(i)).getName();
				// Each staff name must carry a bracketed code: "X [007]" gives "007". The last
				// match with the user id wins.
				String rydm =  str.substring(str.lastIndexOf("[")+1,str.lastIndexOf("]")).trim();
				if(rydm.equals(UserSession.getUserId().trim())){
					personIndex = i;
				}
			}

			personSelector = new SpinnerView(GetYdkqActivityXAFY.this,
					personItems, personIndex, personListener, "人员");
			// Index 1 places the person spinner after the department spinner; the month dropdown
			// goes at index 2, and it is recreated with the current month each time.
			topArea.addView(personSelector.getRootView(), 1);

			calendar = Calendar.getInstance(); // 当前日期
			int mYear = calendar.get(Calendar.YEAR); // 获取当前年份
			int mMonth = calendar.get(Calendar.MONTH);// 获取当前月份
			String mMonth_ = (mMonth + 1) + "";
			String startTime = mYear + "-" + mMonth_;
			DropdownView monthView = new DropdownView(this, "年月", startTime,
					dateListener);
			dateButton = (Button) monthView.getDisplayButton();
			topArea.addView(monthView.getRootView(), 2);
			// Switching to "last" before showing the dialog makes the next fetch query attendance
			// and not staff.
			mode = "last";
			loader = new LoadingDialog(GetYdkqActivityXAFY.this);
			loader.showLoadingDialog();

		} else {
			tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(Color.TRANSPARENT);

			JSONArray jsonArray;
			try {
				// The text comes from the dialog's result; an empty or non-JSON string throws
				// JSONException, so no table is built and the tip is shown below.
				jsonArray = new JSONArray(loader.getResult().toString().trim());
				boolean hasData = jsonArray.length() == 0 ? false : true;
				if (hasData) {
					Map colInfo = new HashMap();
					// The first record's qq value is passed to the builder under the "是否全勤" label.
					colInfo.put("是否全勤", jsonArray.getJSONObject(0).getString("qq"));
					Map conditions = new HashMap();
					DataLoader loader = new YdkqDataProvider(this, jsonArray);
					new FilteredTableBuilder(this, this.tableLayout, loader,
							colInfo, null);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The tip is shown whenever no table rows were added, whether the array was empty or
			// parsing failed.
			if (tableLayout.getChildCount() == 0) {
				tipLayout.setVisibility(View.VISIBLE);
			}else{
				tipLayout.setVisibility(View.GONE);
			}
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("月度考勤");

		String result = "";
		if (getIntent().getStringArrayListExtra("data") != null
				&& getIntent().getStringArrayListExtra("data").size() != 0) {
			result = getIntent().getStringArrayListExtra("data").get(0);
			deptItems = parseItems(result);
		}
		initialKey = result;
		deptListener = new YdkqTransitionListener(GetYdkqActivityXAFY.this);
		personListener = new YdkqLastListener(GetYdkqActivityXAFY.this);
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);

		// Only the department spinner is built here; the person spinner and month dropdown appear
		// after the first transition round completes.
		deptSelector = new SpinnerView(GetYdkqActivityXAFY.this, deptItems,
				deptIndex, deptListener, "部门");
		topArea.addView(deptSelector.getRootView(), 0);



		findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
	}

	@Override
	public final Object getResult() {
		return fetchData();
	}

}
