/*
 * Shows and edits a student's personal record. onCreate requests getGrxx.action with the user id
 * and the "hjname" extra, and showGrxx fills the read-only views, the editable contact fields and
 * up to three family rows from the returned JSON. showGrxx keeps that JSON in rawJson, which
 * getRelationName and getRelationCode search to turn relation codes into display names and back,
 * so those lookups only find entries after it has run. submit checks the form, clears incomplete
 * family rows and passes two JSON objects to a ZsyxGrxxRequest aimed at doGrxx.action.
 * onSubmitResult closes the screen when the reply's state is "1".
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three family rows are parallel sets of name, phone and relation views, matched to the
 * server's dm values "1", "2" and "3".
 */
public class ZsyxGrxxActivity extends KingoActivity {

	private TextView nameView;
	private TextView genderView;
	private TextView idCardView;
	private TextView ethnicView;
	private TextView bankCardView;
	private EditText wechatEdit;
	private EditText qqEdit;
	private EditText addressEdit;
	private EditText mobileEdit;
	private EditText homePhoneEdit;
	private EditText ccqjEdit;
	private EditText family1NameEdit;
	private EditText family1PhoneEdit;
	private EditText family2NameEdit;
	private EditText family2PhoneEdit;
	private EditText family3NameEdit;
	private EditText family3PhoneEdit;
	/**
	 * Relation views show the display name (mc), never the code; showGrxx gives each one a touch
	 * listener, and submit turns their text back into a code.
	 */
	TextView family1RelationView;
	TextView family2RelationView;
	TextView family3RelationView;
	private TextView submitView;
	Context context;
	static String TAG = "ZsyxGrxxActivity";
	private String statusFlag = "1";
	/**
	 * The last body passed to showGrxx; each relation lookup parses its "relation" array again on
	 * every call.
	 */
	private String rawJson;
	String hjName = "";
	TagListView tagView;
	/**
	 * List of tag lists; onCreate adds one empty list to it.
	 */
	final List tagLists = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack
				.add(ZsyxGrxxActivity.this);;
		context = this;
		String titile = context.getResources().getString(
				R.string.app_zsyx_name);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setText(titile);
		setContentView(R.layout.buy_now_grxx);
		// hjName comes from the "hjname" intent extra and is reused as a query parameter in the
		// load request.
		hjName = getIntent().getStringExtra("hjname");
		nameView = (TextView) findViewById(R.id.xm);
		genderView = (TextView) findViewById(R.id.xb);
		idCardView = (TextView) findViewById(R.id.sfzjh);
		ethnicView = (TextView) findViewById(R.id.mz);
		bankCardView = (TextView) findViewById(R.id.yhkh);
		wechatEdit = (EditText) findViewById(R.id.wxh);
		qqEdit = (EditText) findViewById(R.id.qqhm);
		addressEdit = (EditText) findViewById(R.id.jtdz);
		mobileEdit = (EditText) findViewById(R.id.yddh);
		homePhoneEdit = (EditText) findViewById(R.id.jtlxdh);
		ccqjEdit = (EditText) findViewById(R.id.hcccqj);
		family1NameEdit = (EditText) findViewById(R.id.qsxm1);
		family1PhoneEdit = (EditText) findViewById(R.id.qssjhm1);
		family1RelationView = (TextView) findViewById(R.id.qsgx1);
		tagView = (TagListView) findViewById(R.id.tagview);
		// The tag view and the submit button start hidden; showGrxx only reveals submit once
		// parsing reaches the status check.
		tagView.setVisibility(View.GONE);
		final List tagList1 = new ArrayList();
		tagLists.add(tagList1);
		family2NameEdit = (EditText) findViewById(R.id.qsxm2);
		family2PhoneEdit = (EditText) findViewById(R.id.qssjhm2);
		family2RelationView = (TextView) findViewById(R.id.qsgx2);
		family3NameEdit = (EditText) findViewById(R.id.qsxm3);
		family3PhoneEdit = (EditText) findViewById(R.id.qssjhm3);
		family3RelationView = (TextView) findViewById(R.id.qsgx3);
		submitView = (TextView) findViewById(R.id.tv_buy_ok);
		submitView.setVisibility(View.GONE);
		TextView backView = (TextView) findViewById(R.id.bt_buy_back);
		backView.setText(getIntent().getStringExtra("menuname"));
		Context context1 = context;
		RequestQueue requestQueue = Volley
				.newRequestQueue(context1);
		LoadingDialogHelper dialogHelper = new LoadingDialogHelper();
		// The loading dialog gets the same queue that carries the request, and the request is
		// tagged with this activity, so Volley's cancelAll can find it by that tag.
		dialogHelper.showCancellableLoading(
				context1, requestQueue);
		String url = NetworkClient.zsyxServerUrl + "/wap/getGrxx.action";
		url = url + "?userID=" + UserSession.getUserId() + "&hjname=" + hjName;
		StringRequest request = new StringRequest(Method.GET, url,
				new ZsyxGrxxLoadListener(this, dialogHelper),
				new ZsyxGrxxLoadErrorListener(this, dialogHelper, context1));
		// Volley retry policy: 50000 ms timeout, one retry, backoff multiplier 1.0 so the retry
		// keeps the same timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		request.setTag(context);
		requestQueue.add(request);
		if (statusFlag.equals("1")) {
		}
	}
	public final void showGrxx(String json) {
		String tmp = TAG;
		// Stored before parsing, so the relation lookups see this body even if a later key is
		// missing.
		this.rawJson = json;
		try {
			// getString throws JSONException for any missing key, which jumps to the catch: later
			// fields keep their old text and the submit button stays hidden.
			JSONObject jsonObject = new JSONObject(json);
			this.nameView.setText(jsonObject.getString("xm"));
			this.genderView.setText(jsonObject.getString("xb"));
			this.idCardView.setText(jsonObject.getString("sfzjh"));
			this.ethnicView.setText(jsonObject.getString("mz"));
			this.bankCardView.setText(jsonObject.getString("yhzh"));
			this.wechatEdit.setText(jsonObject.getString("wxh"));
			this.qqEdit.setText(jsonObject.getString("qqhm"));
			this.addressEdit.setText(jsonObject.getString("jtdz"));
			this.mobileEdit.setText(jsonObject.getString("yddh"));
			this.mobileEdit.setText(jsonObject.getString("yddh"));
			this.homePhoneEdit.setText(jsonObject.getString("jtlxdh"));
			this.ccqjEdit.setText(jsonObject.getString("ccqj"));
			// The relation array is read as its text form and handed to each touch listener, while
			// getRelationName parses the same array again from rawJson.
			String choiceSet = jsonObject.getString("relation");
			 this.family1RelationView.setOnTouchListener(new
			 ZsyxGrxxRelation1TouchListener(this, choiceSet));
			 this.family2RelationView.setOnTouchListener(new
			 ZsyxGrxxRelation2TouchListener(this, choiceSet));
			 this.family3RelationView.setOnTouchListener(new
			 ZsyxGrxxRelation3TouchListener(this, choiceSet));
			JSONArray familyArray = jsonObject.getJSONArray("list_family_data");
			if (familyArray != null && familyArray.length() > 0) {
				// Each item's dm picks the row; values other than "1", "2" or "3" are ignored, and
				// a later item with the same dm overwrites an earlier one. gx is a code, shown
				// through getRelationName, which gives an empty string when no relation entry
				// matches.
				for (int i = 0; i < familyArray.length(); i++) {
					JSONObject familyItem = familyArray.getJSONObject(i);
					String dm = familyItem.getString("dm");
					String gx = familyItem.getString("gx");
					String xm = familyItem.getString("xm");
					String dh = familyItem.getString("dh");
					if (dm.equals("1")) {
						this.family1NameEdit.setText(xm);
						this.family1PhoneEdit.setText(dh);
						this.family1RelationView.setText(getRelationName(gx));
					} else if (dm.equals("2")) {
						this.family2NameEdit.setText(xm);
						this.family2PhoneEdit.setText(dh);
						this.family2RelationView.setText(getRelationName(gx));
					} else if (dm.equals("3")) {
						this.family3NameEdit.setText(xm);
						this.family3PhoneEdit.setText(dh);
						this.family3RelationView.setText(getRelationName(gx));
					}
				}
			}
			// Status "0" enables submit with the btnselect colour and a click listener; any other
			// status uses btnunselect, removes the listener and toasts the server's msg.
			if (jsonObject.getString("status").equals("0")) {
				this.submitView.setBackgroundColor(this.context.getResources()
						.getColor(
								R.color.btnselect));
				this.submitView.setOnClickListener(new ZsyxGrxxClickListener(
						this));
			} else {
				this.submitView.setBackgroundColor(this.context.getResources()
						.getColor(
								R.color.btnunselect));
				this.submitView.setOnClickListener(null);  
				Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
			}
			this.submitView.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	// Fills the tag view from a JSON array and highlights the tag whose code equals selectedCode.
	static void showRelationTags(ZsyxGrxxActivity activity, TagListView tagListView, String json, List tags,
			String type, String selectedCode, TextView relationView) {
		// The caller's list is emptied and refilled, so tags from an earlier call are dropped.
		// Each element becomes a TagItem whose id is its index and whose code is its dm; only type
		// "jf" also takes a title from mc.
		tags.clear();
		try {
			JSONArray array = new JSONArray(json);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					TagItem tag = new TagItem();
					JSONObject item = array.getJSONObject(i);
					tag.setId(i);
					tag.setChecked(true);
					if (type.equals("jf")) {
						tag.setTitle(item.getString("mc"));
					}
					tag.setCode(item.getString("dm"));
					tags.add(tag);
				}
			}
			tagListView.setOnTagSelectListener(new ZsyxGrxxTagSelectListener(activity, tags, relationView,
					tagListView));
			tagListView.setTags(tags);
			// Every tag's background is reset. The tag whose code equals selectedCode gets
			// yuanjiao_choice, and for "jf" its title is copied into relationView; all others get
			// yuanjiao. With no match, none is highlighted and relationView keeps its text.
			for (int i = 0; i < tags.size(); i++) {
				if (((TagItem) tags.get(i)).getCode().equals(selectedCode)) {
					if (type.equals("jf")) {
						relationView.setText(((TagItem) tags.get(i)).getTitle());
					}
					tagListView.getViewByTag((TagItem) tags.get(i))
							.setBackgroundResource(R.drawable.yuanjiao_choice);
				} else {
					tagListView.getViewByTag((TagItem) tags.get(i))
							.setBackgroundResource(R.drawable.yuanjiao);
				}
			}
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * A row is complete only when name, phone and relation all have non-blank text; null text or
	 * whitespace-only text counts as empty. For example, name "A", phone "  " and a set relation
	 * give false.
	 */
	private static boolean allFilled(EditText nameEdit, EditText phoneEdit,
			TextView relationView) {
		boolean nameEmpty = nameEdit.getText() == null
				|| "".equals(nameEdit.getText().toString().trim());
		boolean phoneEmpty = phoneEdit.getText() == null
				|| "".equals(phoneEdit.getText().toString().trim());
		boolean relationEmpty = relationView.getText() == null
				|| "".equals(relationView.getText().toString().trim());
		return !nameEmpty && !phoneEmpty && !relationEmpty;
	}
	public final void submit(Context paramContext) {
		// Each submit creates a new Volley queue, named dialogHelper here, which is also handed to
		// the loading dialog.
		RequestQueue dialogHelper = Volley
				.newRequestQueue(paramContext);
		JSONObject paramJsonObject = new JSONObject();
		
		try {
			EditText localEditText = this.mobileEdit;
			boolean mobileEmpty = localEditText.getText() == null
					|| "".equals(localEditText.getText().toString().trim());
			if (mobileEmpty) {
				Toast.makeText(this, "请填写个人电话", Toast.LENGTH_LONG).show();
			} else {
				// Stops only when all three rows are incomplete. Example: row 1 has name and phone
				// but no relation, row 2 is complete, so submission goes on.
				if (!allFilled(family1NameEdit, family1PhoneEdit, family1RelationView) && !allFilled(family2NameEdit, family2PhoneEdit, family2RelationView) && !allFilled(family3NameEdit, family3PhoneEdit, family3RelationView)) {
					Toast.makeText(this, "父母亲属关系为必填项,请确认有一条完整的记录", Toast.LENGTH_LONG).show();
				} else {
					// Contact fields go through StringUtil.encode into the first JSON object;
					// getText() + "" turns each Editable into a String.
					paramJsonObject.put("qqhm",
							StringUtil.encode(this.qqEdit.getText() + ""));
					paramJsonObject.put("yddh",
							StringUtil.encode(this.mobileEdit.getText() + ""));
					paramJsonObject.put("wxh",
							StringUtil.encode(this.wechatEdit.getText() + ""));
					paramJsonObject.put("jtlxdh",
							StringUtil.encode(this.homePhoneEdit.getText() + ""));
					paramJsonObject.put("jtdz",
							StringUtil.encode(this.addressEdit.getText() + ""));
					paramJsonObject.put("ccqj",
							StringUtil.encode(this.ccqjEdit.getText() + ""));
					// Incomplete family rows are cleared and left out of the request
					if (!allFilled(family1NameEdit, family1PhoneEdit, family1RelationView)) {
						family1NameEdit.setText("");
						family1PhoneEdit.setText("");
						family1RelationView.setText("");
					}
					if (!allFilled(family2NameEdit, family2PhoneEdit, family2RelationView)) {
						family2NameEdit.setText("");
						family2PhoneEdit.setText("");
						family2RelationView.setText("");
					}
					if (!allFilled(family3NameEdit, family3PhoneEdit, family3RelationView)) {
						family3NameEdit.setText("");
						family3PhoneEdit.setText("");
						family3RelationView.setText("");
					}
					// All three row objects are built even for cleared rows. getRelationCode turns
					// the relation text back into a code, so a cleared row's gx is an empty
					// string, and dm fixes the row number.
					JSONObject jsonObject1 = new JSONObject();
					jsonObject1.put("xm", StringUtil.encode(this.family1NameEdit
							.getText() + ""));
					jsonObject1.put("dh", StringUtil.encode(this.family1PhoneEdit
							.getText() + ""));
					jsonObject1.put("gx",
							getRelationCode(this.family1RelationView.getText() + ""));
					 jsonObject1.put("dm", "1");
					JSONObject jsonObject2 = new JSONObject();
					jsonObject2.put("xm", StringUtil.encode(this.family2NameEdit
							.getText() + ""));
					jsonObject2.put("dh", StringUtil.encode(this.family2PhoneEdit
							.getText() + ""));
					jsonObject2.put("gx",
							getRelationCode(this.family2RelationView.getText() + ""));
					jsonObject2.put("dm", "2");
					JSONObject jsonObject3 = new JSONObject();
					jsonObject3.put("xm", StringUtil.encode(this.family3NameEdit
							.getText() + ""));
					jsonObject3.put("dh", StringUtil.encode(this.family3PhoneEdit
							.getText() + ""));
					jsonObject3.put("gx",
							getRelationCode(this.family3RelationView.getText() + ""));
					jsonObject3.put("dm", "3");
					// Only rows that are still complete are added, in row order; put(length(), x)
					// appends at the end. Continuing the example, gxlist holds just the row-2
					// object with dm "2".
					JSONArray jsonArray = new JSONArray();
					if (allFilled(family1NameEdit, family1PhoneEdit, family1RelationView)) {
						jsonArray.put(jsonArray.length(), jsonObject1);
					}
					if (allFilled(family2NameEdit, family2PhoneEdit, family2RelationView)) {
						jsonArray.put(jsonArray.length(), jsonObject2);
					}
					if (allFilled(family3NameEdit, family3PhoneEdit, family3RelationView)) {
						jsonArray.put(jsonArray.length(), jsonObject3);
					}
					JSONObject gxJsonObject = new JSONObject();
					gxJsonObject.put("gxlist", jsonArray);
					String str = NetworkClient.zsyxServerUrl + "/wap/doGrxx.action";
					String logUrl = "url" + str;
					LoadingDialogHelper dialogHelper2 = new LoadingDialogHelper();
					// The dialog gets the same queue that then receives the request; the request
					// carries both paramJsonObject and gxJsonObject to doGrxx.action.
					dialogHelper2.showCancellableLoading(paramContext, dialogHelper);
					ZsyxGrxxRequest paramJSONObject = new ZsyxGrxxRequest(this,
							str, new ZsyxGrxxSuccessListener(this,
									dialogHelper2), new ZsyxGrxxErrorListener(
									this, dialogHelper2, paramContext),
							paramJsonObject, gxJsonObject);

					paramJSONObject
							.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
					paramJSONObject.setTag(this.context);
					dialogHelper.add(paramJSONObject);
					if (this.statusFlag.equals("1")) {
						return;
					}
				}
			}
			return;
		} catch (JSONException localJSONException) {
			// A JSONException from any put happens before the dialog is shown or a request is
			// queued, so nothing is sent.
			localJSONException.printStackTrace();
			return;
		}
	}
	public final void onSubmitResult(String json) {
		try {
			JSONObject localJSONObject = new JSONObject(json);
			// Only state "1" counts as success: the activity returns result code 0 with a "status"
			// extra of "ok" and finishes. Any other state shows a failure toast, and a body that
			// fails to parse or lacks state only logs the stack trace.
			String str = localJSONObject.getString("state");
			if (str.equals("1")) {
				String tmp = TAG;
				Intent localIntent = new Intent();
				Bundle localBundle = new Bundle();
				localBundle.putString("status", "ok");
				localIntent.putExtras(localBundle);
				setResult(0, localIntent);
				finish();
				return;
			}
			Toast.makeText(this.context, "提交失败", Toast.LENGTH_LONG).show();
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
	/**
	 * Reverse of getRelationName: returns the dm of the first relation entry whose mc equals the
	 * shown text. No match, an empty list or any exception returns an empty string, which is what
	 * cleared rows send as gx.
	 */
	private String getRelationCode(String name) {
		try {
			JSONObject json = new JSONObject(rawJson);
			JSONArray relationArray = json.getJSONArray("relation");

			if (relationArray != null && relationArray.length() > 0) {
				for (int i = 0; i < relationArray.length(); i++) {

					JSONObject relationItem = relationArray.getJSONObject(i);
					if (relationItem.getString("mc").equals(name)) {
						return relationItem.getString("dm");
					}
				}
			}

		} catch (Exception e) {

		}

		return "";
	}

	/**
	 * Linear search of the "relation" array in rawJson; the first entry whose dm equals code gives
	 * its mc, otherwise the result is an empty string.
	 */
	private String getRelationName(String code) {
		try {
			JSONObject json = new JSONObject(rawJson);
			JSONArray relationArray = json.getJSONArray("relation");

			if (relationArray != null && relationArray.length() > 0) {
				for (int i = 0; i < relationArray.length(); i++) {

					JSONObject relationItem = relationArray.getJSONObject(i);
					if (relationItem.getString("dm").equals(code)) {
						return relationItem.getString("mc");
					}
				}
			}

		} catch (Exception e) {

		}

		return "";

	}

}
