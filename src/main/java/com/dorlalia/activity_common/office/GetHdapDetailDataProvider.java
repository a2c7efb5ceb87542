/*
 * Builds a one-row detail table for GetHdapDetailActivity from one JSON object. load defines seven
 * column keys in a local list and chooses the fourth caption from the object's "flag" field. It
 * copies each key's string value into a row stored in activity.rows and returns keys, captions and
 * rows in a TripleListResult.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GetHdapDetailDataProvider implements DataLoader {

    final GetHdapDetailActivity activity;
    private JSONObject item;

    public GetHdapDetailDataProvider(GetHdapDetailActivity activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final TripleListResult load() {
        TripleListResult localCityListResult = null;
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        activity.rows = new ArrayList<Map<String, String>>();
        List<String> keys = new ArrayList<String>();
        keys.add("hdmc");
        keys.add("hdqssj");
        keys.add("hdjssj");
        keys.add("zzbm");
        keys.add("jhrs");
        keys.add("apr");
        keys.add("zjnr");
        JSONObject items = this.item;
        // flagStr starts as "0", so an object without "flag" gets the same caption as one with
        // flag "0".
        String flagStr = "0";

        try {
            flagStr = items.getString("flag");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> titles = new ArrayList<String>();
        titles.add("活动名称");
        titles.add("活动起始时间");
        titles.add("活动结束时间");
        // The flag decides the caption of the organiser column
        if (flagStr.trim().equals("0")) {
        	titles.add("主办单位");
        }else{
        	titles.add("组织部门");
        }
        
        titles.add("计划人数");
        titles.add("安排人");
        titles.add("总结内容");
        try {
            JSONObject item = this.item;
            Map<String, String> row = new HashMap<String, String>();
            // keys and titles are built in step, so caption i labels key i for the table.
            for (int i = 0; i < keys.size(); i++) {
                if (keys.get(i).equals("skrs")) {
                    row.put(keys.get(i), (String) activity.map.get(keys.get(i)));
                    continue;
                }
                row.put(keys.get(i), item.getString(keys.get(i)));
            }
            activity.rows.add(row);
            localCityListResult = new TripleListResult(keys, titles, activity.rows, null);


        } catch (Exception e) {
            // A missing key prints the stack trace, and load returns null with activity.rows left
            // empty.
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return localCityListResult;
    }
}
