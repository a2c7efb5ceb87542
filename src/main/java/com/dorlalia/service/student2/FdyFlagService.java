/*
 * Asks the server for a flag string about the login ID set through setLoginId, with an encrypted
 * GET. Demo users get the flag from their session user type instead.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

public final class FdyFlagService
{
  private static String url = NetworkClient.studentUrl + "/wap/GetIsfdy.aspx";
  private static String loginId = "";

  public static String query()
    throws IOException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
    {
      // The comparison ignores case, so "stu" and "STU" both give "0", and every other user type
      // gives "1".
      if (UserSession.getUserType().equalsIgnoreCase("STU"))
        return "0";
      return "1";
    }
    // An unset login ID is sent as "loginId=" with an empty value.
    String str1 = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);
    if ("java".equals(NetworkClient.studentPlatform))
      url = AppUtils2.toActionUrl(url);
    return NetworkClient.fetchResultSet(url + "?" + str1);
  }

  public static void setLoginId(String paramString)
  {
    loginId = paramString;
  }
}
