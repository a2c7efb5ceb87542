/*
 * Shows exam-room records for submission. onCreate reads terms and their exam rounds from the
 * launching intent's "data" JSON, builds a term selector and a round selector, and calls
 * clearTable, which empties the table and opens a loading dialog. getResult fetches records for
 * the selected term and round through InvigilationCourseFetcher. onComplete reads the dialog's
 * result, parses its "jkkc" array, and builds a table section with a submit button for each entry
 * whose "pcmc" matches the search keyword. The views, selectors and loadingDialog are shared
 * fields, so clearTable must run before onComplete, which dereferences loadingDialog.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.InvigilationCourseFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaoChangInfoSearchActivityNew extends KingoActivity {
    private LinearLayout emptyTip;
    private TableLayout resultTable;
    private EditText searchInput;
    SpinnerView academicTermSelector;
    SpinnerView examRoundSelector;
    /**
     * Reassigned for every matching entry in onComplete, so it ends up referencing only the
     * builder made for the last entry.
     */
    FilteredTableBuilder pagedTable;
    /**
     * Raw response text from the last onComplete, stored as read from the loading dialog.
     */
    private String resultJson;
    /**
     * Terms parsed from the intent in onCreate, each carrying its own list of rounds.
     */
    private List termList=new ArrayList();
    /**
     * 学年学期的数据
     */
    private List termItems = new ArrayList();
    /**
     * 考试轮次的数据
     */
     List roundItems=new ArrayList();
    
    /**
     * Created anew by each clearTable call; onComplete reads the fetched text from whichever
     * instance is current.
     */
    private LoadingDialog loadingDialog;
    
    /**
     * 清空一下数据
     */
    final void clearTable() {
        // Removes rows from the previous search and sets the background to color 0, which is fully
        // transparent, before a new dialog is shown.
        resultTable.removeAllViews();
        resultTable.setBackgroundColor(0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoadingDialog();
    }
    
    /**
     * 加载考试的轮次详情
     */
    private String loadSearchResult() {
        // Both ids fall back to an empty string when a selector has no value or its value is not
        // of the expected type, so the fetch still runs with blank ids instead of failing.
        String termId = "";
        try {
            termId = ((AcademicTerm) academicTermSelector.getValue()).getCode();
        } catch (Exception e) {
        }
        String roundId = "";
        try {
            roundId = ((CodeItem) examRoundSelector.getValue()).getCode();
        } catch (Exception e) {
        }
        try {
            // The fetcher is configured through static setters, so the term, round and credentials
            // must all be set before fetch is called.
            InvigilationCourseFetcher.setTermId(termId);
            InvigilationCourseFetcher.setRoundId(roundId);
            InvigilationCourseFetcher.setUserId(UserSession.current.getUserId());
            InvigilationCourseFetcher.setPassword(UserSession.current.getPassword());
            String dataJson = InvigilationCourseFetcher.fetch();
            return dataJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string here makes onComplete show the empty tip.
        return "";
    }
    
    @Override
    public final Object getResult() {
        return loadSearchResult();
    }
    @Override
    public final void onComplete() {
        // A blank or whitespace-only result shows the empty tip; any other text hides it, even if
        // it later fails to parse.
        if (loadingDialog.getResult().toString().trim().equals("")) {
            emptyTip.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.GONE);
        }
        resultJson = loadingDialog.getResult().toString();
        String keyword = "";
        // A null input or empty text leaves the keyword empty, which matches every entry.
        if (searchInput != null && !searchInput.getText().toString().equals("")) {
            keyword = searchInput.getText().toString();
        }
        try {
            // A blank response makes this constructor throw; the catch below absorbs it, leaving
            // the table empty.
            JSONObject dataObj = new JSONObject(resultJson);
            JSONArray jkkcJsonArray=dataObj.getJSONArray("jkkc");
            
                if(jkkcJsonArray!=null&jkkcJsonArray.length()!=0){
                    for(int i=0;i<jkkcJsonArray.length();i++){
                        JSONObject jsonObject=jkkcJsonArray.getJSONObject(i);
                               // Matching is a case-sensitive substring test on the batch name:
                               // keyword "补考" keeps an entry whose pcmc is "第一批补考" and drops one
                               // named "期中".
                               if(keyword.equals("")||( jsonObject.getString("pcmc").contains(keyword)))
       {
                                LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                        LinearLayout.LayoutParams.FILL_PARENT,1.0f);
                                // Weight 1.0 lets the button fill the row's width, with a 5-pixel
                                // margin on each side.
                                buttonParam.setMargins(5,5,5,5);   
                                // 水平布局放置提交按钮
                                LinearLayout linearLayout=new LinearLayout(this);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                MyButton myButton=new MyButton(this);
                                myButton.setText("提交");
                                myButton.setPadding(3, 3, 3, 3);
                                myButton.setGravity(Gravity.CENTER);
                                linearLayout.addView(myButton, buttonParam);
                                 // Each button gets its own JSON entry, so the listener receives
                                 // the entry the button was built for.
                                 myButton.setOnClickListener(new KaoChangInfoLuruClickListener(this, jsonObject));
                                         ArrayList colorList=new ArrayList();
                              // A new builder is created for each matching entry, given
                              // resultTable, a provider wrapping that entry, 4, an empty color
                              // list and the row holding the submit button.
                              pagedTable = new FilteredTableBuilder(this, resultTable, new KaoChangInfoTableProvider(this, jsonObject), 4, colorList, linearLayout);
        }
    }
}
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提交考场记录");
       // The layout must be set before any findViewById call below, including the one in the else
       // branch.
       setContentView(R.layout.new_wdjx_jiaocai);
        JSONArray jsonArray = null;
        String dataJson = "";
        Intent intent = getIntent();
        if (intent.getStringExtra("data") != null) {
            dataJson = intent.getStringExtra("data");
            // A parsing error stops the loop at the bad entry; terms already added stay in
            // termList.
            if (dataJson != null && dataJson.length() > 0) {
                try {
                    jsonArray = new JSONObject(dataJson).getJSONArray("xnxq");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(index);
                            // Every term needs a "kslc" array; a missing one throws and ends
                            // parsing at this term.
                            JSONArray xnxqArray = jsonObj.getJSONArray("kslc");
                            //学年学期
                            AcademicTerm academicTerm = new AcademicTerm();
                            academicTerm.setCode(jsonObj.getString("dm"));
                            academicTerm.setName(jsonObj.getString("mc"));
                            List  items=new ArrayList();
                            if(xnxqArray!=null&&xnxqArray.length()>0){
                                for(int itemIndex=0;itemIndex<xnxqArray.length();itemIndex++){
                                    JSONObject xnxqObj = xnxqArray.getJSONObject(itemIndex);
                                    CodeItem kaoChangInfoItem=new CodeItem();
                                    kaoChangInfoItem.setCode(xnxqObj.getString("lcdm"));
                                    kaoChangInfoItem.setName(xnxqObj.getString("lcmc"));
                                    items.add(kaoChangInfoItem);
                                }
                            }
                            academicTerm.setRounds(items);
                            termList.add(academicTerm);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // termItems gets a separate list holding the same terms in the same order, which the
            // term selector uses.
            termItems = new ArrayList();
            for (Iterator iterator=termList.iterator();iterator.hasNext();) {
                AcademicTerm academicTerm = (AcademicTerm) iterator.next();
                termItems.add(academicTerm);
            }
            LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            resultTable = (TableLayout) findViewById(R.id.xTableLayout);
            searchInput = (EditText) findViewById(R.id.txl_ck_seacher);
            searchInput.setVisibility(View.VISIBLE);
            searchInput.setHint("请输入批次关键词");
            // Typing in the search box filters resultTable through FilterWatcher with this
            // screen's callback.
            searchInput.addTextChangedListener(new FilterWatcher(this, resultTable, new KaoChangInfoSearchNewCallback(this)));
            KaoChangInfoLoadListener roundListener = new KaoChangInfoLoadListener(this);
            // The term listener is handed topArea and the round listener, so the round listener is
            // created first.
            KaoChangInfoTabLoadListener termListener = new KaoChangInfoTabLoadListener(this, topArea, roundListener);
            topArea.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both selectors start at index 0; the round selector starts from roundItems, which
            // onCreate leaves empty.
            academicTermSelector = new SpinnerView(this, termItems, 0, termListener, "学年学期");
            examRoundSelector = new SpinnerView(this, roundItems, 0, roundListener, "考试轮次");
            topArea.addView(academicTermSelector.getRootView(), params);
            topArea.addView(examRoundSelector.getRootView(), params);
            // Called only after resultTable is found, since clearTable uses it and creates the
            // loadingDialog that onComplete needs.
            clearTable();
        } else {
            // Without a "data" extra no selectors or dialog are built; only the empty tip is
            // shown.
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            emptyTip.setVisibility(View.VISIBLE);
        }
    }
}
