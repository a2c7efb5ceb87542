/*
 * Returns the detail of one position, chosen by year, unit code and post code held in static
 * fields that the setters fill before query runs. Demo users get a single sample record chosen by
 * the post code. All other users get a GET to the endpoint with the three values encrypted into
 * the query string.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

public final class DetailService
{
  private static String url = NetworkClient.studentUrl + "/wap/GetYrdw_Gwxx.aspx";
  private static String year = "";
  private static String unitCode = "";
  private static String postCode = "";

  public static String query()
    throws IOException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
    {
      String str2;
      // Codes 001, 002 and 003 match the gwdm values in JobService's demo list. Any other code
      // falls back to a record identical to the 001 sample.
      if (postCode.equals("001"))
        str2 = "[{'dwmc':'单位名称','gwmc':'制造工','gwsm':'爱岗敬业','xcbz':'2500(元/月)','yqzy':'制造','yqxl':'大专','rs':'5','yxsjstart':'2013-03-15','yxsjend':'2013-04-01'}]";
      else if (postCode.equals("002"))
        str2 = "[{'dwmc':'单位名称','gwmc':'研发人员','gwsm':'爱岗敬业','xcbz':'4500(元/月)','yqzy':'计算机','yqxl':'大专','rs':'5','yxsjstart':'2013-03-15','yxsjend':'2013-04-01'}]";
      else if (postCode.equals("003"))
        str2 = "[{'dwmc':'单位名称','gwmc':'车间管理','gwsm':'爱岗敬业','xcbz':'5500(元/月)','yqzy':'管理','yqxl':'大专','rs':'5','yxsjstart':'2013-03-15','yxsjend':'2013-04-01'}]";
      else
        str2 = "[{'dwmc':'单位名称','gwmc':'制造工','gwsm':'爱岗敬业','xcbz':'2500(元/月)','yqzy':'制造','yqxl':'大专','rs':'5','yxsjstart':'2013-03-15','yxsjend':'2013-04-01'}]";
      return str2;
    }
    // For example, year "2013", unit "A1" and post "002" give "xn=2013&dwdm=A1&gwdm=002" before
    // encryption with the school code.
    String str1 = CryptoUtil.encryptQuery("xn=" + year + "&dwdm=" + unitCode + "&gwdm=" + postCode, NetworkClient.schoolCode);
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

  public static void setPostCode(String paramString)
  {
    postCode = paramString;
  }
}
