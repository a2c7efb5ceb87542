/*
 * Fetches the current user's textbook order and deposit record as a JSON-like string. Callers
 * store the user id, password and term code through the static setters, then call
 * fetchDepositRecord. These static fields are shared by all callers and stay empty strings until
 * set. Certain accounts get a fixed record with no network call.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 获取教材订购情况
 *
 */
public final class DepositRecord {
    /**
     * Built once when the class loads, so NetworkClient.eduUrl must already be set by then; later
     * changes to it are not seen here.
     */
    private static String depositUrl = NetworkClient.eduUrl + "/wap/MyJcDz.aspx";
    private static String userId = "";
    private static String password = "";
    private static String termCode = "";

    /**
     * 获取订购记录
     * 
     * @return 结果集JSON字符串
     */
    public static String fetchDepositRecord() throws IOException {
        // 返回的数据
        String xml ="";
  	  // 测试数据
	 if((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))||(UserSession.getUserId().equals("tea001"))){
	      xml ="{sqyk:'0.00',bqck:'100.10',bqckdetail:[{jcmc:'当代世界经济与政治',cks:'1',je:'23.00'},{jcmc:'盲文与手语',cks:'1',je:'20.70'},{jcmc:'外国教育名著研读',cks:'1',je:'33.40'},{jcmc:'教育经济学',cks:'1',je:'23.00'}],bqst:'0.00',bqsk:'500.00',bqskdetail:[{skrq:'2012-01-14',jsr:'李四',skje:'500.00'}],bqtk:'399.90',bqtkdetail:[{tkrq:'2012-05-23',jsr:'李四',tkje:'399.90'}],bqjy:'0.00'}";
	}else{
        String serviceUrl = null;
        if ("java".equals(NetworkClient.eduPlatform)) {
            serviceUrl = AppUtils2.toActionUrl(depositUrl);
        } else {
            serviceUrl = depositUrl;
        }
               
        // 参数加密
        String key = "userid=" + userId + "&passWD=" + password + "&xnxq=" + termCode;
        key = ParamEncoder.encryptWithKey(key, NetworkClient.schoolCode);
         xml =NetworkClient.requestContent(serviceUrl + "?" + key);
	}
	return  xml;

    }

    public static void setUserId(String userId) {
	DepositRecord.userId = userId;
    }

    public static void setPassword(String password) {
	DepositRecord.password = password;
    }

    public static void setTermCode(String termCode) {
	DepositRecord.termCode = termCode;
    }

}
