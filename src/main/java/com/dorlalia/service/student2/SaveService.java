/*
 * Saves one record by POSTing eight form fields to the endpoint. The fields are year, term, login
 * ID, student ID, time and three content texts, each filled through its setter before query is
 * called. Because they are static, values left unset keep their previous or empty contents. Demo
 * users get "0" without any request. All other users have the field map encrypted with the school
 * code before it is posted.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SaveService
{
  private static String url = NetworkClient.studentUrl + "/wap/MyWjtfsj.aspx";
  private static String year = "";
  private static String term = "";
  private static String loginId = "";
  private static String studentId = "";
  private static String time = "";
  private static String content = "";
  private static String content2 = "";
  private static String content3 = "";

  public static String query()
    throws IOException
  {
    // Demo logins do not post anything
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
      return "0";
    HashMap localHashMap1 = new HashMap();
    localHashMap1.put("xn", year);
    localHashMap1.put("xq_m", term);
    localHashMap1.put("loginId", loginId);
    localHashMap1.put("yhxh", studentId);
    localHashMap1.put("time", time);
    // Only the three content fields are passed through StringUtil.encode before encryption; the
    // other five go in as given.
    localHashMap1.put("content", StringUtil.encode(content));
    localHashMap1.put("content2", StringUtil.encode(content2));
    localHashMap1.put("content3", StringUtil.encode(content3));
    Iterator localIterator = localHashMap1.entrySet().iterator();
    String str2;
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      str2 = (String)localEntry.getKey() + "--" + (String)localEntry.getValue();
    }
    HashMap localHashMap2 = new HashMap();
    // The whole map, keys included, is handed to encryptMap; the returned map is what gets posted.
    Map localMap = CryptoUtil.encryptMap(localHashMap1, NetworkClient.schoolCode);
    if ("java".equals(NetworkClient.studentPlatform))
      url = AppUtils2.toActionUrl(url);
    // This is a form POST, unlike the GET query strings used by the sibling services.
    return NetworkClient.postResultSet(url, localMap);
  }

  public static void setYear(String paramString)
  {
    year = paramString;
  }

  public static void setTerm(String paramString)
  {
    term = paramString;
  }

  public static void setLoginId(String paramString)
  {
    loginId = paramString;
  }

  public static void setStudentId(String paramString)
  {
    studentId = paramString;
  }

  public static void setTime(String paramString)
  {
    time = paramString;
  }

  public static void setContent(String paramString)
  {
    content = paramString;
  }

  public static void setContent2(String paramString)
  {
    content2 = paramString;
  }

  public static void setContent3(String paramString)
  {
    content3 = paramString;
  }
}
