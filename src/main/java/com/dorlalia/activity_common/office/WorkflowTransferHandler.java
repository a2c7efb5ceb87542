/*
 * Runs the transfer-and-submit flow of a workflow item inside GetNbgzActivity. A click reads the
 * activity's parameter map and decides whether to load the next-step list, open a member picker,
 * or go straight to a submit confirmation. Each request runs through a LoadingDialog that gets
 * this handler as its TaskCallback: getResult runs fetchResult for the current value of step, and
 * onComplete builds the matching dialog from the loader's result. Some steps chain: step 1's
 * completion starts step 2, and step 2 starts step 3 when groups exist. Ticked people are kept in
 * selectionMap, which the static fill and store methods turn into display text and the toPSN4
 * parameter.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.DbgzZfGroupMemberService;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.DbgzZfSpecialMemberService;
import com.dorlalia.service.workflow.DbgzZfhjService;
import com.dorlalia.service.workflow.NbgzZcLoader;
import com.dorlalia.service.workflow.TodoSubmit;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.net.crypto.ParamEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener of the view it is attached to and as the TaskCallback of every
 * LoadingDialog it creates. So step, and where needed mode, must be set before a loader is
 * started, because the same fields are read back when that loader completes.
 */
public final class WorkflowTransferHandler implements View.OnClickListener, TaskCallback {
    /**
     * The constructor casts to this type, so any other Activity fails with ClassCastException at
     * construction. The handler reads this activity's parameter map, intent and form container
     * throughout.
     */
    GetNbgzActivity activity;

    /**
     * Replaced on every load; onComplete reads the result from the loader created last.
     */
    LoadingDialog dataLoader;
    LayoutInflater layoutInflater;
    /**
     * Current stage: 0 is the next-step list, 1 to 3 the category/group/member chain, 4 the
     * special-member list and 100 the submission. fetchResult and onComplete both branch on it.
     */
    int step;
    /**
     * Set to 1 by fetchResult when its branch finished without an exception (and, at step 100,
     * when validation passed), otherwise 0. onComplete shows nothing for a failed step other than
     * 100.
     */
    private int resultCode;
    /**
     * Maps a "category@group" key, or "0@" for the special-member list, to a List of HashMaps with
     * the selections made there. It lives as long as the handler, so restoreSelection can re-tick
     * earlier choices when a group is shown again.
     */
    Map selectionMap;

    /**
     * Backs the checkbox list filled last; positions in checkBoxAdapter.checkedMap index into this
     * list.
     */
    List<ListItem> itemList;
    /**
     * Together with groupDm, forms the selectionMap key of the group currently shown.
     */
    String categoryDm;
    String groupDm;
    String groupMc;
    /**
     * Set by onClick to 1 for the category/group path or to 4 for the special-member path.
     * storeSelectedPersons picks its output layout by this value.
     */
    int mode;
    View dialogView;
    RadioGroup transferRadioGroup;

    private EditText searchBox;
    LayoutInflater inflater;
    ListView deptListView;
    CheckBox selectAllDept;
    EditText deptSearchText;
    private Button deptSearchCancel;
    private ListView specialListView;
    protected ListView itemListView;
    CheckBox selectAllSpecial;
    EditText specialSearchText;
    private Button specialSearchCancel;
    protected ListView extraListView;
    protected DropDownAdapter firstAdapter;
    protected DropDownAdapter secondAdapter;

    private RelativeLayout deptBar;
    private RelativeLayout categoryBar;
    Button categoryButton;
    Button deptButton;
    /**
     * The category and group currently chosen in the dropdowns. Steps 2 and 3 read their codes, so
     * categoryItem has to be set before step 2 loads; step 1's completion does this.
     */
    CodeItem categoryItem;
    CodeItem deptItem;
    View rootView;
    View footerView;

    protected int retryCount;
    protected int selectedCount;
    protected EditText remarkEdit;
    static String TAG = "NbgzTjButtonHandler";
    CheckBoxAdapter checkBoxAdapter;
    /**
     * The hidCode returned by the save request in validateZdyForm, sent along with the submission;
     * it starts empty.
     */
    private String zchidCode = "";

    public WorkflowTransferHandler(Activity activity) {
        this.activity = (GetNbgzActivity) activity;
        this.layoutInflater = LayoutInflater.from(this.activity);
        // Created once per handler, so selections persist across every dialog this handler opens.
        this.selectionMap = new HashMap();
    }

    /**
     * Parses a JSON array of {dm, mc} objects into itemList and shows it in the group member list
     * through a fresh CheckBoxAdapter. Each item gets key dm, title and remark mc, and its index
     * as text for the position. An empty adapter is set first, so the list view has an adapter for
     * the isEmpty check at the end even when parsing throws.
     */
    private void showDeptList(String string) {
        this.itemList = new ArrayList();
        this.checkBoxAdapter = new CheckBoxAdapter(this.activity, this.itemList);
        this.deptListView.setAdapter(this.checkBoxAdapter);
        this.searchBox = (EditText) this.dialogView.findViewById(R.id.txl_ck_seacher);
        try {
            JSONArray jsonArray = new JSONArray(string);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ListItem listItem = new ListItem();
                    listItem.setKey(jsonObject.get("dm").toString().trim());
                    listItem.setTitle(jsonObject.get("mc").toString().trim());
                    listItem.setRemark(jsonObject.get("mc").toString().trim());
                    listItem.setPosition("" + i);
                    this.itemList.add(listItem);
                }
            }
            // The adapter built over the filled list replaces the empty one, and the click
            // listener is bound to this same adapter instance.
            this.checkBoxAdapter = new CheckBoxAdapter(this.activity, this.itemList);
            this.deptListView.setAdapter(this.checkBoxAdapter);
            this.deptListView.setOnItemClickListener(new ContactCheckClickListener(this, this.checkBoxAdapter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.searchBox.addTextChangedListener(new SelectFilterWatcher(this, this.activity, "CheckBoxAdapter"));
        // Hides the search box when there are no rows, for example with the "[]" that step 2
        // passes when a category has no groups.
        if (this.deptListView.getAdapter().isEmpty()) {
            this.searchBox.setVisibility(View.GONE);
        } else {
            this.searchBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the same way as showDeptList, but fills the special-member list and uses
     * CheckableItemClickListener. The adapter is replaced only after the whole array parsed, so on
     * a JSON error the list view keeps its previous adapter.
     */
    private void showSpecialList(String string) {
        this.itemList = new ArrayList();
        try {
            this.itemList = new ArrayList();
            JSONArray jsonArray = new JSONArray(string);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ListItem listItem = new ListItem();
                    listItem.setKey(jsonObject.get("dm").toString().trim());
                    listItem.setTitle(jsonObject.get("mc").toString().trim());
                    listItem.setRemark(jsonObject.get("mc").toString().trim());
                    listItem.setPosition("" + i);
                    this.itemList.add(listItem);
                }
            }
            this.checkBoxAdapter = new CheckBoxAdapter(this.activity, this.itemList);
            this.specialListView.setAdapter(this.checkBoxAdapter);
            this.specialListView.setOnItemClickListener(new CheckableItemClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static parser for the {dm, mc} arrays that fill the dropdowns. It uses getString, so an
     * object missing either field throws. The catch-all then returns the items parsed before the
     * failure, or an empty list for invalid text. For example, "[{'dm':'0','mc':'x'}]" gives one
     * item with key "0", title "x" and position "0".
     */
    private static List parseItems(String string) {
        String dm;
        String mc;
        JSONArray jsonArray;
        ArrayList arrayList = new ArrayList();
        try {
            jsonArray = new JSONArray(string);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    dm = jsonArray.getJSONObject(i).getString("dm").trim();
                    mc = jsonArray.getJSONObject(i).getString("mc").trim();
                    ListItem listItem = new ListItem();
                    listItem.setKey(dm);
                    listItem.setTitle(mc);
                    listItem.setRemark(mc);
                    listItem.setPosition("" + i);
                    arrayList.add(listItem);
                }
            }
        } catch (Exception exception) {
            exception.toString();
        }
        return arrayList;
    }

    /**
     * Runs the request for the current step, returns its raw text and records the outcome in
     * resultCode. Any exception gives "" with resultCode 0, including a NullPointerException from
     * a missing parameter-map key. Each service is configured through static setters just before
     * its query, so the setter calls must stay ahead of the query call.
     */
    private String fetchResult() {
        String result = "";
        // Step 0: next-step options for the workflow given by hidLCDM and hidHJDM.
        if (this.step == 0) {
            String lcdm = ((String) this.activity.getParamMap().get("hidLCDM")).trim();
            String hjdm = ((String) this.activity.getParamMap().get("hidHJDM")).trim();
            try {
                DbgzZfhjService.setLcdm(lcdm);
                DbgzZfhjService.setHjdm(hjdm);
                result = DbgzZfhjService.queryZfhj();
                this.resultCode = 1;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.resultCode = 0;
            }
        } else if (this.step == 1) {
            // Step 1: queries groups with type "0"; onComplete for this step builds its own
            // category list and moves on to step 2.
            try {
                DbgzZfGroupService.setType("0");
                result = DbgzZfGroupService.queryZfGroup();
                this.resultCode = 1;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.resultCode = 0;
            }
        } else if (this.step == 2) {
            // Step 2: groups of the chosen category, with the category code as type and the
            // session login id.
            try {
                String dm = this.categoryItem.getCode();
                String tag = TAG;
                String message = "type==2 ID=" + dm;
                DbgzZfGroupService.setLoginId(UserSession.getLoginId());
                DbgzZfGroupService.setType(dm);
                result = DbgzZfGroupService.queryZfGroup();
                this.resultCode = 1;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.resultCode = 0;
            }
        } else if (this.step == 3) {
            // Step 3: members of the chosen group, keyed by both the category code and the group
            // code.
            try {
                String categoryCode = this.categoryItem.getCode();
                String groupCode = this.deptItem.getCode();
                DbgzZfGroupMemberService.setType(categoryCode);
                DbgzZfGroupMemberService.setDm(groupCode);
                result = DbgzZfGroupMemberService.queryZfGroupMember();
                this.resultCode = 1;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.resultCode = 0;
            }
        } else if (this.step == 4) {
            // Step 4: special members for the toItem step and the hid_PSN value.
            try {
                String nextItem = ((String) this.activity.getParamMap().get("toItem")).trim();
                String createPsn = ((String) this.activity.getParamMap().get("hid_PSN")).trim();
                DbgzZfSpecialMemberService.setNextItem(nextItem);
                DbgzZfSpecialMemberService.setCreatePSN(createPsn);
                result = DbgzZfSpecialMemberService.querySpecialMember();
                this.resultCode = 1;
            } catch (Exception exception) {
                exception.printStackTrace();
                this.resultCode = 0;
            }
        } else if (this.step == 100) {
            // Step 100: the submission is sent only when validateZdyForm returns true; otherwise
            // resultCode becomes 0 and onComplete shows the failure dialog.
            try {
                if (validateZdyForm()) {
                    Map params;
                    if (((String) this.activity.getParamMap().get("Zdy")).equals("")) {
                        params = this.activity.getParamMap();
                        Map hashMap = new HashMap();
                        // Each value is copied trimmed and passed through StringUtil.encode. A
                        // null value throws here, and the submission then counts as failed.
                        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                            String key = ((String) entry.getKey()).trim();
                            String value = ((String) entry.getValue()).trim();
                            hashMap.put(key, StringUtil.encode(value));
                        }
                        // pRecordID is then set to its trimmed raw value, replacing the encoded
                        // copy put by the loop.
                        hashMap.put("pRecordID", ((String) this.activity.getParamMap().get("pRecordID")).trim());
                        hashMap.put("hidCode", "");
                        // zchidCode holds the hidCode that validateZdyForm has just stored, which
                        // is why validation has to run before this map is built.
                        hashMap.put("zchidCode", this.zchidCode);
                        // Every container child with a non-blank tag is sent under that tag, with
                        // its text encoded, and can overwrite a parameter-map key of the same
                        // name. Such children are cast to EditText, so a tagged child of another
                        // type throws and fails the submission.
                        int childCount = this.activity.getContainer().getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = this.activity.getContainer().getChildAt(i);
                            if (!(childAt.getTag() == null || "".equals(childAt.getTag().toString().trim()))) {
                                EditText editText = (EditText) childAt;
                                hashMap.put(editText.getTag().toString().trim(), StringUtil.encode(editText.getText().toString().trim()));
                            }
                        }
                        // When AppUtils2.isAccessAllowed returns true, the complete map is
                        // replaced by ParamEncoder's output before posting.
                        if (AppUtils2.isAccessAllowed()) {
                            String userCode = NetworkClient.schoolCode;
                            hashMap = ParamEncoder.encode(hashMap);
                        }
                        params = hashMap;
                        result = NetworkClient.postResultSet(new StringBuilder(String.valueOf(NetworkClient.oaUrl)).append("/").append(AppUtils2.mapServiceUrl("/getDbgzTj.aspx")).toString(), params);
                    } else {
                        params = this.activity.getParamMap();
                        params.put("pRecordID", ((String) this.activity.getParamMap().get("pRecordID")).trim());
                        params.put("hidCode", "");
                        params.put("zchidCode", this.zchidCode);
                        TodoSubmit.setFormData(params);
                        result = TodoSubmit.submit();
                    }
                    this.resultCode = 1;
                } else {
                    this.resultCode = 0;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                this.resultCode = 0;
            }
        }
        return result;
    }

    /**
     * Collects every tagged container field as "tag_value|" and saves the result before
     * submission. For example, tags "a" and "b" with texts "1" and "" give "a_1|b_|". It returns
     * whether the save produced a non-empty resultSet. A non-empty Zdy with no tagged fields
     * returns false without sending any request.
     */
    private boolean validateZdyForm() {
        int childCount = this.activity.getContainer().getChildCount();
        String formValues = "";
        for (int i = 0; i < childCount; i++) {
            View childAt = this.activity.getContainer().getChildAt(i);
            if (!(childAt.getTag() == null || "".equals(childAt.getTag().toString().trim()))) {
                EditText editText = (EditText) childAt;
                String tag = editText.getTag().toString().trim();
                String value = editText.getText().toString().trim();
                formValues = new StringBuilder(String.valueOf(formValues)).append(tag).append("_").append(value).append("|").toString();
            }
        }
        // With Zdy empty, the encoded string is posted to getNbgzZc.aspx along with the intent's
        // dm, hidMBDM, the login id and BTNType "doZC".
        if (((String) this.activity.getParamMap().get("Zdy")).equals("")) {
            String stringExtra = this.activity.getIntent().getStringExtra("dm");
            String hidMbdm = (String) this.activity.getParamMap().get("hidMBDM");
            Map hashMap = new HashMap();
            hashMap.put("dm", stringExtra);
            hashMap.put("hidMbdm", hidMbdm);
            hashMap.put("BTNType", "doZC");
            hashMap.put("loginId", UserSession.getLoginId());
            hashMap.put("result", StringUtil.encode(formValues));
            try {
                String url = new StringBuilder(String.valueOf(NetworkClient.oaUrl)).append("/").append(AppUtils2.mapServiceUrl("/getNbgzZc.aspx")).toString();
                // When oaPlatform is "java", the address is first rewritten by
                // AppUtils2.toActionUrl.
                String postText = NetworkClient.postText("java".equals(NetworkClient.oaPlatform) ? AppUtils2.toActionUrl(url) : url, hashMap);
                JSONObject jsonObject = new JSONObject(postText);
                // zchidCode is replaced from the response even when resultSet is empty. A response
                // lacking either key throws, and the method returns false.
                boolean saved = !"".equals(jsonObject.getString("resultSet"));
                this.zchidCode = jsonObject.getString("hidCode");
                String tag = TAG;
                return saved;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (!"".equals(formValues.trim())) {
            try {
                String stringExtra = this.activity.getIntent().getStringExtra("dm");
                String pRecordId = (String) this.activity.getParamMap().get("pRecordID");
                String hidMbdm = (String) this.activity.getParamMap().get("hidMBDM");
                NbgzZcLoader.setDm(stringExtra);
                NbgzZcLoader.setPRecordId(pRecordId);
                NbgzZcLoader.setHidMbdm(hidMbdm);
                NbgzZcLoader.setResult(formValues);
                String nbgzZcData = NbgzZcLoader.getNbgzZcData();
                if ("".equals(new JSONObject(nbgzZcData).getString("resultSet"))) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Every path of onClick that does not start a load ends in this confirmation; the two
     * listeners decide what each answer does.
     */
    final void confirmSubmit() {
        new AlertDialog.Builder(this.activity).setTitle("确定提交工作？").setPositiveButton("确定", new SubmitConfirmListener(this)).setNegativeButton("取消", new WorkflowSubmitCancelListener(this)).show();
    }

    // The first stored map of a group stands for "select all".
    private void restoreSelection() {
        // The select-all box is cleared first, so a group with no stored selections opens with it
        // unticked. For the key categoryDm@groupDm, a non-empty value in the first stored map
        // ticks the box and every row. In later maps, each non-empty entry ticks the rows whose
        // item key equals the entry key.
        this.selectAllDept.setChecked(false);
        String key = new StringBuilder(String.valueOf(this.categoryDm)).append("@").append(this.groupDm).toString();
        if (this.selectionMap != null && this.selectionMap.size() > 0 && this.selectionMap.get(key) != null) {
            Iterator iterator = ((List) this.selectionMap.get(key)).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
                    String selectedKey = entry.getKey().toString().trim();
                    if (!"".equals(entry.getValue().toString().trim())) {
                        if (index == 0) {
                            this.selectAllDept.setChecked(true);
                            for (int i = 0; i < this.itemList.size(); i++) {
                                this.checkBoxAdapter.checkedMap.put(i, true);
                            }
                            continue;
                        }
                        for (int i = 0; i < this.itemList.size(); i++) {
                            if (selectedKey.equals(((ListItem) this.itemList.get(i)).getKey().toString().trim())) {
                                this.checkBoxAdapter.checkedMap.put(i, true);
                            }
                        }
                        this.checkBoxAdapter.notifyDataSetChanged();
                    }
                }
                index++;
            }
        }
    }

    /**
     * Writes the non-empty values of every stored map of every group into the group dialog's
     * search field as "value;" text. First maps and later maps are checked against separate seen
     * lists. So a first map {"x":"A"} and a later map {"y":"A"} give "A;A;", while "A" in two
     * first maps gives "A;". Nothing is written when selectionMap is empty.
     */
    static void fillDeptSearchText(WorkflowTransferHandler handler) {
        if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
            String text = "";
            String seenFirst = "";
            String seenOthers = "";
            for (Map.Entry entry : (Set<Map.Entry>) handler.selectionMap.entrySet()) {
                Iterator iterator = ((List) entry.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    for (Map.Entry item : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
                        String value = item.getValue().toString().trim();
                        if (!"".equals(value)) {
                            if (index == 0) {
                                if (seenFirst.indexOf(value + ";") == -1) {
                                    text = text + value + ";";
                                }
                                seenFirst = seenFirst + value + ";";
                                continue;
                            }
                            if (seenOthers.indexOf(value + ";") == -1) {
                                text = text + value + ";";
                            }
                            seenOthers = seenOthers + value + ";";
                        }
                    }
                    index++;
                }
            }
            handler.deptSearchText.setText(text);
        }
    }

    /**
     * Works like fillDeptSearchText but keeps one seen list for all maps, so each distinct value
     * appears once: {"x":"A"} and {"y":"A"} give "A;".
     */
    static void fillSpecialSearchText(WorkflowTransferHandler handler) {
        if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
            String text = "";
            String seen = "";
            for (Map.Entry entry : (Set<Map.Entry>) handler.selectionMap.entrySet()) {
                Iterator iterator = ((List) entry.getValue()).iterator();
                while (iterator.hasNext()) {
                    for (Map.Entry item : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
                        String value = item.getValue().toString().trim();
                        if (!"".equals(value)) {
                            if (seen.indexOf(value + ";") == -1) {
                                text = text + value + ";";
                            }
                            seen = seen + value + ";";
                        }
                    }
                }
            }
            handler.specialSearchText.setText(text);
        }
    }

    // Stores the chosen people as "toPSN4", three sections each ended by '$'.
    static void storeSelectedPersons(WorkflowTransferHandler handler) {
        // Builds the sections from entry keys, while the fill methods show entry values. In mode
        // 1, first-map keys under "0@" keys go to the third section and those under "1@" or "2@"
        // keys to the second; keys from later maps go to the first. Mode 4 puts keys from every
        // map under "0@" keys into the first section. Any other mode, or no non-empty selection,
        // yields "$$$". With selectionMap empty, toPSN4 is left unchanged.
        if (handler.selectionMap != null && handler.selectionMap.size() > 0) {
            String persons = "";
            String groupSelectAll = "";
            String deptSelectAll = "";
            String seen = "";
            Set set = handler.selectionMap.entrySet();
            if (handler.mode == 1) {
                groupSelectAll = "";
                persons = "";
                String seenPersons = "";
                deptSelectAll = "";
                String seenDepts = "";
                String seenGroups = "";
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    // The "0@" test runs first, so a key containing it is never also read as a
                    // "1@" or "2@" group.
                    if (((String) entry.getKey()).indexOf("0@") >= 0) {
                        Iterator iterator = ((List) entry.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            for (Map.Entry item : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
                                String key = item.getKey().toString().trim();
                                if (!"".equals(item.getValue().toString().trim())) {
                                    if (index == 0) {
                                        if (seenDepts.indexOf(key + ";") == -1) {
                                            deptSelectAll = deptSelectAll + key + ";";
                                        }
                                        seenDepts = seenDepts + key + ";";
                                        continue;
                                    }
                                    if (seenPersons.indexOf(key + ";") == -1) {
                                        persons = persons + key + ";";
                                    }
                                    seenPersons = seenPersons + key + ";";
                                }
                            }
                            index++;
                        }
                        continue;
                    }
                    // Keys that match none of the three patterns contribute nothing.
                    if (((String) entry.getKey()).indexOf("1@") < 0 && ((String) entry.getKey()).indexOf("2@") < 0) {
                        continue;
                    }
                    Iterator iterator = ((List) entry.getValue()).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        for (Map.Entry item : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
                            String key = item.getKey().toString().trim();
                            if (!"".equals(item.getValue().toString().trim())) {
                                if (index == 0) {
                                    if (seenGroups.indexOf(key + ";") == -1) {
                                        groupSelectAll = groupSelectAll + key + ";";
                                    }
                                    seenGroups = seenGroups + key + ";";
                                    continue;
                                }
                                if (seenPersons.indexOf(key + ";") == -1) {
                                    persons = persons + key + ";";
                                }
                                seenPersons = seenPersons + key + ";";
                            }
                        }
                        index++;
                    }
                }
            } else if (handler.mode == 4) {
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    if (((String) entry.getKey()).indexOf("0@") >= 0) {
                        Iterator iterator = ((List) entry.getValue()).iterator();
                        while (iterator.hasNext()) {
                            for (Map.Entry item : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
                                String key = item.getKey().toString().trim();
                                if (!"".equals(item.getValue().toString().trim())) {
                                    if (seen.indexOf(key + ";") == -1) {
                                        persons = persons + key + ";";
                                    }
                                    seen = seen + key + ";";
                                }
                            }
                        }
                    }
                }
            }
            // Example: in mode 1, a first map {"d1":"A"} under "0@5" and a later map {"p2":"B"}
            // under "1@3" give "p2;$$d1;$".
            handler.activity.getParamMap().put("toPSN4", new StringBuilder(String.valueOf(persons)).append("$").append(groupSelectAll).append("$").append(deptSelectAll).append("$").toString());
        }
    }

    @Override
    public final void onComplete() {
        if (this.resultCode == 1) {
            String result = "";
            try {
                result = this.dataLoader.getResult().toString().trim();
            } catch (Exception exception) {
            }
            if (this.step == 0) {
                // Step 0: one radio button per next step, labelled with mc and tagged with dm. An
                // empty or unparsable array still shows the dialog, just without choices.
                this.dialogView = this.layoutInflater.inflate(R.layout.oa_dbgz_tj, null);
                LinearLayout linearLayout = (LinearLayout) this.dialogView.findViewById(R.id.oa_dbgz_tj);
                linearLayout.removeAllViews();
                ScrollView scrollView = new ScrollView(this.activity);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        this.transferRadioGroup = new RadioGroup(this.activity);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            RadioButton radioButton = new RadioButton(this.activity);
                            radioButton.setText(jsonObject.getString("mc").trim());
                            radioButton.setTag(jsonObject.getString("dm").trim());
                            this.transferRadioGroup.addView(radioButton);
                        }
                        scrollView.addView(this.transferRadioGroup);
                        linearLayout.addView(scrollView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new AlertDialog.Builder(this.activity).setTitle("转交环节").setView(this.dialogView).setPositiveButton("保存", new TransferOkListener(this)).setNegativeButton("返回", new CancelDialogListener(this)).show();
            } else if (this.step == 1) {
                // Step 1 inflates the group-member dialog and preselects the first entry ("0") of
                // a fixed category list. It then sets step 2 and starts the next load before
                // showing the dialog, so step 2's handling finds dialogView already inflated.
                this.dialogView = this.layoutInflater.inflate(R.layout.oa_dbgz_zfgroup_seacher, null);
                this.deptSearchText = (EditText) this.dialogView.findViewById(R.id.oa_dbgz_zfText);
                this.deptSearchCancel = (Button) this.dialogView.findViewById(R.id.oa_dbgz_zfText_cancel);
                this.selectAllDept = (CheckBox) this.dialogView.findViewById(R.id.oa_dbgz_checkBox_all_item);
                this.deptListView = (ListView) this.dialogView.findViewById(R.id.oa_dbgz_checkBox_items);
                this.categoryBar = (RelativeLayout) this.dialogView.findViewById(R.id.oa_dbgz_pop_seacher_catogory);
                ((TextView) this.categoryBar.findViewById(R.id.menu_1_cat)).setText("分类");
                // The literal uses single quotes, which the org.json tokenizer accepts.
                List categories = parseItems("[{'dm':'0','mc':'按部门'},{'dm':'1','mc':'按工作组'},{'dm':'2','mc':'按自定义联系组'}]");
                if (categories.size() > 0) {
                    this.categoryItem = new CodeItem();
                    this.categoryItem.setCode(((ListItem) categories.get(0)).getKey());
                    this.categoryItem.setName(((ListItem) categories.get(0)).getTitle());
                }
                this.categoryButton = (Button) this.categoryBar.findViewById(R.id.xEditDropdownlistDisplay_cat);
                this.categoryButton.setText(this.categoryItem.getName());
                this.step = 2;
                this.dataLoader = new LoadingDialog(this.activity, this);
                this.dataLoader.showLoadingDialog();
                this.categoryButton.setOnClickListener(new SecondDropDownDialogClickListener(this, categories));
                this.deptSearchCancel.setOnClickListener(new ClearAllClickListener(this));
                new AlertDialog.Builder(this.activity).setTitle("转交人员").setView(this.dialogView).setPositiveButton("保存", new ReloadListener(this)).setNegativeButton("返回", new ClearSelectionCancelListener(this)).show();
            } else if (this.step == 2) {
                // Step 2 fills the group dropdown and defaults to its first entry. With groups
                // present it chains to step 3; with none it shows an empty member list, and
                // deptItem keeps an empty code and name.
                String tag = TAG;
                this.deptBar = (RelativeLayout) this.dialogView.findViewById(R.id.oa_dbgz_pop_seacher);
                ((TextView) this.deptBar.findViewById(R.id.menu_1_dep)).setText("部门");
                List depts = parseItems(result);
                this.deptItem = new CodeItem("", "");
                if (depts.size() > 0) {
                    this.deptItem.setCode(((ListItem) depts.get(0)).getKey());
                    this.deptItem.setName(((ListItem) depts.get(0)).getTitle());
                }
                this.deptButton = (Button) this.deptBar.findViewById(R.id.xEditDropdownlistDisplay_dep);
                this.deptButton.setText(this.deptItem.getName());
                if (depts.size() > 0) {
                    this.step = 3;
                    this.dataLoader = new LoadingDialog(this.activity, this);
                    this.dataLoader.showLoadingDialog();
                } else {
                    showDeptList("[]");
                }
                this.deptButton.setOnClickListener(new DropDownDialogClickListener(this, depts));
            } else if (this.step == 3) {
                // Step 3 records the key of the shown group, creates its empty selection list on
                // first visit, fills the rows and re-ticks earlier choices. restoreSelection must
                // run after showDeptList, because it indexes the new itemList and adapter.
                this.categoryDm = this.categoryItem.getCode();
                this.groupDm = this.deptItem.getCode();
                this.groupMc = this.deptItem.getName();
                String tag = TAG;
                if (this.selectionMap.get(new StringBuilder(String.valueOf(this.categoryDm)).append("@").append(this.groupDm).toString()) == null) {
                    this.selectionMap.put(new StringBuilder(String.valueOf(this.categoryDm)).append("@").append(this.groupDm).toString(), new ArrayList());
                }
                showDeptList(result);
                this.selectAllDept.setOnClickListener(new SelectAllClickListener(this));
                restoreSelection();
            } else if (this.step == 4) {
                // Step 4 opens the special-member dialog; all its selections are stored under the
                // single key "0@".
                this.dialogView = this.layoutInflater.inflate(R.layout.oa_dbgz_zfspecialmember, null);
                this.specialSearchText = (EditText) this.dialogView.findViewById(R.id.oa_dbgz_zfSpecialText);
                this.specialSearchCancel = (Button) this.dialogView.findViewById(R.id.oa_dbgz_zfSpecialText_cancel);
                this.selectAllSpecial = (CheckBox) this.dialogView.findViewById(R.id.oa_dbgz_checkBox_special_all_item);
                this.specialListView = (ListView) this.dialogView.findViewById(R.id.oa_dbgz_checkBox_special_items);
                if (this.selectionMap.get("0@") == null) {
                    this.selectionMap.put("0@", new ArrayList());
                }
                showSpecialList(result);
                this.specialSearchCancel.setOnClickListener(new ClearFieldClickListener(this));
                this.selectAllSpecial.setOnClickListener(new CheckAllClickListener(this));
                new AlertDialog.Builder(this.activity).setTitle("转交人员").setView(this.dialogView).setPositiveButton("保存", new ReloadOnConfirmListener(this)).setNegativeButton("返回", new ClearSelectionOkListener(this)).show();
            } else if (this.step == 100) {
                // Step 100: only the server answer "1" counts as success; any other text,
                // including "", shows the failure title.
                new AlertDialog.Builder(this.activity).setTitle(new StringBuilder("提交工作").append("1".equals(result) ? "成功！" : "失败").toString()).setPositiveButton("返回", new FinishOnCancelListener(this)).show();
            }
        } else if (this.step == 100) {
            new AlertDialog.Builder(this.activity).setTitle("提交工作失败").setPositiveButton("返回", null).show();
        }
    }

    @Override
    public final Object getResult() {
        return fetchResult();
    }

    @Override
    public final void onClick(View view) {
        String toItem = ((String) this.activity.getParamMap().get("toItem")).trim();
        String isZbxb = ((String) this.activity.getParamMap().get("isZBXB")).trim();
        if ((toItem.split(";").length != 1 || "".equals(toItem)) && !"1".equals(isZbxb)) {
            this.step = 0;
            this.dataLoader = new LoadingDialog(this.activity, this);
            this.dataLoader.showLoadingDialog();
            return;
        }
        // Writes the trimmed value back, so later reads see it without surrounding spaces.
        this.activity.getParamMap().put("toItem", toItem);
        // With isZBXB "1", toType is never read and the code goes straight to confirmSubmit.
        if (!"1".equals(isZbxb)) {
            String toType = ((String) this.activity.getParamMap().get("toType")).trim();
            if ("<结束>".equals(toItem) || "<协办结束>".equals(toItem)) {
                confirmSubmit();
                return;
            } else if ("1".equals(toType)) {
                // toPSN4 must be present; "$$$" is what storeSelectedPersons writes when nothing
                // is selected, and that value opens the category/group path.
                if (((String) this.activity.getParamMap().get("toPSN4")).trim().equals("$$$")) {
                    this.step = 1;
                    this.mode = 1;
                    this.dataLoader = new LoadingDialog(this.activity, this);
                    this.dataLoader.showLoadingDialog();
                    return;
                }
                this.step = 4;
                this.mode = 4;
                this.dataLoader = new LoadingDialog(this.activity, this);
                this.dataLoader.showLoadingDialog();
                return;
            } else if (!"2".equals(toType)) {
                if ("3".equals(toType)) {
                    this.activity.getParamMap().put("toPSN", ((String) this.activity.getParamMap().get("goPSN")).trim());
                } else if (!"4".equals(toType)) {
                    return;
                } else {
                    this.activity.getParamMap().put("toItem", ((String) this.activity.getParamMap().get("hid_PSN")).trim());
                }
            }
        }
        confirmSubmit();
    }
}
