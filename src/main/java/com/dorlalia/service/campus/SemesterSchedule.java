package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

public final class SemesterSchedule {
	//选择的学年学期value

	private static String xnxq = "";
	//请求URL
	private static String xlUrl = NetworkClient.eduUrl + "/wap/GetXL.aspx";
	//学年学期
	public static String loadSemesterList()
			throws IOException {
		String bytes = "";
		if (UserSession.current.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.current.getUserId().equals("tea001")) {
			bytes = "[{xnstr:'2014-2015',xqstr:'第一学期',skksrq:'2014-09-01',skjsrq:'2015-02-01',jqksrq:'2015-02-02',jqjsrq:'2015-03-08',bz:'2014-2015第一学期自2014年9月1日至2015年2月1日共22周，第21周为复习考试周，第22周\n为教学活动周；寒假自2015年2月2日至2015年3月8日共5周。\n1、2014级新生9月9日-10日报到（10日春季、自主、三二分段、技工）；9月11日-9月12日\n入学体检；2014级全体新生9月13日至9月25日军训；9月26日-9月29日入学教育；9月30日\n开学典礼；10月8日正式上课；\n2、2014年8月29日2013级、2012级学生报到；8月30日2013级学生注册缴费；2014年9月1日\n正式上课。\n3、国家法定假日和学校假日：2014年9月8日中秋节，2014年10月1日国庆节，2015年1月1日\n元旦，2015年2月19日春节，全国节假日及纪念日具体放假安排以国务院通知为准。\n',zcks:'0'}]";
			bytes = bytes.replace("\n", "\\n");
		} else {
			String params = ParamEncoder.encode("xnxq=" + xnxq, NetworkClient.schoolCode);
			bytes = "[" + NetworkClient.requestContent("java".equals(NetworkClient.eduPlatform)? AppUtils2.toActionUrl(xlUrl) + "?"
					+ params:
					xlUrl + "?" + params) + "]";
		}
		return bytes;
	}

	public static void setXnxq(String s) {
		xnxq = s;
	}
}
