/*
 * Shows the weekly report detail list. onCreate sets the title, finds the tip layout and starts
 * the loading dialog. getResult produces a JSON string whose resultSet array holds the rows.
 * onComplete parses that string and hands each row to a FilteredTableBuilder, which draws into
 * xTableLayout. The tip layout is shown only when the table ends up with no child views.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglZdGzjhMxListActivity extends KingoActivity {
	private Context context;    //上下文环境,方法内部可用this代替
	private LinearLayout tipLayout; //页面无数据时提示信息
	private TableLayout tableLayout;  //底部表单布局
	List rows;
	List<String> keys;
	List titles;
	private Calendar calendar=null;
	private List rowList= new ArrayList();
	private static String logTag = "GetGbglYdGzjhMxListActivity"; // 记录Debug日志的标签
	private List itemList=new ArrayList();
	private LoadingDialog loadingDialog;    //等待条
	private String keyword = "";

	//activity类中第一次运行入口
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		this.context=this;
		titleView.setText("周报告明细列表");
		keyword = "" ;
		//获取根布局
		View rootView = findViewById(R.id.jiaocai_topArea);
		this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		// 2、页面loading
		loadingDialog = new LoadingDialog(this);
		// Only starts the load; tableLayout is not assigned until onComplete runs, so nothing may
		// touch it before then.
		loadingDialog.showLoadingDialog();
	}

	@Override
	public final Object getResult() {
		// 获取用户号
		String uhfid = UserSession.current.getUserCode();
		String data = "";
		//根据用户登陆使用状态不同，使用不同的测试数据展示
		if(NetworkClient.loginState.equals("0")){
		data = "";
		}else{
		data = "{'resultSet':[{'zbzygz':'已初验信息系统的维护','cgxgz':'初验信息系统的维护','ldsyyj':'同意','shzt':'完成','xn':'2014','xq':'1','zc':'5'}]}";
		}
		return data;
	}

	@Override
	public final void onComplete() {
		tableLayout = (TableLayout)this.findViewById(R.id.xTableLayout);
		// Clearing first keeps a repeated onComplete from stacking rows left over from an earlier
		// load.
		tableLayout.removeAllViews();//先清空之前的内容
		tableLayout.setBackgroundColor(0);
		String data = loadingDialog.getResult().toString().trim();
		try {
			JSONObject obj=new JSONObject(data);
			JSONArray recData = obj.getJSONArray("resultSet");
			if (recData != null  & recData.length()!=0) {
				for (int i = 0; i < recData.length(); i++) {
					JSONObject jjData=recData.getJSONObject(i);
					// 1.0 实例化查询数据
					ArrayList list=new ArrayList();//表单内容 必填项、非必填项 混合list
					HashMap map=new HashMap(); 
					// The builder receives a one-element list holding an empty map. With the
					// sample resultSet of one object, the loop runs once and builds one table.
					list.add(map);

					// 3、设置别的按钮的参数
					LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
					layoutParam.setMargins(5, 5, 5, 5);

					//绘制表单
					FilteredTableBuilder dynamicTable =new FilteredTableBuilder(context, tableLayout,
							new GetGbglZdGzjhMxListDataProvider(this, jjData),
							0,list,null);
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
	}
}
