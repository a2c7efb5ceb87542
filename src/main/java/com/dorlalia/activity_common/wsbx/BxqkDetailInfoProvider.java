/*
 * Builds display data for a detail screen from one JSON object passed to the constructor. load
 * pairs eight field keys with eight labels by position and copies each key's string value from the
 * JSON into one map. It returns that map as the only row of a TripleListResult, along with the
 * keys, the labels and the JSON itself. The array field is set to null and never read here.
 */
package com.dorlalia.activity_common.wsbx;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class BxqkDetailInfoProvider implements DataLoader {
	JSONArray array;
    final GetBxqkDetailActivity activity;
    JSONObject json;

    public BxqkDetailInfoProvider(GetBxqkDetailActivity getbxqkdetailactivity, JSONObject jsonobject) {
    	this.activity = getbxqkdetailactivity;
    	this.array = null;
    	this.json = null;
        json = jsonobject;
    }

    @Override
    public final TripleListResult load() {
        List data;
        List mKeys;
        List mVals;
        JSONObject json;
        Map<String, String> map;
        int i;
        TripleListResult result;
        data =  new ArrayList();
        mKeys = new ArrayList();
        // Keys and labels are matched by index, so both lists must keep the same length and order;
        // for example, the eighth key "hf" pairs with the eighth label.
        mKeys.add("sbmc");
        mKeys.add("sbbm");
        mKeys.add("sbrq");
        mKeys.add("wxdd");
        mKeys.add("lxr");
        mKeys.add("lxdh");
        mKeys.add("gzqk");
        mKeys.add("hf");
        
        mVals =  new ArrayList();
        mVals.add("设备名称");
        mVals.add("申报部门");
        mVals.add("申报日期");
        mVals.add("维修地点");
        mVals.add("联系人");
        mVals.add("联系电话");
        mVals.add("故障情况");
        mVals.add("回复");
        try{
            json = this.json;
            map = new HashMap<String, String>();
            i=0;
            while(i < mKeys.size()){
                // getString throws when a key is missing, so one absent field discards the whole
                // row.
                map.put((String) mKeys.get(i), (String) json.getString((String) mKeys.get(i)));
                i++;
            }
            data.add(map);
            result = new TripleListResult(mKeys, mVals, data, json);
        }
        catch(Exception exception){
            exception.printStackTrace();
            // Callers get null instead of a partial result whenever any field fails to load.
            result = null;
        }
        return result;
    }
}
