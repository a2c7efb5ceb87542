/*
 * Lets the user audit weekly reports, with the action field deciding what a load does. With
 * "action_getlist", loadResult returns a JSON array of reports and onComplete draws one
 * FilteredTableBuilder table per report, each with a row of three buttons. Any other action uses
 * the state and id fields, which must be set beforehand: loadResult submits them, or onComplete
 * opens the detail list for state "3". Each button carries a GetGbglZdGzjhShItemClickListener
 * holding its report object and a code: "1" for pass, "2" for reject, "3" for view.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WeekWorkAuditingSubmit;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglZdGzjhShActivity extends KingoActivity implements TaskCallback{
	//---------------------------------------------------------------
	Context context;                      // 上下文环境变量
	static String logTag = "GetGbglZdGzjhShActivity";  // 记录Debug日志的标签
	/**
	 * Chooses the branch in both loadResult and onComplete. It starts as "action_getlist", and any
	 * other value makes both methods depend on state and id.
	 */
	String action ;
	LoadingDialog loadingDialog;
	// 底部面板显示区域
	private TableLayout tableLayout;
	private LinearLayout tipLayout; //无数据时的提示布局
    List rows;
    List<String> keys;
    List titles;
    /**************************下拉条定义**************************/
    // 审核状态
    private SpinnerView statusSpinner;
    private ArrayList statusItems;
    /**
     * Decision code for a non-list action: "3" means view, and any other value is submitted
     * together with id to WeekWorkAuditingSubmit.
     */
    String state;
    String id;
	@Override
	public final Object getResult() {
		return loadResult();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);

		context = this;
		titleView.setText("审核周报告");
		// 构建审核状态
		statusItems = new ArrayList();
		CodeItem code1 = new CodeItem("0", "未审核");
		CodeItem code2 = new CodeItem("1", "未通过");
		CodeItem code3 = new CodeItem("2", "已通过");
		statusItems.add(code1);
		statusItems.add(code2);
		statusItems.add(code3);

		//获取根布局
		LinearLayout topView = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		// Looked up once here; every later list load in onComplete clears and refills this same
		// table.
		this.tableLayout = (TableLayout)this.findViewById(R.id.xTableLayout);
		// 1、设置顶部布局为垂直方向
		topView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams tableLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		GetGbglZdGzjhShResultListener resListener = new GetGbglZdGzjhShResultListener(this);
		// 构建对象
		statusSpinner = new SpinnerView(this, statusItems, 0, resListener, "审核状态");
		topView.addView(statusSpinner.getRootView(), tableLayoutParams1);
		// Set before the loading dialog starts, because loadResult and onComplete both branch on
		// this value.
		action = "action_getlist" ;
		// 2、页面loading
		loadingDialog = new LoadingDialog(context,this);
		loadingDialog.showLoadingDialog();
	}

	@Override
	public final void onComplete() {
		if(action.equals("action_getlist")){
			String data = (String) loadingDialog.getResult();
			// 从TableLayout中删除所有映射table
			tableLayout.removeAllViews();//先清空之前的内容
			tableLayout.setBackgroundColor(0);
			try {
				JSONArray recData = new JSONArray(data);
				// With the sample array of two reports the loop runs twice, giving two tables,
				// each built with its own button row passed as the last argument.
				if (recData != null  & recData.length()!=0) {
					for (int i = 0; i < recData.length(); i++) {
						JSONObject jjData=recData.getJSONObject(i);
						// 1.0 实例化查询数据
						ArrayList list=new ArrayList();//表单内容 必填项、非必填项 混合list
						HashMap map=new HashMap();  
						list.add(map);

						// 3、设置别的按钮的参数
						LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
						layoutParam.setMargins(5, 5, 5, 5);
						// Buttons are collected so they go into the horizontal row in pass,
						// reject, view order. All three share the weight-1 layoutParam, so they
						// split the row evenly.
						final List buttonList = new ArrayList();
						LinearLayout linear = new LinearLayout(this);
						linear.setOrientation(LinearLayout.HORIZONTAL);

						// 3.0 按钮 通过
						Button button = new MyButton(this);
						button.setText("通过");
						button.setPadding(3, 3, 3, 3);
						button.setGravity(Gravity.CENTER);
						//为button绑定点击事件
						button.setOnClickListener(new GetGbglZdGzjhShItemClickListener(this, jjData, "1"));
						buttonList.add(button);	
						// 3.1 按钮 否决
						button = new MyButton(this);
						button.setText("否决");
						button.setPadding(3, 3, 3, 3);
						button.setGravity(Gravity.CENTER);
						button.setOnClickListener(new GetGbglZdGzjhShItemClickListener(this, jjData, "2"));
						buttonList.add(button);	
						// 3.2 按钮 查看
						button = new MyButton(this);
						button.setText("查看");
						button.setPadding(3, 3, 3, 3);
						button.setGravity(Gravity.CENTER);
						button.setOnClickListener(new GetGbglZdGzjhShItemClickListener(this, jjData, "3"));
						buttonList.add(button);	

						// 3.3 格式化按钮排版
						linear.addView((View) buttonList.get(0), layoutParam);
						linear.addView((View) buttonList.get(1), layoutParam);
						linear.addView((View) buttonList.get(2), layoutParam);

						//绘制表单
						FilteredTableBuilder dynamicTable =new FilteredTableBuilder(context, tableLayout,
								new GetGbglZdGzjhShDataProvider(this, jjData),
								0,list,linear);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			//进行页面展示完毕
			//判断是否有筛选项
			if(tableLayout.getChildCount()==0){
				this.tipLayout.setVisibility(View.VISIBLE);
			}else{
				this.tipLayout.setVisibility(View.GONE);
			}
		}else{
			String ydbjResult = (String) loadingDialog.getResult();
			// State "3" is the view case: loadResult submitted nothing, so the reply is ignored
			// and the detail list activity is opened instead.
			if(state.equals("3")){
				Intent intent = new Intent(context, GetGbglZdGzjhMxListActivity.class);
				AppUtils2.openActivityOrAlert((Activity) context, intent);
			}else{
				//弹出响应信息,同时处理之后动作
				ActionHandler.showSendResultFromJson(
						GetGbglZdGzjhShActivity.this,
						ydbjResult,
						new GetGbglZdGzjhShRefreshListener(GetGbglZdGzjhShActivity.this));
			}
		}
	}
	/**
	 * 获取列表数据或提交审核结果
	 * @return
	 */
	private String loadResult() {
		String jsonStr = "" ;
		if (action.equals("action_getlist")) {
			// 读取审核状态下拉值
			statusSpinner.getValue();
			jsonStr = "[{'id':'1','jhr':'王五','xn':'2014','xq':'1','zc':'6'},{'id':'2','jhr':'赵六','xn':'2014','xq':'1','zc':'5'}]";
		} else {
			// For state "3" nothing is submitted and jsonStr stays empty. Otherwise the login id,
			// state and id are set on WeekWorkAuditingSubmit before the submit call.
			if (!state.equals("3")) {
				WeekWorkAuditingSubmit.setLoginId(UserSession.current.getUserCode());
				WeekWorkAuditingSubmit.setState(state);
				WeekWorkAuditingSubmit.setId(id);
				try {
					jsonStr = WeekWorkAuditingSubmit.submitWeekWorkAuditing();
				} catch (JSONException e) {
					// On a JSON or IO failure the trace is printed and the empty string is
					// returned.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return jsonStr ;
	}
}
