/*
 * Shows the details of one message, identified by the id inside the JSON passed as the "data"
 * extra. onCreate starts the "action-detail" step through a LoadingDialog. getResult calls
 * fetchDetail, which loads the message through the static MessageInfoService fields into
 * dataString. onComplete then builds a table from the first object of that array and adds forward,
 * reply and attachment buttons bound to it. The "fh" step, started by back, finishes this screen
 * and opens GetSendMessageListActivity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.workflow.MessageInfoService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.model.UserSession;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZxxxSendMessageDetailActivity extends KingoBtnActivity implements
        View.OnClickListener {
	private static String TAG = "GetZxxxSendMessageDetailActivity";
	private ImageView rightIcon;
	private LoadingDialog loader; // 处理耗时任务的Dialog
	Context context;
	/**
	 * Either "fh" or "action-detail"; it stays null when the extra was missing, since no step
	 * starts then.
	 */
	private String action;// 执行的动作
	private String data = "";// Intent传递的详情数据
	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	private LinearLayout bottomArea;
	List rows;
	List<String> keys;
	List titles;
	/**
	 * Holds the server reply. onComplete parses this field rather than the dialog result; for the
	 * detail step both hold the same text.
	 */
	private String dataString = "";
	
	private String fetchDetail() {
		String result = "";
		if (action.equals("fh")) {
			result = "ok";
		} else if (action.equals("action-detail")) {
			// If data is not valid JSON or has no id, id stays "" and is still sent.
			String id = "";
			try {
				JSONObject jsonobject = new JSONObject(data);
				id = jsonobject.getString("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MessageInfoService.setLoginId(UserSession.getLoginId());
			MessageInfoService.setMessageId(id);
			try {
				dataString = MessageInfoService.loadMessage();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// On failure dataString keeps its previous value ("" at first), so onComplete skips
			// the update.
			result = dataString;
			
		}
		return result;
	}

	final void goBack() {
		action = "fh";
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	/***************************************************************************
	 * 提交后台处理后，返回前更新UI的方法
	 */
	@Override
	public final void onComplete() {
		String result = (String) loader.getResult();
		
		// A null or empty result is ignored for both steps.
		if (result != null && !result.equals("")) {
			if (action.equals("fh")) {
				finish();
				startActivity(new Intent(this, GetSendMessageListActivity.class));
			}
			else if (action.equals("action-detail")) {
				findViewById(R.id.jiaocai_topArea);
				tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
				tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
				rightIcon = (ImageView) findViewById(R.id.title_imgv_right_icon);
				rightIcon.setImageResource(R.drawable.ic_title_btn_note_pic_icon);
				rightIcon.setOnClickListener(this);
				ImageView rightIcon2 = (ImageView)findViewById(R.id.title_imgv_right_icon2);
				rightIcon2.setVisibility(View.INVISIBLE);
				ImageView rightIcon3 = (ImageView)findViewById(R.id.title_imgbtn_right2);
				rightIcon3.setVisibility(View.INVISIBLE);
				bottomArea = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);
				// Cleared first so repeated loads do not stack rows.
				tableLayout.removeAllViews();
				tableLayout.setBackgroundColor(Color.TRANSPARENT);
				try {
					JSONArray jsonarray = new JSONArray(dataString);
					// Only the first element is used. An empty array leaves the table empty and
					// shows the tip.
					if (jsonarray.length() > 0) {
						JSONObject jsonobject = jsonarray.getJSONObject(0);
						new FilteredTableBuilder(context, tableLayout,
								new DetailRowLoader(
								this, jsonobject), null, null);
						bottomArea.removeAllViews();
						LinearLayout line = new LinearLayout(context);
						line.setOrientation(LinearLayout.HORIZONTAL);
						// Weight 1 on each button splits the row into three equal widths.
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						MyButton btn1 = new MyButton(context);
						btn1.setText("转发");
						MyButton btn2 = new MyButton(context);
						btn2.setText("回复");
						MyButton btn3 = new MyButton(context);
						btn3.setText("附件");
						btn1.setOnClickListener(new SendDetailTransferListener(this, jsonobject));
						btn2.setOnClickListener(new SendDetailReplyListener(this, jsonobject));
						btn3.setOnClickListener(new SendDetailAttachmentListener(this, jsonobject));
						line.addView(btn1, params);
						line.addView(btn2, params);
						line.addView(btn3, params);
						bottomArea.addView(line);
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The tip's visibility follows whether any rows were built.
				if (tableLayout.getChildCount()==0) {
					tipLayout.setVisibility(View.VISIBLE);
				} else {
					tipLayout.setVisibility(View.GONE);
				}
			} 
		}
	}

	@Override
	public final Object getResult() {
		return fetchDetail();
	}

	/*********************************************************************
	 * 右上角展开一般菜单执行时调用的方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens GetSendMessageActivity through AppUtils2.openActivityOrAlert.
		case R.id.title_imgv_right_icon:
			Intent intent2ait = new Intent(context,GetSendMessageActivity.class);
			AppUtils2.openActivityOrAlert((Activity) context, intent2ait);
			
			break;
		default:
			break;
		}
	}
	

    /**********************************************************************
    * 创建
    */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;
		titleView.setText("消息详情");
		initTitleBar();
		data = getIntent().getStringExtra("data");
		backButton.setOnClickListener(new SendDetailRefreshListener(this));
		
		// Without data no step starts, so the tip is shown immediately.
		if (data == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			action = "action-detail";
			loader = new LoadingDialog(context);
			loader.showLoadingDialog();
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goBack starts the "fh" step, and the event still reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
