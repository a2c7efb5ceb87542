/*
 * Lists activities between a start time and an end time that are set through the setters. Demo
 * users get a fixed list of three entries. All other users get an encrypted GET request.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

public final class DateService
{
  private static String url = NetworkClient.studentUrl + "/wap/GetJyzdhd.aspx";
  private static String startTime = "";
  private static String endTime = "";

  public static String query()
    throws IOException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
      return "[{dm:'001',mc:'就业形势分析'},{dm:'002',mc:'行业分析'},{dm:'003',mc:'综合能力测评'}]";
    // Unset times stay as empty strings, giving "start_time=&end_time=" before encryption.
    String str1 = CryptoUtil.encryptQuery("start_time=" + startTime + "&end_time=" + endTime, NetworkClient.schoolCode);
    if ("java".equals(NetworkClient.studentPlatform))
      url = AppUtils2.toActionUrl(url);
    return NetworkClient.fetchResultSet(url + "?" + str1);
  }

  public static void setStartTime(String paramString)
  {
    startTime = paramString;
  }

  public static void setEndTime(String paramString)
  {
    endTime = paramString;
  }
}
