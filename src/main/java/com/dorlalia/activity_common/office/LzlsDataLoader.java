/*
 * Builds a table model for a GetYbgzLzlsActivity from its dataJson string. The model has six JSON
 * keys as column keys, six display labels in the same order, and one row map for each element of
 * the JSON array. All three lists and the row count are written directly into activity fields, so
 * the activity holds them even without the returned value. They are then wrapped in a
 * TripleListResult. If parsing or reading a row fails, load returns null.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class LzlsDataLoader implements DataLoader {
	
	final GetYbgzLzlsActivity activity;
	
	 public LzlsDataLoader(GetYbgzLzlsActivity lzlsactivity) {
		activity = lzlsactivity;
	}

	@Override
	public final TripleListResult load() {
	       // A fresh list on every call, so repeated loads do not pile rows onto earlier ones.
	       activity.flowItems = new ArrayList();
	        // Keys are position-aligned with pendingItems: entry j here is the JSON key whose
	        // label is entry j there.
	        activity.historyItems=new ArrayList();
	        activity.historyItems.add("hjm");
	        activity.historyItems.add("blr");
	        activity.historyItems.add("yj");
	        activity.historyItems.add("qssj");
	        activity.historyItems.add("tjsj");
	        activity.historyItems.add("clzt");
	        
	        activity.pendingItems=new ArrayList();
	        activity.pendingItems.add("环节名称");
	        activity.pendingItems.add("办理人");
	        activity.pendingItems.add("意见");
	        activity.pendingItems.add("签收时间");
	        activity.pendingItems.add("意见提交时间");
	        activity.pendingItems.add("处理状态");
	        
	        // Stays null if anything in the try block throws, which is how callers see a failed
	        // load.
	        TripleListResult tripleListResult = null;
	        try {
	            JSONArray jsonarray = new JSONArray(activity.dataJson);
	            // The element count becomes the row count; for example, an array of two objects
	            // gives index 2 and two row maps.
	            activity.index = jsonarray.length();
	            for (int i = 0; i < activity.index; i++) {
	            	Map map = new HashMap();
	                for (int j = 0; j < activity.historyItems.size(); j++)
	                {
	                    // getString throws if any element lacks one of the six keys. That ends the
	                    // whole load with a null result, and flowItems keeps only the rows added
	                    // before the failure.
	                    map.put((String)activity.historyItems.get(j), jsonarray.getJSONObject(i).getString((String)activity.historyItems.get(j)));
	                }

	                activity.flowItems.add(map);
	            }

	            // The fourth constructor argument is always null from this loader.
	            tripleListResult = new TripleListResult(activity.historyItems, activity.pendingItems, activity.flowItems, null);
	        }
	        catch (Exception exception) {
	        }
	        catch (Throwable throwable) {
	        }
	        return tripleListResult;
	    }
}
