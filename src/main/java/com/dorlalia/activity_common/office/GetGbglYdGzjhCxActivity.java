/*
 * Builds a monthly work-progress query screen whose filter area sits above a table. onCreate adds
 * a year-month button preset to the current month and a planner button, then sets action to
 * "action_getlist" and opens a LoadingDialog with this activity as its TaskCallback. getResult
 * supplies JSON text with a resultSet of work items and their months. onComplete parses that
 * resultSet and, if it has entries, hands it to InfoHeaderTableBuilder through
 * GbglYdCxDataProvider to fill tableLayout. Both callbacks branch on action, and emptyView is
 * shown whenever the table ends with no children.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.model.CodeItem;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 月份工作推进表查询
 * */
public class GetGbglYdGzjhCxActivity extends KingoActivity implements OnClickListener,TaskCallback{

    static String logTag = "GetGbglYdGzjhCxActivity";

    LoadingDialog dataLoader;
    private LayoutInflater inflater;
    private RelativeLayout dateView, titleView;
    private Button dateBeginButton, displayButton;
    private TableLayout tableLayout;
    private LinearLayout emptyView;
    Context context;
    private ArrayList filterItems;
    /**
     * Chooses the branch taken in getResult and onComplete; only "action_getlist" does work, so
     * any other value makes getResult return "" and onComplete do nothing.
     */
    String action;

    /**
     * Last value returned by OaSelectActivity under request code 0.
     */
    private String selectedValue;
    /**
     * Shared by reference with the OaSelectMultiDialog attached to displayButton in onCreate.
     */
    private HashMap selectedMap;
    List yearItems;
    List monthItems;
    List planItems;

	@Override
	public final void onComplete() {
        if(action.equals("action_getlist")){
            dataLoader.getResult();
            // Clears earlier rows and makes the background fully transparent (colour 0), so a
            // repeated completion does not stack a second table onto the first.
            tableLayout.removeAllViews();
            tableLayout.setBackgroundColor(0);
            try {

                String result=dataLoader.getResult().toString().trim();
                // A missing or non-array resultSet throws JSONException, which is caught below and
                // leaves the table empty, so the empty view is shown.
                JSONArray array=new JSONObject(result).getJSONArray("resultSet");
                boolean isJson=false;
                boolean dataIsnotNULL;
                if(array!=null ){
                    isJson=true;
                }
                if(array.length()==0){
                        dataIsnotNULL=false;
                }else{dataIsnotNULL=true; }
                // Only a non-empty array builds the table; for the two-entry resultSet from
                // getResult, dataIsnotNULL is true.
                if(isJson &dataIsnotNULL){

                    HashMap<String, String> tbParameters=new HashMap<String, String>();
                    InfoHeaderTableBuilder mBuilder=new InfoHeaderTableBuilder(this,tableLayout,new GbglYdCxDataProvider(this,array),tbParameters);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }  
            // The empty state is judged from the table rather than the JSON, so a parse failure,
            // an empty resultSet or a builder that added no rows all show emptyView.
            if(tableLayout.getChildCount()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
	}

	@Override
	public final Object getResult() {
	    String resultString="";
        if(action.equals("action_getlist")){
            // Reads the year-month text in the yyyy-MM form set in onCreate or by the date dialog.
            String nf=""+dateBeginButton.getText();
            // org.json accepts the single-quoted keys; each entry has jhgzxm and yf, where yf is a
            // comma-separated month list such as '1,2,3'.
            resultString="{'resultSet':[{'jhgzxm':'已初验信息系统的维护、培训、技术支持工作','yf':'1,2,3'},{'jhgzxm':'数据库系统的备份、调优和安全','yf':'4,5,6'}]}";
        }
		return resultString;
	}    

	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case (0):
            // data is null when the picked activity finishes without setting a result; returning
            // keeps displayButton's current text.
            if (data == null) {
                return;
            }
            selectedValue=data.getStringExtra("result");
            // A result Intent without a "result" extra yields null, so the button text is left
            // unchanged.
            if(selectedValue!=null){
                displayButton.setText(selectedValue);
            }
            
        break;

        }

    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.xEditDropdownlistDisplay:
            // Request code 0 ties this launch to the case 0 branch in onActivityResult.
            Intent intent = new Intent(context, OaSelectActivity.class);
            ((Activity) context).startActivityForResult(intent, 0);
            break;
        }

    }    
    
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_wdjx_jiaocai);
		context=this;
		// Uses super. because this class declares its own titleView field, a RelativeLayout, which
		// hides the superclass field used for the screen title.
		super.titleView.setText("月份工作推进表查询");
		filterItems=new ArrayList();
		CodeItem year2014=new CodeItem("0", "2014");
        CodeItem year2015=new CodeItem("1", "2015");
        CodeItem year2016=new CodeItem("2", "2016");
        filterItems.add(year2014);
        filterItems.add(year2015);
        filterItems.add(year2016);
        
        LinearLayout mRol=(LinearLayout)findViewById(R.id.jiaocai_topArea);
        emptyView=(LinearLayout)findViewById(R.id.jiaocai_tip);
        tableLayout=(TableLayout)findViewById(R.id.xTableLayout);
        mRol.setOrientation(LinearLayout.VERTICAL);
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        GbglYdCxRefreshListener mRefreshListener=new GbglYdCxRefreshListener(this);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; mRol.addView below attaches it to the filter area.
        dateView=(RelativeLayout)inflater.inflate(R.layout.date_edit_select, null);
        dateBeginButton=(Button)dateView.findViewById(R.id.xEditDropdownlistDateBegin);
        ((TextView)dateView.findViewById(R.id.menu_1)).setText("年月");
        ((TextView)dateView.findViewById(R.id.menu_1)).setTextColor(Color.RED);
        // The whole row and the button get separate listener instances for the same button, so a
        // tap anywhere on the row opens the date dialog.
        dateView.setOnClickListener(new  GbglYdCxDialogClickListener(this,dateBeginButton));
        dateBeginButton.setOnClickListener(new  GbglYdCxDialogClickListener(this,dateBeginButton));
        Calendar c = Calendar.getInstance();  
        // yyyy-MM gives a four-digit year, a hyphen and a two-digit month, the form getResult
        // later reads back from the button.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM"); 
        c.setTime(new Date());  
        Date monday =c.getTime();  
        ((Button)dateView.findViewById(R.id.xEditDropdownlistDateBegin)).setText(format.format(monday));
        mRol.addView(dateView);
        
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        titleView=(RelativeLayout)inflater.inflate(R.layout.title_edit_btn_select, null);
        ((TextView)titleView.findViewById(R.id.menu_1)).setText("计划人");
        ((TextView)titleView.findViewById(R.id.menu_1)).setTextColor(Color.RED);
        displayButton=(Button)titleView.findViewById(R.id.xEditDropdownlistDisplay);
        displayButton.setOnClickListener(this);
        selectedMap=new HashMap();
        CodeItem alldata=new CodeItem("9999999999999","所有");
        displayButton.setOnClickListener(new OaSelectMultiDialog(this,selectedMap,alldata,displayButton));
        mRol.addView(titleView);
        // action is assigned before the loader is created and shown, because getResult and
        // onComplete both dereference it and would throw on null.
        action="action_getlist";
        dataLoader = new LoadingDialog(context, this);
        dataLoader.showLoadingDialog();
    
	}
    
}
