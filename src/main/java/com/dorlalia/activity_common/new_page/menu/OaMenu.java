/*
 * Builds the OA submenu into the caller's list and replaces whatever the list held. It builds two
 * candidate lists from the current session's permissions JSON. One is a fixed-order list made from
 * TE12xx flags equal to "1". The other is driven by keys containing ORDERTE12: it is sorted with
 * ItemComparator and then filtered by the matching TE12xx flag. If at least one such ORDER key
 * exists, the ordered list is used even when it came out empty or cut short; otherwise the fixed
 * list is used. The static counters are read while entries are built and are never written by this
 * class.
 */
package com.dorlalia.activity_common.new_page.menu;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ItemComparator;
import com.dorlalia.activity_common.bean.MenuOrderItem;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办公自动化子菜单
 * <p>
 * 根据用户权限动态生成OA菜单项
 * </p>
 */
public final class OaMenu {
    
    /**
     * Shared static counters, read in turn for the menu_oa_id_dbgz, menu_oa_id_dcdb and
     * menu_oa_id_tztg entries when their icons are chosen.
     */
    public static int pendingCount;
    public static int supervisionCount;
    public static int notifyCount;
    
    /**
     * Entries are collected into local lists first, and menuItems is cleared only near the end. An
     * exception that escapes the ordered pass therefore leaves the caller's list untouched. Once
     * the end is reached, anything the caller put in the list beforehand is gone.
     */
    public static void addOaMenuItems(ArrayList<HashMap<String, Object>> menuItems) {
        JSONObject permissions = UserSession.current.getPermissions();
        // Fixed-order candidates get one entry per TE12xx flag equal to the String "1", in the
        // order of the checks below. Each check has its own try, so a missing key only skips that
        // entry.
        ArrayList<HashMap<String, Object>> stmMenuItems = new ArrayList<HashMap<String, Object>>();
        
        // 教师拟办工作 TE1201
        try {
            if ("1".equals(permissions.get("TE1201"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_nbgz");
                item.put("itemImage", R.drawable.nbgz);
                item.put("itemText", "拟办工作");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 待办工作 TE1202
        try {
            if ("1".equals(permissions.get("TE1202"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_dbgz");
                item.put("itemImage", pendingCount > 0 ? R.drawable.xxtz : R.drawable.xxtz);
                item.put("itemText", "待办工作");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 已办工作 TE1210
        try {
            if ("1".equals(permissions.get("TE1210"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_ybgz");
                item.put("itemImage", R.drawable.oa_dbgz);
                item.put("itemText", "已办工作");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 日程安排 TE1203
        try {
            if ("1".equals(permissions.get("TE1203"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_rcap");
                item.put("itemImage", R.drawable.oa_rcap);
                item.put("itemText", "日程安排");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 会议安排 TE1204
        try {
            if ("1".equals(permissions.get("TE1204"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_hyap");
                item.put("itemImage", R.drawable.oa_hyap);
                item.put("itemText", "会议安排");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 活动安排 TE1205
        try {
            if ("1".equals(permissions.get("TE1205"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_hdap");
                item.put("itemImage", R.drawable.oa_hdap);
                item.put("itemText", "活动安排");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 值班安排 TE1206
        try {
            if ("1".equals(permissions.get("TE1206"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_zbap");
                item.put("itemImage", R.drawable.oa_zbap);
                item.put("itemText", "值班安排");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 通知通告 TE1207
        try {
            if ("1".equals(permissions.get("TE1207"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_tztg");
                item.put("itemImage", notifyCount > 0 ? R.drawable.xxtz : R.drawable.xxtz);
                item.put("itemText", "通知通告");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 周工作重点安排 TE1208
        try {
            if ("1".equals(permissions.get("TE1208"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_zgzzdap");
                item.put("itemImage", R.drawable.oa_zbap);
                item.put("itemText", "周工作重点安排");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 在线消息/内部邮件 TE1209
        try {
            if ("1".equals(permissions.get("TE1209"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_zxxx");
                item.put("itemImage", R.drawable.oa_zbap);
                // Only the label depends on the trimmed school code; the itemId and image are the
                // same for both texts.
                if (NetworkClient.schoolCode.trim().equals("00578")) {
                    item.put("itemText", "内部邮件");
                } else {
                    item.put("itemText", "在线消息");
                }
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 干部管理 TE1211
        try {
            if ("1".equals(permissions.get("TE1211"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_gbgl");
                item.put("itemImage", R.drawable.oa_dbgz);
                item.put("itemText", "干部管理");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 流程监控 TE1212
        try {
            if ("1".equals(permissions.get("TE1212"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_lcjk");
                item.put("itemImage", R.drawable.oa_dbgz);
                item.put("itemText", "流程监控");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 督查督办
        if (NetworkClient.loginState.equals("1") || NetworkClient.schoolCode.equals("10162")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("itemId", "menu_oa_id_dcdb");
            item.put("itemImage", R.drawable.oa_dbgz);
            item.put("itemText", "督查督办");
            // This second put replaces the itemImage stored just above, so the icon chosen here is
            // the one the map keeps.
            item.put("itemImage", supervisionCount > 0 ? R.drawable.xxtz : R.drawable.xxtz);
            stmMenuItems.add(item);
        }
        
        // 在办工作 TE1213
        try {
            if ("1".equals(permissions.get("TE1213"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_zaib");
                item.put("itemImage", R.drawable.oa_dbgz);
                item.put("itemText", "在办工作");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 已转发 TE1214
        try {
            if ("1".equals(permissions.get("TE1214"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_yizf");
                item.put("itemImage", R.drawable.oa_dbgz);
                item.put("itemText", "已转发");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 通讯录 TE1215
        try {
            if ("1".equals(permissions.get("TE1215"))) {
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("itemId", "menu_oa_id_txl");
                item.put("itemImage", R.drawable.oa_dbgz);
                item.put("itemText", "通讯录");
                stmMenuItems.add(item);
            }
        } catch (Exception e) {
        }
        
        // 动态菜单处理（OA平台自定义项）
        ArrayList<HashMap<String, Object>> zxMenuItems = new ArrayList<HashMap<String, Object>>();
        // The permissions are turned into a string and parsed again into a separate JSONObject,
        // and that object is what the ordered pass reads.
        String permissionsStr = UserSession.current.getPermissions().toString();
        StringBuffer menuIds = new StringBuffer();
        menuIds.append(permissionsStr);
        new ArrayList<Object>();
        // One MenuOrderItem is made per ORDER key, and whether this list is empty alone decides
        // which candidate list is returned.
        ArrayList<MenuOrderItem> orderItems = new ArrayList<MenuOrderItem>();
        
        // A JSONException anywhere in this block ends the whole ordered pass. Entries already in
        // zxMenuItems stay, and orderItems is non-empty by then, so that partial list is still the
        // one returned. Other exceptions are not caught here and leave the method before the
        // caller's list is cleared.
        try {
            JSONObject jsonObject = new JSONObject(permissionsStr);
            Iterator<?> keys = jsonObject.keys();
            
            while (keys.hasNext()) {
                String key = keys.next().toString().trim();
                // Keys are matched by substring after trimming, so both ORDERTE1202 and
                // ORDERTE12_ZX01 qualify.
                if (key.contains("ORDERTE12")) {
                    // The value must split on "#" into at least three parts. Parts 1, 0 and 2 go
                    // to MenuOrderItem along with the key. A value with fewer parts throws
                    // ArrayIndexOutOfBoundsException, which the JSONException catch below does not
                    // handle.
                    orderItems.add(new MenuOrderItem(jsonObject.getString(key).split("#")[1], jsonObject.getString(key).split("#")[0], key, jsonObject.getString(key).split("#")[2]));
                }
            }
            
            // On this path the display order comes only from ItemComparator; the fixed order used
            // above plays no part.
            Collections.sort(orderItems, new ItemComparator());
            
            for (MenuOrderItem orderItem : orderItems) {
                // Removing ORDER gives the flag key to check, so ORDERTE1204 becomes TE1204.
                // getString throws JSONException when that flag key is absent, which stops the
                // loop for all remaining items.
                String menuKey = orderItem.getKey().replace("ORDER", "");
                orderItem.getTitle();
                String perm = jsonObject.getString(menuKey);
                
                // Only flags whose string value is exactly "1" produce an entry. Known codes map
                // to the same itemIds as in the fixed list, and keys that match no branch are
                // skipped.
                if (perm.equals("1")) {
                    if (menuKey.equals("TE1201")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_nbgz");
                        item.put("itemImage", R.drawable.nbgz);
                        item.put("itemText", "拟办工作");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1202")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_dbgz");
                        item.put("itemImage", pendingCount > 0 ? R.drawable.xxtz : R.drawable.xxtz);
                        item.put("itemText", "待办工作");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1210")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_ybgz");
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", "已办工作");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1203")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_rcap");
                        item.put("itemImage", R.drawable.oa_rcap);
                        item.put("itemText", "日程安排");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1204")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_hyap");
                        item.put("itemImage", R.drawable.oa_hyap);
                        item.put("itemText", "会议安排");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1205")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_hdap");
                        item.put("itemImage", R.drawable.oa_hdap);
                        item.put("itemText", "活动安排");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1206")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_zbap");
                        item.put("itemImage", R.drawable.oa_zbap);
                        item.put("itemText", "值班安排");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1207")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_tztg");
                        item.put("itemImage", R.drawable.oa_zbap);
                        item.put("itemText", "通知通告");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1208")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_zgzzdap");
                        item.put("itemImage", R.drawable.oa_zbap);
                        item.put("itemText", "周工作重点安排");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1209")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_zxxx");
                        item.put("itemImage", R.drawable.oa_zbap);
                        if (NetworkClient.schoolCode.trim().equals("00578")) {
                            item.put("itemText", "内部邮件");
                        } else {
                            item.put("itemText", "在线消息");
                        }
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1211")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_gbgl");
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", "干部管理");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1212")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_lcjk");
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", "流程监控");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1213")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_zaib");
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", "在办工作");
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1214")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_yizf");
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", "已转发");
                        zxMenuItems.add(item);
                    } else if (orderItem.getKey().contains("TE12_ZX")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        orderItem.getKey();
                        item.put("itemId", "menu_oa_id_" + orderItem.getKey().replace("ORDER", "") + "#" + orderItem.getTitle() + "#" + orderItem.getParam());
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", orderItem.getTitle());
                        zxMenuItems.add(item);
                    } else if (menuKey.equals("TE1215")) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("itemId", "menu_oa_id_txl");
                        item.put("itemImage", R.drawable.oa_dbgz);
                        item.put("itemText", "通讯录");
                        zxMenuItems.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            // The failure is only logged, and the method goes on to fill the caller's list.
            e.printStackTrace();
        }
        
        // After clearing, the caller's list holds exactly one candidate list: the fixed one when
        // no ORDER key was found, otherwise the ordered one, even if it is empty.
        menuItems.clear();
        if (orderItems.size() <= 0) {
            menuItems.addAll(stmMenuItems);
        } else {
            menuItems.addAll(zxMenuItems);
        }
    }
}
