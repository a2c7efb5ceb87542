/*
 * Screen for composing and sending an office message, used for a new message, a reply, a forward
 * or an announcement. onCreate reads the "data" and "action" extras, picks the title, adds a
 * receiver row backed by a multi-select dialog and prefills the fields from the extras. Tapping
 * publish sets pendingAction and shows a LoadingDialog. getResult runs publishMessage, which sends
 * the fields as a query string and yields "1" or "0", and onComplete reads that value from the
 * dialog and shows the outcome. Files picked in the file explorer come back through
 * onActivityResult as attachment rows.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.oa.file_explorer.FileExplorer;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送/回复/转发消息
 */
public class GetSendMessageActivity extends KingoBtnActivity implements
		View.OnClickListener {

	Context activityContext;

	private String message = "";
	private LayoutInflater inflater;
	private LinearLayout topTypeArea;

	private RelativeLayout receiverRow;
	private Button receiverButton;

	LinearLayout attachmentArea;
	private Button fileButton;
	private Button publishButton;

	private EditText titleEdit;
	private EditText contentEdit;

	/**
	 * Shared with the receiver select dialog; publishMessage reads the chosen receivers from it
	 * under the key "toPSN4" for every send that is not a reply.
	 */
	private HashMap receiverMap;

	private int count = 0;

	String contact;
	/**
	 * Set to "action-publish" only by the publish button; publishMessage and onComplete do nothing
	 * while it holds any other value.
	 */
	private String pendingAction = "";
	private LoadingDialog sendTask;
	static String TAG = "GetSendMessageActivity";

	/**
	 * Raw JSON text from the "data" extra; it holds "fsr" for a reply and "title" and "content"
	 * for a forward.
	 */
	private String inputData;
	private String actionType = "";
	/**
	 * JSON text used to prefill the form: the forwarded data for "transfer", and empty for any
	 * other action.
	 */
	private String loadedContent;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.TitleBackBtn:
			onBackPressed();
			// 退回键
			break;
		case R.id.file:
			Intent fileintent = new Intent(activityContext, FileExplorer.class);

			((Activity) activityContext).startActivityForResult(fileintent, 1);
			break;

		case R.id.publish:
			// Set before the dialog is created, because publishMessage and onComplete only act
			// when this value is present.
			pendingAction = "action-publish";
			sendTask = new LoadingDialog(activityContext);
			sendTask.showLoadingDialog();
			break;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_message);

		activityContext = this;

		// reply
		if (this.getIntent() != null) {

			inputData = this.getIntent().getStringExtra("data");

			actionType = this.getIntent().getStringExtra("action");

		}
		// A null or empty action gives the plain send title, "tzgg_publish" the announcement
		// title, "reply" the reply title, and any other value the forward title.
		if (actionType != null && !actionType.equals("")) {
			if (actionType.equals("tzgg_publish")) {
				titleView.setText("发布公告");
			} else {
				titleView.setText(actionType.equals("reply") ? "回复" : "转发");
			}

		} else {
			titleView.setText("发送消息");
		}
		initTitleBar();
		// back
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(this);

		inflater = (LayoutInflater) activityContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 装载容器

		topTypeArea = (LinearLayout) findViewById(R.id.layoutTopTypeArea);

		// 接收人
		receiverRow = (RelativeLayout) inflater.inflate(
				R.layout.title_edit_btn_select, null);
		((TextView) receiverRow.findViewById(R.id.menu_1)).setText("消息接收人");
		receiverButton = (Button) receiverRow
				.findViewById(R.id.xEditDropdownlistDisplay);

		receiverMap = new HashMap();
		// Passed to the select dialog as a separate item labelled "所有".
		CodeItem all = new CodeItem("9999999999999", "所有");

		receiverButton.setOnClickListener(new OaSelectMultiDialog(this,
				receiverMap, all, receiverButton));

		topTypeArea.addView(receiverRow);

		fileButton = (Button) this.findViewById(R.id.file);
		fileButton.setOnClickListener(this);
		// The attachment button is wired to the file picker but starts hidden.
		fileButton.setVisibility(View.INVISIBLE);

		publishButton = (Button) this.findViewById(R.id.publish);
		publishButton.setOnClickListener(this);

		attachmentArea = (LinearLayout) this.findViewById(R.id.layoutFjArea);
		attachmentArea.setOnClickListener(this);

		titleEdit = (EditText) this.findViewById(R.id.title);
		contentEdit = (EditText) this.findViewById(R.id.content);

		// Prefills the form and keeps the JSON text that was used.
		loadedContent = fillFromData();

	}

	/**
	 * For "reply", shows the sender from "fsr" on the receiver button and leaves the title and
	 * content blank. For "transfer", copies the title and content from inputData. In every other
	 * case data stays "", so parsing it throws a JSONException that is printed, and the fields
	 * stay unchanged.
	 */
	private String fillFromData() {

		String data = "";
		String fsr = "";
		if (actionType != null) {
			if (actionType.equals("reply")) {
				try {
					JSONObject inObj = new JSONObject(inputData);
					fsr = inObj.getString("fsr");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				receiverButton.setText(fsr);
			} else if (actionType.equals("transfer")) {
				data = inputData;
			}
		}
		try {
			JSONObject inObj = new JSONObject(data);
			titleEdit.setText(inObj.getString("title"));
			// Each occurrence of the fixed marker in the forwarded content is replaced with a CRLF
			// line break before display.
			contentEdit.setText(inObj.getString("content").replace(
					"eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9", "\r\n"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return data;

	}

	/**
	 * Returns "" unless a publish is pending. Otherwise it sends the message and returns "1" when
	 * the request completes without an exception, or "0" when it throws, whatever the server
	 * replies.
	 */
	private String publishMessage() {
		String result = "";
		if (pendingAction.equals("action-publish")) {
			Map dataMap = new HashMap();
			// 保存所有信息到 Map中
			dataMap.put("loginId", UserSession.current.getLoginId());
			dataMap.put("title", StringUtil.encode(titleEdit.getText().toString()));

			dataMap.put(
					"content",
					StringUtil.encode(contentEdit.getText()
							.toString()));

			if (actionType != null && actionType.equals("reply")) {
					String fsr = "";
					try {
						JSONObject inObj = new JSONObject(inputData);
						fsr = inObj.getString("fsr");

					} catch (JSONException e) {

						e.printStackTrace();
					}
					// Takes the text between the first "[" and the first "]" of the sender and
					// appends ";$$$". For example, "Name[1001]" gives "1001;$$$".
					String receiver = fsr.substring(fsr.indexOf("[") + 1,
							fsr.indexOf("]"));
					dataMap.put("receiver", receiver + ";$$$");

			} else {
				dataMap.put("receiver", (String) receiverMap.get("toPSN4"));
			}
			boolean success = false;

			// The title and content are encoded again with StringUtil.encode for the query, but
			// the receiver is appended as stored.
			String connectUrl = NetworkClient.oaUrl
					+ "/wap/sendOaMessage.aspx?";
			// 设置查询条件
			String urlCon = "loginId=" + UserSession.current.getLoginId()
					+ "&title="
					+ StringUtil.encode(titleEdit.getText().toString())
					+ "&" + "content="
					+ StringUtil.encode(contentEdit.getText().toString())
					+ "&receiver=" + ((String) dataMap.get("receiver"));
			connectUrl += urlCon;
			try {
				NetworkClient.requestContent(connectUrl);

				success = true;
			} catch (Exception e) {
				success = false;
				e.printStackTrace();
			}

			if (success)
				result = "1";
			else
				result = "0";

		}
		return result;
	}

	@Override
	public final void onComplete() {
		String result = (String) sendTask.getResult();
		// An empty or missing result ends here without showing anything; this is what happens when
		// publishMessage found no pending publish.
		if (result == null || result.equals(""))
			return;

		if (pendingAction.equals("action-publish")) {
			ActionHandler.showSendResult(this, result, new SendMessageListFinishListener(
					this));
		}

	}

	@Override
	public final Object getResult() {
		// Runs the send for the pending action and hands its "1", "0" or "" back to the caller.
		String result = "";
		// 按照Action执行不同处理
		result = publishMessage();

		return result;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		// 响应返回过来的数据
		if (requestCode == 0 && intent != null) {
			contact = intent.getStringExtra("result");

			if (contact != null) {
				receiverButton.setText(contact);
			}

		} else if (requestCode == 1 && intent != null) {
			String attachmentName = intent.getStringExtra("result");

			if (attachmentName != null) {
				LinearLayout rowView = new LinearLayout(activityContext);
				rowView.setOrientation(LinearLayout.HORIZONTAL);

				ImageView deleteButton = new ImageView(activityContext);
				deleteButton
						.setImageResource(R.drawable.ic_title_btn_note_camera_icon_while);

				// The child count before adding equals the index the new row will take. For
				// example, with two rows already present, the tag and remove key are "2" and the
				// row is inserted at index 2.
				deleteButton.setTag("" + attachmentArea.getChildCount());
				deleteButton
						.setOnClickListener(new SendMessageListAttachmentRemoveListener(
								this, "" + attachmentArea.getChildCount()));
				TextView attachmentNameTextView = new TextView(activityContext);
				attachmentNameTextView.setText(attachmentName);
				attachmentNameTextView.setTextColor(Color.BLACK);

				rowView.addView(deleteButton);

				rowView.addView(attachmentNameTextView);
				// 将选择的附件添加到附件区域
				attachmentArea.addView(rowView, attachmentArea.getChildCount());
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press returns RESULT_CANCELED with "result" set to "no" and finishes, and the key
		// is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent intent = new Intent();
			intent.putExtra("result", "no");
			setResult(RESULT_CANCELED, intent);
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
