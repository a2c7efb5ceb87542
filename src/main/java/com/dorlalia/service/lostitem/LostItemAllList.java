/*
 * Fetches everyone's lost-and-found records of one type and kind as a JSON-like string. setType
 * and setKinds store the filters in static fields that persist between calls, and getAllItemList
 * reads them. The "stu001" and "tea001" accounts, or loginState "1", get one of four fixed sample
 * lists; other users get the reply of a GET to wapController.jsp.
 */
package com.dorlalia.service.lostitem;

import java.io.IOException;
import java.net.URLEncoder;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

/**
 * 获得所有的失物招领列表
 */
public final class LostItemAllList {
  
  private static String url =  NetworkClient.mpServerUrl
        + "/wap/wapController.jsp?";

  /**
   * module:模块编号
   */
  private static String module = "swzl";
  
  /**
   * type:失物或招领
   */
  private static String type  = "";

  /**
   * Kind filter; like type, it starts empty and is sent URL-encoded.
   */
  private static String kinds = "";

  /**
   * 获得所有失物招领列表
   * @return Json格式的失物招领列表
   * @throws IOException
   */
  public static String getAllItemList() throws IOException {
    // 演示账号返回内置的示例数据
    if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
        // Only kinds "0" selects the first pair of samples, and any other value, including the
        // empty default, falls to the else branch. Example: kinds "0" with type "2" returns the
        // three-entry list below.
        if(kinds.equals("0")){
        	if(type.equals("1")){
        		return "[{'dm': '41','nr': '捡到棕色钱包','sqsj': '2013-11-28 10:43:39','lxfs': '','imageCount': '1'},{'dm': '39','nr': '3张图片','sqsj': '2013-11-13 16:41:42','lxfs': '13900000000','imageCount': '3'},{'dm': '33','nr': '捡到一个钱包','sqsj': '2013-11-12 15:26:14','lxfs': '','imageCount': '0'},{'dm': '17','nr': '老师丢东西了。','sqsj': '2013-07-17 17:24:13','lxfs': '','imageCount': '0'}]";

        	}else{
        		return "[{'dm': '43','nr': '丢失钱包','sqsj': '2013-12-03 16:03:20','lxfs': '13455555555','imageCount': '0'},{'dm': '42','nr': '丢失钱包一个','sqsj': '2013-12-03 16:02:57','lxfs': '13244444444','imageCount': '2'},{'dm': '18','nr': '丢失钱包','sqsj': '2013-07-17 17:25:29','lxfs': '','imageCount': '0'}]"; 
        	}
        }else{
        	if(type.equals("1")){
        		return "[{'dm': '47','nr': '捡到省份证','sqsj': '2013-12-03 16:03:20','lxfs': '13455555555','imageCount': '0'},{'dm': '48','nr': '捡到护照','sqsj': '2013-12-03 16:03:20','lxfs': '13455555555','imageCount': '0'}]}";

        	}else{
        		return "[{'dm': '45','nr': '丢失省份证','sqsj': '2013-12-03 16:03:20','lxfs': '13455555555','imageCount': '0'},{'dm': '46','nr': '丢失护照','sqsj': '2013-12-03 16:03:20','lxfs': '13455555555','imageCount': '0'}]}";
        	}
        }
    } else {
      // With module "swzl" the action becomes "swzl_all_list"; empty filters are sent as empty
      // parameters.
      String request = url + "action=" + module + "_all_list&type=" + URLEncoder.encode(type, "UTF-8")+"&kinds="+URLEncoder.encode(kinds, "UTF-8");
      
      return NetworkClient.requestContent(request);
    }
  }

  public static void setType(String type) {
    LostItemAllList.type = type;
  }

  public static void setKinds(String kinds) {
    LostItemAllList.kinds = kinds;
  }

}
