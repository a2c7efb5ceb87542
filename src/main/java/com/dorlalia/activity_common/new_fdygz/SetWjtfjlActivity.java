/*
 * Collects three free-text entries and submits them together with the year, term, student and time
 * taken from the starting intent. onCreate builds one label-plus-EditText row per entry inside the
 * table, tags each EditText with its key, and adds a save button wired to SetWjtfjlClickListener.
 * getResult runs saveData, which fills the static SaveService and queries it. onComplete passes
 * the trimmed loader result to ActionHandler.showSaveResult.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.student2.SaveService;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class SetWjtfjlActivity extends KingoActivity {
	private static String logTag="SetWjtfjlActivity";
	LoadingDialog loader;
	private LinearLayout tipLayout;
	private TableLayout settingsTable;
	private LinearLayout bottomArea;
	private String pickerValue="";
	private Map fieldValues=new HashMap();
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		titleView.setText("设置违纪信息");
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
       
		getIntent();
		findViewById(R.id.jiaocai_topArea);
		tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
		settingsTable=(TableLayout) this.findViewById(R.id.xTableLayout);
		bottomArea=(LinearLayout) findViewById(R.id.jiaocai_BottomArea);
		settingsTable.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
		fieldValues.put("sjjg", "invalid");//事件经过
		fieldValues.put("cljg", "invalid");//处理经过
		fieldValues.put("cljguo", "invalid");//处理结果
		String[] lables={"事件经过：","处理经过：","处理结果："};
		// These tags are the keys saveData looks up with findViewWithTag. If one is renamed here
		// but not there, that lookup finds nothing, the save throws, and it returns an empty
		// result.
		String[] hints={"sjjg","cljg","cljguo"};
		for(int i=0;i<lables.length;i++){
			LinearLayout lable_rowlayout=new LinearLayout(this);
			// Each row stacks its label above a two-line edit box; both are full width with
			// 5-pixel side margins.
			LinearLayout.LayoutParams lableParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lableParam.leftMargin=5;
			lableParam.rightMargin=5;
			lable_rowlayout.setOrientation(LinearLayout.VERTICAL);
			TextView l_lable=new TextView(this);
			l_lable.setTextColor(getResources().getColor(R.color.my_lable_color));
			l_lable.setText(lables[i]);
			EditText l_et=new EditText(this);
			l_et.setMinLines(2);
			l_et.setTag(hints[i]);
			l_et.setGravity(Gravity.LEFT);
			l_et.setBackgroundResource(R.drawable.edit_selector);
			lable_rowlayout.addView(l_lable, lableParam);
			lable_rowlayout.addView(l_et, lableParam);
			settingsTable.addView(lable_rowlayout);
		}
        
       TableLayout.LayoutParams lp=new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT,1);
       lp.setMargins(5, 5, 5, 5);
       Button menu_btn=new MyButton(this);
       menu_btn.setText("保存");
       menu_btn.setOnClickListener(new SetWjtfjlClickListener(SetWjtfjlActivity.this));
       bottomArea.addView(menu_btn, lp);
	}



	@Override
	public final Object getResult() {
		return saveData();
	}

	@Override
	public final void onComplete() {
		// The reply is trimmed before being passed on. Any exception raised while showing it is
		// only printed.
		String result=this.loader.getResult().toString().trim();
		try {
			ActionHandler.showSaveResult(SetWjtfjlActivity.this, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String saveData(){
		String sss="";
		try{
			EditText r1=(EditText) this.settingsTable.findViewWithTag("sjjg");
			EditText r2=(EditText) this.settingsTable.findViewWithTag("cljg");
			EditText r3=(EditText) this.settingsTable.findViewWithTag("cljguo");
			String s1=r1.getText().toString();
			String s2=r2.getText().toString();
			String s3=r3.getText().toString();
			Intent intent=this.getIntent();
			
			// Only the first entry's length is checked. When checkLengthLimit returns false,
			// nothing is sent and the method returns "".
			if(ActionHandler.checkLengthLimit(SetWjtfjlActivity.this, s1)){
				
				// The intent must carry xn, xq_m, yhxh and time. A missing one throws on trim(),
				// and the catch turns that into an empty result, as it does any failure of
				// query().
				SaveService.setYear(intent.getStringExtra("xn").trim());
				
				SaveService.setTerm(intent.getStringExtra("xq_m").trim());
				
				SaveService.setLoginId(UserSession.current.getUserId());
				
				SaveService.setStudentId(intent.getStringExtra("yhxh").trim());
				
				SaveService.setTime(intent.getStringExtra("time").trim());
				
				SaveService.setContent(s1);
				
				SaveService.setContent2(s2);
				
				SaveService.setContent3(s3);	
				
				sss=SaveService.query();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return sss;
	}
}
