/*
 * Fetches one message's details for the stored login id and message id, and returns the reply
 * string from NetworkClient.fetchResultSetNormalized, or a fixed one-element sample for demo
 * sessions. Both ids are static and must be set through the setters before getMessageInfo is
 * called; they persist until set again.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class MessageInfoRequest {

  private static String messageInfoUrl;
  private static String loginId;
  private static String messageId;
  static {
    messageInfoUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl)).append("/").append(AppUtils2.mapServiceUrl("/getMessageInfo2.aspx?")).toString();
    loginId = "";
    messageId = "";
  }

  public static String getMessageInfo() throws JSONException, IOException {
    String retType;
    // demo logins get canned sample data instead of a server request
    if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getLoginId().equals("tea001")) {
      retType = "[{'id':'766969','time':'2014-9-23 11:12:21','title':'1','content':'1','fsr':'[2002003]张三','state':'2','fj':[{'filename':'content.DOC','filepath':'http://203.0.113.150/DEMO/_data/eSpace/pub/201409/24/[庚校]+去掉通知公告中的用户工号更新包_20140924104322718.RAR'}]}]";
    } else {
      if ("java".equals(NetworkClient.oaPlatform)) {
        messageInfoUrl = AppUtils2.toActionUrl(messageInfoUrl);
      }
      // The key here is lowercase "loginid", unlike in the cgx requests; with loginId "u1" and
      // messageId "766969" the query is "loginid=u1&id=766969", sent unencoded unless
      // isAccessAllowed is true.
      String params = "loginid=" + loginId + "&id=" + messageId;
      if (AppUtils2.isAccessAllowed()) params = ParamEncoder.encode(params);
      retType = NetworkClient.fetchResultSetNormalized(messageInfoUrl + params);
    }
    return retType;
  }

  public static void setLoginId(final String loginId) {
    MessageInfoRequest.loginId = loginId;
  }

  public static void setMessageId(final String messageId) {
    MessageInfoRequest.messageId = messageId;
  }
}
