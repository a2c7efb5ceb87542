/*
 * Builds a three-column table for SkbjDetailActivity from a JSON object given at construction.
 * load() resets the activity's rows, columnKeys and columnTitles and reads the "detail" array
 * under "xzbjstr". It turns each element into a map keyed by the column keys. It returns a
 * TripleListResult over those activity lists and the "xzbjstr" object, or null when any JSON
 * lookup throws.
 */
package com.dorlalia.activity_common.new_wdjx;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class SkbjDetailLoader implements DataLoader{
	final SkbjDetailActivity activity;
	private JSONObject pkdataJson;
	 public SkbjDetailLoader(SkbjDetailActivity activity,JSONObject pkdataJson)
     {
         this.activity = activity;
         this.pkdataJson=pkdataJson;
     }
	   @Override
	    public final TripleListResult load()
	    {
		   // The lists are stored on the activity itself, so the result shares the same objects,
		   // and each call to load replaces them.
		   activity.rows=new ArrayList<HashMap<String, String>>();
	            
		   activity.columnKeys=new ArrayList<String>();
		   activity.columnKeys.add("nj");
		   activity.columnKeys.add("zymc");
		   activity.columnKeys.add("bjmc");
	    	
		   activity.columnTitles=new ArrayList<String>();
		   activity.columnTitles.add("年级");
		   activity.columnTitles.add("专业");
		   activity.columnTitles.add("班级名称");
		   TripleListResult result=null;
	        try{
	            //Obtain data
	        	JSONObject pkInfo=pkdataJson.getJSONObject("xzbjstr");  
				JSONArray dataArray=pkInfo.getJSONArray("detail");     
                         
	            // An empty "detail" array still reaches the result below, giving a table with
	            // titles and no rows rather than null.
	            if(dataArray!=null && (dataArray.length()!=0)){
	            	for(int i=0;i<dataArray.length();i++){
	            		JSONObject dataObject=dataArray.getJSONObject(i);
	            		HashMap<String,String> map=new HashMap<String, String>();
	            		// Each column is read with getString by key, so an element lacking "nj",
	            		// "zymc" or "bjmc" throws and load returns null, possibly leaving earlier
	            		// rows in activity.rows; {"nj":"2020","zymc":"X","bjmc":"Y"} becomes a map
	            		// of those three pairs.
	            		for(int j=0;j<activity.columnKeys.size();j++){
	            			String key=(String) activity.columnKeys.get(j);
	            			String value=dataObject.getString((String) activity.columnKeys.get(j));
		            		map.put(key, value);
	            		}
	            		activity.rows.add(map);
	            	}
	            }
	               
	            // Reached only after every element has parsed, so a non-null result always has a
	            // complete row set.
	            result =new TripleListResult(activity.columnKeys,activity.columnTitles,activity.rows,pkInfo);   
	        }catch(Exception exp){
	            
	        }finally{
	            return result;
	        }
	    }
}
