/*
 * Shows one leader-opinion item as a form, then either submits the leader's note or returns to the
 * list. onCreate builds read-only fields from the first object of the "data" extra, adds an
 * editable field tagged et_ldyj and a submit button, and builds them through TemplateOnlineBuilder
 * into topArea. The action field decides what getResult does. "fh", set by setReturnAction when
 * back is pressed, refetches the opinion list; any other value, including the default "detail",
 * submits the note with itemCode. onComplete then either reopens the list activity with the
 * fetched data or shows a success or failure dialog.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;
import com.dorlalia.service.supervision.LdyjService;
import com.dorlalia.service.supervision.LdyjStatsService;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDcdbLdyjDetailActivity extends KingoActivity {
	static String TAG = "GetDcdbLdyjDetailActivity";
	LoadingDialog loader;

	private LinearLayout tipLayout;
	private LinearLayout topArea;
	private ListView listView; 
	
	private Context context;
	/**
	 * Any value other than "fh" means submit; in this class only setReturnAction changes it.
	 */
	String action = "detail";
    /**
     * Code of the shown item, read from dm in onCreate. It stays empty if the extra has no entries
     * or if parsing fails before dm is reached.
     */
    private String itemCode = "";

	/**
	 * For "fh", returns the opinion list from LdyjService. Otherwise it reads the note from the
	 * et_ldyj field, hands it and itemCode to LdyjStatsService through static setters, and then
	 * fetches. Any failure is only printed, and the result stays an empty string.
	 */
	private String fetchOrSubmit() {
		String result = "";
		if (action.equals("fh")) {
			try {
				result = LdyjService.fetchLdyj();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {

			// This tag must match the value_tag of the editable field built in onCreate, or
			// findViewWithTag finds nothing.
			EditText ldnote = (EditText) topArea.findViewWithTag("et_ldyj");
			// Concatenating with an empty string turns the Editable into a String.
			String ldyjText = ldnote.getText() + "";

			LdyjStatsService.setDm(itemCode);
			LdyjStatsService.setLdnote(ldyjText);

			try {

				result = LdyjStatsService.fetchLdyjStats();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Switches to the return path and shows a new loading dialog for it.
	 */
	final void setReturnAction() {
		action = "fh";
		loader = new LoadingDialog(GetDcdbLdyjDetailActivity.this);
		loader.showLoadingDialog();
	}

	@Override
	public final void onComplete() {
		if (action.equals("fh")) {
			// Finishes this screen and opens the list with the freshly fetched data, passed as the
			// "data" extra.
			finish();
			Intent _intent = new Intent(GetDcdbLdyjDetailActivity.this,
					GetDcdbLdyjListActivity.class);
			_intent.putExtra("data", loader.getResult().toString());
			startActivity(_intent);
		} else {
			String returnCode = loader.getResult().toString();			
			// Only a result of exactly "1" counts as success, so the empty result of a failed
			// submit shows the failure dialog. Both dialogs close through the same exit listener.
			if ("1".equals(returnCode)) {
				returnCode = "成功！";
				AlertDialog.Builder b = new AlertDialog.Builder(context)
						.setTitle("提交工作" + returnCode)
						.setPositiveButton("返回",
								new DcdbLdyjDetailExitListener(
										GetDcdbLdyjDetailActivity.this));
				b.show();
			} else {
				returnCode = "失败";
				AlertDialog.Builder b = new AlertDialog.Builder(context)
				.setTitle("提交工作" + returnCode)
				.setPositiveButton("返回",
						new DcdbLdyjDetailExitListener(
								GetDcdbLdyjDetailActivity.this));
				b.show();
			}
		}
	}

	@Override
	public final Object getResult() {
		return fetchOrSubmit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = this;
		titleView.setText("领导意见处理");
		backButton.setOnClickListener(new DcdbLdyjDetailRefreshListener(this));		
		titleLayout.setOnClickListener(new DcdbLdyjDetailReloadListener(this));
		
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		List topitems = new ArrayList();
		Intent intent = this.getIntent(); // 获取已设置好的intent对象
		if (intent != null) {
			String strResponse = intent.getStringExtra("data"); // 获取传来的数据
			try {
				// 解析后台传来的json数据
				JSONArray jsonList = new JSONArray(strResponse);
				// Only the first object is used. getString throws on a missing key, so every field
				// after the first missing one is skipped, while the fields already added stay in
				// the form.
				if (jsonList.length() > 0) {
					JSONObject jsonObj = jsonList.getJSONObject(0);
					Map values = new HashMap();
					values.put("lable", "督办事项:");// 表单显示的标题
					values.put("value_tag", "et_bt");// 表单值对应的tag
					values.put("value_type", "TextView");// 表单的类型
					values.put("control_value", jsonObj.getString("title"));// 表单对应的值，从服务端获取
					topitems.add(values);
					Map values2 = new HashMap();
					values2.put("lable", "督办人:");// 表单显示的标题
					values2.put("value_tag", "et_dbr");// 表单值对应的tag
					values2.put("value_type", "TextView");// 表单的类型
					values2.put("control_value", jsonObj.getString("dbr"));// 表单对应的值，从服务端获取
					topitems.add(values2);
					Map values3 = new HashMap();
					values3.put("lable", "督办时间:");// 表单显示的标题
					values3.put("value_tag", "et_dbsj");// 表单值对应的tag
					values3.put("value_type", "TextView");// 表单的类型
					values3.put("control_value", jsonObj.getString("dbsj"));// 表单对应的值，从服务端获取
					topitems.add(values3);		
					Map values4 = new HashMap();
					values4.put("lable", "截至日期:");// 表单显示的标题
					values4.put("value_tag", "et_jzsj");// 表单值对应的tag
					values4.put("value_type", "TextView");// 表单的类型
					values4.put("control_value", jsonObj.getString("jzsj"));// 表单对应的值，从服务端获取
					topitems.add(values4);		
					// Read after the first four fields, so if any of those is missing, itemCode
					// stays empty.
					itemCode = jsonObj.getString("dm"); 
					
					Map values5 = new HashMap();
					values5.put("lable", "处理意见:");// 表单显示的标题
					values5.put("value_tag", "et_clyj");// 表单值对应的tag
					values5.put("value_type", "TextView");// 表单的类型
					values5.put("control_value", jsonObj.getString("NBNote"));// 表单对应的值，从服务端获取
					topitems.add(values5);		
					Map values6 = new HashMap();
					values6.put("lable", "处理结果:");// 表单显示的标题
					values6.put("value_tag", "et_cljg");// 表单值对应的tag
					values6.put("value_type", "TextView");// 表单的类型
					values6.put("control_value", jsonObj.getString("CLNote"));// 表单对应的值，从服务端获取
					topitems.add(values6);				
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The editable note field and the submit button are added even when the extra is missing
		// or cannot be parsed.
		Map values = new HashMap();
		values.put("lable", "领导意见:");// 表单显示的标题
		values.put("value_tag", "et_ldyj");// 表单值对应的tag
		values.put("value_type", "Multi_EditText");// 表单的类型
		values.put("control_value", "");
		topitems.add(values);

		Map values6 = new HashMap();
		values6.put("lable", "");
		values6.put("value_tag", "bt_tj");
		values6.put("value_type", "Button");
		values6.put("control_value", "提交");
		topitems.add(values6);

		// The form, with the submit listener attached, is built into a new FrameLayout, which is
		// then placed in topArea.
		FrameLayout ll = new FrameLayout(this);
		new TemplateOnlineBuilder(topitems, this,
				new DcdbLdyjDetailSubmitListener(this), ll);
		topArea.addView(ll);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing back first starts the list refetch and then still passes the event on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			setReturnAction();
		}
		return super.onKeyDown(keyCode, event);
	}

}
