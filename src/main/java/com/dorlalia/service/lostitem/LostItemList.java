/*
 * Fetches one user's lost-and-found records as a JSON-like string, filtered by type, kind and
 * login id. The three setters fill static fields that persist between calls and must be set before
 * getItemList. The sample accounts and loginState "1" get one of four fixed lists chosen by type
 * and kinds; other users get the reply of a GET with action "swzl_list".
 */
package com.dorlalia.service.lostitem;

import java.io.IOException;
import java.net.URLEncoder;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

/**
 * 获得某个用户的失物招领记录列表
 */
public final class LostItemList {
  
  private static String url =  NetworkClient.mpServerUrl
        + "/wap/wapController.jsp?";

  /**
   * module:模块编号
   */
  private static String module = "swzl";
  
  /**
   * type:失物或者招领
   */
  private static String type  = "";

  /**
   * loginId:用户工号
   */
  private static String loginId = "";
  /**
   * Kind filter, empty by default; the sample branch ignores loginId.
   */
  private static String kinds = "";
  
  /**
   * 获得失物招领列表
   * @return Json格式的失物招领列表
   * @throws IOException
   */
  public static String getItemList() throws IOException {
    // 演示账号返回内置的示例数据
    if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
    	// type is tested first, then kinds. Only "1" and "0" pick the first options, so type "2"
    	// with kinds "3" returns the list at the last return.
    	if (type.equals("1")){
    		if (kinds.equals("0")){
    		// Each dmAndFlag joins a record code and a flag with '@', so '39@1' is code 39 with
    		// flag 1; unlike in LostItemAllList, flag here is a readable status.
    		return "[{'dmAndFlag': '39@1','nr': '3张图片','sqsj': '2013-11-13 16:41:42','flag': '已审核','lxfs': '13900000000','imageCount': '3'},{'dmAndFlag': '33@1','nr': '捡到一个钱包','sqsj': '2013-11-12 15:26:14','flag': '已审核','lxfs': '','imageCount': '0'}]";
    		}else{
    		return "[{'dmAndFlag': '60@1','nr': '一张银行卡','sqsj': '2013-11-13 16:41:42','flag': '已审核','lxfs': '13900000000','imageCount': '0'},{'dmAndFlag': '61@1','nr': '捡到一张身份证','sqsj': '2013-11-12 15:26:14','flag': '已审核','lxfs': '','imageCount': '0'}]";
    		}
    	}else{
    		if (kinds.equals("0")){
        		return "[{'dmAndFlag': '43@1','nr': '丢失钱包','sqsj': '2013-12-03 16:03:20','flag': '已审核','lxfs': '13455555555','imageCount': '0'},{'dmAndFlag': '42@1','nr': '丢失钱包一个','sqsj': '2013-12-03 16:02:57','flag': '已审核','lxfs': '13244444444','imageCount': '2'}]";
        		}else{
        		return "[{'dmAndFlag': '55@1','nr': '丢失银行卡','sqsj': '2013-12-03 16:03:20','flag': '已审核','lxfs': '13455555555','imageCount': '0'},{'dmAndFlag': '56@1','nr': '丢失银行卡一张','sqsj': '2013-12-03 16:02:57','flag': '已审核','lxfs': '13244444444','imageCount': '2'}]";
        		}
    	}
     
    } else {
      String request = url + "action=" + module + "_list&type=" + URLEncoder.encode(type, "UTF-8")+"&loginId="+URLEncoder.encode(loginId, "UTF-8")+"&kinds="+URLEncoder.encode(kinds, "UTF-8");
      return NetworkClient.requestContent(request);
    }
  }

  public static void setType(String type) {
    LostItemList.type = type;
  }

  public static void setLoginId(String loginId) {
    LostItemList.loginId = loginId;
  }
  public static void setKinds(String kinds) {
	    LostItemList.kinds = kinds;
	  }
}
