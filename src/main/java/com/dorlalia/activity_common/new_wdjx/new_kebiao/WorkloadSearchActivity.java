/*
 * Shows a teacher's teaching workload for a chosen academic term and calculation round. onCreate
 * parses terms, each with its rounds, from the JSON "data" intent extra, builds two SpinnerView
 * selectors and calls reloadTable to clear the table and show a LoadingDialog. getResult sends the
 * current selections and session credentials through TeachingWorkload and returns the raw JSON
 * reply. onComplete turns the loader's result into a total row plus one InfoHeaderTableBuilder
 * block per detail entry, and shows the tip layout when no rows result.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.TeachingWorkload;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkloadSearchActivity extends KingoActivity{

    private static String logTag = "WorkloadSearchActivity";

    /**
     * 学年学期列表
     */
    private List terms = new ArrayList();
    List termItems;
    List roundItems;
    /**
     * 计算轮次列表
     */
    List rounds = new ArrayList();

    /**
     * A new LoadingDialog is created on every reloadTable call, and onComplete reads the response
     * from whichever instance is current.
     */
    private LoadingDialog loader;

    SpinnerView termSelector;
    SpinnerView roundSelector;
    private TableLayout tableLayout;
    /**
     * 从传入数据解析出的学年学期
     */
    private List<AcademicTerm> parsedTerms = new ArrayList<>();

    private LinearLayout tipLayout;

    private String jsonText;

    /**
     * Clears earlier rows first, so a refresh never appends to old results; the table stays empty
     * until onComplete fills it.
     */
    final void reloadTable() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    private String applyFilters() {
        String selectedTerm = "";
        try {
            // If nothing is selected or the value is not an AcademicTerm, the exception is
            // swallowed and an empty code is sent; the round below is handled the same way.
            selectedTerm = ((AcademicTerm) this.termSelector
                    .getValue()).getCode();
        } catch (Exception localException) {
        }

        String selectedRound = "";
        try {
            selectedRound = ((CodeItem) this.roundSelector
                    .getValue()).getCode();
        } catch (Exception localException) {
        }

        // TeachingWorkload takes its query through static setters, so all four must be set before
        // getWorkload is called.
        TeachingWorkload.setTermCode(selectedTerm);
        TeachingWorkload.setLocationCode(selectedRound);
        TeachingWorkload.setUserId(UserSession.getUserId());
        TeachingWorkload.setPassword(UserSession.getPassword());

        String returnValue = "";
        try {
            // A failed request is only logged; the empty string then makes onComplete's JSON parse
            // fail, leaving the table empty and the tip visible.
            returnValue = TeachingWorkload.getWorkload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }


    @Override
    public final void onComplete() {
        jsonText = this.loader.getResult().toString();

        try {
            // Expects an object "jxgzl" holding a "detail" array and an "hj" total; a missing key
            // throws JSONException and no rows are added.
            JSONObject jsonObject = new JSONObject(this.jsonText)
                    .getJSONObject("jxgzl");
            JSONArray detailArray = jsonObject.getJSONArray("detail");
            String totalString = jsonObject.getString("hj");

            // With an empty detail array nothing is added, so the final check shows the tip even
            // though a total was returned.
            if (detailArray != null & detailArray.length() != 0) {
                // The summary row pairs a blue label with the "hj" total in black, followed by a
                // 5-pixel transparent spacer.
                TableRow totalRow = new TableRow(this);
                TextView labelText = new TextView(this);
                labelText.setPadding(10, 0, 0, 0);
                labelText.setText("工作量合计");
                labelText.setTextColor(Color.argb(255, 0, 0, 255));
                TextView totalText = new TextView(this);
                totalText.setPadding(10, 0, 0, 0);
                totalText.setText(totalString);
                totalText.setTextColor(Color.argb(255, 0, 0, 0));
                totalRow.addView(labelText);
                totalRow.addView(totalText);
                this.tableLayout.addView(totalRow);

                TextView verticalSpacing = new TextView(this);
                verticalSpacing.setBackgroundColor(Color.TRANSPARENT);
                verticalSpacing.setHeight(5);
                this.tableLayout.addView(verticalSpacing);

                for (int i = 0; i < detailArray.length(); i++) {
                    JSONObject detailItem = detailArray.getJSONObject(i);

                    // Each entry gets its own header map holding only the class field; the builder
                    // is created for its effect on tableLayout and the instance is not kept.
                    Map viewConfig = new HashMap();
                    viewConfig.put("上课班级:", detailItem.getString("skbjgc"));

                    new InfoHeaderTableBuilder(this, this.tableLayout,new WorkloadDataProvider(this, detailItem),
                            viewConfig);
                }
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }

        // For example, one detail entry yields at least the total row and the spacer, two
        // children, so the tip is hidden; an empty array or a parse failure leaves zero children
        // and shows it.
        if (this.tableLayout.getChildCount() == 0)
            this.tipLayout.setVisibility(LinearLayout.VISIBLE);
        else
            this.tipLayout.setVisibility(LinearLayout.GONE);
    }



    @Override
    public final Object getResult() {
        // Returns the raw workload JSON for the current selections, or an empty string when the
        // request fails.
        return applyFilters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
            super.onCreate(savedInstanceState);
            titleView.setText("教学工作量");
            setContentView(R.layout.new_wdjx_jiaocai);

            // Without a "data" extra no selectors or table are set up and only the tip is shown.
            if (getIntent().getStringExtra("data") != null) {
                String jsonDataString =getIntent().getStringExtra("data");

                // An empty string skips parsing, so the selectors are still built but with no
                // terms.
                if (jsonDataString != null && jsonDataString.length() > 0) {
                    try {
                        JSONArray xnArrays = new JSONObject(jsonDataString)
                                .getJSONArray("xnxq");
                        if (xnArrays != null && xnArrays.length() > 0) {
                            for (int i = 0; i < xnArrays.length(); i++) {
                                JSONObject xn = xnArrays.getJSONObject(i);
                                JSONArray jxlcArrays = xn.getJSONArray("jxlc");
                                AcademicTerm academicTerm = new AcademicTerm();
                                academicTerm.setCode(xn.getString("dm"));
                                academicTerm.setName(xn.getString("mc"));
                                // Rounds are collected per term and stored on its AcademicTerm;
                                // this local list is separate from the rounds field.
                                List rounds = new ArrayList();
                                if (jxlcArrays != null && jxlcArrays.length() > 0) {
                                    for (int j = 0; j < jxlcArrays.length(); j++) {
                                        JSONObject jxlc = jxlcArrays.getJSONObject(j);
                                        CodeItem round = new CodeItem();
                                        round.setCode(jxlc.getString("lcdm"));
                                        round.setName(jxlc.getString("lcmc"));
                                        rounds.add(round);
                                    }
                                }
                                academicTerm.setRounds(rounds);
                                parsedTerms.add(academicTerm);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                terms = new ArrayList();
                for(AcademicTerm t : parsedTerms) {
                    terms.add(t);
                }
                LinearLayout topArea = (LinearLayout) this.findViewById(R.id.jiaocai_topArea);
                tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
                tableLayout = (TableLayout) this.findViewById(R.id.xTableLayout);

                WorkloadRefreshCallback refreshCallback = new WorkloadRefreshCallback(this);
                // Term changes go through listCallback, which also receives topArea and
                // refreshCallback; round changes go straight to refreshCallback.
                WorkloadListCallback listCallback = new WorkloadListCallback(this,topArea, refreshCallback);
                topArea.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                termSelector = new SpinnerView(this,terms,0, listCallback,"学年学期");
                // The round selector starts over the rounds field, which onCreate itself does not
                // fill.
                roundSelector = new SpinnerView(this,rounds, 0,refreshCallback,"计算轮次");

                topArea.addView(termSelector.getRootView(), layoutParams);
                topArea.addView(roundSelector.getRootView(), layoutParams);

                // Starts the first load once both selectors exist with index 0 chosen.
                reloadTable();
            }else {
                tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
                tipLayout.setVisibility(LinearLayout.VISIBLE);

            }
    }

}
