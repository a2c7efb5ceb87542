/*
 * Fetches one user's account statement for a term from the edu server as raw text, or returns
 * fixed sample JSON for demo logins. Callers must set the user id and term code through the static
 * setters before calling getAccountStatement, because the request reads those shared fields. Both
 * fields start as empty strings, so an unset value is sent empty.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class AccountStatement {
	private final static String accountUrl = NetworkClient.eduUrl
			+ "/wap/MyJcDz.aspx";
	private static String userId;
	private static String password;
	private static String termCode;

	static {
		userId = "";
		password = "";
		termCode = "";
	}

	/**
	 * The demo test reads as (stu001 | loginState "1") || tea001. The single | evaluates both
	 * sides but gives the same truth value as ||. Otherwise the query userid=...&xnxq=... is
	 * encoded, appended after '?' and passed to requestContent.
	 */
	public static String getAccountStatement() throws IOException {

		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "{sqyk:'0.00',"
					+ "bqck:'100.10',"
					+ "bqckdetail:[{ckdh:'150313137',ckrq:'2015-03-13',jcdm:'01200932',bb:'清华',bk:'第二版',zz:'李明',dj:'35.00',cbny:'2013-06',jcmc:'当代世界经济与政治',cks:'1',je:'23.00'}"
					+ ",{ckdh:'150313137',ckrq:'2015-03-13',jcdm:'01200932',bb:'清华',bk:'第二版',zz:'李明',dj:'35.00',cbny:'2013-06',jcmc:'盲文与手语',cks:'1',je:'20.70'}],"
					+ "bqst:'0.00',"
					+ "bqstdetail:[{stdh:'150313137',strq:'2015-03-14',jcdm:'01200931',jcmc:'微机原理',bb:'清华',bk:'第一版',zz:'王芳',dj:'35.00',cbny:'2010-11',sts:'1',je:'26.60'}],"
					+ "bqsk:'500.00',"
					+ "bqskdetail:[{skdh:'10980',skrq:'2012-01-14',jsr:'赵强',skje:'500.00',fph:'',skfs:'',bz:''}],"
					+ "bqtk:'399.90',"
					+ "bqtkdetail:[{tkdh:'222349',tkrq:'2012-05-23',jsr:'赵强',tkje:'399.90',fph:'',bz:''}],"
					+ "bqjy:'0.00'}";
		String url = accountUrl;
		// The rewritten address is kept in a local copy, so the static field stays unchanged for
		// later calls.
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(url);
		}
		String param = "userid=" + userId + "&xnxq=" + termCode;
		// encodeQuery is used here because the result goes into the URL. The classes that post a
		// body use encodeParams instead.
		param = ParamEncoder.encodeQuery(param, NetworkClient.schoolCode);
		return NetworkClient.requestContent(url + "?" + param);
	}

	public static void setUserId(String userId) {
		AccountStatement.userId = userId;
	}

	public static void setTermCode(String termCode) {
		AccountStatement.termCode = termCode;
	}

}
