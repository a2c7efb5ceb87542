/*
 * Shows the meeting-arrangement detail passed in the "data" intent extra as a JSON array, one
 * block per object. For each object, a TableFormView is built over contentTable with a
 * HyapDetailProvider for that object. Then an attachment label and one link line per entry of the
 * object's "fj" array are added to the same table. An absent or "[]" extra shows the tip layout
 * instead.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议安排详情列表
 */
public class GetHyapDetailActivity extends KingoActivity {
	private static String TAG = "GetHyapDetailActivity";
	public static String titleKey = "";
	public static String contentKey = "";
	public static String typeKey = "";
	public static String urlKey = "";
	private LinearLayout tipLayout;
	private String jsonData = "";
	private List attachments = new ArrayList();
	private TableLayout contentTable;
	private TableFormView tableFiller;
	List items;
	Map values = new HashMap();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("会议安排详情");
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		// Trimming means " [] " with outer whitespace also counts as empty, but "[ ]" with an
		// inner space does not and goes to the parsing branch.
		if (getIntent().getStringExtra("data") == null || getIntent().getStringExtra("data").trim().equals("[]")) {

			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			this.contentTable = (TableLayout) this.findViewById(R.id.xTableLayout);
			// Color int 0 is fully transparent, so the table background does not cover the tip.
			this.contentTable.setBackgroundColor(0);
		} else {
			jsonData = getIntent().getStringExtra("data");
			findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

			this.contentTable = (TableLayout) this.findViewById(R.id.xTableLayout);
			TableLayout.LayoutParams layoutParam = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);

			layoutParam.leftMargin = 5;
			layoutParam.rightMargin = 5;
			// Any JSONException ends the whole loop, for example an object without an "fj" array
			// or an attachment without "dz" or "mc". Objects after it are not shown, while views
			// already added stay.
			try {
				JSONArray list = new JSONArray(jsonData);
				if (list.length() != 0 & true) {
					for (int i = 0; i < list.length(); i++) {
						JSONObject json = list.getJSONObject(i);
						tableFiller = new TableFormView(this, this.contentTable, new HyapDetailProvider(this, json));
						final JSONArray attach = json.getJSONArray("fj");
						TextView label1 = new TextView(this);
						label1.setText("附件"); 
						label1.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
						this.contentTable.addView(label1);
						
						if (attach != null && attach.length() != 0) {
							for (int j = 0; j < attach.length(); j++) {
								JSONObject file = attach.getJSONObject(j);
								TextView name = new TextView(this);
								// Each attachment becomes an HTML anchor whose href is "dz" and
								// whose text is "mc".
								String sss = "<a href='" + file.getString("dz") + "'>" + file.getString("mc") + "</a>";
								name.setText(Html.fromHtml(sss));
								Linkify.addLinks(name, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

								name.setClickable(true);
								this.contentTable.addView(name);

										// A blank "dz" leaves the line as clickable text with no
										// listener; otherwise AttachmentOpener gets both values.
										if(!file.getString("dz").trim().equals("")){
											name
											.setOnClickListener(new AttachmentOpener(this, this, file.getString("dz"), file.getString("mc")));}
								

							}
						}

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
