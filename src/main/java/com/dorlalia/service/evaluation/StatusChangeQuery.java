/*
 * Fetches a student's status-change records together with the option lists sent with them. Callers
 * set the user id and password through the setters and then call query(). query() returns a fixed
 * sample under the demo checks, or posts the encrypted credentials to the status-change endpoint.
 * The credentials are static, so they stay in place for every later call until they are reset.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class StatusChangeQuery {

	private static String queryUrl;
	/**
	 * The values sent come from this field and password, not from UserSession as in
	 * ScheduleAdjustList, so both must be set before query() or empty strings are sent.
	 */
	private static String userId;
	private static String password;
	
	static {
		queryUrl = NetworkClient.eduUrl+"/wap/MyYdSq.aspx";
		userId   = "";
		password = "";
	}
	
	
	//query: 查询异动记录; userid: 学号; passWD: 密码
	public static String query() throws IOException, JSONException {
		
		// fixed sample data instead of a server request
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") | UserSession.getUserId().equals("tea001")
			)
		{
			// Returned when any of the three |-joined checks holds; all three are evaluated. The
			// sample holds code/named option lists next to the record list ydsq and uses the same
			// lenient single-quote syntax as the other samples.
			return "{ydstate:'1',xnxq:[{dm:'20130',mc:'2013-2014学年第一学期'}],ydsqtime:[{start:'2013-02-26 00:00:00',end:'2014-07-10 00:00:00'}],"+
					"ydlb:[{code:'11',named:'复学'},{code:'12',named:'休学'},{code:'13',named:'退学'},{code:'15',named:'保留学籍'},"+
					"{code:'16',named:'保留学籍(入伍)'},{code:'17',named:'缓毕业'},{code:'4',named:'转学(转入)'},{code:'5',named:'转学(转出)'},"+
					"{code:'6',named:'转专业'},{code:'99',named:'其他'}],ydyy:[{code:'1',named:'精神疾病'},{code:'10',named:'自动退学'},"+
					"{code:'11',named:'自费留学'},{code:'12',named:'勒令退学'},{code:'13',named:'取消学籍'},{code:'14',named:'成绩低劣'},"+
					"{code:'15',named:'经济困难'},{code:'16',named:'家长病重'},{code:'17',named:'参军'},{code:'18',named:'厌学'},"+
					"{code:'19',named:'休学期满'},{code:'2',named:'其它疾病'},{code:'20',named:'对环境不适应'},{code:'21',named:'对专业不感兴趣'},"+
					"{code:'22',named:'复读'},{code:'23',named:'参加工作'},{code:'24',named:'家庭原因'},{code:'25',named:'停学实践（求职）'},"+
					"{code:'3',named:'溺水死亡'},{code:'4',named:'自杀死亡'},{code:'5',named:'他杀死亡'},{code:'6',named:'事故死亡'},"+
					"{code:'7',named:'因病死亡'},{code:'8',named:'其它死亡'},{code:'9',named:'公派留学'},{code:'98',named:'不能正常毕业'},"+
					"{code:'99',named:'其他'}],ydsq:[{ydlbmc:'转专业',ydyymc:'其他',bz:'',ydlbdm:'6',ydyydm:'99',"+
					"state:'已审核',xnxq:'2012-2013学年第一学期',flag:'0',xnxqm:'20120'}]}";
		}
		
		String result = "";
		String url = queryUrl;
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(queryUrl);
		}
		// For example, userId "u1" and password "p" give userid=u1&passWD=p, which is then
		// encrypted with the school code.
		String params = "userid="+userId+"&passWD="+password;
		String paramsEncode = ParamEncoder.encryptWithKey(params,NetworkClient.schoolCode);
		// An IOException from postText reaches the caller. The response is returned unchanged,
		// with no "{}" substitution for an empty reply as ScheduleAdjustList does.
		result = NetworkClient.postText(url, paramsEncode); 
		
		return result;
	}

	public static void setUserId(String userId) {
		StatusChangeQuery.userId = userId;
	}

	public static void setPassword(String password) {
		StatusChangeQuery.password = password;
	}
}
