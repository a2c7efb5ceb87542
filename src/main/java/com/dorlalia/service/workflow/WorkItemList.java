/*
 * Fetches a filtered, paged list of work items as a JSON-like array string. Callers set loginId,
 * title, dm, gzzt and page through the static setters, then call query, which joins them into one
 * query string, optionally encodes it and fetches the reply. Demo sessions get six fixed sample
 * items, and the filter values are not applied to them.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class WorkItemList {
    private static String baseUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl))
            .append("/")
            .append(AppUtils2.mapServiceUrl("/getYbgz.aspx?")).toString();
    /**
     * All five filter fields start empty and keep their last set value between calls, so a caller
     * that changes only page still sends the earlier title, dm and gzzt.
     */
    private static String loginId = "";
    private static String title = "";
    private static String page = "";
    private static String dm = "";
    private static String gzzt = "";

    public static String query() throws JSONException, IOException {
        String result;
        // Demo logins get built-in sample data instead of a server call
        if ((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")) || UserSession.getUserId().equals("tea001")) {
            result = "[{'dm':'1','cjsj':'2014-09-02 14:30','blsj':'2014-09-02 14:33','title':'内请申请','xq':'4276&type=1','cjr':'赵明','lcmc':'示范学院内请流程','blhj':'领导批示'},{'dm':'2','cjsj':'2014-09-02 14:51','blsj':'2014-09-02 14:55','title':'内请申请','xq':'4279&type=1','cjr':'赵明','lcmc':'示范学院内请流程','blhj':'领导批示'},{'dm':'3','cjsj':'2014-09-02 15:16','blsj':'2014-09-03 14:38','title':'内请申请','xq':'4282&type=1','cjr':'赵明','lcmc':'示范学院内请流程','blhj':'领导批示'},{'dm':'4','cjsj':'2014-09-02 15:19','blsj':'2014-09-02 15:33','title':'内请申请','xq':'4284&type=1','cjr':'赵明','lcmc':'示范学院内请流程','blhj':'领导批示'},{'dm':'5','cjsj':'2014-05-20 14:08','blsj':'2014-05-20 14:08','title':'请假一天','xq':'3788&type=1','cjr':'钱红','lcmc':'示范学院内请流程','blhj':'提交请示'},{'dm':'6','cjsj':'2014-05-20 14:11','blsj':'2014-05-20 14:11','title':'请假一天，望批示','xq':'3790&type=1','cjr':'钱红','lcmc':'示范学院内请流程','blhj':'提交请示'}]";
        } else {
            if ("java".equals(NetworkClient.oaPlatform))
                baseUrl = AppUtils2.toActionUrl(baseUrl);
            // The order differs from the field order; with loginId "u1", page "2" and the rest
            // empty this gives "loginId=u1&title=&dm=&gzzt=&page=2".
            String paramString = "loginId=" + loginId + "&title=" + title + "&dm=" + dm + "&gzzt=" + gzzt + "&page=" + page;
            if (AppUtils2.isAccessAllowed()) {
                paramString = ParamEncoder.encode(paramString);
            }
            result = NetworkClient.fetchResultSet(baseUrl + paramString);
        }
        return result;
    }

    public static void setLoginId(String loginId) {
        WorkItemList.loginId = loginId;
    }

    public static void setTitle(String title) {
        WorkItemList.title = title;
    }

    /**
     * page is a string and is sent exactly as given, so no range or number check is made here.
     */
    public static void setPage(String page) {
        WorkItemList.page = page;
    }

    public static void setDm(String dm) {
        WorkItemList.dm = dm;
    }

    public static void setGzzt(String gzzt) {
        WorkItemList.gzzt = gzzt;
    }
}
