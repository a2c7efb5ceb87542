/*
 * Fetches the detail record of one activity arrangement. The record holds its name, start and end
 * times, organiser, planned headcount and a nested hdrc array of daily schedule rows. Callers set
 * loginId and code, then call queryHdapDetail, which returns the raw array text. In demo mode
 * (logins stu001 or tea001, or NetworkClient.loginState "1") code chooses between a filled sample
 * and a blank template. Otherwise the pair is sent as a GET query.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class HdapDetailService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/GetHdapDetail.aspx?");

    private static String loginId = "";
    private static String code = "";// 活动编号

    public static String queryHdapDetail() throws IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            // Code "1" returns a filled record with three hdrc rows. Code "2" and any other code
            // return the same blank template with one empty hdrc row.
            if(code.equals("1")){
                result = "[{'hdmc':'学校运动会','hdqssj':'2008-09-23 08:00','hdjssj':'2008-09-25 17:00','flag':'1','zzbm':'学生工作处','jhrs':'300','apr':'人员01','hdrc':[{'rq':'2008-09-23','sj':'08:00--17:00','sx':'田径项目','rs':'50','dd':'大操场','bz':''},{'rq':'2008-09-24','sj':'08:00--17:00','sx':'球类项目','rs':'50','dd':'大操场','bz':''},{'rq':'2008-09-25','sj':'08:00--17:00','sx':'团体项目','rs':'50','dd':'大操场','bz':''}],'zjnr':''}]";
            }else if(code.equals("2")){
                result = "[{'hdmc':'新增活动安排','hdqssj':'','hdjssj':'','flag':'','zzbm':'','jhrs':'','apr':'人员01','hdrc':[{'rq':'','sj':'','sx':'','rs':'','dd':'','bz':''}],'zjnr':''}]";
            }else{
                result = "[{'hdmc':'新增活动安排','hdqssj':'','hdjssj':'','flag':'','zzbm':'','jhrs':'','apr':'人员01','hdrc':[{'rq':'','sj':'','sx':'','rs':'','dd':'','bz':''}],'zjnr':''}]";
            }
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // The code field goes to the server under the parameter name dm. For example, loginId
            // "u1" and code "6" give "loginId=u1&dm=6".
            String paras = "loginId=" + loginId + "&dm=" + code;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // The encrypted string replaces the query string that is appended to url.
                paras = ParamEncoder.encrypt(paras);
            }
            // GET request, so the parameters ride in the URL after the "?" built into url.
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    public static void setLoginId(String value) {
        loginId = value;
    }

    /**
     *@param value 活动编号
     */
    public static void setCode(String value) {
        code = value;
    }
}
