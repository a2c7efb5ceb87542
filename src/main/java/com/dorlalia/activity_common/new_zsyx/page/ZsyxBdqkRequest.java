/*
 * POST request carrying the ZsyxBdqk form; Volley calls getParams when it builds the body, so the
 * activity's fields are read at send time, not when the request is created.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

/**
 * Volley POST request for ZsyxBdqkActivity
 */
final class ZsyxBdqkRequest extends StringRequest {
    final ZsyxBdqkActivity activity;

    ZsyxBdqkRequest(ZsyxBdqkActivity ctx, String url, Response.Listener primaryResponseListener, Response.ErrorListener errorListener) {
        // Method code 1 is Volley's Request.Method.POST.
        super(1, url, primaryResponseListener, errorListener);
        this.activity = ctx;
    }

    @Override
    protected Map<String, String> getParams() {
        // Values come from the activity and UserSession at this moment, so fields edited after the
        // request is queued but before it is sent are still picked up.
        Map<String, String> splistParams = new HashMap<String, String>();
        splistParams.put("userID", UserSession.current.getUserId());
        splistParams.put("hjname", activity.hjName);
        splistParams.put("jtgj", activity.jtgjCode);
        splistParams.put("dddd", activity.dddCode);
        splistParams.put("isgx", activity.isGxValue);
        splistParams.put("asdx", activity.asdxValue);
        splistParams.put("yjlxsj", activity.arrivalTime);
        splistParams.put("cfsj", activity.departureTime);
        splistParams.put("cfd", activity.cfdText);
        splistParams.put("jskxdh", activity.jskxdhText);
        splistParams.put("sxqyrs", activity.sxqyrsText);
        splistParams.put("dxyy", activity.dxyyText);
        splistParams.put("asdx", activity.asdxValue);
        // The plain map goes through CryptoUtil.encryptMap with the school code, and whatever that
        // returns becomes the posted form fields.
        return CryptoUtil.encryptMap(splistParams, NetworkClient.schoolCode);
    }
}
