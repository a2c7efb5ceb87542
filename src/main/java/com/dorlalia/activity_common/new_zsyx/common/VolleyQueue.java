/*
 * Lazily created, process-wide singleton that owns one Volley RequestQueue. The first getInstance
 * call fixes the context that is kept in a static field; later calls ignore their argument.
 * getInstance is synchronized, so concurrent first calls still create one instance.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class VolleyQueue {
	private RequestQueue requestQueue;
	private static VolleyQueue instance;
	private static Context appContext;
	 
	private VolleyQueue(Context context) {
		appContext = context;	
		requestQueue = getRequestQueue();
	}
	
	public static synchronized  VolleyQueue getInstance(Context context) {
		if (instance==null) {  
			instance = new VolleyQueue(context);  
            }
		return instance;
	}
	
	public final RequestQueue getRequestQueue() {
		// The queue is created only once, from the context saved by the constructor.
		if (requestQueue == null) {
			//通过Context获取请求队列
			requestQueue = Volley.newRequestQueue(appContext);
		}
		return requestQueue;
	}
}
