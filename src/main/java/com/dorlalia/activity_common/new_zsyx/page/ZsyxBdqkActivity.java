/*
 * Shows and submits a student's arrival-information form. onCreate sets up two date rows and the
 * form widgets, then requests getLxxx.action for the current user and "hjname". The response goes
 * to ZsyxBdqkSecondaryResponseListener, and showDetail fills the form from a JSON string. It fills
 * the transport and destination tag lists through fillTagList and the yes/no group through
 * fillRadioGroup, and it enables the OK button only when "status" is "0". submitForm reads the
 * widgets into the string fields and checks them for completeness before sending ZsyxBdqkRequest.
 * handleSubmitResult closes the screen with an "ok" extra when "state" is "1".
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxBdqkActivity extends KingoActivity {
	static String TAG = "ZsyxXsxzActivity";
	String hjName;
	Context context;
	private String state = "1";
	private TextView okButton;
	private TextView descView;
	private RadioGroup yesNoGroup;
	private TagListView jtfsTagList;
	private TagListView dddTagList;
	private EditText cfdEdit;
	private EditText jskxdhEdit;
	private EditText sxqyrsEdit;
	private EditText dxyyEdit;
	private CheckBox isGxCheck;
	private Calendar calendar = null;
	private RelativeLayout arrivalTimeRow;
	private RelativeLayout departureTimeRow;

	/**
	 * Holds two item lists in a fixed order: index 0 for transport ("jtfs") and index 1 for
	 * destination ("dddd"). onCreate must add both before showDetail indexes them.
	 */
	private final List lists = new ArrayList();
	LinearLayout reasonLayout;
	/**
	 * Form values read by submitForm. jtgjCode and dddCode stay empty until fillTagList finds the
	 * server's current value among the options, and an empty code makes submitForm refuse to send.
	 */
	String jtgjCode = "";
	String cfdText = "";
	String dddCode = "";
	String arrivalTime = "";
	String departureTime = "";
	String jskxdhText = "";
	String isGxValue = "";
	String sxqyrsText = "";
	String asdxValue = "";
	String dxyyText = "";


	/**
	 * Builds one RadioButton per {dm, mc} element of a JSON array and checks the one whose dm
	 * equals selectedValue. An empty array adds no buttons and sets no listener.
	 */
	private void fillRadioGroup(RadioGroup rdgroup, String options,
			String selectedValue) {
		RadioGroup.LayoutParams rdParams = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		rdParams.gravity = Gravity.CENTER;
		rdParams.leftMargin = 10;
		rdParams.rightMargin = 10;
		try {
			JSONArray rdArray = new JSONArray(options);
			if (rdArray.length() > 0) {
				for (int i = 0; i < rdArray.length(); i++) {
					JSONObject optionObject = rdArray.getJSONObject(i);
					RadioButton rdButton = new RadioButton(this);
					rdButton.setButtonDrawable(R.drawable.radioselector);
					// The button id is the numeric dm, so submitForm can read the chosen code back
					// as getCheckedRadioButtonId(). A non-numeric dm throws NumberFormatException,
					// which the JSONException catch does not handle.
					rdButton.setId(Integer.valueOf(optionObject
							.getString("dm")));
					rdButton.setText(optionObject.getString("mc"));
					rdButton.setTextColor(Color.BLACK);
					rdgroup.addView(rdButton, rdParams);
					// For the literal options in showDetail, an "asdx" of "0" checks the button
					// with id 0. A value that matches no dm leaves the group unchecked, and
					// submitForm then reads -1.
					if (optionObject.getString("dm").trim()
							.equals(selectedValue)) {
						rdgroup.check((int) rdButton.getId());
					}
				}
				// The listener is attached after the initial check, so preselecting a button does
				// not trigger it.
				rdgroup.setOnCheckedChangeListener(new ZsyxBdqkRadioListener(
						this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	};

	/**
	 * Appends one TagItem per JSON option to itemsList, with id equal to its index, value equal to
	 * dm and title equal to mc. The list is not cleared, so a second call adds the options again.
	 */
	private void fillTagList(TagListView tagList, String options,
			List itemsList, String type, String selectedValue) {
		try {
			JSONArray array = new JSONArray(options);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					TagItem tagItem = new TagItem();
					JSONObject json = array.getJSONObject(i);
					tagItem.setId(i);
					tagItem.setChecked(true);
					// A type other than "jtfs" or "dddd" leaves the title unset.
					if (type.equals("jtfs")) {
						tagItem.setTitle(json.getString("mc"));
					} else if (type.equals("dddd")) {
						tagItem.setTitle(json.getString("mc"));
					}
					tagItem.setValue(json.getString("dm"));
					itemsList.add(tagItem);
				}
			}
			// The select listener receives the same list and type, so it works on the items just
			// added.
			tagList.setOnTagSelectListener(new ZsyxBdqkTagSelectListener(this,
					itemsList, type, tagList));
			// 填充标签
			tagList.setTags(itemsList);
			// Every item whose value equals selectedValue gets the chosen background, and its
			// title and code are copied to the matching TextView and code field. With duplicate
			// values, the last match sets the code. With no match, every item gets the plain
			// background and the code stays empty.
			for (int i = 0; i < itemsList.size(); i++) {
				// 设置选择项的背景
				if (((TagItem) itemsList.get(i)).getValue().equals(selectedValue)) {
					if (type.equals("jtfs")) {
						((TextView) findViewById(R.id.selectjtfs))
								.setText(((TagItem) itemsList.get(i)).getTitle());
						jtgjCode = ((TagItem) itemsList.get(i)).getValue();
					} else if (type.equals("dddd")) {
						((TextView) findViewById(R.id.selectdddd))
								.setText(((TagItem) itemsList.get(i)).getTitle());
						dddCode = ((TagItem) itemsList.get(i)).getValue();
					}
					tagList.getViewByTag((TagItem) itemsList.get(i))
							.setBackgroundResource(R.drawable.yuanjiao_choice);
				} else {
					tagList.getViewByTag((TagItem) itemsList.get(i))
							.setBackgroundResource(R.drawable.yuanjiao);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private RefreshCallback refreshCallback = new ZsyxBdqkFinishCallback(
			this);

	/**
	 * The argument context is used for the queue and the dialog, while the request tag uses the
	 * context field.
	 */
	public final void submitForm(Context context) {
		RequestQueue queue = Volley.newRequestQueue(context);
		String url = NetworkClient.zsyxServerUrl + "/wap/doLxxx.action";
		url = url + "?userID=" + UserSession.current.getUserId();
		url = url + "&hjname=" + hjName;
		// Both date rows inflate the same layout, so each button is looked up inside its own row.
		// The texts are encoded before being stored.
		arrivalTime = "" + ((Button) arrivalTimeRow.findViewById(R.id.xEditDropdownlistDateBegin)).getText();
		arrivalTime = StringUtil.encode(arrivalTime);
		departureTime = "" + ((Button) departureTimeRow.findViewById(R.id.xEditDropdownlistDateBegin)).getText();
		departureTime = StringUtil.encode(departureTime);
		cfdText =""+ cfdEdit.getText();
		cfdText = StringUtil.encode(cfdText);
		jskxdhText = "" + jskxdhEdit.getText();
		jskxdhText = StringUtil.encode(jskxdhText);
		sxqyrsText = ""+sxqyrsEdit.getText();
		sxqyrsText = StringUtil.encode(sxqyrsText);
		dxyyText = ""+ dxyyEdit.getText();
		dxyyText = StringUtil.encode(dxyyText);
		// Holds "1" or "0" from the radio ids, or "-1" when nothing is checked.
		asdxValue = ""
				+ yesNoGroup.getCheckedRadioButtonId();
		String params = "&jtgj=" + jtgjCode;
		params = params + "&dddd=" + dddCode;
		params = params + "&isgx=" + isGxValue;
		params = params + "&asdx=" + asdxValue;
		params = params + "&yjlxsj=" + arrivalTime;
		params = params + "&cfd=" + cfdText;
		params = params + "&jskxdh=" + jskxdhText;
		params = params + "&sxqyrs=" + sxqyrsText;
		params = params + "&dxyy=" + dxyyText;

		//检测完整性
		if (asdxValue.equals("1")) {
			if (jtgjCode.equals("") || dddCode.equals("")
					|| isGxValue.equals("") || asdxValue.equals("")
					|| arrivalTime.equals("") || cfdText.equals("")
					|| sxqyrsText.equals("") || jskxdhText.equals("")) {
				Toast.makeText(this, "请填写完整信息", Toast.LENGTH_LONG).show();
				return;
			}
		} else {
			if (jtgjCode.equals("") || dddCode.equals("")
					|| isGxValue.equals("") || asdxValue.equals("")
					|| arrivalTime.equals("") || cfdText.equals("")
					|| sxqyrsText.equals("") || jskxdhText.equals("")
					|| dxyyText.equals("")) {
				Toast.makeText(this, "请填写完整信息", Toast.LENGTH_LONG).show();
				return;
			}
		}
		url = NetworkClient.zsyxServerUrl + "/wap/doLxxx.action";
		final LoadingDialogHelper loadingdialoghelper = new LoadingDialogHelper();
		loadingdialoghelper.showCancellableLoading(context, queue);
		// Unlike the load request, this one is a ZsyxBdqkRequest built with the activity itself,
		// and its replies go to the primary listeners.
		StringRequest stringRequest = new ZsyxBdqkRequest(
				this,
				url,
				new ZsyxBdqkPrimaryResponseListener(this, loadingdialoghelper),
				new ZsyxBdqkPrimaryErrorListener(this, loadingdialoghelper,
						context));
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		stringRequest.setTag(this.context);
		queue.add(stringRequest);
		if (state.equals("1")) {
		}
	}

	/**
	 * Handles a JSON string with a "state" key. A missing key throws, the exception is swallowed,
	 * and the user sees nothing.
	 */
	public final void handleSubmitResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			String status = object.getString("state");
			if (status.equals("1")) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("status", "ok");
				intent.putExtras(bundle);
				// Result code 0 equals Activity.RESULT_CANCELED, so success is marked only by the
				// "status" = "ok" extra.
				ZsyxBdqkActivity.this.setResult(0, intent);
				ZsyxBdqkActivity.this.finish();
			} else {
				Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every key read here must exist. The first missing one throws and skips all later steps, so
	 * the OK button stays hidden, as onCreate left it.
	 */
	public final void showDetail(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			// Index 0 and index 1 of lists must match the transport and destination tag lists
			// created in onCreate.
			fillTagList(jtfsTagList, object.getString("lxfsOption"),
					(List) lists.get(0), "jtfs", object.getString("jtgj"));
			fillTagList(dddTagList, object.getString("ddddOption"),
					(List) lists.get(1), "dddd", object.getString("dddd"));
			Spanned text = Html.fromHtml(AppUtils.formatParagraph(StringUtil
					.decode(object.getString("content"))));
			descView.setText(text);
			// org.json accepts the single-quoted literal, giving the options 1 = 是 and 0 = 否.
			fillRadioGroup(yesNoGroup,
					"[{'dm':'1','mc':'是'},{'dm':'0','mc':'否'}]",
					object.getString("asdx"));
			// Any "isgx" other than "1" is stored as "0", so a loaded form never submits an empty
			// isgx.
			isGxValue = object.getString("isgx");
			if (isGxValue.equals("1")) {
				isGxCheck.setChecked(true);
			} else {
				isGxCheck.setChecked(false);
				isGxValue = "0";
			}
			cfdEdit.setText(object.getString("cfd"));
			((Button) arrivalTimeRow.findViewById(R.id.xEditDropdownlistDateBegin)).setText(object.getString("yjlxsj"));
			((Button) departureTimeRow.findViewById(R.id.xEditDropdownlistDateBegin)).setText(object.getString("cfsj"));
			jskxdhEdit.setText(object.getString("jskxdh"));
			sxqyrsEdit.setText(object.getString("sxqyrs"));
			dxyyEdit.setText(object.getString("dxyy"));
			// The checkbox listener is attached after setChecked, so the initial state does not
			// fire it.
			isGxCheck.setOnCheckedChangeListener(new ZsyxBdqkCheckedListener(
					this));
			String status = object.getString("status");
			// Only "0" makes the OK button clickable. Any other status greys it out, removes its
			// listener and shows the server's "msg".
			if (status.equals("0")) {
				okButton.setBackgroundColor(context.getResources().getColor(
						R.color.btnselect));
				okButton.setOnClickListener(new ZsyxBdqkClickListener(this));
			} else {
				okButton.setBackgroundColor(context.getResources().getColor(
						R.color.btnunselect));
				okButton.setOnClickListener(null);
				Toast.makeText(this, object.getString("msg"), Toast.LENGTH_LONG)
						.show();
			}
			okButton.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		context = this;
		String title = context.getResources().getString(R.string.app_zsyx_name);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setText(title);
		setContentView(R.layout.buy_now_bdqk);

		hjName = getIntent().getStringExtra("hjname");

		descView = (TextView) findViewById(R.id.smwd);
		okButton = (TextView) findViewById(R.id.tv_buy_ok);

		okButton.setVisibility(View.GONE);
		((TextView) findViewById(R.id.hyctip)).setText("亲爱的" + UserSession.current.getUserName()
				+ "同学");
		((TextView) findViewById(R.id.bt_buy_back)).setText(getIntent()
				.getStringExtra("menuname"));

		// Adds the two lists in the order showDetail expects: transport first, destination second.
		List listJtfs = new ArrayList();
		lists.add(listJtfs);
		List listYyjt = new ArrayList();
		lists.add(listYyjt);

		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		String formatTime = year + "-" + (month + 1);

		LinearLayout sj1Ll = (LinearLayout) findViewById(R.id.ll_cfsj);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 5, 10, 3);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		// The departure and arrival rows are inflated from one layout without a parent and added
		// to different containers. Both use the same params, which gives 5 px of top and 10 px of
		// right margin.
		departureTimeRow = (RelativeLayout) mInflater.inflate(
				R.layout.zsyx_date_edit_select, null);
		Button dsjButton = (Button) departureTimeRow
				.findViewById(R.id.xEditDropdownlistDateBegin);
		TextView cfsjTv = (TextView) departureTimeRow.findViewById(R.id.menu_1);
		cfsjTv.setText("出发时间");
		// The row and its button get separate listeners that both target the same button, so
		// tapping either opens the picker.
		departureTimeRow.setOnClickListener(new ZsyxBdqkPopupClickListener(this,
				dsjButton));
		dsjButton.setOnClickListener(new ZsyxBdqkPopupClickListener(this,
				dsjButton));

		sj1Ll.addView(departureTimeRow, params);

		LinearLayout sj2Ll = (LinearLayout) findViewById(R.id.ll_ddsj);
		arrivalTimeRow = (RelativeLayout) mInflater.inflate(
				R.layout.zsyx_date_edit_select, null);
		Button arrivalTimeButton = (Button) arrivalTimeRow
				.findViewById(R.id.xEditDropdownlistDateBegin);
		TextView ddsjTv = (TextView) arrivalTimeRow.findViewById(R.id.menu_1);
		ddsjTv.setText("到达时间");
		arrivalTimeRow.setOnClickListener(new ZsyxBdqkPopupClickListener(this,
				arrivalTimeButton));
		arrivalTimeButton
				.setOnClickListener(new ZsyxBdqkPopupClickListener(this,
						arrivalTimeButton));

		sj2Ll.addView(arrivalTimeRow, params);

		yesNoGroup = (RadioGroup) findViewById(R.id.rdselect);
		jtfsTagList = (TagListView) findViewById(R.id.tagviewjtfs);
		dddTagList = (TagListView) findViewById(R.id.tagviewdddd);
		cfdEdit = (EditText) findViewById(R.id.cfd);
		jskxdhEdit = (EditText) findViewById(R.id.jskxdh);
		sxqyrsEdit = (EditText) findViewById(R.id.sxqyrs);
		dxyyEdit = (EditText) findViewById(R.id.dxyy);
		isGxCheck = (CheckBox) findViewById(R.id.isgx);
		reasonLayout = (LinearLayout) findViewById(R.id.ll_yy);

		// The load request starts only after every widget is found, so showDetail can fill them
		// when the response arrives.
		RequestQueue queue = Volley.newRequestQueue(context);
		LoadingDialogHelper loadingdialoghelper = new LoadingDialogHelper();
		loadingdialoghelper.showCancellableLoading(context, queue);
		String url = NetworkClient.zsyxServerUrl + "/wap/getLxxx.action";
		url = url + "?userID=" + UserSession.current.getUserId();
		url = url + "&hjname=" + hjName;
		StringRequest stringRequest = new StringRequest(
				Request.Method.GET,
				url,
				new ZsyxBdqkSecondaryResponseListener(this, loadingdialoghelper),
				new ZsyxBdqkSecondaryErrorListener(this, loadingdialoghelper,
						context));
		// Uses the same 50000 ms timeout, single retry and 1.0 backoff as the submit request.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		stringRequest.setTag(context);
		queue.add(stringRequest);
		if (state.equals("1")) {
		}
	}

}
