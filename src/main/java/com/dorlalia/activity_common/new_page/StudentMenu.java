/*
 * Appends the student menu entries to a caller-supplied list, each entry being a map with itemId,
 * itemImage and itemText keys. Most entries depend on a flag in the current session's permissions
 * JSON being the String "1". A few depend only on NetworkClient.schoolCode. Entries are added in
 * the order the checks run, and the list is never cleared, so whatever the caller already put in
 * it stays ahead of them.
 */
package com.dorlalia.activity_common.new_page;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class StudentMenu {

    /**
     * Each permission check has its own try block. A missing key, which makes JSONObject.get
     * throw, or a null permissions object only drops that one entry, and the remaining checks
     * still run. The comparison is against the String "1". For example, {"XS01":"1"} adds the
     * menu_stu_id_ggfw entry, but {"XS01":1} stores an Integer, and "1".equals of an Integer is
     * false, so nothing is added.
     */
    public static void addStudentMenuItems(ArrayList<HashMap<String, Object>> itemList) {
        JSONObject permissions = UserSession.current.getPermissions();
        
        try {
            Object value = permissions.get("XS01");
            if ("1".equals(value)) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_stu_id_ggfw");
                item.put("itemImage", R.drawable.mykebiao);
                item.put("itemText", "公共服务");
                itemList.add(item);
            }
        } catch (Exception e) {
        }
        
        // This code is compared without trimming, unlike the later school-code checks, so a value
        // with surrounding spaces takes the else branch. schoolCode must be non-null here because
        // the call sits outside any try. Both branches add the same itemId and image and differ
        // only in the label text.
        if (NetworkClient.schoolCode.equals("10433")) {
            try {
                Object value = permissions.get("XS02");
                if ("1".equals(value)) {
                    HashMap<String, Object> item = new HashMap<String, Object>();
                    item.put("itemId", "menu_stu_id_wdjx");
                    item.put("itemImage", R.drawable.wdjx);
                    item.put("itemText", "教材管理");
                    itemList.add(item);
                }
            } catch (Exception e) {
            }
        } else {
            try {
                Object value = permissions.get("XS02");
                if ("1".equals(value)) {
                    HashMap<String, Object> item = new HashMap<String, Object>();
                    item.put("itemId", "menu_stu_id_wdjx");
                    item.put("itemImage", R.drawable.wdjx);
                    item.put("itemText", "我的学业");
                    itemList.add(item);
                }
            } catch (Exception e) {
            }
        }
        
        try {
            Object value = permissions.get("XS13");
            if ("1".equals(value)) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_stu_id_wdsw");
                item.put("itemImage", R.drawable.stu_wdsw);
                item.put("itemText", "我的事务");
                itemList.add(item);
            }
        } catch (Exception e) {
        }
        
        try {
            Object value = permissions.get("XS06");
            if ("1".equals(value)) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_stu_id_swzl");
                item.put("itemImage", R.drawable.swzl);
                item.put("itemText", "失物招领");
                itemList.add(item);
            }
        } catch (Exception e) {
        }
        
        // These entries need no permission flag, only a matching trimmed school code. The first
        // pair of codes adds two entries, the second pair adds only the menu_stu_id_cjlj entry,
        // and any other code adds neither.
        if (NetworkClient.schoolCode.trim().equals("12322") || NetworkClient.schoolCode.trim().equals("12896")) {
            HashMap<String, Object> item1 = new HashMap<String, Object>();
            item1.put("itemId", "menu_stu_id_xnzy");
            item1.put("itemImage", R.drawable.xnzy);
            item1.put("itemText", "校内资源");
            itemList.add(item1);
            
            HashMap<String, Object> item2 = new HashMap<String, Object>();
            item2.put("itemId", "menu_stu_id_cjlj");
            item2.put("itemImage", R.drawable.cjlj);
            item2.put("itemText", "超级链接");
            itemList.add(item2);
        } else if (NetworkClient.schoolCode.trim().equals("13093") || NetworkClient.schoolCode.trim().equals("668837")) {
            HashMap<String, Object> item3 = new HashMap<String, Object>();
            item3.put("itemId", "menu_stu_id_cjlj");
            item3.put("itemImage", R.drawable.cjlj);
            item3.put("itemText", "超级链接");
            itemList.add(item3);
        }
        
        // The last two flag checks follow the same per-key pattern, so their entries land after
        // any school-code entries.
        try {
            Object value = permissions.get("XS11");
            if ("1".equals(value)) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_stu_id_tzgg");
                item.put("itemImage", R.drawable.tzgg);
                item.put("itemText", "通知公告");
                itemList.add(item);
            }
        } catch (Exception e) {
        }
        
        try {
            Object value = permissions.get("XS12");
            if ("1".equals(value)) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_stu_id_xggrmm");
                item.put("itemImage", R.drawable.xiugaimima);
                item.put("itemText", "个人设置");
                itemList.add(item);
            }
        } catch (Exception e) {
        }
    }
}
