/*
 * Lists departments as "code→name" rows and lets the user narrow the list through a search box
 * wired to a ListSearchTextWatcher. onCreate fills rawData, parses it into dataArray and, when
 * rawData is not empty, draws it with showResults; no background load is used. The tip view and
 * search box start hidden, and showResults shows one or the other depending on whether any rows
 * were built.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 
 * 选择人员Activity
 */

public class OaSelectSeacherActivity extends KingoBtnActivity {
	static String TAG="OaSelectSeacherActivity";
	private List groupList = new ArrayList();
	private List dropList = new ArrayList();
	private List deptList = new ArrayList();
	private List teamList = new ArrayList();
	private List customList = new ArrayList();
	private List selectedList = new ArrayList();
	private ListView listView;
	private ImageButton backButton;
	
	DropDownAdapter adapter; // 列表显示适配器
	private EditText searchInput;
	
	private JSONArray dataArray;
	private int position = 0; // 下拉框选中位置
	
	Context context;
	
	int selectedPosition = 0;
	String hint = "请选择";
	/**
	 * JSON array text of the department list that onCreate parses.
	 */
	private String rawData = "";
	private TextView titleText;
	private LinearLayout tipView;
	
	/**
	 * Each row gets title dm→mc and remark mc, e.g. {'dm':'01','mc':'教务处'} gives "01→教务处" with
	 * remark 教务处; a row missing either field is skipped.
	 */
	private void showResults() {
		List<ListItem> data = new ArrayList<ListItem>();
		String n = "";
		if (dataArray != null && dataArray.length() > 0) {
			tipView.setVisibility(View.GONE);
			for (int i = 0; i < dataArray.length(); i++) {
				try {
					n = dataArray.getJSONObject(i).getString("dm").trim();
					String mc = dataArray.getJSONObject(i).getString("mc").trim();
					ListItem listItem = new ListItem();
					listItem.setTitle(n + "→" + mc);
					listItem.setRemark(mc); 
					data.add(listItem);
				} catch (Exception e) {
					e.toString();
				}
			}
			adapter = new DropDownAdapter(this, data, selectedPosition);
			listView.setSelection(selectedPosition);
			listView.setOnItemClickListener(new OaSelectItemClickListener(OaSelectSeacherActivity.this));
			listView.setAdapter(adapter);
			// Adds a filter watcher for the adapter just built; a new watcher is added on each
			// call.
			searchInput.addTextChangedListener(new ListSearchTextWatcher(OaSelectSeacherActivity.this, "DropDownAdapter", listView, adapter, null));
			// Skipped rows can leave the adapter empty even when dataArray has rows; the tip then
			// shows, the search box hides and the list background goes transparent.
			if(listView.getAdapter().isEmpty()){
				tipView.setVisibility(View.VISIBLE); // 显示空提示
				
				listView.setBackgroundColor(0); // 背景设为透明
				searchInput.setVisibility(View.GONE);
			}else{
				tipView.setVisibility(View.GONE);
				searchInput.setVisibility(View.VISIBLE);
				listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);	
			}
		} else {
			tipView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("选择人员");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);

		// 保存Context对象
		context = this;
		if (getIntent() != null) {
			// The intent extra is read only when an Intent is present.
			rawData = getIntent().getStringExtra("dep_list"); 
		}
		rawData = "[{'dm':'01','mc':'教务处'},{'dm':'02','mc':'学生处'}]";
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		searchInput = (EditText)findViewById(R.id.txl_ck_seacher);
		
		showTitleButton();
		titleText = (TextView) findViewById(R.id.title_txv_left_text);
		titleText.setText("确定");
		topArea.setOrientation(LinearLayout.VERTICAL);
	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	
	    // Both stay hidden until showResults chooses which to show.
	    tipView.setVisibility(View.GONE); // 隐藏空提示
	    searchInput.setVisibility(View.GONE);
	    try {
			// A parse failure leaves dataArray null, so showResults shows only the tip.
			dataArray = new JSONArray(rawData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    if (!rawData.equals("")) {
			showResults();
		}
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
        backButton.setOnClickListener(new OaSelectConfirmListener(OaSelectSeacherActivity.this));
	}

}
