/*
 * Shows one notice passed in the data extra as a JSON array, using its first element. It fills a
 * line with department, editor and date, sets the title, and renders the content as HTML after
 * StringUtil.decode. An attachment button, handled by TzggAttachmentClickListener, is added only
 * when the notice has a non-empty fj array. The title bar's right icon opens
 * GetSendMessageActivity, and without the extra only the tip layout appears.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知公告
 */
public class GetOaTzggPublishDetailActivity extends KingoBtnActivity implements
		View.OnClickListener {
	Context context;
	private static String TAG = "GetOaTzggPublishDetailActivity";
	private String dataJson;
	private ImageView rightIcon;
	private LinearLayout bottomArea;
	/**
	 * Shadows the inherited titleView: super.titleView holds the screen title, and this field
	 * holds the notice title.
	 */
	private TextView titleView;
	private TextView contentView;
	private TextView depTimeView;
	private String detailJson;
	private LinearLayout tipLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.oa_tzgg_detail);

		context = this;
		super.titleView.setText("公告详情");
		initTitleBar();
		dataJson = getIntent().getStringExtra("data");
		// Replaces each occurrence of a fixed token anywhere in the JSON text with <br>, which
		// Html.fromHtml later renders as a line break.
		if (dataJson != null) {
			dataJson = dataJson.replace("eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9", "<br>");
		}
		// Without data, no other view is looked up and only the tip is shown.
		if (dataJson == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			try {
				JSONArray items = new JSONArray(dataJson);
				JSONObject jo = items.getJSONObject(0);

				// Keeps the first notice as JSON text. If the array doesn't parse, this stays
				// null, and the same parse below fails too, so the notice views stay empty.
				detailJson = jo.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			rightIcon = (ImageView) findViewById(R.id.title_imgv_right_icon);
			rightIcon.setImageResource(R.drawable.ic_title_btn_note_pic_icon);
			rightIcon.setOnClickListener(this);
			ImageView title_imgv_right_icon2 = (ImageView) findViewById(R.id.title_imgv_right_icon2);
			title_imgv_right_icon2.setVisibility(View.INVISIBLE);
			ImageView title_imgbtn_right2 = (ImageView) findViewById(R.id.title_imgbtn_right2);
			title_imgbtn_right2.setVisibility(View.INVISIBLE);
			bottomArea = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);
			depTimeView = (TextView) findViewById(R.id.oa_tzgg_dep_time);
			titleView = (TextView) findViewById(R.id.oa_tzgg_title);

			contentView = (TextView) findViewById(R.id.oa_tzgg_content);
			try {
				JSONArray noticeList = new JSONArray(dataJson);
				JSONObject notice = noticeList.getJSONObject(0);

				// Produces "dep editor \ndate "; a missing key throws here and skips the title,
				// the content and the attachment button.
				depTimeView.setText(notice.getString("dep") + " "
						+ notice.getString("editor") + " \n"
						+ notice.getString("date") + " ");
				titleView.setText(notice.getString("title"));

				String ss = StringUtil.decode(notice
						.getString("content"));
				Spanned span = Html.fromHtml(ss);
				contentView.setText(span);
				// Clears bottomArea so it holds at most the one attachment row built below.
				bottomArea.removeAllViews();
				LinearLayout bottomButtons = new LinearLayout(context);
				bottomButtons.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams blp1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1);

				MyButton buttonModify = new MyButton(context);
				buttonModify.setText("修改");
				boolean noticeAttachmentAvailable = true;
				// getJSONArray throws when fj is absent or is not an array, so such a notice gets
				// no attachment button; an empty array also gets none.
				JSONArray noticeAttachmentList = notice.getJSONArray("fj");
				noticeAttachmentAvailable = noticeAttachmentAvailable
						& (noticeAttachmentList != null);
				noticeAttachmentAvailable = noticeAttachmentAvailable
						& (noticeAttachmentList.length() != 0);

				if (noticeAttachmentAvailable) {
					MyButton buttonAttachment = new MyButton(context);
					buttonAttachment.setText("附件");
					buttonAttachment
							.setOnClickListener(new TzggAttachmentClickListener(this,
									notice));
					bottomButtons.addView(buttonAttachment, blp1);

					bottomArea.addView(bottomButtons);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Only the right title icon is handled, and it opens the message sending screen.
		switch (v.getId()) {
		// 发送小纸条的按钮
		case R.id.title_imgv_right_icon:
			Intent it = new Intent(context, GetSendMessageActivity.class);
			AppUtils2.openActivityOrAlert((Activity) context, it);
			break;
		default:
			break;
		}
	}

}
