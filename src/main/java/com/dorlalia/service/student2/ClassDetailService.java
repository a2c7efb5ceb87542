/*
 * Lists the students of one class for a school year and term. The three static values are set
 * through the setters before query is called, and they persist between calls. Demo users get two
 * fixed sample rows. All other users get a GET to the endpoint with an encrypted query string.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

public final class ClassDetailService
{
  /**
   * Built once when the class loads from the student base URL.
   */
  private static String url = NetworkClient.studentUrl + "/wap/GetStubyBjdm.aspx";
  private static String year = "";
  private static String term = "";
  private static String classCode = "";

  public static String query()
    throws IOException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
    {
      String str2 = "[{yhxh:'11111506',bjmc:'计算机01班',xm:'冯子健'},{yhxh:'11111507',bjmc:'计算机01班',xm:'何家乐'}]";
      return str2;
    }
    // For example, year "2013", term "1" and class code "01" give the plain text
    // "xn=2013&xq_m=1&bjdm=01" before encryption.
    String str1 = CryptoUtil.encryptQuery("xn=" + year + "&xq_m=" + term + "&bjdm=" + classCode, NetworkClient.schoolCode);
    String str2 = url;
    // The converted URL is kept in a local, so the static url stays the unconverted base.
    if ("java".equals(NetworkClient.studentPlatform))
      str2 = AppUtils2.toActionUrl(str2);
    return NetworkClient.fetchResultSet(str2 + "?" + str1);
  }

  public static void setYear(String paramString)
  {
    year = paramString;
  }

  public static void setTerm(String paramString)
  {
    term = paramString;
  }

  public static void setClassCode(String paramString)
  {
    classCode = paramString;
  }
}
