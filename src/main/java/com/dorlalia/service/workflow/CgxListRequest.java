/*
 * Fetches the cgx list for the login id stored by setLoginId and returns it as the raw reply
 * string, or returns a fixed sample array for demo sessions. The URL is built once in the static
 * initializer. getCgxList may rewrite the URL for the java platform, then appends the query,
 * encodes it when access is allowed, and passes the full URL to NetworkClient.fetchResultSet. The
 * login id is empty until first set and persists across calls until set again.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class CgxListRequest {

	/**
	 * When oaPlatform is "java", getCgxList stores the toActionUrl result back into this field, so
	 * each later call passes the already converted URL to toActionUrl again.
	 */
	private static String cgxListUrl;
	private static String loginId;
	private static String cgxCode;
	static {
		cgxListUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl)).append("/").append(AppUtils2.mapServiceUrl( "/getCgxList.aspx?")).toString();
		loginId = "";
		cgxCode = "";
	}

	public static String getCgxList() throws JSONException, IOException {
		// Operator precedence makes the test below (stu001 | loginState "1") || tea001, so any one
		// of the three selects the sample path; the single | still evaluates both of its sides.
		String retType;
		// demo logins get canned sample data instead of a server request
		if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getLoginId().equals("tea001"))
			retType = "[{'dm':'623','title':'用印申请单','gzlc':'[甲校]用印申请单','cjsj':'2014-12-01 09:59:31','docid':'3202'},{'dm':'422','title':'ddd','gzlc':'[乙校]公文传阅','cjsj':'2014-06-13 13:54:01','docid':'3336'},{'dm':'754','title':'教学部经费支出审批表','gzlc':'[丙校]财务处经费支出报销单','cjsj':'2015-09-25 11:37:56','docid':''},{'dm':'315','title':'方法','gzlc':'[丁校]文件签发用纸','cjsj':'2014-05-26 17:35:42','docid':''},{'dm':'634','title':'','gzlc':'[戊校]收文处理单','cjsj':'2015-01-12 14:51:33','docid':''},{'dm':'633','title':'','gzlc':'[戊校]收文处理单','cjsj':'2015-01-12 14:51:27','docid':''},{'dm':'632','title':'','gzlc':'[戊校]收文处理单','cjsj':'2015-01-12 14:48:50','docid':''},{'dm':'631','title':'rtttt','gzlc':'[戊校]收文处理单','cjsj':'2015-01-12 14:48:48','docid':''},{'dm':'272','title':'标题','gzlc':'[戊校]文件稿纸','cjsj':'2014-05-13 10:53:53','docid':''},{'dm':'317','title':'雨','gzlc':'[己校]发文模板测试','cjsj':'2014-05-27 09:56:52','docid':''},{'dm':'525','title':'内请申请','gzlc':'[己校]内请申请','cjsj':'2014-08-30 10:36:25','docid':''},{'dm':'515','title':'内请申请','gzlc':'[己校]内请申请','cjsj':'2014-08-30 10:20:58','docid':''},{'dm':'229','title':'会议室使用申请表','gzlc':'[庚校]会议室使用申请表','cjsj':'2014-04-22 09:20:39','docid':''},{'dm':'537','title':'','gzlc':'[辛校]公务用车通知单','cjsj':'2014-09-01 13:58:56','docid':''},{'dm':'535','title':'','gzlc':'[辛校]公务用车通知单','cjsj':'2014-09-01 13:46:10','docid':''},{'dm':'261','title':'1、《2014年度中文图书采购合同》2、补签《2013年度中午图书采购合同》具体请看附件《详细说明》','gzlc':'[辛校]合同专用章使用审批单','cjsj':'2014-05-05 15:53:17','docid':''},{'dm':'227','title':'asdfasdf','gzlc':'[辛校]合同专用章使用审批单','cjsj':'2014-04-21 16:34:37','docid':''},{'dm':'511','title':'印刷品申请单','gzlc':'[辛校]印刷品申请单','cjsj':'2014-08-29 15:01:42','docid':''},{'dm':'507','title':'印刷品申请单','gzlc':'[辛校]印刷品申请单','cjsj':'2014-08-28 17:31:54','docid':''},{'dm':'505','title':'印刷品申请单','gzlc':'[辛校]印刷品申请单','cjsj':'2014-08-28 17:19:31','docid':''},{'dm':'503','title':'印刷品申请单','gzlc':'[辛校]印刷品申请单','cjsj':'2014-08-28 17:13:24','docid':''},{'dm':'154','title':'来文请示','gzlc':'来文请示','cjsj':'2014-04-09 11:04:38','docid':''},{'dm':'836','title':'件学院公文审','gzlc':'签章公文审批','cjsj':'2015-10-19 09:08:10','docid':''},{'dm':'698','title':'发文标题001','gzlc':'签章公文审批','cjsj':'2015-07-29 13:51:16','docid':''},{'dm':'731','title':'5','gzlc':'壬校发文稿纸','cjsj':'2015-09-10 13:49:57','docid':''},{'dm':'730','title':'5','gzlc':'壬校发文稿纸','cjsj':'2015-09-10 11:49:09','docid':''},{'dm':'826','title':'','gzlc':'最新自定义表单测试','cjsj':'2015-10-08 15:37:42','docid':'3191'},{'dm':'825','title':'','gzlc':'最新自定义表单测试','cjsj':'2015-09-30 09:58:17','docid':''},{'dm':'740','title':'*方法','gzlc':'最新自定义表单测试','cjsj':'2015-09-11 17:04:02','docid':''},{'dm':'725','title':'','gzlc':'最新自定义表单测试','cjsj':'2015-08-28 14:43:53','docid':''},{'dm':'645','title':'','gzlc':'最新自定义表单测试','cjsj':'2015-03-03 16:04:58','docid':''},{'dm':'629','title':'','gzlc':'最新自定义表单测试','cjsj':'2015-01-09 13:34:49','docid':''}]";
		else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				cgxListUrl = AppUtils2.toActionUrl(cgxListUrl);
			}
			// Only loginId is sent, and it is not URL-encoded; with loginId "u1" the request is
			// the list URL followed by "loginId=u1", and with nothing set it ends in "loginId=".
			String params = "loginId=" + loginId;
			// When isAccessAllowed is true, the whole query string is replaced by its ParamEncoder
			// form before it is appended.
			if (AppUtils2.isAccessAllowed()) params = ParamEncoder.encode(params);
			retType = NetworkClient.fetchResultSet(cgxListUrl + params);
		}
		// On the sample path this is a JSON-style array using single quotes, with each object
		// carrying dm, title, gzlc, cjsj and docid, and docid sometimes empty; on the server path
		// it is whatever fetchResultSet returned.
		return retType;
	}

	public static void setLoginId(final String loginId) {
		CgxListRequest.loginId = loginId;
	}
}
