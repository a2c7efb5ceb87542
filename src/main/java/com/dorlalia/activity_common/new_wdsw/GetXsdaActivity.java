/*
 * Shows a student record titled "学生档案" from the JSON array string in the "data" intent extra,
 * reading only the array's first object. Once data is present, onCreate starts XsdaPhotoLoadThread
 * and then fills two column layouts with label/value rows. When NetworkClient.schoolCode is
 * "13039" the rows are built inline, with more fields and per-field fallbacks; every other school
 * goes through fillStudentInfo. Phone fields become a vertical column of MyButton views, one per
 * comma-separated number, each with an XsdaDialClickListener for that number. The tip layout is
 * shown instead when the extra is absent or empty.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;

import org.json.JSONArray;
import org.json.JSONException;

public class GetXsdaActivity extends KingoActivity {
	static String TAG = "GetXsdaActivity";
	private LinearLayout tipLayout;
	ImageView phoneView;

	private LinearLayout leftLayout;
	private LinearLayout middleLayout;

	
	/**
	 * Built in onCreate with this activity passed as both constructor arguments; it stays null
	 * when the "data" extra is absent.
	 */
	XsdaBitmapFetcher detailLoader;
	ProgressDialog progressDialog;
	String studentJson="";
	Handler handler = new Handler();

	/**
	 * Each label array pairs by index with its key array. The loops run over the label length, so
	 * a key array shorter than its labels would throw ArrayIndexOutOfBoundsException.
	 */
	private void fillStudentInfo() {
		final String[] leftLabels={"学号","姓名","性别","出生年月"};
		// 准备展示所需的所有字段
		final String[] leftKeys = { "yhxh", "xm","xb","csrq" };
		// 准备展示所需的所有字段
		final String[] rightLabels={"电话","移动电话","籍贯","入学年级","培养层次","考生类别","录取专业","入学方式","通信地址","邮政编码","所属班级","辅导员姓名","辅导员电话"};
		final String[] rightKeys = { "dh","yddh","jg","rxnj","pycc","kslb","lqzy","rxfs","txdz","yzbm","ssbj","fdyxm","fdydh"};
		
		// One LayoutParams instance, with 5-pixel left, right and top margins, is shared by every
		// label and value view added below.
		LinearLayout.LayoutParams stdLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		stdLayoutParams.leftMargin = 5;
		stdLayoutParams.rightMargin = 5;
		stdLayoutParams.topMargin = 5;
		
		try {
			JSONArray arr = new JSONArray(studentJson);
			int length = leftLabels.length;
			for (int i = 0; i < length; i++) {
				LinearLayout tmp = new LinearLayout(this);
				tmp.setOrientation(LinearLayout.HORIZONTAL);
				TextView labelField = new TextView(this);
				labelField.setWidth(AppUtils.getFullWidthCharWidth(this));
				labelField.setGravity(Gravity.RIGHT);
				labelField.setTextColor(getResources().getColor(
						R.color.my_tableview_lable_color));
				labelField.setText(leftLabels[i]);
				TextView valueField = new TextView(this);

				// Any missing key throws JSONException straight to the outer catch. Rows added so
				// far stay on screen, and every later field, left or right, is skipped.
				valueField.setText(arr.getJSONObject(0).getString(leftKeys[i]));
				valueField.setTextColor(getResources().getColor(
						R.color.my_tableview_value_color));
				tmp.addView(labelField, stdLayoutParams);
				tmp.addView(valueField, stdLayoutParams);
				leftLayout.addView(tmp);
			}
			length =rightLabels.length;
			for (int i = 0; i < length; i++) {
				LinearLayout tmp = new LinearLayout(this);
				tmp.setOrientation(LinearLayout.HORIZONTAL);
				TextView labelField = new TextView(this);
				labelField.setWidth(AppUtils.getFullWidthCharWidth(this));
				labelField.setGravity(Gravity.RIGHT);
				labelField.setTextColor(getResources().getColor(
						R.color.my_tableview_lable_color));
				labelField.setText(rightLabels[i]);
				TextView valueField=null;
				// Phone handling is chosen by label text, not by key, so renaming one of these
				// three labels turns its value back into plain text.
				if(rightLabels[i].equals("电话")||rightLabels[i].equals("移动电话")
						||rightLabels[i].equals("辅导员电话")){
					LinearLayout ll_right=new LinearLayout(this);
					ll_right.setOrientation(LinearLayout.VERTICAL);	
				    // A blank or whitespace-only value still adds the label next to an empty
				    // vertical column.
				    if(arr.getJSONObject(0).getString(rightKeys[i]).trim().equals("")){
				    	
				    }else{
						// Splitting "a,b" gives two buttons. Tokens are not trimmed, so "a, b"
						// yields " b" as both button text and dial number. Java's split drops
						// trailing empty tokens, so "a," gives one button.
						String[] tels=arr.getJSONObject(0).getString(rightKeys[i]).split(",");
						for(int j=0;j<tels.length;j++){
							 MyButton myBlt=new MyButton(this);
							 myBlt.setText(tels[j]);
							 myBlt.setOnClickListener(new XsdaDialClickListener(this,tels[j]));
							 ll_right.addView(myBlt);
						}
				     }
				   tmp.addView(labelField, stdLayoutParams);
				   tmp.addView(ll_right, stdLayoutParams);
				   middleLayout.addView(tmp);
				}else{
					valueField=new TextView(this);
					valueField.setText(arr.getJSONObject(0).getString(rightKeys[i]));
					valueField.setTextColor(getResources().getColor(
							R.color.my_tableview_value_color));
					tmp.addView(labelField, stdLayoutParams);
					tmp.addView(valueField, stdLayoutParams);
					middleLayout.addView(tmp);
       			}	
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.new_xsda);
		titleView.setText("学生档案");
		// With no extra, only the tip becomes visible: the column layouts are never looked up and
		// no photo thread starts.
		String dataJson = this.getIntent().getStringExtra("data");
		if (dataJson == null) {
			tipLayout = (LinearLayout) findViewById(R.id.nofify_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			studentJson = this.getIntent().getStringExtra("data");
			findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.nofify_tip);
			leftLayout = (LinearLayout) findViewById(R.id.layoutLeft);
			middleLayout = (LinearLayout) findViewById(R.id.ll_middle);
			phoneView=(ImageView) findViewById(R.id.phone);
			
			//生成相应的Fetcher和Loader
			detailLoader = new XsdaBitmapFetcher(this,this);
            //启动Loader，取数据并显示
			new XsdaPhotoLoadThread(this).start();
			// A non-empty string that is not a JSON array still reaches the filling code, where
			// the parse throws JSONException and no rows appear.
			if(studentJson.equals("")) tipLayout.setVisibility(View.VISIBLE);
		    else{
		    	tipLayout.setVisibility(View.GONE);
		    	// This school code takes the inline path, whose right column has 17 label/key
		    	// pairs instead of the 13 used by fillStudentInfo.
		    	if(NetworkClient.schoolCode.equals("13039")){
		    		final String[] leftLabels={"学号","姓名","性别","出生年月"};
					// 准备展示所需的所有字段
					final String[] leftKeys = { "yhxh", "xm","xb","csrq" };
					// 准备展示所需的所有字段
					final String[] rightLabels={"电话","移动电话","籍贯","入学年级","培养层次","考生类别","录取专业","入学方式","通信地址","邮政编码","所属班级","辅导员姓名","辅导员电话","院系","专业","班主任姓名","班主任电话"};
					final String[] rightKeys = { "dh","yddh","jg","rxnj","pycc","kslb","lqzy","rxfs","txdz","yzbm","ssbj","fdyxm","fdydh","yx","zy","bzr","bzrdh"};
					LinearLayout.LayoutParams stdLayoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					stdLayoutParams.leftMargin = 5;
					stdLayoutParams.rightMargin = 5;
					stdLayoutParams.topMargin = 5;
					
					try {
						JSONArray arr = new JSONArray(studentJson);
						int length = leftLabels.length;
						// Left-column reads here have no per-field catch, so a missing left key
						// still ends all row building, as in fillStudentInfo.
						for (int i = 0; i < length; i++) {
							LinearLayout tmp = new LinearLayout(this);
							tmp.setOrientation(LinearLayout.HORIZONTAL);
							TextView labelField = new TextView(this);
							labelField.setWidth(AppUtils.getFullWidthCharWidth(this));
							labelField.setGravity(Gravity.RIGHT);
							labelField.setTextColor(getResources().getColor(
									R.color.my_tableview_lable_color));
							labelField.setText(leftLabels[i]);
							TextView valueField = new TextView(this);

							valueField.setText(arr.getJSONObject(0).getString(leftKeys[i]));
							valueField.setTextColor(getResources().getColor(
									R.color.my_tableview_value_color));
							tmp.addView(labelField, stdLayoutParams);
							tmp.addView(valueField, stdLayoutParams);
							leftLayout.addView(tmp);
						}
						length =rightLabels.length;
						for (int i = 0; i < length; i++) {
							LinearLayout tmp = new LinearLayout(this);
							tmp.setOrientation(LinearLayout.HORIZONTAL);
							TextView labelField = new TextView(this);
							labelField.setWidth(AppUtils.getFullWidthCharWidth(this));
							labelField.setGravity(Gravity.RIGHT);
							labelField.setTextColor(getResources().getColor(
									R.color.my_tableview_lable_color));
							labelField.setText(rightLabels[i]);
							TextView valueField=null;
							if(rightLabels[i].equals("电话")||rightLabels[i].equals("移动电话")
									||rightLabels[i].equals("辅导员电话")){
								LinearLayout ll_right=new LinearLayout(this);
								ll_right.setOrientation(LinearLayout.VERTICAL);	
								String str="";
								// Each right-column read falls back to an empty string, so a
								// missing key gives a row with no numbers and the loop goes on to
								// the next field.
								try {
									str=arr.getJSONObject(0).getString(rightKeys[i]);
								} catch (Exception e) {
									str="";
								}
							    if(str.trim().equals("")){
							    	
							    }else{
									String[] tels=str.split(",");
									for(int j=0;j<tels.length;j++){
										 MyButton myBlt=new MyButton(this);
										 myBlt.setText(tels[j]);
										 myBlt.setOnClickListener(new XsdaDialClickListener(this,tels[j]));
										 ll_right.addView(myBlt);
									}
							     }
							   tmp.addView(labelField, stdLayoutParams);
							   tmp.addView(ll_right, stdLayoutParams);
							   middleLayout.addView(tmp);
							}else{
								valueField=new TextView(this);
								String str="";
								// With the same per-field fallback, a missing key shows the label
								// with empty text instead of stopping the remaining rows.
								try {
									str=arr.getJSONObject(0).getString(rightKeys[i]);
								} catch (Exception e) {
									str="";
								}
								valueField.setText(str);
								valueField.setTextColor(getResources().getColor(
										R.color.my_tableview_value_color));
								tmp.addView(labelField, stdLayoutParams);
								tmp.addView(valueField, stdLayoutParams);
								middleLayout.addView(tmp);
               			}	
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
		    	}
		    	else  fillStudentInfo();
		    }	
		}

	}
}
