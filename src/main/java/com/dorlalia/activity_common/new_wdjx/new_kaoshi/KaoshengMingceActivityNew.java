/*
 * Shows the person list from the "ksmc" rows and returns the user's picks to its caller. onCreate
 * shows a LoadingDialog, getResult fetches the text through ExamineeNameFetcher from the intent
 * extras, and onComplete reads the dialog's result, draws it as a table and adds a submit button.
 * SelectionSubmitListener then turns the checked rows into a string and calls returnSelection.
 * returnSelection packs that string with the incoming form values into a result intent and
 * finishes. The static operation field, set while fetching, decides whether and how that result is
 * returned.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.CheckableTableView;
import com.dorlalia.activity_common.new_view.TableFormRadioView;
import com.dorlalia.service.evaluation.ExamineeNameFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KaoshengMingceActivityNew extends KingoActivity {

	static String TAG = "KaoshengMingceActivityNew";
	private LinearLayout tipLayout;
	private LinearLayout bottomLayout;

	private TableLayout tableLayout;
	private int pageIndex = 0;
	private LoadingDialog dataLoader;
	String jsonText = "";

	/**
	 * Entry i is the Boolean checked state of "ksmc" row i, taken from the table view built in
	 * onComplete.
	 */
	ArrayList checkedStates;
	List personList;
	List fieldKeys;
	List fieldTitles;
	/**
	 * Static, so it outlives this instance; collectParams sets it from the "op" extra and
	 * returnSelection reads it, so a fetch must run before a selection is returned.
	 */
	public static String operation = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("考生名册");
		findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		bottomLayout = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);
		dataLoader = new LoadingDialog(this);
		// onComplete later reads this dialog's result as the JSON text to display.
		dataLoader.showLoadingDialog();
	}
	
	
	@Override
	public final Object getResult() {
		return collectParams();
	}

	/**
	 * Passes the pc, kslc, js and kc extras, both id lists and the signed-in user's credentials to
	 * ExamineeNameFetcher's static setters, then calls fetch. Any exception is logged and an empty
	 * string is returned.
	 */
	private String collectParams() {
		Map<String, String> headerinfo = new HashMap<String, String>();
		String result = "";
		Bundle b = this.getIntent().getExtras();
		String pc = b.getString("pc");
		String kslc = b.getString("kslc");
		String js = b.getString("js");
		String kc = b.getString("kc");
		String checkedIds = b.getString("selectedXS");
		String excludedIds = b.getString("excludeXS");
		operation = b.getString("op");
		try {
			ExamineeNameFetcher.setBatchCode(pc);
			ExamineeNameFetcher.setRoundId(kslc);
			ExamineeNameFetcher.setUserId(UserSession.getUserId());
			ExamineeNameFetcher.setPassword(UserSession.getPassword());
			ExamineeNameFetcher.setTeacherCode(js);
			ExamineeNameFetcher.setCourseCode(kc);
			ExamineeNameFetcher.setCheckedIds(checkedIds);
			ExamineeNameFetcher.setExcludedIds(excludedIds);
			result = ExamineeNameFetcher.fetch();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final void onComplete() {
		// A parse failure leaves the table empty after removeAllViews, so the tip is shown instead
		// of a submit button.
		jsonText = dataLoader.getResult().toString().trim();
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tableLayout.removeAllViews();
		try {
			JSONObject json = new JSONObject(jsonText);
			Map<String, String> extraTitles = new HashMap<String, String>();
			extraTitles.put("名册信息:", "");

			Bundle b = this.getIntent().getExtras();
			String isCheckType = b.getString("isCheckType");
			// isCheckType "1" selects CheckableTableView; anything else selects
			// TableFormRadioView, which also receives the "zzjjxh" extra, with null turned into
			// "".
			boolean first = isCheckType.trim().equals("1");
			if (first) {
				checkedStates = new CheckableTableView(
						this, tableLayout, new PersonListLoader(this, json),
						extraTitles).getCheckStates();
			} else {
				String zzjjxh = b.getString("zzjjxh");
				extraTitles.put("zzjjxh", (zzjjxh == null) ? "" : zzjjxh);

				TableFormRadioView tableViews = new TableFormRadioView(this, tableLayout, new PersonListLoader(this, json), extraTitles);
				checkedStates = tableViews.getCheckedStates();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// No rows were drawn, from an empty list or a failed parse, so the tip is shown and no
		// submit button.
		if (tableLayout.getChildCount() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT, 1.0f);
			layoutParams.setMargins(0, 5, 0, 5);
			tipLayout.setVisibility(View.GONE);
			Button submitBtn = new MyButton(this);
			submitBtn.setText("确定");
			submitBtn.setOnClickListener(new SelectionSubmitListener(this));

			// Cleared first so that repeated onComplete calls leave a single button.
			bottomLayout.removeAllViews();
			bottomLayout.addView(submitBtn, layoutParams);
		}
	}

	/**
	 * Builds the result intent. selection is the comma-joined string from SelectionSubmitListener,
	 * and the form values that arrived as extras are echoed back inside last_info.
	 */
	public final void returnSelection(String selection) {
		Bundle bundle,b = this.getIntent().getExtras();
		String txtzzjjsj = b.getString("SJNO1");
		String txtzzjjxs = b.getString("zzjjxs");
		String zzjjxh= b.getString("zzjjxh");

		String txtqbjjsj = b.getString("sjall");
		String txtjjrs1 = b.getString("SJNO1JZ");
		String txtjjrs2 = b.getString("SJNO15JZ");
		String txtksjlqk = b.getString("kcjl");

		String txtwbxs = b.getString("wbxs");
		String wbxh= b.getString("wbxh");
		String txtqkxs = b.getString("qkxs");
		String qkxh= b.getString("qkxh");
		String txtbz = b.getString("bz");

		// "" splits to one element, so an empty selection passes the single-pick check below,
		// while "A-1-x,B-2-y" splits to two and is rejected for "zzjjxs".
		String[] s = selection.split(",");
		bundle = new Bundle();
		// With no operation nothing is returned and the activity stays open.
		if (!operation.equals("")) {
            if (operation.equals("zzjjxs")) {
                if (s.length > 1) {
                    // Returns without finishing, so the user can change the pick and submit again.
                    new AlertDialog.Builder(KaoshengMingceActivityNew.this)
                            .setTitle("选择错误").setMessage("最早交卷学生只能选择一位！").setCancelable(false)
                            .setPositiveButton("确定", new MessageDismissListener(this)).show();
                    return;
                }

                bundle.putString("type", "zzjjxs");
            } else if (operation.equals("wbxs")) {
                bundle.putString("type", "wbxs");
            } else if (operation.equals("qkxs")) {
                bundle.putString("type", "qkxs");
            }

            // A non-empty operation other than the three known ones still returns info, only
            // without a type.
            bundle.putString("info", selection);
            // Builds single-quoted key:value pairs without enclosing braces; a missing extra is
            // concatenated as the text "null".
            bundle.putString("last_info", "'txtzzjjsj':'" + txtzzjjsj
                    + "', 'txtzzjjxs':'" + txtzzjjxs + "','zzjjxh':'"+zzjjxh+"', 'txtqbjjsj':'"
                    + txtqbjjsj + "', 'txtjjrs1':'" + txtjjrs1
                    + "', 'txtjjrs2':'" + txtjjrs2 + "', 'txtksjlqk':'"
                    + txtksjlqk + "', 'txtwbxs':'" + txtwbxs + "', 'wbxh':'"+wbxh+"', 'txtqkxs':'"
                    + txtqkxs + "', 'qkxh':'"+qkxh+"', 'txtbz':'" + txtbz+"'");
            Intent it = new Intent(KaoshengMingceActivityNew.this,
                    KaochangInfoLuruActivity.class);
            it.setAction("fromKaoshengMingceActivityNew");
            it.putExtras(bundle);
            // Result code 0 with action "fromKaoshengMingceActivityNew" is delivered to whichever
            // activity started this one for a result; the intent's target class is not launched.
            setResult(0, it);
            finish();
        }

	}

}
