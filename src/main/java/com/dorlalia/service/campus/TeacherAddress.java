/*
 * Fetches the teacher directory as a string. Demo users, or a loginState of "1", get a fixed
 * single-quoted JSON array of three entries, each with loginid, xm (the id in brackets before the
 * name) and dh. Otherwise the query is posted as form fields to baseUrl through
 * NetworkClient.postText. Only dept has a setter, so it must be set before the call to filter the
 * result.
 */
package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取老师通讯录接口
 *
 */
public final class TeacherAddress {

    private static String dept = "";
    /**
     * dept2 and teaSingle are private and have no setter, so they are always sent with their
     * initial values.
     */
    private static String dept2 = "";
    private static String moduleName = "ggfw";
    private static String teaSingle = "";
    private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";

    /**
     * 获取老师通讯录，演示账号返回固定数据
     */
    public static String getTeacherAddress() throws IOException {
        String response;
        // Uses the same demo check as the other services: user "stu001" or "tea001", or a
        // loginState of "1".
        if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001") == true){
            response = "[{" +
                    "'loginid': '10001'," +
                    "'xm': '[10001]赵明'," +
                    "'dh': '13800000000'" +
                    "},{" +
                    "'loginid': '200000000001'," +
                    "'xm': '[200000000001]钱亮'," +
                    "'dh': '13900000000'" +
                    "},{" +
                    "'loginid': '20002'," +
                    "'xm': '[20002]孙华'," +
                    "'dh': '1'" +
                    "}]";
        }else {

            Map<String, String> params = new HashMap<String, String>();
            // The action parameter becomes "ggfw_teaAddress". The other values travel as separate
            // form fields rather than in the URL.
            params.put("action", moduleName + "_teaAddress");
            params.put("dept",dept);
            params.put("dept2",dept2);
            params.put("tea_single",teaSingle);
            response = NetworkClient.postText(baseUrl, params);

        }
        return response;

    }

    public static void setDept(String d) {
        dept = d;
    }
}
