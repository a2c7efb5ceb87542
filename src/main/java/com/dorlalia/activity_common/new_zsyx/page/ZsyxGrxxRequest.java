/*
 * Volley POST request whose form parameters are the user id, the activity's hjName and every key
 * of the fields and family JSON objects, all encrypted with the school code before sending.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dorlalia.model.UserSession;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.util.NetworkClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley POST request for ZsyxGrxxActivity: 个人信息字段与家庭成员列表
 */
final class ZsyxGrxxRequest extends StringRequest {
    final ZsyxGrxxActivity activity;
    private final JSONObject fields;
    private final JSONObject family;

    ZsyxGrxxRequest(ZsyxGrxxActivity ctx, String url, Response.Listener listener,
            Response.ErrorListener errorListener, JSONObject fields, JSONObject family) {
        // Method 1 is Volley's POST.
        super(1, url, listener, errorListener);
        this.activity = ctx;
        this.fields = fields;
        this.family = family;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", UserSession.getUserId());
        params.put("hjname", activity.hjName);
        // Keys are put in order and later puts overwrite, so a family key replaces a same-named
        // field key, and either replaces userID or hjname if it repeats them.
        for (Iterator keys = fields.keys(); keys.hasNext();) {
            String key = (String) keys.next();
            params.put(key, fields.optString(key));
        }
        for (Iterator keys = family.keys(); keys.hasNext();) {
            String key = (String) keys.next();
            params.put(key, family.optString(key));
        }
        // The encrypted map, not params, is what Volley sends as the form body.
        return CryptoUtil.encryptMap(params, NetworkClient.schoolCode);
    }
}
