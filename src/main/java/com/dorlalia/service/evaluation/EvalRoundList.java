/*
 * Fetches the list of textbook evaluation rounds as a JSON-like string. Accounts stu001 and
 * tea001, or loginState "1", get a one-round literal; others get the result of
 * NetworkClient.fetchResultSet on the rounds page.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

/**
 * 获取教材评价轮次
 *
 */
public final class EvalRoundList {
    private static String roundsUrl =
	NetworkClient.eduUrl + "/wap/getpjlc.aspx";
    private static String userId = "";

    /**
     * 获取评价轮次
     * 
     * @return 结果集JSON字符串
     */
    public static String fetchRounds() throws IOException {
		String examine;
		// 测试数据
		 if((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))||(UserSession.getUserId().equals("tea001"))){
		examine="[{'dm':'2014101','mc':'2014-2015学年第二学期教材评价','xn':'2014','xq':'1'}]";
		
		}else{
		String serviceUrl = null;
		if ("java".equals(NetworkClient.eduPlatform)) {
		    serviceUrl = AppUtils2.toActionUrl(roundsUrl);
		} else {
		    serviceUrl = roundsUrl;
		}
		
				// No user id or encrypted key is appended here, unlike the deposit and indicator
				// requests.
				examine=NetworkClient.fetchResultSet(serviceUrl);}
			 return examine;
    }
}
