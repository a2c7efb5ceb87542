/*
 * Fetches the details of one repair record. setRepairId stores the id in shared static state that
 * loadRepairInfo reads, so it must be called first; certain accounts get fixed sample details
 * instead of a server call.
 */
package com.dorlalia.service.repair;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 获取报修信息
 */
public final class RepairInfoService {
	/**
	 * 请求地址
	 */
	private static String url = NetworkClient.casServerUrl
			+ "/wap/inf/getRepairInfo.jsp";
	/**
	 * 请求参数 id
	 */
	private static String id = "";

	/**
	 * 发起网络请求，获取报修信息
	 * 
	 * @return 报修信息
	 * @throws IOException 请求失败
	 */
	public static String loadRepairInfo() throws IOException {

		// 测试数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			
			// Only id 001 gets the computer record; any other id, including an empty one, gets the
			// mouse record.
			if(id.equals("001"))
				return "[{'sbmc':'电脑','sbbm':' 学生处','sbrq':' 2013-11-16','wxdd':' 学生处办公室','lxr':' 赵老师','lxdh':' 0731-1234567','gzqk':' 电脑启动不了了。','hf':'已经处理好了。'}]";
			else
				return "[{'sbmc':'鼠标','sbbm':' 学生处','sbrq':' 2013-11-15','wxdd':' 学生处办公室','lxr':' 赵老师','lxdh':' 0731-1234567','gzqk':' 电脑启动不了了。','hf':'已经处理好了。'}]";
		}

		String result = "";
		// The id pair is encrypted with the school code, and the result becomes the whole query
		// string.
		String query = CryptoUtil.encryptQuery("id=" + id, NetworkClient.schoolCode);

		result = NetworkClient.fetchResultSet(url + "?" + query);

		return result;
	}

	/**
	 * id值
	 */
	public static void setRepairId(String id) {
		RepairInfoService.id = id;
	}

}
