/*
 * Lists the positions a unit offers in a given year, using static values set through setYear and
 * setUnitCode. Demo users get three fixed entries. All other users get an encrypted GET request.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

public final class JobService
{
  private static String url = NetworkClient.studentUrl + "/wap/GetYrdw_Gw.aspx";
  private static String year = "";
  private static String unitCode = "";

  public static String query()
    throws IOException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
      return "[{gwdm:'001',gwmc:'制造工'},{gwdm:'002',gwmc:'研发人员'},{gwdm:'003',gwmc:'车间管理'}]";
    // For example, year "2013" and unit "A1" give "xn=2013&dwdm=A1".
    String str1 = CryptoUtil.encryptQuery("xn=" + year + "&dwdm=" + unitCode, NetworkClient.schoolCode);
    if ("java".equals(NetworkClient.studentPlatform))
      url = AppUtils2.toActionUrl(url);
    return NetworkClient.fetchResultSet(url + "?" + str1);
  }

  public static void setYear(String paramString)
  {
    year = paramString;
  }

  public static void setUnitCode(String paramString)
  {
    unitCode = paramString;
  }
}
