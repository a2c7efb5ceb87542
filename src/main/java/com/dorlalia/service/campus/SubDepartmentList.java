package com.dorlalia.service.campus;

import com.dorlalia.util.NetworkClient;
import java.io.IOException;

public final class SubDepartmentList {
	
	//父code
	private static String parentCode = "";
	
	private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";
	
	private static String actionName = "dept2";


	public static String loadSubDepartments()
			throws IOException {
		
		return  NetworkClient.requestContent(baseUrl + "action=" + actionName
				+"&fjgdm="+parentCode);
	}
}
