/*
 * Detail form for one schedule adjustment. It fills text views from the static fields of
 * AdjustInfo and attaches listeners to its checkboxes, radio group, buttons and title area.
 * Submitting and returning both go through a LoadingDialog kept in dataHelper. getResult delegates
 * to loadData, which calls ScheduleAdjustList.query when mode is "fh" and ScheduleAdjustPost.post
 * otherwise. onComplete branches on the same mode: it reopens TiaoKeActivity with the fetched
 * list, or it shows a success or failure dialog depending on whether the post result trims to "1".
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalia.data.AdjustInfo;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.service.evaluation.ScheduleAdjustList;
import com.dorlalia.service.evaluation.ScheduleAdjustPost;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

public class TiaoKeInfoActivity extends KingoActivity {
    static String TAG = "TiaoKeInfoActivity";
    TextView courseNameView;
    TextView classView;
    TextView weekView;
    TextView sectionView;
    TextView locationView;
    TextView teacherView;
    CheckBox tempCheck;
    CheckBox weekCheck;
    CheckBox sectionCheck;
    CheckBox locationCheck;
    CheckBox teacherCheck;
    RadioGroup typeGroup;
    EditText reasonEdit;
    Button submitButton;
    Button backButton;
    RadioButton adjustRadio;
    RadioButton stopRadio;
    /**
     * onComplete reads its result from this dialog, so it must be assigned before onComplete runs.
     * Within this class only handleBack assigns it.
     */
    LoadingDialog dataHelper;
   
    // "fh" 表示返回调课列表，否则为提交调课信息
    private String mode="detail";
    
    /**
     * Exceptions from post are printed, and the empty initial value is returned. query is called
     * outside the try, so its exceptions reach the caller.
     */
    private String loadData(){
    	String result="";
    	
    	if(mode.equals("fh")){
    		result=ScheduleAdjustList.query();
    		
    	}else{
    		
    		try {
    			result=ScheduleAdjustPost.post();   		
    			
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	
    	return result;
	}
    
    /**
     * Switching mode before showing the dialog makes the following getResult and onComplete take
     * the "fh" branches. Nothing in this class sets mode back.
     */
    final void handleBack() {
        mode="fh";
    	dataHelper = new LoadingDialog(TiaoKeInfoActivity.this);
    	dataHelper.showLoadingDialog();
    }

    @Override
	public final void onComplete() {
    	if(mode.equals("fh")){
    		finish();
            Intent intent = new Intent(this, TiaoKeActivity.class);
            intent.putExtra("data", dataHelper.getResult().toString());
            AppUtils2.openActivityOrAlert(this, intent);
    	}else{
    		String result=dataHelper.getResult().toString();
    		// Trimming lets "1" surrounded by whitespace or newlines count as success. Anything
    		// else, including the empty string from a failed post, shows the failure dialog.
    		result=result.trim();
    		if(result!=null && "1".equals(result)){
    			// Neither dialog can be cancelled, so its single button, handled by
    			// DialogRefreshListener here or DialogDismissListener below, is the only way to
    			// close it.
    			AlertDialog dlg = new AlertDialog.Builder(this).setTitle("\u670d\u52a1\u5668\u4fe1\u606f").setMessage("\u670d\u52a1\u5668\u5df2\u6210\u529f\u6536\u5230\u4f60\u7684\u8c03\u8bfe\u4fe1\u606f\uff01").setCancelable(false).setPositiveButton("\u786e\u5b9a",new DialogRefreshListener(this)).show();
        	
    		}else{
        		AlertDialog dlg = new AlertDialog.Builder(this).setTitle("\u4f60\u7684\u8c03\u8bfe\u4fe1\u606f\u53d1\u9001\u5931\u8d25\uff01").setCancelable(false).setPositiveButton("\u786e\u5b9a",new DialogDismissListener(this)).show();
        	}
    	}

	}
    
    @Override
	public final Object getResult() {
		return loadData();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_tiaokeinfo);
        titleView.setText("\u8c03\u6574\u6559\u5b66\u5b89\u6392\u8be6\u7ec6\u4fe1\u606f");
        
        courseNameView = (TextView) this.findViewById(R.id.kechengName);
        classView = (TextView) this.findViewById(R.id.shangkebanji);
        weekView = (TextView) this.findViewById(R.id.tiaokeinfozhouci);
        sectionView = (TextView) this.findViewById(R.id.tiaokeinfojieci);
        locationView = (TextView) this.findViewById(R.id.tiaokeinfodidian);
        teacherView = (TextView) this.findViewById(R.id.tiaokeinfojiaoshi);

        tempCheck = (CheckBox) this.findViewById(R.id.linshicheck);
        weekCheck = (CheckBox) this.findViewById(R.id.tiaokeinfozhouciCheck);
        sectionCheck = (CheckBox) this.findViewById(R.id.tiaokeinfojieciCheck);
        locationCheck = (CheckBox) this.findViewById(R.id.tiaokeinfodidianCheck);
        teacherCheck = (CheckBox) this.findViewById(R.id.tiaokeinfojiaoshiCheck);

        typeGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        reasonEdit = (EditText) this.findViewById(R.id.tiaokeYuanyin);
        submitButton = (Button) this.findViewById(R.id.tijiaoTiaokeBtn);
        backButton = (Button) this.findViewById(R.id.tiaokeBackBtn);
        adjustRadio = (RadioButton) this.findViewById(R.id.tiaokeradio);
        stopRadio = (RadioButton) this.findViewById(R.id.tingkeradio);

        // These defaults are set before any listener is attached, so they trigger none of the
        // listeners registered below.
        tempCheck.setChecked(true);
        adjustRadio.setChecked(true);

        // The values come from AdjustInfo's static fields, which must already be filled when this
        // activity is created.
        this.courseNameView.setText(AdjustInfo.courseName);
        classView.setText(AdjustInfo.classCode);
        weekView.setText(AdjustInfo.weeks);
        locationView.setText(AdjustInfo.classroom);
        sectionView.setText(AdjustInfo.sectionInfo);
        teacherView.setText(AdjustInfo.teacherName);

        typeGroup.setOnCheckedChangeListener(new TiaoKeRadioListener(this));

        submitButton.setOnClickListener(new TiaoKeSubmitListener(this));
        backButton.setOnClickListener(new TiaoKeSaveClickListener(this));
        titleLayout.setOnClickListener(new TiaoKeSubmitClickListener(this));
        backButton.setOnClickListener(new TiaoKeCloseClickListener(this));
        // The ids of these four checkboxes are the ones onCreateDialog handles, each mapped to its
        // own text view.
        weekCheck.setOnCheckedChangeListener(new TiaoKeCheckChangeListener(this));
        sectionCheck.setOnCheckedChangeListener(new TiaoKeCheckChangeListener(this));
        locationCheck.setOnCheckedChangeListener(new TiaoKeCheckChangeListener(this));
        teacherCheck.setOnCheckedChangeListener(new TiaoKeCheckChangeListener(this));

    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // For any other id the title stays empty and view stays null. The dialog is still built,
        // and InputConfirmListener receives that null view.
        String tipText = "";
        TextView view = null;

        switch (id) {
            case R.id.tiaokeinfozhouciCheck:
                tipText = "\u8c03\u6574\u5468\u6b21";
                view = weekView;
                break;
            case R.id.tiaokeinfojieciCheck:
                tipText = "\u8c03\u6574\u8282\u6b21";
                view = sectionView;
                break;
            case R.id.tiaokeinfodidianCheck:
                tipText = "\u8c03\u6574\u4e0a\u8bfe\u5730\u70b9";
                view = locationView;
                break;
            case R.id.tiaokeinfojiaoshiCheck:
                tipText = "\u8c03\u6574\u4efb\u8bfe\u6559\u5e08";
                view = teacherView;
                break;

            default:
                break;
        }

        // Each dialog gets a new EditText, which InputConfirmListener receives together with the
        // target view. The cancel button has no listener, so it only closes the dialog.
        EditText editText = new EditText(this);
        editText.setBackgroundResource(R.drawable.edit_selector);
        AlertDialog dlg = new AlertDialog.Builder(this).setTitle(tipText).setView(
                editText).setPositiveButton("\u786e\u5b9a",
                new InputConfirmListener(this, editText, view)).setNegativeButton("\u53d6\u6d88", null).create();
        return dlg;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press starts the return-to-list load, and the event is still passed on to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
        }
        return super.onKeyDown(keyCode, event);

    }
}
