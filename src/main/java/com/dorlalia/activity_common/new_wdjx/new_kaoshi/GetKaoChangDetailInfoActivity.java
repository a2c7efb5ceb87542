/*
 * Shows one exam room's record as read-only rows. onCreate copies four codes from the intent into
 * static fields and opens a LoadingDialog. getResult passes those codes and the session login to
 * InvigilationArrangementFetcher. onComplete parses the loader's result as a JSON object into the
 * cache map and then calls fillTable to draw the rows. The codes are static, so they are shared by
 * all instances and outlive one screen; a missing extra keeps the value left from an earlier
 * launch.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.InvigilationArrangementFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKaoChangDetailInfoActivity extends KingoActivity {
	
	// 标签Tag
	private static String TAG = "GetKaoChangDetailInfoActivity";
	// 获取上一页传来的参数值
	private Bundle extras;

	// Json
	String json = "";

	// 加载进度框
	private LoadingDialog loader;

	// 提示区域
	private LinearLayout tipLayout;
	// 表格主体
	private TableLayout tableLayout;
	

	List items;

	private List list = new ArrayList();

	private TableFormView tableBuilder;

	Map cache = new HashMap();
	/**
	 * requestDetail is static and reads these directly. Each starts as an empty string and keeps
	 * its old value when the matching extra (pcdm, kslc, jsdm, kcdm) is absent or null.
	 */
	public static String pcCode = "";
	public static String examRound = "";
	public static String teacherCode = "";
	public static String courseCode = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("查看考场信息");
		
		this.setContentView(R.layout.new_wdjx_jiaocai_noboader);

		// 获取数据
		extras = this.getIntent().getExtras();

		// 批次代码
		pcCode=(extras != null && extras.getString("pcdm") != null) ? extras.getString("pcdm") : pcCode;
		// 考试轮次
		examRound=(extras != null && extras.getString("kslc") != null) ? extras.getString("kslc") : examRound;
		// 教师代码
		teacherCode=(extras != null && extras.getString("jsdm") != null) ? extras.getString("jsdm") : teacherCode;
		// 课程代码
		courseCode=(extras != null && extras.getString("kcdm") != null) ? extras.getString("kcdm") : courseCode;

		
		// The dialog opens here, but the views are looked up and the table is drawn only in
		// onComplete, from the loader's result.
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();

	}

	// 获取项格式
	private static String formatSlots(String slots) {
		// Joins comma-separated entries with commas. An entry of exactly three dash-separated
		// parts becomes its first part with the second in brackets, and the third part is dropped;
		// any other entry is kept whole. Example: "A-01-x,B-02" gives "A[01],B-02".
		String result = "";
		String[] items = slots.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i];
			if (item == "")
				continue;
			String[] i_segs = item.split("-");
			if (i_segs != null && i_segs.length == 3) {
				String name = i_segs[0];
				String no = i_segs[1];
				if (result != "") {
					result += "," + name + "[" + no + "]";
				} else {
					result += name + "[" + no + "]";
				}
			} else {
				if (result != "") {
					result += "," + item;
				} else {
					result += item;
				}
			}
		}
		return result;
	}
	
	/**
	 * Needs tableLayout and cache already set by onComplete. Draws five label/EditText rows from
	 * the new_edit_normal layout, then four rows that each put a label over a disabled,
	 * non-focusable red EditText.
	 */
	private void fillTable() {
		String[] names = { "最早交卷时间", "全部交卷时间", "最早交卷学生", "舞弊学生", "缺考学生" };
		// The five-row loop reads only the first five entries, paired by index with names; the tip
		// rows use tipcode instead.
		String[] codes = { "zzjjsj", "qbjjsj", "zzjjxs", "wbxs", "qkxs", "zzjjsj", "zzjjxs", "qbjjsj", "jjrs1", "jjrs2", "ksjlqk", "bz","wbxs", "qkxs","wbxh","qkxh","zzjjxh"};
		
		String[] tip = {"考试1/2时间交卷人数：","考试2/3时间交卷人数：","考试纪律情况：","备注："};
		String[] tipcode= {"jjrs1","jjrs2","ksjlqk","bz"};

		LayoutParams childparams1 = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		childparams1.leftMargin = 5;
		childparams1.rightMargin = 5;

		this.tableBuilder = new TableFormView(this, tableLayout,
				new DetailInfoLoader(this));

		for (int i = 0; i < names.length; i++) {
			View view = getLayoutInflater().inflate(R.layout.new_edit_normal, null);
	
			TextView label = (TextView) view.findViewById(R.id.notify_title);

			try {
				cache.get(codes[i]);
				// Each value is cast to String and trimmed. A key missing from cache gives null,
				// the trim throws, the catch swallows it, and that row shows only its label. The
				// last three rows pass through formatSlots, with commas turned into line breaks so
				// each entry gets its own line.
				String value=names[i].equals("最早交卷学生") ? formatSlots(((String) cache.get(codes[i])).trim()==null?"":((String) cache.get(codes[i])).trim()).replace(",","\n") : 
					names[i].equals("舞弊学生") ? formatSlots(((String) cache.get(codes[i])).trim()==null?"":((String) cache.get(codes[i])).trim()).replace(",","\n") : 
						names[i].equals("缺考学生") ? formatSlots(((String) cache.get(codes[i])).trim()==null?"":((String) cache.get(codes[i])).trim()).replace(",","\n") :
							((String) cache.get(codes[i])).trim()==null?"":((String) cache.get(codes[i])).trim();
				EditText text = (EditText) view.findViewById(R.id.notify_grade);
				text.setText(value);
			} catch (Exception e) {
			}

			label.setText(names[i]);

			tableLayout.addView(view, childparams1);
		}


		LayoutParams childparams11 = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		childparams11.leftMargin = 5;
		childparams11.rightMargin = 5;
		childparams11.bottomMargin = 5;
		// Each tip row is a vertical LinearLayout. Its EditText is tagged with the tipcode key and
		// shows the cached value as is, with no trimming or formatting.
		for (int i = 0; i < tip.length; i++) {
			LinearLayout rowLayout = new LinearLayout(this);
			rowLayout.setOrientation(LinearLayout.VERTICAL);
			
			TextView tableLabel = new TextView(this);
			tableLabel.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
			tableLabel.setText(tip[i]);
			
			EditText nameedit = new EditText(this);
			nameedit.setBackgroundResource(R.drawable.edit_selector);
			nameedit.setEnabled(false);
			nameedit.setFocusable(false);
			nameedit.setTag(tipcode[i]);
			nameedit.setText((CharSequence)cache.get(tipcode[i]));
			nameedit.setTextColor(Color.RED);
			
			rowLayout.addView(tableLabel);
			rowLayout.addView(nameedit);
			tableLayout.addView(rowLayout, childparams11);
		}
		
	}

	/**
	 * Runs with the loader's result; ss lists every key copied into cache, each stored as its
	 * string form. A key absent from the JSON throws inside the inner try and is skipped, so
	 * fillTable later finds it missing. If the whole text is not a JSON object, cache keeps its
	 * earlier contents and fillTable still runs.
	 */
	@Override
	// 后台返回的信息
	public final void onComplete() {
		// 获取后台返回的数据
		json = loader.getResult().toString().trim();

		// 初始化布局
		findViewById(R.id.jiaocai_topArea);
		this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		String[] ss={"zjk","fjk1","fjk2","kskc","kc","kssj","ykrs","skrs","zzjjsj","zzjjxs","qbjjsj","jjrs1","jjrs2","ksjlqk","wbxs","qkxs","bz","wbxh","qkxh","zzjjxh"};
		json = loader.getResult().toString().trim();
		try {
			JSONObject jyeReturn = new JSONObject(json);
			for(int k=0;k<ss.length;k++) {
				try {
                    // The full zjk string is what goes into cache; the bracket check only decides
                    // whether it is stored.
                    if(ss[k].equals("zjk")) {
                    	String value = jyeReturn.getString(ss[k]);
                    	// 值中没有方括号时抛出异常，该项不写入
    					String address = value.substring(value.indexOf("[")+1,value.indexOf("]")).trim();
                    	cache.put(ss[k],jyeReturn.getString(ss[k]));
                    } else {
                    	cache.put(ss[k],jyeReturn.getString(ss[k]));
                    }
                } catch (Exception e) {
                    // continue on
                }
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Runs even after a parse failure and draws rows from whatever cache holds.
		this.fillTable();

	}

	@Override
	public final Object getResult() {
		return requestDetail();
	}

	/**
	 * Sets the four codes and the session's user id and password on InvigilationArrangementFetcher
	 * through its static setters, then returns fetch()'s result. Any exception is printed and an
	 * empty string is returned.
	 */
	private static String requestDetail() {
		String result = "";
		try {
			String parameters = "pc=" + pcCode + "kslc=" + examRound + "js="  + teacherCode 
					+ "kc=" + courseCode;
			
			// fetch() takes no arguments, so every setter has to run before it.
			InvigilationArrangementFetcher.setBatchCode(pcCode);
			InvigilationArrangementFetcher.setRoundId(examRound);
			InvigilationArrangementFetcher.setTeacherCode(teacherCode);
			InvigilationArrangementFetcher.setCourseCode(courseCode);

			InvigilationArrangementFetcher.setUserId(UserSession.getUserId());
			InvigilationArrangementFetcher.setPassword(UserSession.getPassword());
			result = InvigilationArrangementFetcher.fetch();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
