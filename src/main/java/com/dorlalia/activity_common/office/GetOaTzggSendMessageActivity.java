/*
 * Lets the user compose and publish a notice from a title, a body, a chosen department and a set
 * of recipients. Work runs in two rounds through one loading dialog. onCreate sets action to the
 * department request, and onComplete, seeing that action, builds the form and the department
 * selector. Tapping publish then switches action and starts a second load that submits the notice.
 * The action string is the only state telling requestData and onComplete which round they serve,
 * so it must be set before each loader is created. onActivityResult fills in the picked contact
 * and attachment rows.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.activity_common.oa.file_explorer.FileExplorer;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.NoticeEditor;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.StringUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the loader's getResult/onComplete pair and handles clicks itself; onClick routes by
 * view id, so only views whose listener is this activity reach it.
 */
public class GetOaTzggSendMessageActivity extends KingoBtnActivity implements View.OnClickListener{

	static String logTag = "GetOaTzggSendMessageActivity";
	Context context;
	private LoadingDialog dataLoader;
	private LayoutInflater inflater;
	private LinearLayout topTypeArea;
	private RelativeLayout dropdownLayout;
	private Button dropdownButton;
	private Button fileButton;
	private Button publishButton;
	private EditText titleEdit;
	private EditText contentEdit;
	private String initialText = "";
	private int pageIndex = 0;
	/**
	 * Created empty in the department round and handed to OaSelectMultiDialog; publishing reads
	 * its toPSN4 and toPSN4Name entries as the recipient ids and names.
	 */
	private  HashMap recipientParams;
	LinearLayout attachmentArea;
	/**
	 * Either action-dep or action-publish; any other value makes requestData return an empty
	 * string and onComplete do nothing.
	 */
	private String action = "";
	private String lastText = "";
	/**
	 * Replaced by a new list each time parseDepartments runs; holds the ListItems shown by
	 * deptSelector.
	 */
	private List deptList = new ArrayList();
	private ListSpinnerView deptSelector;
	/**
	 * Set from the contact picker's result extra (request code 0), which may be null.
	 */
	String selectedContact;
	/**
	 * Turns a JSON array of objects with dm and mc into ListItems whose position is their index.
	 * Any failure appends one placeholder keyed Invalid with title 无, and rows parsed before the
	 * failure stay in the list. For example "[]" gives an empty list, while "" throws at once and
	 * gives only the placeholder. The input string is returned unchanged.
	 */
	private String parseDepartments(String deptDataJson){
		deptList = new ArrayList();
		ListItem item;
		String deptCode, deptName;
		List tempDeptList = new ArrayList();
		try{
			JSONArray jsonArray = new JSONArray(deptDataJson);
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonContent = jsonArray.getJSONObject(i);
				deptCode = jsonContent.get("dm").toString().trim();
				deptName = jsonContent.get("mc").toString().trim();
				item = new ListItem();
				item.setKey(deptCode);
				item.setDetail(deptName);
				item.setTitle(deptName);
				item.setPosition("" + i);
				deptList.add(item);
			}
		}
		catch(Exception e){
			e.printStackTrace();
			item = new ListItem();
			item.setKey("Invalid");
			item.setDetail("无");
			item.setTitle("无");
			item.setPosition("" + 0);
			deptList.add(item);
		}
		return deptDataJson;
	}
	/**
	 * Runs the request chosen by action and returns the server's reply, or an empty string when
	 * the JSON or I/O call fails.
	 */
	private String requestData(){
		String data = "";
		if(action.equals("action-publish")){
			Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
	    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    	c.setTime(new Date());
	    	Date currentDate = c.getTime();
	    	// deptSelector and the edit fields exist only after the department round has
	    	// completed, so publishing before that point has nothing to read.
	    	String orgCode  = ((ListItem)deptSelector.getValue()).getKey();
	    	String loginId = UserSession.getLoginId();
			// Request map sent to the notice service; title, content and recipient names pass
			// through StringUtil.encode, while the ids and the timestamp are sent as they are.
			Map data2 = new HashMap();
		    data2.put("loginId", loginId);
		    data2.put("id", "");
		    data2.put("dep", orgCode);
		    // The timestamp is the device's current time in yyyy-MM-dd HH:mm:ss form.
		    data2.put("date", sdf.format(currentDate));
		    data2.put("title", StringUtil.encode(titleEdit.getText().toString()));
		    data2.put("content", StringUtil.encode(contentEdit.getText().toString()));
	    	data2.put("person", (String)this.recipientParams.get("toPSN4"));
	    	data2.put("personname", StringUtil.encode((String)this.recipientParams.get("toPSN4Name")));
			NoticeEditor.setLoginId(UserSession.getLoginId());
			NoticeEditor.setContent(sdf.format(currentDate));
			NoticeEditor.setTitle(orgCode);
			NoticeEditor.setNoticeId("");
			NoticeEditor.setPage(titleEdit.getText().toString());
			NoticeEditor.setPublishDate(contentEdit.getText().toString());
			NoticeEditor.setDep((String)this.recipientParams.get("toPSN4"));
			NoticeEditor.setState((String)this.recipientParams.get("toPSN4Name"));
			// On failure data stays empty, so onComplete shows no publish result.
			try {
				data = NoticeEditor.submitNotice(data2);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else if(action.equals("action-dep")){
			// Type 0 group query; its reply becomes the department list.
			DbgzZfGroupService.setLoginId(UserSession.getLoginId());
			DbgzZfGroupService.setType("0");
			try {
				data = DbgzZfGroupService.queryZfGroup();
			} catch (JSONException e) {
				e.printStackTrace();
				data = "";
			} catch (IOException e) {
				e.printStackTrace();
				data = "";
			}
		}
		return data;
	}
	/**
	 * Reads the loader's string result. An empty reply is accepted only in the department round.
	 * There parseDepartments turns it into the single placeholder item, so the form is still
	 * built. An empty publish reply shows nothing.
	 */
	@Override
	public final void onComplete()
	{
		String data = (String) dataLoader.getResult();
		if (data != null && (!data.equals("") || action.equals("action-dep")))
		{
			if(action.equals("action-publish")){
				ActionHandler.showSendResultFromJson(this, data, new SendMessageFinishListener(this));
			}
			else if(action.equals("action-dep")){
				parseDepartments(data);
				// The form is wired here rather than in onCreate, so clicks and fields are live
				// only once the department reply has been handled.
				backButton = (ImageButton) this.findViewById(R.id.TitleBackBtn);
				backButton.setOnClickListener(this);
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				topTypeArea = (LinearLayout) this
						.findViewById(R.id.layoutTopTypeArea);
				dropdownLayout = (RelativeLayout) inflater.inflate(
						R.layout.title_edit_btn_select, null);
				((TextView) dropdownLayout.findViewById(R.id.menu_1)).setText("消息接收人");
				dropdownButton = (Button) dropdownLayout
						.findViewById(R.id.xEditDropdownlistDisplay);
				dropdownButton.setOnClickListener(this);
				recipientParams = new HashMap();
				CodeItem codeItem = new CodeItem("9999999999999", "所有");
				// This second setOnClickListener replaces the first, so taps on the recipient
				// button go to OaSelectMultiDialog instead of onClick's picker case. The dialog
				// receives recipientParams, the CodeItem labelled 所有, and the button itself.
				dropdownButton.setOnClickListener(new OaSelectMultiDialog(this,
						recipientParams, codeItem, dropdownButton));
				topTypeArea.addView(dropdownLayout);
				fileButton = (Button) this.findViewById(R.id.file);
				fileButton.setOnClickListener(this);
				// The attachment button is hidden, so onClick's FileExplorer case is reached only
				// if the button is made visible.
				fileButton.setVisibility(View.INVISIBLE);
				publishButton = (Button) this.findViewById(R.id.publish);
				publishButton.setOnClickListener(this);
				attachmentArea = (LinearLayout) this
						.findViewById(R.id.layoutFjArea);
				attachmentArea.setOnClickListener(this);
				titleEdit = (EditText) this.findViewById(R.id.title);
				contentEdit = (EditText) this.findViewById(R.id.content);
				SendMessageNotifyListener selectListener = new SendMessageNotifyListener(
						this);
				// Built after parseDepartments so that it receives the freshly filled deptList.
				this.deptSelector = new ListSpinnerView(this, deptList,
						selectListener, "部门");
				topTypeArea.addView(deptSelector.getRootView());
			}
		}
	}
	/**
	 * Runs requestData for whatever action is current.
	 */
	@Override
	public final Object getResult()
	{
		return requestData();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		String result;
		if(requestCode == 0){
			if(data != null) {
				result = data.getStringExtra("result");
				selectedContact = result;
				if(result != null){
					dropdownButton.setText(result);
				}
			}
		}
		else if(requestCode == 1){
			if(data != null) {
				result = data.getStringExtra("result");
				if(result != null){
					LinearLayout addedAttachmentLayout = new LinearLayout(context);
					addedAttachmentLayout.setOrientation(LinearLayout.HORIZONTAL);
					ImageView addedAttachmentClearButtonImageView = new ImageView(context);
					addedAttachmentClearButtonImageView.setImageResource(R.drawable.ic_title_btn_note_camera_icon_while);
	    			// The tag and the remove listener both carry the child count before insertion,
	    			// which is the new row's index. With two rows already present, the new row
	    			// gets 2 and is added at index 2, the end.
	    			addedAttachmentClearButtonImageView.setTag("" + attachmentArea.getChildCount());
	    			addedAttachmentClearButtonImageView.setOnClickListener(new SendMessageAttachmentRemoveListener(this, "" + attachmentArea.getChildCount()));
	    			TextView addedAttachmentNameTextView = new TextView(context);
	    			addedAttachmentNameTextView.setText(result);
	    			addedAttachmentNameTextView.setTextColor(Color.BLACK);
	    			addedAttachmentLayout.addView(addedAttachmentClearButtonImageView);
	    			addedAttachmentLayout.addView(addedAttachmentNameTextView);
	    			attachmentArea.addView(addedAttachmentLayout, attachmentArea.getChildCount());
				}
			}
		}
	}
	@Override
	public void onClick(View viewObj) {
		Intent intent;
		switch(viewObj.getId()){
			case R.id.TitleBackBtn:
				onBackPressed();
				break;
			case R.id.xEditDropdownlistDisplay:
				intent = new Intent(context, OaSelectActivity.class);
				((Activity)context).startActivityForResult(intent, 0);
				break;
			case R.id.file:
				intent = new Intent(context, FileExplorer.class);
				((Activity)context).startActivityForResult(intent, 1);
				break;
			case R.id.publish:
				// Action is set before the loader starts, so requestData submits the notice rather
				// than querying departments again.
				action = "action-publish";
	    		dataLoader = new LoadingDialog(context);
	    		dataLoader.showLoadingDialog();
				break;
			default:
				break;
		}
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.send_message);
		context = this;
		titleView.setText("发布公告");
		initTitleBar();
		// The first load fetches departments; the form is built in onComplete once they arrive.
		action = "action-dep";
		dataLoader = new LoadingDialog(context);
		dataLoader.showLoadingDialog();
	}

}
