/*
 * Submits a repair report. Callers fill each field through the static setters and then call
 * submitRepair, which posts them as a form to repairUrl via NetworkClient.postResultSet. The
 * fields are static, so a field that is not set again keeps its previous value, or its empty
 * default. Demo user ids, or a loginState of "1", skip the post and return "1".
 */
package com.dorlalia.service.campus;

import android.util.Log;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交报修信息接口
 *
 */
public final class RepairRequest {
    private static String deviceName = "";
    private static String location = "";
    private static String contactName = "";
    private static String contactPhone = "";
    private static String workDescription = "";

    private static String deviceCode = "";
    /**
     * Unlike the other services, this URL is built from casServerUrl, and it is fixed when the
     * class is initialized.
     */
    private static String repairUrl = NetworkClient.casServerUrl + "/wap/inf/addRepairInfo.jsp";
    private static String loginId = "";


    public static void setDeviceName(String deviceName) {
        RepairRequest.deviceName = deviceName;
    }

    public static void setLocation(String location) {
        RepairRequest.location = location;
    }

    public static void setDeviceCode(String deviceCode) {
        RepairRequest.deviceCode = deviceCode;
    }

    public static void setContactName(String contactName) {
        RepairRequest.contactName = contactName;
    }

    public static void setContactPhone(String contactPhone) {
        RepairRequest.contactPhone = contactPhone;
    }

    public static void setWorkDescription(String workDescription) {
        RepairRequest.workDescription = workDescription;
    }

    public static void setLoginId(String loginId) {
        RepairRequest.loginId = loginId;
    }

    /**
     * 提交报修请求，演示账号直接返回 "1"；中文字段做两次 URL 编码
     */
    public static String submitRepair() throws IOException {
        // Uses the same demo check as the other services: user "stu001" or "tea001", or a
        // loginState of "1".
        if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001") == true){
            return "1";
        }else{

            Map<String, String> params = new HashMap<String, String>();
            // The free-text fields are URL-encoded twice, so the server must decode them twice.
            // For example, "中" becomes "%E4%B8%AD" and then "%25E4%25B8%25AD". The device code,
            // phone number and loginId are sent as they are.
            params.put("sbmc", URLEncoder.encode(URLEncoder.encode(deviceName, "utf-8"), "utf-8"));
            params.put("wxdd", URLEncoder.encode(URLEncoder.encode(location, "utf-8"), "utf-8"));
            params.put("sbbmdm", deviceCode);
            params.put("lxr", URLEncoder.encode(URLEncoder.encode(contactName, "utf-8"), "utf-8"));
            params.put("lxdh", contactPhone);
            params.put("gzqk", URLEncoder.encode(URLEncoder.encode(workDescription, "utf-8"), "utf-8"));
            params.put("loginId", loginId);
            // Writes the whole parameter map to the verbose log under the tag "loginId".
            Log.v("loginId", params.toString());
            // The server's result is returned unchanged, and an IOException propagates to the
            // caller.
            return NetworkClient.postResultSet(repairUrl, params);
        }
    }
}
