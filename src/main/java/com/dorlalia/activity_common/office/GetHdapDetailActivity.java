/*
 * Shows activity arrangement details from a JSON array. Each element is drawn as a TableFormView
 * on the main table, followed by a nested table holding a schedule header and one
 * TableFormScheduleNoSortView per entry in its "hdrc" array. The data comes from the "data" intent
 * extra when present. Otherwise getResult calls InvigilationArrangementFetcher with the static
 * batch, round, teacher and course codes plus the session credentials, and onComplete rebuilds the
 * tables from the loaded text.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;
import com.dorlalia.activity_common.new_view.TableFormView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.InvigilationArrangementFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHdapDetailActivity extends KingoActivity{

	private static String logTag = "GetHdapDetailActivity";  // 记录Debug日志的标签
	//跳转当成页面后，前台请求后台需要的参数
	public static String batchCode = "";
	public static String roundId = "";
	public static String teacherCode = "" ;
	public static String courseCode = "" ;

	private LoadingDialog loadingDialog;    //等待条
	// 底部面板显示区域
	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	private	TableFormView dt ;
	List rows;
	private String jsonData = "";

	private List tableList= new ArrayList();

	Map map=new HashMap();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("活动安排详情");
		setContentView(R.layout.new_wdjx_jiaocai_noboader);

		// A missing extra or the literal "[]" counts as no data: only the tip is shown, and no
		// tables are built here.
		if (this.getIntent().getStringExtra("data") == null || 
				this.getIntent().getStringExtra("data").trim().equals("[]")) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			this.tableLayout = (TableLayout)this.findViewById(R.id.xTableLayout);
			this.tableLayout.setBackgroundColor(0);
		} else {
			this.jsonData = this.getIntent().getStringExtra("data");
			this.buildTables();
		}
	}

	@Override
	public final Object getResult() {
		return queryDetail();
	}    

	private static String queryDetail() {
		String result = "" ;
		try {
			InvigilationArrangementFetcher.setBatchCode(batchCode);
			InvigilationArrangementFetcher.setRoundId(roundId);
			InvigilationArrangementFetcher.setTeacherCode(teacherCode);
			InvigilationArrangementFetcher.setCourseCode(courseCode);
			InvigilationArrangementFetcher.setUserId(UserSession.current.getUserCode());
			InvigilationArrangementFetcher.setPassword(UserSession.current.getPassword());
			result = InvigilationArrangementFetcher.fetch();
		} catch (Exception e) {
			// Any failure leaves result as the empty string, which then fails to parse as a
			// JSONArray in buildTables.
			e.printStackTrace();  //处理异常，所以无数据显示为空
		}
		return result;
	}

	@Override
	public final void onComplete() {
		this.jsonData = loadingDialog.getResult().toString().trim();
		this.buildTables();
	}
	
	/**
	 * 构建最底部的tableLayout
	 */
	private void buildTables() {
        //获取根布局
        View rootView = findViewById(R.id.jiaocai_topArea);
		this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		//布局
		tableLayout = (TableLayout)this.findViewById(R.id.xTableLayout);
		// 1.0 为指定tablelayout设置 属性参数
		TableLayout.LayoutParams llp = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.FILL_PARENT);
		llp.leftMargin=5;
		llp.rightMargin=5;
		//1.0 解析返回数据
		try {
			JSONArray recData = new JSONArray(this.jsonData);
			if (recData != null  & recData.length()!=0) {
				for (int i = 0; i < recData.length(); i++) {
					JSONObject jjData=recData.getJSONObject(i);

					dt =new	TableFormView(this, tableLayout, new GetHdapDetailDataProvider(this, jjData));
					
					//构建最底部的tableLayout
					TableLayout tableLayout=new TableLayout(this);
					
					//根据json里面的每一个子串判断是否符合条件
					JSONArray arrayhdrc=jjData.getJSONArray("hdrc");
					
					//标题（活动日程）
					TextView tv = new TextView(this);
					tv.setText("活动日程");
					tv.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
					tableLayout.addView(tv);

					// With three schedule entries the nested table gets the header plus three
					// schedule views; an empty array leaves only the header.
					if (arrayhdrc!=null  & arrayhdrc.length()!=0){
						for (int j = 0; j < arrayhdrc.length(); j++) {
							JSONObject rcData=arrayhdrc.getJSONObject(j);
							new TableFormScheduleNoSortView(this, tableLayout, new HdapDetailProvider(this, rcData));
						}
					}
						
					this.tableLayout.addView(tableLayout);
				}
			}
		} catch (JSONException e) {
              e.printStackTrace();
		}
		//进行页面展示完毕
	}
}
