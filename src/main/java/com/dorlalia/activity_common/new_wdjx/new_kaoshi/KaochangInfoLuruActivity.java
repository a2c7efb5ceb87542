/*
 * Loads one exam room's invigilation record, shows it as an editable form, lets the user pick
 * students for three lists on another screen, and submits the record. getResult returns whatever
 * requestData fetches, and onComplete reads the loading dialog's result; both branch on mode,
 * where "luri" fetches the record and "tijiao" submits it. The values map is the shared state.
 * onComplete fills it from the fetched JSON, loadFromInfo merges a returned student selection into
 * it and recomputes the present count, buildForm renders it, and requestData reads it back for
 * submitData.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.TableFormView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.CourseRecordStats;
import com.dorlalia.service.evaluation.InvigilationArrangementFetcher;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KaochangInfoLuruActivity extends KingoActivity {
    private static String TAG = "KaochangInfoLuruActivity";
    LoadingDialog loadingDialog;
   Bundle extras;
   TableFormView tableForm;
   String mode = "luri";// luri 录入 ,tijiao 提交
    private TableLayout tableLayout;
    private LinearLayout tipLayout;
    
    /**
     * These codes are static, so a new instance starts with the codes left by the previous one
     * unless its intent or a selection result supplies a key. submitData, requestData and
     * openSelection all read them.
     */
    public static String batchCode = "";// 批次代码
    public static String roundCode = "";// 考试流程代码
    public static String teacherCode = "";// 教师代码
    public static String courseCode = "";// 考试课程代码
    
    String loadedJson = "";// 加载到的数据
    /**
     * Sent unchanged as isCheckType to the student selection screen in openSelection.
     */
    String checkType = "1";
    private boolean isInvigilator = false;// 判断当前用户是否是主监考老师
    /**
     * Captured when the activity is created, so the time dialog opens at that moment's hour and
     * minute, not at the time it is shown.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Sends the record through CourseRecordStats and returns the raw reply. Counts, both times,
     * the four codes and the credentials are always sent. Student lists, the two interval counts,
     * the discipline text and remarks are sent only for the main invigilator. Parameter order must
     * match the call in requestData, where for example strSJALL receives the all-submitted time
     * and strSJNO1JZ receives jjrs1.
     */
    private String submitData(String luri_ykrs, String luri_skrs
                       ,String astrSJNO1,String strzzjjxs,String strzzjjxh,
                       String strSJALL,String strSJNO1JZ,String strSJNO15JZ,String strkcjl,String strwbxs,
                       String strwbxh,String strqkxs,String strqkxh,String strbz) {
        String content = "";
        Map map = new HashMap();
        map.put("userid", UserSession.getUserId());
        map.put("passWD", UserSession.getPassword());
        map.put("kcdm", courseCode);
        map.put("jsdm", teacherCode);
        map.put("pc",batchCode);
        map.put("ksdm", roundCode);
        map.put("ykrs", luri_ykrs);
        map.put("skrs", luri_skrs);
        map.put("SJNO1", astrSJNO1);

        map.put("sjall", strSJALL);
        // The flag is "1" for other invigilators and "0" for the main one; it is the only field
        // that tells the two kinds of submission apart.
        String isinvigilator="1";
        if(isInvigilator)
        {
            isinvigilator = "0";
            // Student names may arrive one per line, as the form shows them, so line breaks are
            // turned into commas before sending.
            String strwbxs1 = strwbxs.replace("\n", ",");
            String strqkxs1 = strqkxs.replace("\n", ",");
            String strzzjjxs1 = strzzjjxs.replace("\n", ",");

            map.put("SJNO1JZ", strSJNO1JZ);
            map.put("SJNO15JZ", strSJNO15JZ);

            // Free-text name lists, discipline notes and remarks go through StringUtil.encode,
            // while the code lists such as zzjjxh are sent as they are.
            map.put("zzjjxs", StringUtil.encode(strzzjjxs1));
            map.put("zzjjxh", strzzjjxh);


            map.put("kcjl", StringUtil.encode(strkcjl));
            map.put("wbxs", StringUtil.encode(strwbxs1));
            map.put("wbxh", strwbxh);
            map.put("qkxs", StringUtil.encode(strqkxs1));
            map.put("qkxh", strqkxh);
            map.put("bz", StringUtil.encode(strbz) );
        }
        map.put("flag", isinvigilator);

        // Any exception from the call yields "", which onComplete reports as a failed submission
        // because it is not "1".
        try {
            // 调用接口
            CourseRecordStats.setQueryParams(map);
            content = CourseRecordStats.fetch();

        } catch (Exception e) {
            content = "";
        }
        return content;
    }
    /**
     * Parses a comma-separated selection into a display list under key and a parallel code list
     * under key_code. For example, "A-12-34,B[56]" stores "A[12],B[56]" and "34,56".
     */
    private void storeSelection(String value, String key, String key_code) {
        // A null or empty selection leaves both keys as they were, keeping the previous choice.
        if (value == null || value.equals(""))
            return;
        String newkc = "";
        String codes = "";
        if (value != null && value != "") {

            String[] items = value.split(",");
            for (int i=0;i<items.length;i++) {
                String item = items[i];
                if (!item.equals("")) {
                    String[] sp = item.split("-");
                    // An item that is not exactly three dash parts is taken as already formatted:
                    // it is kept verbatim, and its code is the text between the square brackets,
                    // so "B[56]" gives code "56".
                    if (sp == null || sp.length != 3) {
                        if(newkc != "")
                            newkc += ","+item;
                        else
                            newkc +=item;
                        String code = item.substring(
                                item.indexOf("[") + 1,
                                item.indexOf("]")
                        ).trim();

                        if(codes != "")
                            codes += ","+code;
                        else
                            codes +=code;
                        continue;
                    }
                    // A three-part item "name-x-code" is shown as name[x] and contributes its
                    // third part as the code; "A-12-34" becomes "A[12]" with code "34".
                    if(newkc != "")
                        newkc += ","+sp[0]+"["+sp[1] +"]";
                    else
                        newkc +=sp[0]+"["+sp[1] +"]";
                    if(codes != "")
                        codes += ","+sp[2];
                    else
                        codes +=sp[2];

                }
            }
        }

        // Both keys are written together so the display and code lists stay aligned entry by
        // entry.
        this.values.put(key, newkc);
        this.values.put(key_code, codes);
    }

    /**
     * Applies the same display rule as storeSelection but collects no codes; "A-12-34,B[56]" gives
     * "A[12],B[56]".
     */
    private static String formatEntries(String value) {
        String newkc = "";
        String[] items = value.split(",");
        for (int i=0;i<items.length;i++) {
            String item = items[i];
            if (item != "" ) {
                String[] sp = item.split("-");
                if (sp == null || sp.length != 3) {
                    if(newkc != "")
                        newkc += ","+item;
                    else
                        newkc +=item;
                    continue;
                }
                if(newkc != "")
                    newkc += ","+sp[0]+"["+sp[1] +"]";
                else
                    newkc +=sp[0]+"["+sp[1] +"]";

            }
        }

        return newkc;
    }

    List dataList;
    List items = new ArrayList();
    private void buildForm() {
        // Row i of the form shows the value stored under contrl_code[i], so the first five entries
        // of the two arrays must stay in matching order.
        String[] capations = new String[] {
			/*0*/		"最早交卷时间",
			/*1*/		"全部交卷时间",
			/*2*/		"最早交卷学生",
			/*3*/		"舞弊学生",
			/*4*/		"缺考学生",


        };
        String[] contrl_code = new String[] { 	/*0*/		"zzjjsj",
				/*1*/		"qbjjsj",
				/*2*/		"zzjjxs",
				/*3*/		"wbxs",
				/*4*/		"qkxs",
				/*5*/		"zzjjsj",
				/*6*/		"zzjjxs",
				/*7*/		"qbjjsj",
				/*8*/		"jjrs1",
				/*9*/		"jjrs2",
                /*10*/		"ksjlqk",
                /*11*/		"bz",
                /*12*/		"wbxs",
				/*13*/		"qkxs",
				/*14*/		"wbxh",
				/*15*/		"qkxh",
                /*16*/		"zzjjxh",


        };
        String[] captioninput = new String[] {
        		
        		/*0*/		"考试1/2时间交卷人数：",
        		/*1*/		"考试2/3时间交卷人数：",
        		/*2*/		"考试纪律情况：",
        		/*3*/		"备注：",        		
		
        };
        // Each tag set here identifies the matching EditText; requestData finds these fields again
        // through findViewWithTag.
        String[] input_code = new String[] { 	"jjrs1",//人数
				/*1*/		"jjrs2",
				/*2*/		"ksjlqk",
				/*3*/		"bz"

        };
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = 5;
        params.rightMargin = 5;

        // The form is rebuilt from scratch on every call, for example after each student
        // selection, so the old rows are removed first rather than added to.
        tableLayout.removeAllViews();
        tableForm = new TableFormView(this, tableLayout, new KaochangInfoLoader(this));

        int capationsSize;
        // Other invigilators get only the two submission-time rows; the student rows and free-text
        // inputs are built only for the main invigilator.
        if (isInvigilator) {
            capationsSize = capations.length;
        } else {
            capationsSize = 2;
        }
        for (int i = 0; i < capationsSize; i++) {
            View btn = getLayoutInflater().inflate(R.layout.new_edit_select, null);
            TextView caption = (TextView) btn.findViewById(R.id.notify_title);
            Button cmd = (Button) btn.findViewById(R.id.notify_downbtn);
            cmd.setOnClickListener(new TabClickListener(this , i,btn));
                try {
                    String valuestr = "";
                    // If a key is missing, the cast value is null and trim throws. The catch below
                    // then leaves the field blank, and morningTime or fullTime keeps its old
                    // value.
                    Object obj = values.get(contrl_code[i]);

                    if (capations[i].equals("最早交卷时间")) {
                        valuestr +=((String) values.get(contrl_code[i])).trim() == null
                                ? "" : ((String) values.get(contrl_code[i])).trim();
                        // Keeps only the part after the first space, for example "09:30" from "D
                        // 09:30". requestData rejoins it with dateText when txtzzjjsj has no
                        // value.
                        morningTime = (((String) values.get(contrl_code[i])).trim()).split(" ")[1];

                    }
                    else if(capations[i].equals("全部交卷时间"))
                    {
                        valuestr +=((String) values.get(contrl_code[i])).trim() == null
                                ? "" : ((String) values.get(contrl_code[i])).trim();
                        fullTime = (((String) values.get(contrl_code[i])).trim()).split(" ")[1];
                    }
                    else if (capations[i].equals("最早交卷学生")) {
                        // Student values are formatted and then shown one per line, so
                        // "A-12-34,B[56]" appears as A[12] and B[56] on separate lines.
                        String value = formatEntries(((String) values.get(contrl_code[i])).trim() == null
                                ? "" : ((String) values.get(contrl_code[i])).trim());
                        value = value.replace(",","\n");

                        valuestr +=value;

                    }
                    else if(capations[i].equals("舞弊学生"))
                    {
                        String value = formatEntries(((String) values.get(contrl_code[i])).trim() == null
                                ? "" : ((String) values.get(contrl_code[i])).trim());
                        value = value.replace(",","\n");
                        valuestr +=value;
                    }
                    else if(capations[i].equals("缺考学生"))
                    {
                        String value = formatEntries(((String) values.get(contrl_code[i])).trim() == null
                                ? "" : ((String) values.get(contrl_code[i])).trim());
                        value = value.replace(",","\n");
                        valuestr +=value;
                    }
                    else
                        valuestr +=((String) values.get(contrl_code[i])).trim() == null
                                ? "" : ((String) values.get(contrl_code[i])).trim();


                    EditText erjiinput = (EditText) btn.findViewById(R.id.notify_grade);
                    erjiinput.setText(valuestr);

                } catch (Exception e) {
                }
            caption.setText(capations[i]);

            // The tag "control" plus the row index lets other code find a row by its position.
            btn.setTag("control" + i);
            tableLayout.addView(btn, params);

            // Adds a transparent spacer 5 pixels high between rows.
            TextView tb1 = new TextView(this);
            tb1.setHeight(5);
            tb1.setBackgroundColor(Color.TRANSPARENT);
            tableLayout.addView(tb1);


        }
        if (isInvigilator) {
            // 主监考老师
            for (int i = 0; i < captioninput.length; i++) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView tv = new TextView(this);
                tv.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
                tv.setText(captioninput[i]);
                EditText ed = new EditText(this);
                ed.setBackgroundResource(R.drawable.edit_selector);
                ed.setTag(input_code[i]);
                // The two submitted-count fields open a numeric keyboard; the discipline and
                // remarks fields take free text.
                if (ed.getTag().equals("jjrs1") || ed.getTag().equals("jjrs2")) {
                    ed.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                try {
                    Object obj = values.get(input_code[i]);

                    // Prefills the field from values; a missing key throws inside the try and
                    // leaves it empty.
                    ed.setText(((String) values.get(input_code[i])).trim() == null
                            ? "" : ((String) values.get(input_code[i])).trim());


                } catch (Exception e) {
                }
                layout.addView(tv);
                layout.addView(ed);
                tableLayout.addView(layout, params);
            }
        }

        // Submitting is left to SubmitClickListener, which receives this activity.
        Button btn = new MyButton(this);
        btn.setText("提交");
        btn.setOnClickListener(new SubmitClickListener(this));

        TableLayout.LayoutParams btn_params = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.FILL_PARENT);
        btn_params.leftMargin = 5;
        btn_params.rightMargin = 5;
        btn_params.topMargin = 5;
        btn_params.bottomMargin = 5;

        tableLayout.addView(btn, btn_params);
    }

    // 考生选择
    public final void openSelection(String op) {

        // Opens the student picker for op. Students already in op's list are passed as selected,
        // and the codes of the other two lists are passed as excluded. For example, with op
        // "wbxs", wbxh "3", qkxh "1,2" and zzjjxh "5", the picker gets selected "3" and excluded
        // "1,2,5".
        String checkedValue = "";
        String uncheckedValue = "";
        String zzjjxh = values.get("zzjjxh") == null?"":(String)values.get("zzjjxh");
        String wbxh = values.get("wbxh") == null?"":(String)values.get("wbxh");
        String qkxh = values.get("qkxh") == null?"":(String)values.get("qkxh");

        if (op.equals("zzjjxs")) {
            checkedValue = zzjjxh != null && zzjjxh != ""
                    ? zzjjxh : "";
            if (qkxh != null && qkxh != "") {
                if (uncheckedValue != "") {
                    uncheckedValue += ","+qkxh;
                } else
                    uncheckedValue = qkxh;
            }
            if (wbxh != null && wbxh != "") {
                if (uncheckedValue != "") {
                    uncheckedValue += ","+wbxh;
                } else
                    uncheckedValue = wbxh;
            }

        } else if (op.equals("wbxs")) {
            checkedValue = wbxh != null && wbxh != ""
                    ? wbxh : "";
            if (qkxh != null && qkxh != "") {
                if (uncheckedValue != "") {
                    uncheckedValue += ","+qkxh;
                } else
                    uncheckedValue = qkxh;
            }
            if (zzjjxh != null && zzjjxh != "") {
                if (uncheckedValue != "") {
                    uncheckedValue += ","+zzjjxh;
                } else
                    uncheckedValue = zzjjxh;
            }

        } else if (op.equals("qkxs")) {
            checkedValue = qkxh != null && qkxh != ""
                    ? qkxh : "";
            if (wbxh != null && wbxh != "") {
                if (uncheckedValue != "") {
                    uncheckedValue += ","+wbxh;
                } else
                    uncheckedValue = wbxh;
            }
            if (zzjjxh != null && zzjjxh != "") {
                if (uncheckedValue != "") {
                    uncheckedValue += ","+zzjjxh;
                } else
                    uncheckedValue = zzjjxh;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("kslc", roundCode);
        bundle.putString("pc", batchCode);
        bundle.putString("kc", courseCode);
        bundle.putString("js", teacherCode);
        bundle.putString("selectedXS", checkedValue);// 传递已选的考生
        bundle.putString("excludeXS", uncheckedValue);

        bundle.putString("op", op);

        // Only the three code lists are carried to the picker; the other record fields are passed
        // as blanks.
        bundle.putString("SJNO1", "");
        bundle.putString("zzjjxs", "");
        bundle.putString("zzjjxh", zzjjxh);

        bundle.putString("sjall", "");


        bundle.putString("SJNO1JZ", "");
        bundle.putString("SJNO15JZ", "");


        bundle.putString("kcjl", "");
        bundle.putString("wbxs", "");
        bundle.putString("wbxh", wbxh);
        bundle.putString("qkxs", "");
        bundle.putString("qkxh", qkxh);
        bundle.putString("bz", "");

       bundle.putString("isCheckType",  checkType);


        // Request code 0. The picker's reply comes back through onActivityResult, which accepts it
        // only if its action matches.
        Intent intent = new Intent(this, KaoshengMingceActivityNew.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);

    }

    //DatePickerDialog与TimePickerdialog
    DatePickerDialog.OnDateSetListener dateListener = new KaochangInfoLuruDateListener(this);
    /**
     * Both listeners are built with this activity, so they can reach its fields, such as dateText,
     * anchorView and pendingTag.
     */
    TimePickerDialog.OnTimeSetListener timeListener = new ExamTimeSetListener(this);

    //画面初始化控件,日期和时间的值
    String dateText = "";
    /**
     * morningTime and fullTime are filled by buildForm from the two time rows and used by
     * requestData as fallbacks.
     */
    String morningTime = "";
    String fullTime = "";
    String startTime = "";
    String endTime = "";
    View anchorView;
    String pendingTag;

    /**
     * Stores the row view and its tag on the activity before the dialog opens, so that the time
     * listener can find them when a time is picked. onCreateDialog builds the dialog for
     * TIME_DIALOG_ID.
     */
    public final void showTimeDialog(String tag, View btn) {

        anchorView = btn;
        pendingTag = tag;
        showDialog(TIME_DIALOG_ID);
    }
    /**
     * Does the network work for the current mode and returns the raw reply. It returns "" if the
     * fetch throws, or if mode matches neither value.
     */
    private String requestData() {
        String content = "";
        if (mode.equals("luri")) {
            try {
                // The fetcher is set up through static setters, so all six must be set before
                // fetch is called.
                InvigilationArrangementFetcher.setBatchCode(batchCode);
                InvigilationArrangementFetcher.setRoundId(roundCode);
                InvigilationArrangementFetcher.setTeacherCode(teacherCode);
                InvigilationArrangementFetcher.setCourseCode(courseCode);
                InvigilationArrangementFetcher.setUserId(UserSession.getUserId());
                InvigilationArrangementFetcher.setPassword(UserSession.getPassword());
                // 调用接口
                content = InvigilationArrangementFetcher.fetch();
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        } else if (mode.equals("tijiao")) {
            String ykrsstr = (String) values.get("ykrs");
            // If the present count has not been recomputed yet, it defaults to the expected count.
            String skrsstr = values.get("skrs")==null ?ykrsstr:(String) values.get("skrs");
            // An explicitly set time wins; otherwise the time is rebuilt as dateText plus the time
            // part read in buildForm.
            String zzjjsj = (values.get("txtzzjjsj")) == null ?  dateText+" "+morningTime :(String) values.get("txtzzjjsj");
            String qbjjsj = (values.get("txtqbjjsj")) == null ? dateText+" "+fullTime : (String) values.get("txtqbjjsj");

            String zzjjxs = "";
            String zzjjxh = "";
            String jjrs1 = "";
            String jjrs2 = "";
            String ksjlqk = "";

            String wbxs = "";
            String wbxh = "";
            String qkxs = "";
            String qkxh = "";

            String bz = "";


            // Other invigilators submit these fields as empty strings.
            if(isInvigilator) {
				 zzjjxs = values.get("zzjjxs")==null ? "" : (String) values.get("zzjjxs");
				 zzjjxh = values.get("zzjjxh")==null ? "" : (String) values.get("zzjjxh");
				 // These tagged fields exist only because buildForm creates them under the same
				 // isInvigilator condition.
				 jjrs1 = ((TextView)tableLayout.findViewWithTag("jjrs1")).getText().toString();
				jjrs2 = ((TextView)tableLayout.findViewWithTag("jjrs2")).getText().toString();
				ksjlqk = ((TextView)tableLayout.findViewWithTag("ksjlqk")).getText().toString();
				wbxs = values.get("wbxs")==null ? "" : (String) values.get("wbxs");
				wbxh = values.get("wbxh")==null ? "" : (String) values.get("wbxh");
				qkxs = values.get("qkxs")==null ? "" : (String) values.get("qkxs");
				qkxh = values.get("qkxh")==null ? "" : (String) values.get("qkxh");
				bz = ((TextView)tableLayout.findViewWithTag("bz")).getText().toString();
            }
            // Argument positions map onto submitData's parameters: zzjjsj goes to SJNO1, qbjjsj to
            // sjall, jjrs1 and jjrs2 to SJNO1JZ and SJNO15JZ, and ksjlqk to kcjl.
            content = submitData(ykrsstr, skrsstr,zzjjsj,  zzjjxs, zzjjxh, qbjjsj, jjrs1, jjrs2, ksjlqk, wbxs,wbxh, qkxs, qkxh,bz);
        }

        return content;
    }
    /**
     * Dialog id 2 is the time picker; id 1 in onCreateDialog is a date picker.
     */
    protected final static int TIME_DIALOG_ID = 2;
    /**
     * Holds every field of the record, keyed by its JSON or form name, as strings.
     */
    Map values = new HashMap();

    @Override
    public final void onComplete() {

        // Handles the reply for the current mode. In "luri" it is the record JSON; in "tijiao" it
        // is the submission status.
        loadedJson = loadingDialog.getResult().toString().trim();
        // ----------------------------------------
        if (mode.equals("luri")) {
            findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            // Each listed key is copied from the JSON into values; keys outside this list are
            // ignored.
            String[] jsonkeys = new String[] { "zjk", "fjk1", "fjk2", "kskc", "kc", "kssj", "ykrs", "skrs", "zzjjsj",
                    "zzjjxs", "qbjjsj", "jjrs1", "jjrs2", "ksjlqk", "wbxs", "qkxs", "bz" ,"wbxh","qkxh","zzjjxh"};
            loadedJson = loadingDialog.getResult().toString().trim();
            JSONObject row;
            try {
                row = new JSONObject(loadedJson);
                for (int i = 0; i < jsonkeys.length; i++) {
                    try {
                        // The main invigilator is the person whose code is the text between the
                        // brackets in zjk. For example, "Name[T01]" gives "T01", and isInvigilator
                        // is true only when this equals the trimmed current user id.
                        if (jsonkeys[i].equals("zjk")) {
                            String all = row.getString(jsonkeys[i]);
                            String codes = all.substring(
                                    all.indexOf("[") + 1,
                                    all.indexOf("]")
                            ).trim();
                            values.put(jsonkeys[i], row.getString(jsonkeys[i]));
                            isInvigilator = UserSession.getUserId().trim().equals(codes);

                        } else {
                            // Each key has its own try, so a missing key is simply skipped and
                            // later reads of it see null.
                            values.put(jsonkeys[i], row.getString(jsonkeys[i]));
                        }


                    } catch (Exception ex) {
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Merges any pending selection and then builds the form from the loaded values.
            loadFromInfo();
            // -----------------
        } else if (mode.equals("tijiao")) {
            // Only a trimmed reply of exactly "1" counts as success; any other reply, including
            // "", shows the failure dialog.
            if ("1".equals(loadedJson.trim())) {

                new AlertDialog.Builder(this).setTitle("提交成功")
                        .setMessage("考场信息录入成功！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new FinishClickListener(this))
                        .show();
            } else {
                new AlertDialog.Builder(this).setTitle("提交失败")
                        .setMessage("考场信息录入失败！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new CancelClickListener(this))
                        .show();
            }
        }
    }

    /**
     * Merges a selection passed in extras into values, recomputes the present count, and rebuilds
     * the form. It runs after the first load and again after each picker result.
     */
    private void loadFromInfo() {

        String type = "";
        String last_info = "";
        if (extras != null) {
            type = extras.getString("type");
            if (type != null) {
                last_info = extras.getString("last_info");
            }
        }
        // Splices last_info in before every closing brace of loadedJson, but only when both
        // strings are non-empty.
        if (loadedJson != null && loadedJson.length() > 0
                && last_info != null && last_info.length() > 0) {
            loadedJson = loadedJson.replace("}", ", " + last_info + "}");
        }

        // The type is present only when the extras carry a selection. Without it, values stay as
        // loaded and only the form is rebuilt.
        if (type != null) {
            String value = extras.getString("info");
            // The raw selection is stored first. For the three student lists, storeSelection then
            // replaces it with the formatted display list and sets the matching code list.
            if (value != null)
                values.put(type, value);
            if (type.equals("zzjjxs")) {//编辑最早交卷学生值的保存处理
                storeSelection(value, "zzjjxs", "zzjjxh");
            }

            if (type.equals("wbxs")) {//编辑舞弊学生值的保存处理
                storeSelection(value, "wbxs", "wbxh");
            }

            if (type.equals("qkxs")) {//缺考学生
                storeSelection(value, "qkxs", "qkxh");
            }

            //重新计算实考人数
            int ysrs = Integer.valueOf((String)values.get("ykrs"));
            int len_qk = values.get("qkxh")==null || ((String)values.get("qkxh")).trim().length()==0 ?0:((String)values.get("qkxh")).split(",").length;
            int ssrs = ysrs -len_qk;
            values.put("skrs",ssrs+"");
        }
        buildForm();
    }

    /**
     * The loading dialog's background work calls this method, so the current mode decides whether
     * it fetches or submits.
     */
    @Override
    public final Object getResult() {
        return requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies whose action is "fromKaoshengMingceActivityNew" are handled; a null intent
        // or any other action leaves the form unchanged.
        if (data != null && data.getAction() != null
                && data.getAction().equals("fromKaoshengMingceActivityNew")) {
            // The returned extras replace the ones from the launching intent, so the next
            // loadFromInfo reads the picker's type and info.
            extras = data.getExtras();
            if (extras != null) {
                batchCode = extras.getString("pcdm") != null
                        ? extras.getString("pcdm") : batchCode;// 返回批次代码
                roundCode = extras.getString("kslc") != null
                        ? extras.getString("kslc") : roundCode;// 返回考试流程
                teacherCode = extras.getString("jsdm") != null
                        ? extras.getString("jsdm") : teacherCode;// 返回教师代码
                courseCode = extras.getString("kcdm") != null
                        ? extras.getString("kcdm") : courseCode;// 返回考试课程代码
                loadFromInfo();// 刷新
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("考场信息录入");
        setContentView(R.layout.new_wdjx_jiaocai_noboader);

        // Each code is overwritten only when the intent carries its key; otherwise the static
        // value from earlier use remains.
        extras = getIntent().getExtras();
        if (extras != null) {
            batchCode = extras.getString("pcdm") != null
                    ? extras.getString("pcdm") : batchCode;
            roundCode = extras.getString("kslc") != null
                    ? extras.getString("kslc") : roundCode;
            teacherCode = extras.getString("jsdm") != null
                    ? extras.getString("jsdm") : teacherCode;
            courseCode = extras.getString("kcdm") != null
                    ? extras.getString("kcdm") : courseCode;
        }
        // Showing the loading dialog starts the first request, whose reply arrives in onComplete.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoadingDialog();

    }


    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                // The date picker opens at fixed initial values rather than at the current date.
                dialog = new DatePickerDialog(this, dateListener, 2011,
                        3, 22);

                break;
            case TIME_DIALOG_ID:

                // The time picker is in 24-hour mode and starts at the hour and minute of the
                // calendar taken when the activity was created.
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);
                dialog = new TimePickerDialog(this,
                        timeListener, currentHour, currentMinute, true);

                break;
            default:
                // Any other id is passed to the superclass.
                dialog = super.onCreateDialog(id);
                break;

        }
        return dialog;
    }

}
