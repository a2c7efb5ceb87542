/*
 * Fetches a page of messages filtered by time range and state for a stored login id, and returns
 * the reply from NetworkClient.fetchResultSetNormalized, or a fixed two-item sample for demo
 * sessions. The filters live in static fields set through the setters and stay in effect across
 * calls until changed, so a caller paging through results can update page and reuse the rest.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class MessageListRequest {

    private static String messageListUrl;
    private static String loginId;
    private static String messageId;
    private static String startTime;
    private static String endTime;
    private static String state;
    private static String page;
    static {
        // As in the other requests, this is built once at class load and, on the java platform,
        // overwritten with its toActionUrl form on each getMessageList call.
        messageListUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl)).append("/").append(AppUtils2.mapServiceUrl("/getMessageList.aspx?")).toString();
        // Every filter defaults to an empty string, so unset filters are sent as empty parameters
        // rather than left out.
        loginId = "";
        messageId = "";
        startTime = "";
        endTime = "";
        state = "";
        page = "";
    }

    public static String getMessageList() throws JSONException, IOException
    {
        String retType;
        // demo logins get canned sample data instead of a server request
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getLoginId().equals("tea001"))
            retType = "[{'id':'11','time':'2014-05-10 13:00' ,'title':'办工组人员开会' ,'content':'组织自动化小组人员培训' ,'jsr':'[8001]党委' ,'state':'未阅读' ,'bz':'备注'},{'id':'11','time':'2014-05-09 13:00' ,'title':'院系开会' ,'content':'迎接教育部调研小组' ,'jsr':'[8001]党委' ,'state':'未阅读' ,'bz':'备注'}]";
        else {
            if ("java".equals(NetworkClient.oaPlatform)) {
                messageListUrl = AppUtils2.toActionUrl(messageListUrl);
            }
            // title is always sent empty; with every field unset the query is
            // "loginid=&starttime=&endtime=&title=&page=&state=", and values go in unencoded
            // unless isAccessAllowed triggers ParamEncoder.
            String params = "loginid=" + loginId + "&starttime=" + startTime + "&endtime=" + endTime + "&title=&page=" + page + "&state=" + state;
            if (AppUtils2.isAccessAllowed()) params = ParamEncoder.encode(params);
            retType = NetworkClient.fetchResultSetNormalized(messageListUrl + params);
        }

        return retType;
    }

    public static void setLoginId(final String loginId) {
        MessageListRequest.loginId = loginId;
    }

    public static void setMessageId(final String messageId) {
        MessageListRequest.messageId = messageId;
    }

    public static void setStartTime(final String starttime){
        MessageListRequest.startTime = starttime;
    }

    public static void setEndTime(final String endTime) {
        MessageListRequest.endTime = endTime;
    }

    public static void setPage(final String page) {
        MessageListRequest.page = page;
    }

    public static void setState(final String state) {
        MessageListRequest.state = state;
    }
}
