/*
 * Shows card transaction records for a date range picked with two date panels. onCreate builds a
 * start and an end panel, each holding a button that shows a yyyy-MM-dd date and opens a
 * ConfirmDialogClickListener when the panel or the button is tapped. It defaults them to the first
 * and last day of the current month, then calls loadData to show a LoadingDialog. getResult
 * delegates to fetchRecords, which reads the two button texts and queries CardTransactions.
 * onComplete takes the loader's result as that JSON string and either shows the empty tip or
 * builds the table through InfoHeaderTableBuilder with a TransactionListLoader.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.campus.ajax.CardTransactions;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一卡通交易记录
 */
public class Cdzy_Ykt_Jy_Activity extends KingoActivity {


	static String tag = "Cdzy_Ykt_Jy_Activity";

	

	Context context;
	
	private Calendar calendar = Calendar.getInstance();// 获取当前日期
	
	/**
	 * 加载动画
	 */
	private LoadingDialog loader;
	
	/**
	 * 加载数据
	 */
	final void loadData() {
		// A new dialog is created on each call, and onComplete later reads its result back through
		// this field.
		loader = new LoadingDialog(context);
		loader.showLoadingDialog();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		super.titleView.setText("一卡通交易记录");
		context = this;
		
		LinearLayout top_ = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both panels are inflated from the same date_edit_select layout, so each has its own
		// menu_1 label and xEditDropdownlistDateBegin button, looked up separately below.
		startPanel = (RelativeLayout) inflater.inflate(R.layout.date_edit_select,null);
		((TextView)startPanel.findViewById(R.id.menu_1)).setText("开始时段");
		endPanel = (RelativeLayout) inflater.inflate(R.layout.date_edit_select,null);
		((TextView)endPanel.findViewById(R.id.menu_1)).setText("结束时段");
		startButton = (Button)startPanel.findViewById(R.id.xEditDropdownlistDateBegin);
		startPanel.setOnClickListener(new ConfirmDialogClickListener(this, startButton));
		endButton = (Button)endPanel.findViewById(R.id.xEditDropdownlistDateBegin);
		endPanel.setOnClickListener(new ConfirmDialogClickListener(this, endButton));
		
		Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.setTime(new Date());
        // Day 1 of the current month, then one month forward and one day back, gives the last day
        // of the current month, for example day 30 in a 30-day month or day 29 in a leap-year
        // February.
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date date1 = c.getTime();
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH,-1);
        Date date2 = c.getTime();
        String s1 = sdf.format(date1);
        String s2 = sdf.format(date2);
        ((Button)startPanel.findViewById(R.id.xEditDropdownlistDateBegin)).setText(s1);
		((Button)endPanel.findViewById(R.id.xEditDropdownlistDateBegin)).setText(s2);
		((Button)startPanel.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new ConfirmDialogClickListener(this, startButton));
		((Button)endPanel.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new ConfirmDialogClickListener(this, endButton));
		
		top_.setOrientation(LinearLayout.VERTICAL);
		// 将布局加入总布局
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		top_.addView(startPanel);
		top_.addView(endPanel);
		
		
		emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		resultTable = (TableLayout) findViewById(R.id.xTableLayout);
		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
		// The shared layout's search box is hidden on this screen.
		searchBox.setVisibility(View.GONE);
		loadData();
	}

	
	private TableLayout resultTable;
	private EditText searchBox;
	private LinearLayout emptyTip;

	private LayoutInflater inflater;
	private RelativeLayout startPanel;
	private RelativeLayout endPanel;
	private Button startButton;
	private Button endButton;
	
	int pageNo = 0;
	private String jsonResult = "";
	
	List dataRows;
	List<String> selectedItems;
	List filteredItems;

	

	/**
	 * 获取交易记录
	 */
	private String fetchRecords() {
		// The range comes from the button texts, so whatever string the date dialog wrote there is
		// sent as it is.
		String startTime = ((Button)startPanel.findViewById(R.id.xEditDropdownlistDateBegin)).getText()+"";
		String endTime = ((Button)endPanel.findViewById(R.id.xEditDropdownlistDateBegin)).getText()+"";
		// Query parameters reach CardTransactions through static setters, so all of them are set
		// before getTransactions runs.
		CardTransactions.setLoginId(UserSession.current.getLoginId());
		CardTransactions.setStartTime(startTime);
		CardTransactions.setEndTime(endTime);
		String result = "";
		try {
			// A JSONException or IOException is only printed, and the empty string is returned,
			// which onComplete shows as the empty tip.
			result = CardTransactions.getTransactions();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	@Override
	public final Object getResult() {
		return fetchRecords();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onComplete() {
		jsonResult = (String) loader.getResult();
		resultTable.removeAllViews();
		resultTable.setBackgroundColor(0x00000000);
		Map dataMap = new HashMap();
		// Null, blank, or an empty resultSet written with single or double quotes all count as no
		// data; any other text is parsed as a JSON object.
		if (jsonResult == null || jsonResult.trim().equals("")
				|| jsonResult.trim().equals("{'resultSet':[]}")
				|| jsonResult.trim().equals("{\"resultSet\":[]}")) {// 查询不成功
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			emptyTip.setVisibility(View.GONE);

			String filterText = null;
			if (searchBox != null && !searchBox.getText().toString().equals("")) {
				filterText = searchBox.getText().toString();
			}
			try {
				JSONObject json = new JSONObject(jsonResult);
				ArrayList tableData = new ArrayList();
				@SuppressWarnings("unused")
				InfoHeaderTableBuilder builder2 = new InfoHeaderTableBuilder(this,
						resultTable,
						new TransactionListLoader(this,json),
						tableData);

			} catch (JSONException e) {
				// On a parse failure the table stays cleared and the empty tip stays hidden.
				e.printStackTrace();
			}
			
		}
		
		
	}

}
