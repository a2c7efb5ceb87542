/*
 * Shows a textbook evaluation form for one course's book, then either submits the scores or, on
 * leaving, opens the results screen. onCreate reads the course and book codes from the intent
 * extras and shows a LoadingDialog. The activity supplies that dialog's getResult, which runs
 * fetchData, and its onComplete, which acts on the returned text. While mode is "detail", the text
 * is an indicator list that buildDetailView turns into sections of score fields, radio rows and
 * free-text questions. goBack switches mode to "fh" and starts a new load; its round-list result
 * is handed to JiaoCaiPJTJCXActivity. Static arrays and two maps keep each row's codes and radio
 * mappings by row position.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.evaluation.EvalRoundList;
import com.dorlalia.service.evaluation.TextbookEvalSubmit;
import com.dorlalia.service.evaluation.MaterialEvalIndicators;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaoCaiPjDetailActivity extends KingoActivity {
    LinearLayout ll;
    private LoadingDialog loader;
    /**
     * Indexed by position j in the "zbtx" array. Being static, they are shared by every instance
     * of this activity and replaced on each build.
     */
    static String[] pjzbCodes;
    static String[] yjzbCodes;
    /**
     * Indexed by position in the "pjwj" question array, filled in the same order as the question
     * rows are shown.
     */
    static String[] questionPjzbCodes;
    static String[] questionCodes;
    String pendingU = "";
    static String[][] questionTable;
    static String[][] gradeTable;
    private String pendingS = "";
    static String[] ejzbCodes;
    private String pendingQ = "";
    private String pendingT = "";
    String pendingR = "";
    private JSONObject dataJson;
    private String pendingP = "";
    private Button submitButton;
    /**
     * These five codes come from the extras pjlc, pjlb, bookcode, kcdm and sfyp. They stay "" if
     * there is no intent, and the indicator fetch and the submit both send them.
     */
    private String evalBatch = "";
    private String evalCategory = "";
    private String bookCode = "";
    private String courseCode = "";
    private String reviewFlag = "";
    private String courseName = "";
    private String bookName = "";
    /**
     * Raw text from the latest load, written by onComplete and parsed by buildDetailView.
     */
    private String resultJson = "";
    /**
     * "detail" makes a load fetch indicators and build the form; goBack sets the other value,
     * after which the next load fetches rounds and leaves this screen.
     */
    private String mode = "detail";       //fh
    static String TAG = "JiaoCaiPjDetailActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = this.getIntent();
        titleView.setText("教材评价详情");
        // Extras are copied only when an intent exists; otherwise the codes and names keep their
        // "" defaults.
        if(i!=null) {
            Bundle b = i.getExtras();
            evalBatch = b.getString("pjlc");
            evalCategory = b.getString("pjlb");
            bookCode = b.getString("bookcode");
            courseCode = b.getString("kcdm");
            reviewFlag = b.getString("sfyp");
            courseName = b.getString("kcmc");
            bookName = b.getString("bookname");
        }
        titleView.setText("教材评价详情");
        setContentView(R.layout.jiaocai_new_jspj_detail);
        ll = (LinearLayout) this.findViewById(R.id.jspj_ll_detail);

        submitButton = (Button) this.findViewById(R.id.jspj_btn_tijiao);
        submitButton.setOnClickListener(new ScoreSubmitClickListener(this));
        // The layout's own submit button stays hidden; buildDetailView adds a separate submit
        // button after the questions instead.
        submitButton.setVisibility(View.GONE);

        ((TextView)this.findViewById(R.id.sum_tv1)).setText(courseName);
        ((TextView)this.findViewById(R.id.sum_tv2)).setText(bookName);
        backButton.setOnClickListener(new DetailRefreshClickListener(this));
        titleLayout.setOnClickListener(new DetailReloadClickListener(this));
        loader = new LoadingDialog(this);
        // The first load runs in "detail" mode, so its result is built into the form by
        // onComplete.
        loader.showLoadingDialog();
    }

    /**
     * Parses resultJson and fills ll: each new "yjzb" group becomes a numbered section, each
     * indicator a row inside it, and then one more section holds the "pjwj" questions and a submit
     * button.
     */
    private void buildDetailView() {

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.argb(255, 236, 237, 228));

        // 第一级模块上下间距
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER_HORIZONTAL;
        p.bottomMargin = 20;
        p.rightMargin = 20;
        p.leftMargin = 20;

        // 第二级模块上下间距
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        pp.gravity = Gravity.CENTER;
        pp.leftMargin = 10;
        pp.rightMargin = 10;
        pp.bottomMargin = 3;
        pp.topMargin = 3;

        // 单选按钮自适应排列
        RadioGroup.LayoutParams rbParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        rbParams.gravity = Gravity.CENTER;
        rbParams.leftMargin = 10;
        rbParams.rightMargin = 10;

        // 第 * 部分数组
        String[] yijilb = new String[] { "一", "二", "三", "四", "五", "六", "七", "八",
                "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
                "二一", "二二", "二三", "二四", "二五", "二六", "二七", "二八", "二九", "三十" };

        try {
            dataJson = new JSONObject(resultJson);
            if (dataJson != null) {
                // 第一级评价指标
                JSONArray listZbtx = dataJson.getJSONArray("zbtx");
                // size counts sections and picks their label from yijilb, which holds 30 labels;
                // tableCount numbers rows within the current section.
                int size = 0;
                int tableCount = 0;
                LinearLayout llay = null;
                String oldyjzb = "";
                boolean first = true;
                if (listZbtx != null && listZbtx.length() > 0) {
                    gradeTable = new String[listZbtx.length()][4];
                    pjzbCodes = new String[listZbtx.length()];
                    yjzbCodes = new String[listZbtx.length()];
                    ejzbCodes = new String[listZbtx.length()];
                    for (int j = 0; j < listZbtx.length(); j++) {
                        JSONObject detailData = listZbtx.getJSONObject(j);
                        String newyjzb = detailData.getString("yjzb");
                        // Only adjacent entries with an equal yjzb share a section. For yjzb
                        // values A, A, B the rows are numbered 1, 2 under the first section and 1
                        // under the second; a later A would open another section.
                        if (oldyjzb.equals(newyjzb) && !first) {
                            // 第二级评价问题
                        } else {
                            // 第一级评价指标
                            LinearLayout linearlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_jspj_detail_item,null);
                            TextView yijizb_title = (TextView) linearlayout.findViewById(R.id.jspj_yijizb_title);
                            yijizb_title.setText("第" + yijilb[size++] + "部分 ");
                            TextView yijizb_content = (TextView)linearlayout.findViewById(R.id.jspj_yijizb_content);
                            yijizb_content.setText(detailData.getString("zbmc"));
                            ll.addView(linearlayout);

                            // 第一级评价指标和第二级评价指标之间的间隔
                            llay = (LinearLayout) linearlayout.findViewById(R.id.jspj_ll_outside);
                            // 向其中添加第二级平吉指标列表

                            first = false;
                            tableCount = 0;
                        }
                        tableCount++;
                        pjzbCodes[j] = detailData.getString("pjzb");
                        yjzbCodes[j] = detailData.getString("yjzb");
                        ejzbCodes[j] = detailData.getString("ejzb");
                        // pjfs "01" means a typed score; any other value gives a row of four grade
                        // radio buttons.
                        if (detailData.getString("pjfs").trim().equals("01")) {
                            LinearLayout linearlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_jspj_detail_item_list_jiaocai,null);
                            TextView erji_title = (TextView) linearlayout
                                    .findViewById(R.id.jspj_erji_title);
                            erji_title.setText(" " + tableCount + " ");
                            TextView erji_content = (TextView) linearlayout
                                    .findViewById(R.id.jspj_erji_content);
                            erji_content.setText(detailData.getString("pjbz"));
                            LinearLayout radioGroup = (LinearLayout) linearlayout.findViewById(R.id.jspj_radioGroup);
                            // 单项选择按钮的选择状态
                            List<String> rbList = new ArrayList<String>();
                            List<String> gradeList = new ArrayList<String>();
                            TextView rb = new TextView(this);
                            rb.setTextColor(Color.BLACK);
                            rb.setText("评价得分：");
                            rb.setPadding(10, 0, 0, 0);
                            radioGroup.addView(rb);
                            EditText editText = new EditText(this);
                            editText.setWidth(80);
                            // The tag "et" plus the row index j lets the field be looked up later
                            // by row.
                            editText.setTag("et"+j);
                            // Accepts unsigned digits with a decimal point.
                            editText.setKeyListener(new DigitsKeyListener(false,true));
                            radioGroup.addView(editText);
                            TextView tv = new TextView(this);
                            // Shows the allowed range, e.g. fsxx "0" and fssx "10" give "(0-10)".
                            tv.setText("("+detailData.getString("fsxx")+"-"+ detailData.getString("fssx")+")");
                            radioGroup.addView(tv);
                            llay.addView(linearlayout);
                        } else {
                            LinearLayout linearlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_jspj_detail_item_list, null);
                            TextView erji_title = (TextView) linearlayout
                                    .findViewById(R.id.jspj_erji_title);
                            erji_title.setText(" " + tableCount + " ");
                            TextView erji_content = (TextView) linearlayout
                                    .findViewById(R.id.jspj_erji_content);
                            erji_content.setText(detailData.getString("pjbz"));

                            // 评价指标分值等级表
                            RadioGroup radioGroup = (RadioGroup) linearlayout
                                    .findViewById(R.id.jspj_radioGroup);
                            // 单项选择按钮的选择状态
                            List<String> rbList = new ArrayList<String>();
                            List<String> gradeList = new ArrayList<String>();
                            String keys = "";
                            RadioButton rb;
                            // Reads grade1mc to grade4mc as button labels and grade1 to grade4 as
                            // their scores.
                            for (int i = 1; i < 5; i++) {
                                // 单项选择按钮名
                                String grademc = detailData.getString("grade" + i+ "mc");
                                // 单项选择按钮的分值
                                String gradePjfs = detailData.getString("grade" + i);

                                rb = new RadioButton(this);
                                rb.setButtonDrawable(R.drawable.radioselector);
                                rb.setText(grademc);
                                rb.setTextColor(Color.GRAY);
                                // The id j*100+i encodes row and grade, e.g. row 2, grade 3 gives
                                // 203; ids stay distinct while i is below 100.
                                rb.setId(j * 100 + i);
                                radioGroup.addView(rb, rbParams);
                                // After the loop keys is always j plus "-4", e.g. "2-4" for row 2;
                                // that one key is used for both maps and the listener.
                                keys = j + "-" + i;
                                rbList.add((j * 100 + i) + "");
                                gradeList.add(gradePjfs);
                                if (i ==4) {
                                    // The row is added once, after its fourth button is in place.
                                    llay.addView(linearlayout);
                                }
                            }
                            // Both lists are in grade order 1 to 4, so the k-th button id matches
                            // the k-th score.
                            radioIdsByKey.put(keys, rbList);
                            radioValuesByKey.put(keys, gradeList);
                            radioGroup.setOnCheckedChangeListener(new ScoreRadioCheckListener(this, keys));
                        }
                        // Remembered so the next entry can tell whether it continues this section.
                        oldyjzb = newyjzb;
                    }
                }
                // 第二级评价问题指标
                JSONArray listPjwj = dataJson.getJSONArray("pjwj");
                if (listPjwj != null && listPjwj.length() > 0) {
                    // These arrays are sized to the question count before any question row is
                    // read.
                    questionTable = new String[listPjwj.length()][4];
                    questionPjzbCodes = new String[listPjwj.length()];
                    questionCodes = new String[listPjwj.length()];
                    LinearLayout linearlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.new_jspj_detail_item,null);
                    ((TextView)linearlayout.findViewById(R.id.jspj_yijizb_title)).setText("第" + yijilb[size++] + "部分 ");
                    ((TextView)linearlayout.findViewById(R.id.jspj_yijizb_content)).setText("");
                    // The question section goes into llay, the last indicator section's container.
                    // If "zbtx" was empty llay is null here, and the exception ends building
                    // through the catch below.
                    llay.addView(linearlayout);

                    for (int i = 0; i < listPjwj.length(); i++) {
                        JSONObject detailData = listPjwj.getJSONObject(i);
                        LinearLayout linearlayout1 = (LinearLayout) getLayoutInflater().inflate(R.layout.new_jspj_detail_item_list_jiaocai, null);
                        TextView wj_title = (TextView) linearlayout1.findViewById(R.id.jspj_erji_title);
                        wj_title.setText(" " + (i + 1) + " ");
                        TextView wj_mc = (TextView) linearlayout1.findViewById(R.id.jspj_erji_content);
                        wj_mc.setText(detailData.getString("tmmc"));
                        questionPjzbCodes[i] = detailData.getString("pjzb");
                        questionCodes[i] = detailData.getString("tmdm");

                        LinearLayout radioGroup = (LinearLayout) linearlayout1.findViewById(R.id.jspj_radioGroup);
                        List<String> rbList = new ArrayList<String>();
                        List<String> gradeList = new ArrayList<String>();
                        EditText editText = new EditText(this);
                        // The tag "etwj" plus the question index lets each answer field be looked
                        // up by position.
                        editText.setTag("etwj" + i);
                        LinearLayout.LayoutParams lpet = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        lpet.setMargins(10, 0, 0, 0);
                        editText.setLayoutParams(lpet);
                        radioGroup.addView(editText);

                        llay.addView(linearlayout1);
                    }
                    // This visible button uses the same listener as the hidden layout button.
                    Button btn = new MyButton(this);
                    btn.setText("提交");
                    btn.setOnClickListener(new ScoreSubmitClickListener(this));
                    llay.addView(btn);
                }
            }
        } catch (Exception e) {
            // a malformed response leaves the view as far as it was built
        }
    }
    /**
     * Filled by buildDetailView: row key to button ids, and row key to grade scores.
     */
    Map radioIdsByKey = new HashMap();
    Map radioValuesByKey = new HashMap();

    /**
     * Runs the request chosen by mode and returns its text, or "" if the call throws.
     */
    private String fetchData() {
        String result = "";
        // In "fh" mode only the list of evaluation rounds is requested.
        if (mode.equals("fh")) {
            try {
                result = EvalRoundList.fetchRounds();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The service takes its parameters through static setters, so all five must be set
                // before fetchIndicators runs.
                MaterialEvalIndicators.setEvalType(evalCategory);
                MaterialEvalIndicators.setRoundCode(evalBatch);
                MaterialEvalIndicators.setCourseCode(courseCode);
                MaterialEvalIndicators.setBookCode(bookCode);
                MaterialEvalIndicators.setUserId(UserSession.current.getUserId());
                String par = "userid="+UserSession.current.getUserId()+ "&pjlc="+evalBatch+"&kcdm="+courseCode+"&bookcode="+bookCode+ "&pjlb="+evalCategory;
                result = MaterialEvalIndicators.fetchIndicators();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A new loader is created and shown so that a second load runs with mode "fh"; its onComplete
     * then leaves the screen.
     */
    final void goBack() {
        this.mode = "fh";
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }


    /**
     * Sends the score string and the question answer string with this book's codes through
     * TextbookEvalSubmit's static setters, then reports the outcome in a dialog.
     */
    public final void submitEvaluation(String pjjgstr, String wjjgstr) {
        String par = "";
        try {
            TextbookEvalSubmit.setUserId(UserSession.current.getUserId());
            TextbookEvalSubmit.setRoundCode(evalBatch);
            TextbookEvalSubmit.setCourseCode(courseCode);
            TextbookEvalSubmit.setBookCode(bookCode);
            TextbookEvalSubmit.setEvalType(evalCategory);
            TextbookEvalSubmit.setScoreResults(pjjgstr);
            TextbookEvalSubmit.setQuestionResults(wjjgstr);
            par = "userid="+UserSession.current.getUserId()+ "&pjlc="+evalBatch+"&kcdm="+courseCode+"&bookcode="+bookCode+ "&pjlb="+evalCategory+"&pjjgstr="+pjjgstr+"&wjjgstr="+wjjgstr;
            // The success dialog appears whenever the call returns without throwing; the returned
            // text is not examined.
            String result = TextbookEvalSubmit.submitEvaluation();
            new AlertDialog.Builder(this).setTitle("提交成功")
                    .setMessage("教材评价表提交成功！").setCancelable(false)
                    .setPositiveButton("确定", new DetailConfirmDialogListener(this)).show();
        } catch (Exception e) {
            // Any exception from the setters or the call leads here, and the failure dialog is
            // shown instead.
            new AlertDialog.Builder(this).setTitle("提交失败")
                    .setMessage("教材评价表提交失败！").setCancelable(false)
                    .setPositiveButton("确定", new DetailNoopDialogListener(this)).show();
        }
    }
    @Override
    public final void onComplete() {
        // Stored before branching so buildDetailView can parse it in "detail" mode.
        resultJson = loader.getResult().toString();
        if (mode.equals("fh")) {
            // This screen is finished before the results screen opens. Students get the result as
            // a one-element string list extra, other users get it as a plain string extra.
            finish();
            if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
                Intent intent = new Intent(this, JiaoCaiPJTJCXActivity.class);
                ArrayList<String> list = new ArrayList<String>();
                list.add(loader.getResult().toString());
                intent.putStringArrayListExtra("data",list);
                AppUtils2.openActivityOrAlert(this, intent);
            } else {
                Intent intent = new Intent(this, JiaoCaiPJTJCXActivity.class);
                intent.putExtra("data",loader.getResult().toString());
                AppUtils2.openActivityOrAlert(this, intent);
            }

        } else {
            // Any mode other than "fh" builds the form from resultJson.
            buildDetailView();
        }
    }
    @Override
    public final Object getResult() {
        // The loader gets its text from fetchData, so the request depends on mode at the time of
        // loading.
        return fetchData();
    }

    /**
     * A non-cancelable alert saying every item must be rated; its only button uses
     * DetailDismissDialogListener.
     */
    public final void showIncompleteDialog() {
        new AlertDialog.Builder(this).setTitle("评价不完全").setMessage("必须对所有的项目进行评价！")
                .setCancelable(false).setPositiveButton("确定", new DetailDismissDialogListener(this)).show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key triggers goBack, so a single press starts the
        // round-list load once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
        }
        // The superclass is still called, so the platform's own back-key handling also runs.
        return super.onKeyDown(keyCode, event);
    }
}
