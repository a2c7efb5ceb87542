/*
 * Returns the list of elective types as a JSON array string: a fixed four-entry sample for demo
 * sessions, otherwise the text of a POST to the types page. The class keeps no per-user state, so
 * no setup call is needed before getElectiveTypes.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 云教务系统选课类型获取服务
 * @Description 根据用户的登录角色，获取当前登录用户账户对应的选课类型列表
 */
public final class ElectiveTypes {
    
    private static String electiveTypesUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/kcfw_wsxk.aspx";
    
    
    /**
     * 获取某账号所对应的选课类型Json字符串
     * @return (String)某账号所对应的选课类型Json字符串
     */
    public static String getElectiveTypes() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            String res = "[{'dm':'0','mc':'主修(本年级/专业)'},{'dm':'2','mc':'主修(公共任选)'},{'dm':'1','mc':'辅修'},{'dm':'3','mc':'主修(可跨年级/专业)'}]";
            return res;
        } else {
            // The local copy keeps electiveTypesUrl unchanged when the java rewrite applies.
            String url = electiveTypesUrl;
            if ("java".equals(NetworkClient.eduPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // Sent empty: the request carries no parameters of its own.
            Map<String, String> kv = new HashMap<String, String>();
            return NetworkClient.postText(url, kv);
        }
    }
    
}
