/*
 * Fetches the detail of one activity category for the code last given to setCategoryCode. Demo
 * users get a fixed JSON-like array instead of a server call. All other users get a GET to the
 * endpoint with an encrypted query string. The code is static, so it is shared by every caller and
 * persists between calls.
 */
package com.dorlalia.service.student2;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

public final class ActivityService
{
  /**
   * Built once when the class loads, so a later change to NetworkClient.studentUrl is not seen
   * here.
   */
  private static String url = NetworkClient.studentUrl + "/wap/GetJyzdhd_detail.aspx";
  private static String categoryCode = "";

  public static String query()
    throws IOException
  {
    // Demo logins get sample data instead of a server request
    if (((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))) || (UserSession.getUserId().equals("tea001")))
    {
      String str3;
      // The demo codes 001, 002 and 003 are the dm values that DateService's demo list returns.
      // Any other code, including the initial empty string, gets the last sample.
      if (categoryCode.equals("001"))
        str3 = "[{mc:'就业形势分析',zjr:'赵文博',start_time:'2013-09-13',end_time:'2014-09-13',pxdd:'校本部',pxnr:'当前高校信息一体化概况',cjry:'钱晓雨，吴海峰，郑宇航',jbdwmc:'湖南信息有限公司',bz:'欢迎所有毕业生参加'}]";
      else if (categoryCode.equals("002"))
        str3 = "[{mc:'行业分析',zjr:'孙永康',start_time:'2013-09-13',end_time:'2014-09-13',pxdd:'校本部',pxnr:'行业概况',cjry:'钱晓雨，吴海峰，郑宇航',jbdwmc:'湖南信息有限公司',bz:'欢迎所有毕业生参加'}]";
      else if (categoryCode.equals("003"))
        str3 = "[{mc:'综合能力测评',zjr:'赵文博',start_time:'2013-09-13',end_time:'2014-09-13',pxdd:'校本部',pxnr:'综合能力测评研究报告',cjry:'钱晓雨，吴海峰，郑宇航',jbdwmc:'湖南信息有限公司',bz:'欢迎所有毕业生参加'}]";
      else
        str3 = "[{mc:'宣讲会',zjr:'赵文博',start_time:'2013-09-13',end_time:'2014-09-13',pxdd:'校本部',pxnr:'当前高校信息一体化概况',cjry:'钱晓雨，吴海峰，郑宇航',jbdwmc:'湖南信息有限公司',bz:'欢迎所有毕业生参加'}]";
      return str3;
    }
    // For example, after setCategoryCode("002") the plain text encrypted with the school code is
    // "dm=002".
    String str1 = CryptoUtil.encryptQuery("dm=" + categoryCode, NetworkClient.schoolCode);
    if ("java".equals(NetworkClient.studentPlatform))
      url = AppUtils2.toActionUrl(url);
    return NetworkClient.fetchResultSet(url + "?" + str1);
  }

  public static void setCategoryCode(String paramString)
  {
    categoryCode = paramString;
  }
}
