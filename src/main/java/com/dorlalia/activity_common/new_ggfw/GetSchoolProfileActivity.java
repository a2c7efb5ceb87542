/*
 * Shows the school profile passed in the launching intent's "data" extra, using the notice detail
 * layout. The extra is read as a JSON array whose first object holds "title" and "content". Both
 * are decoded through StringUtil.decode, and the content is rendered as HTML. When the extra is
 * missing, the tip area is shown instead.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSchoolProfileActivity extends KingoActivity {
	private static String TAG = "GetSchoolProfileActivity";
	private LinearLayout tipLayout;
	private Context context;
	private String dataText;
	private String jsonItem;
	private LinearLayout topLayout;
	private LinearLayout bottomLayout;
	private TextView timeView;
	private TextView titleView;
	private TextView contentView;
	private MyButton renButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_tzgg_detail);
		context = this;
		String titileString = "学院简介";
		super.titleView.setText(titileString);		
		dataText = this.getIntent().getStringExtra("data");
		if (dataText != null) {
			// A fixed marker string in the payload stands for line breaks, and turning it into
			// <br> lets Html.fromHtml render them.
			dataText=dataText.replace("eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9", "<br>");
		}
		// When the extra is null, only the tip layout is made visible and none of the content
		// views are looked up.
		if (dataText == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);

		} else {
			try {
				// A malformed payload is only logged, here and again in the block below, so the
				// text views keep their layout defaults.
				jsonItem = new JSONArray(dataText).getJSONObject(0).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			topLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			bottomLayout = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);

			timeView = (TextView) findViewById(R.id.oa_tzgg_dep_time);
			titleView = (TextView) findViewById(R.id.oa_tzgg_title);
			contentView = (TextView) findViewById(R.id.oa_tzgg_content);
			try {
				JSONObject jsonObject = new JSONArray(dataText)
						.getJSONObject(0);
				// The time view is always cleared; only the title and content come from the JSON.
				timeView.setText("");
				titleView.setText(StringUtil.decode(jsonObject.getString("title")));
				Spanned htmlSpanned = Html.fromHtml(StringUtil.decode(jsonObject.getString("content")));
			 	contentView.setText(htmlSpanned);
				// Clears whatever the bottom area already holds before a new button row is
				// prepared.
				bottomLayout.removeAllViews();
				LinearLayout buttonLayout = new LinearLayout(context);
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
						1.0f);
				renButton = new MyButton(context);
				renButton.setText("修改");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
}
