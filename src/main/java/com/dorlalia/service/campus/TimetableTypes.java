package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;

public final class TimetableTypes {
	//获取服务器的动态路径，与每个不同服务名拼接，得到一个完整的话url，访问指定的服务
	private static String baseUrl = NetworkClient.mpServerUrl+"/wap/wapController.jsp?";
	//固定服务名
	private static String module = "ggfw";


	public static String loadTimetableTypes()
			throws IOException {
		if (UserSession.current.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.current.getUserId().equals("tea001")) {
			return "[{time:'8:00';xclx:'xclx';bz:'备注'},{time:'9:00';xclx:'xclx2';bz:'bz2'},{time:'10:00';xclx:'xclx3';bz:'bz3'},{time:'11:00';xclx:'xclx4';bz:'bz4'}]";
		}
		return  NetworkClient.requestContent(baseUrl + "action=" + module
				+"_xclx");
	}
}
