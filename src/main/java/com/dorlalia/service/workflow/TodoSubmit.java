/*
 * Submits a form, held as a Map stored by setFormData, to an endpoint by POST instead of a query
 * string. submit encodes six named entries with StringUtil.encode and writes them back into that
 * map. When access is allowed it swaps the map for the result of ParamEncoder.encryptParams, then
 * posts it with NetworkClient.postResultSet. The canned-data condition returns "1" with no
 * request.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;

public final class TodoSubmit {
	/**
	 * No trailing "?", because the data goes in the POST body.
	 */
	private static String submitUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getDbgzTj.aspx");
	/**
	 * A raw Map that must be set before submit; the six encoded keys are read with a cast to
	 * String.
	 */
	private static Map formData;

	public static void setFormData(Map formData) {
		TodoSubmit.formData = formData;
	}

	public static String submit() throws IOException {
		if (UserSession.getAccountId().equals("stu001")|NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001")) {  // test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
			return "1";
		}

		// 以下是运行时必须有的参数
		if("java".equals(NetworkClient.oaPlatform)){
			submitUrl = AppUtils2.toActionUrl(submitUrl);
		}
		String name = StringUtil.encode((String) formData.get("hidHJMC"));
		// These puts change the caller's own map, so calling submit again without a new
		// setFormData encodes the stored values a second time.
		formData.put("hidLCMC",	StringUtil.encode((String) formData.get("hidLCMC")));
		formData.put("hidHJDM", StringUtil.encode((String) formData.get("hidHJDM")));
		formData.put("hidHJMC",	StringUtil.encode((String) formData.get("hidHJMC")));
		formData.put("toItem",	StringUtil.encode((String) formData.get("toItem")));
		formData.put("hidIdeaID", StringUtil.encode((String) formData.get("hidIdeaID")));
		formData.put("GDWJJ", 	StringUtil.encode((String) formData.get("GDWJJ")));

		String param = "";
		for (Iterator iter = formData.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = ((String) entry.getKey()).trim();
			String val = ((String) entry.getValue()).trim();
			name = key + "=" + val;
			param = param + "&" + key + "=" + val;
		}
		if (param.indexOf("&") == 0){
			param = param.substring(1, param.length());
		}
		String urlParams = "拟办提交的url:" + submitUrl + "?" + param;

		if (AppUtils2.isAccessAllowed()) {
			// The field now refers to the returned map, so after submit it holds the encrypted
			// form rather than the caller's map.
			formData = ParamEncoder.encryptParams(formData);
		}

		// The map, encoded or encrypted, is the POST body; nothing else in the request carries the
		// form values.
		return NetworkClient.postResultSet(submitUrl, formData);
	}
}
