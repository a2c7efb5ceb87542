/*
 * Returns the detail record of one duty entry as a JSON-like array string, taken either from
 * built-in samples or from the server. Callers set loginId and dm through the static setters
 * before calling query, and those values stay in static fields shared by every caller until they
 * are set again. Demo sessions get a sample chosen by dm, while other sessions build a query
 * string, optionally encode it and fetch the reply from the service URL.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class DutyDetail {
    /**
     * Built once when the class is initialized, so NetworkClient.oaUrl must already hold its value
     * the first time this class is used; later changes to it are not seen here.
     */
    private static String baseUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl))
            .append("/")
            .append(AppUtils2.mapServiceUrl("/GetZbapDetail.aspx?")).toString();
    private static String loginId = "";
    private static String dm = "";

    public static String query() throws IOException {
        String result;
        // Demo logins get built-in sample data instead of a server call
        if ((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")) || UserSession.getUserId().equals("tea001")) {
            // The codes here match the dm values in DutyList's sample list, so for example dm "12"
            // gives the one-element array for that entry.
            if (dm.equals("11")) {
                result = "[{'zbmc':'十一假期值班','zbqssj':'2006-10-04 00:00','zbjssj':'2006-10-07 00:00','zbdd':'院值班室','zbry':'周文;吴强;郑军','zbsm':'十一假期值班','zbqk':'值班情况'}]";
            } else if (dm.equals("12")) {
                result = "[{'zbmc':'财务处值夜班','zbqssj':'2006-12-03 18:00','zbjssj':'2006-12-04 08:00','zbdd':'财务处值夜班','zbry':'冯涛;陈芳;','zbsm':'财务处值夜班','zbqk':''}]";
            } else {
                // any other code falls back to the last sample
                dm.equals("14");
                result = "[{'zbmc':'教务处值夜班','zbqssj':'2006-12-12 18:00','zbjssj':'2006-12-13 08:00','zbdd':'教务处值夜班','zbry':'褚杰;卫东','zbsm':'教务处值夜班','zbqk':''}]";
            }
        } else {
            if ("java".equals(NetworkClient.oaPlatform))
                baseUrl = AppUtils2.toActionUrl(baseUrl);
            // dm defaults to an empty string, so calling query before setDm sends "dm=" with no
            // value.
            String paramString = "loginId=" + loginId + "&dm=" + dm;
            if (AppUtils2.isAccessAllowed()) {
                paramString = ParamEncoder.encode(paramString);
            }
            result = NetworkClient.fetchResultSet(baseUrl + paramString);
        }
        return result;
    }

    public static void setLoginId(String loginId) {
        DutyDetail.loginId = loginId;
    }

    public static void setDm(String dm) {
        DutyDetail.dm = dm;
    }
}
