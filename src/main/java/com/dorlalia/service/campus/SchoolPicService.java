/*
 * Returns the campus picture list as a string. It uses the same account and login-state check as
 * the other campus services to choose between a built-in single-entry list and a server query.
 */
package com.dorlalia.service.campus;

import java.io.IOException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

/**
 * 校园图片
 */
public final class SchoolPicService {
	private static String schoolPicUrl = NetworkClient.casServerUrl + "/wap/inf/getSchoolPic.jsp?";
	
	// 获取校园图片列表
	public static String fetchSchoolPics() throws IOException {
		// 指定账号或状态下返回内置数据
		if ((UserSession.current.getRole().equals("stu001")|NetworkClient.loginState.equals("1")) || UserSession.current.getRole().equals("tea001")) {
			return "[{'dm':'23607','mc':'%u6587%u4EE5%u8F7D%u9053%uFF0C%u827A%u4EE5%u8D4B%u8D28--%u6211%u9662%u5B66%u98CE%u5EFA%u8BBE%u53D6%u5F97%u91CD%u8981%u8FDB%u5C55','url':'http://203.0.113.10:8088/image/image_gallery?img_id=29004&t=1394769262588'}]";
		}	
		else {
				// Unlike the news and notice queries, this request sends no login id; only the
				// school code and a fixed portletId are passed.
				return NetworkClient.fetchResultSet(schoolPicUrl + "schoolCode=" + NetworkClient.schoolCode + "&portletId=imageNews_INSTANCE_aN9s_");
		}
	}
}
