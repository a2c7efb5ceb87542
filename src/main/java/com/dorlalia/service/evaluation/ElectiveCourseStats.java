/*
 * Fetches elective-course statistics as a JSON-style string, either as a built-in sample for demo
 * accounts or while the login-state flag is "1", or by posting a form to the server. The four
 * static strings are shared by every call and filled by the setters. Callers set them before
 * loadCourses, because unset ones go out as empty strings. The request address is fixed from
 * NetworkClient.eduUrl when the class loads.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 自由选课统计
 * 
 */
public final class ElectiveCourseStats {
	/**
	 * These default to the empty string, so a value never set is still put into the parameter map
	 * as an empty value rather than skipped.
	 */
	private static String userId = "", sellx = "", njzy = "", xh = "";
	/**
	 * This is evaluated once during class initialisation, so a later change to
	 * NetworkClient.eduUrl does not reach it.
	 */
	private static String url = NetworkClient.eduUrl
			+ "/wap/tjyxkc_wsxk.aspx";

	/**
	 * 从服务器获取自由选课统计，返回自由选课统计的json格式字符串
	 * 
	 * @return 返回自由选课统计的json格式字符串
	 * @throws IOException
	 */
	public static String loadCourses() throws IOException {
		// Both branches assign this, so null comes back only if postText itself returns null.
		String result = null;
		// stu001、tea001 账号或 loginState 为 "1" 时直接返回示例数据
		if ((UserSession.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1"))
				|| UserSession.getUserId().equals("tea001")) {
			// Keys and values here are single-quoted, and no network request is made on this path.
			result = "{'prohibit':'0','start':'2010-03-01 00:00','end':'2013-08-28 00:00','kcxq':[{'kcmc':'[070061A2]形体与健美','xf':'1.0','kclb':'公共课/必修课','js':[{'jsdm':'0000142','jsxm':'张建国'},{'jsdm':'0000147','jsxm':'王淑华'}],'yxtj':'1','xianx':'93','yix':'72','kex':'21','kcid':'070061','kclb1':'01','kclb2':'01','khfs':'02','cddw_id':'07','sfyxkc':'1'},{'kcmc':'[070005A2]大学体育','xf':'2.0','kclb':'公共课/必修课','js':[{'jsdm':'0000148','jsxm':'刘洋'},{'jsdm':'0000151','jsxm':'赵立新'}],'yxtj':'1','xianx':'95','yix':'77','kex':'18','kcid':'070005','kclb1':'01','kclb2':'01','khfs':'02','cddw_id':'07','sfyxkc':'1'},{'kcmc':'[030003A2]大学外语Ⅱ','xf':'5.0','kclb':'公共课/必修课','js':[],'yxtj':'','xianx':'','yix':'0','kex':'','kcid':'030003','kclb1':'01','kclb2':'01','khfs':'01','cddw_id':'03','sfyxkc':'0'},{'kcmc':'[050008A2]马克思主义哲学原理','xf':'2.0','kclb':'公共课/必修课','js':[],'yxtj':'','xianx':'','yix':'0','kex':'','kcid':'050008','kclb1':'01','kclb2':'01','khfs':'01','cddw_id':'05','sfyxkc':'0'},{'kcmc':'[100059A2]信息技术应用','xf':'3.0','kclb':'公共课/必修课','js':[],'yxtj':'','xianx':'','yix':'0','kex':'','kcid':'100059','kclb1':'01','kclb2':'01','khfs':'01','cddw_id':'10','sfyxkc':'0'},{'kcmc':'[120001A2]军事理论','xf':'2.0','kclb':'公共课/必修课','js':[],'yxtj':'','xianx':'','yix':'6','kex':'','kcid':'120001','kclb1':'01','kclb2':'01','khfs':'01','cddw_id':'12','sfyxkc':'0'},{'kcmc':'[010035A2]教育统计','xf':'3.0','kclb':'专业课/必修课','js':[{'jsdm':'0000001','jsxm':'孙静aaa'},{'jsdm':'0000015','jsxm':'周海涛'}],'yxtj':'','xianx':'160','yix':'0','kex':'160','kcid':'010035','kclb1':'01','kclb2':'04','khfs':'01','cddw_id':'01','sfyxkc':'0'},{'kcmc':'[010058A2]外国教育史','xf':'4.0','kclb':'专业课/必修课','js':[{'jsdm':'0000019','jsxm':'吴磊'},{'jsdm':'0000240','jsxm':'杨秀云'}],'yxtj':'','xianx':'160','yix':'0','kex':'160','kcid':'010058','kclb1':'01','kclb2':'04','khfs':'01','cddw_id':'01','sfyxkc':'0'},{'kcmc':'[010013A2]儿童心理学','xf':'4.0','kclb':'专业课/必修课','js':[{'jsdm':'0000009','jsxm':'何美玲'},{'jsdm':'0000017','jsxm':'郭志强'}],'yxtj':'','xianx':'158','yix':'138','kex':'20','kcid':'010013','kclb1':'01','kclb2':'04','khfs':'01','cddw_id':'01','sfyxkc':'0'}]}";
		} else {
			// 从服务器获取真实数据
			String realUrl = "java".equals(NetworkClient.eduPlatform) ? AppUtils2
					.toActionUrl(url) : url;
			// Each real request carries all four stored values under their own keys, in whatever
			// state the setters last left them.
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", userId);
			params.put("sellx", sellx);
			params.put("njzy", njzy);
			params.put("xh", xh);
			// An IOException from the post is not caught here and reaches the caller directly.
			result = NetworkClient.postText(realUrl, params);
		}

		return result;
	}

	/**
	 * 设置选课类型
	 * 
	 * @param sellx
	 */
	public static void setSellx(String sellx) {
		// Each setter only changes what the next load sends and does no checking, so a null
		// argument is stored as-is.
		ElectiveCourseStats.sellx = sellx;
	}

	/**
	 * 设置年级专业
	 * 
	 * @param njzy
	 */
	public static void setNjzy(String njzy) {
		ElectiveCourseStats.njzy = njzy;
	}

	/**
	 * 设置用户编号
	 * 
	 * @param userId
	 */
	public static void setUserId(String userId) {
		ElectiveCourseStats.userId = userId;
	}

	/**
	 * 设置学号
	 * 
	 * @param xh
	 */
	public static void setXh(String xh) {
		ElectiveCourseStats.xh = xh;
	}
}
