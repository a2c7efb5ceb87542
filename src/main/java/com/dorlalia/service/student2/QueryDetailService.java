/*
 * Returns the detail record for the code set through setCode. Demo users get one fixed sample row.
 * All other users get a GET request with "dm=<code>" encrypted using the school code.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

import org.json.JSONException;

public final class QueryDetailService
{
  private static String url = NetworkClient.studentUrl + "/wap/getWjtfsjDetail.aspx";
  private static String code = "";

  public static String query()
    throws IOException, JSONException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
    {
      String str2 = "[{'yhxh':'200501010102','xm':'小明','time':'2013-12-11 12:16','content':'一起斗殴。','content2':'批评处理。','content3':'学生接受批评离开。'}]";
      return str2;
    }
    String str1 = CryptoUtil.encryptQuery("dm=" + code, NetworkClient.schoolCode);
    // The converted URL is kept in a local, so the static url stays the unconverted base.
    String str2 = url;
    if ("java".equals(NetworkClient.studentPlatform))
      str2 = AppUtils2.toActionUrl(str2);
    return NetworkClient.fetchResultSet(str2 + "?" + str1);
  }

  public static void setCode(String paramString)
  {
    code = paramString;
  }
}
