/*
 * Creates a lost-and-found record on the server from type, loginId and content held in static
 * fields. The setters must run before saveItem, and their values remain for later calls until
 * replaced. There is no sample-account branch, so every call sends a GET.
 */
package com.dorlalia.service.lostitem;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.dorlalia.util.NetworkClient;

/**
 * 保存新的失物招领信息
 */
public final class LostItemSave {
  private static String url = NetworkClient.mpServerUrl
        + "/wap/wapController.jsp?";

  private static String module = "swzl";
  private static String type   = "";
  private static String loginId = "";
  private static String content = "";

  public static String saveItem() throws IOException {
    Map<String, String> params = new HashMap<String, String>();
    params.put("action", "swzl_save");
    params.put("type", type);
    params.put("loginId", loginId);
    params.put("content", content);
    
    
    
    // All three values are UTF-8 URL-encoded into the query string, so content with spaces, '&' or
    // Chinese text cannot break the query.
    String request = url + "action=" + module + "_save&type=" + URLEncoder.encode(type, "UTF-8")+"&loginId="+URLEncoder.encode(loginId, "UTF-8")+"&content="+URLEncoder.encode(content, "UTF-8");
    return NetworkClient.requestContent(request);
  }

  public static void setType(String type) {
    LostItemSave.type = type;
  }

  public static void setLoginId(String loginId) {
    LostItemSave.loginId = loginId;
  }

  public static void setContent(String content) {
    LostItemSave.content = content;
  }
}
