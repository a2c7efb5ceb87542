/*
 * Returns the full record of one lost-and-found item as a JSON-like array holding one object.
 * setItemCode stores the code in a static field, and getItemDetail reads it. For the "stu001" and
 * "tea001" accounts, or loginState "1", it picks a built-in sample record by that code; for other
 * users it sends a GET with action "swzl_detail" and the URL-encoded code. The sample codes
 * include every dm in LostItemAllList's samples and every code before '@' in LostItemList's
 * dmAndFlag values, so each sample code listed there has its own record here.
 */
package com.dorlalia.service.lostitem;

import java.io.IOException;
import java.net.URLEncoder;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

public final class LostItemDetail {
	private static String url = NetworkClient.mpServerUrl
			+ "/wap/wapController.jsp?";

	private static String module = "swzl";
	/**
	 * Starts empty. An unset code reaches the final else in the sample branch, and in the server
	 * branch it is sent as an empty dm parameter.
	 */
	private static String itemCode = "";

	public static String getItemDetail() throws IOException {
		// 演示账号返回内置的示例数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
			// Codes are compared as exact strings in order and the first match wins, so "039" or "
			// 39" falls through to the default record.
			if(itemCode.equals("39")){
			// The images array holds one entry per picture; for 39 its three entries agree with
			// imageCount '3' in LostItemAllList's sample.
			return "[{'tjr': '[100000000001]李明','sqsj': '2013-11-13 16:41:42','type2': '招领','nr': '3张图片','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13900000000','images': [{'name': 'phone_txl.png'}, {'name': 'phone_txl.png'}, {'name': 'phone_txl.png'}]}]";
			}else if(itemCode.equals("60")){
				// type2 is the readable label ('招领' or '遗失'), and every sample record pairs flag
				// '1' with flag2 '已审核'; shsj and yy hold the HTML entity &nbsp; rather than an
				// empty string.
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-12-03 16:03:20','type2': '招领','nr': '一张银行卡','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13455555555','images': []}]"; 
			}else if(itemCode.equals("61")){
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-12-03 16:03:20','type2': '招领','nr': '捡到一张身份证','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13455555555','images': []}]";
			}else if(itemCode.equals("55")){
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-12-03 16:03:20','type2': '遗失','nr': '丢失银行卡','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13455555555','images': []}]";
			}else if(itemCode.equals("56")){
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-12-03 16:03:20','type2': '遗失','nr': '丢失银行卡一张','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13455555555','images': []}]";
			}else if(itemCode.equals("47")){
				return "[{'tjr': '[10000002]王芳','sqsj': '2013-11-28 10:43:39','type2': '招领','nr': '捡到省份证','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}else if(itemCode.equals("48")){
				return "[{'tjr': '[10000002]王芳','sqsj': '2013-11-28 10:43:39','type2': '招领','nr': '捡到护照','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}else if(itemCode.equals("45")){
				return "[{'tjr': '[10000002]王芳','sqsj': '2013-11-28 10:43:39','type2': '遗失','nr': '丢失省份证','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}else if(itemCode.equals("46")){
				return "[{'tjr': '[10000002]王芳','sqsj': '2013-11-28 10:43:39','type2': '遗失','nr': '丢失护照','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}else if(itemCode.equals("41")){
				return "[{'tjr': '[10000002]王芳','sqsj': '2013-11-28 10:43:39','type2': '招领','nr': '捡到棕色钱包','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': [{'name': 'phone_txl.png'}]}]";
			}else if(itemCode.equals("33")){
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-11-12 15:26:14','type2': '招领','nr': '捡到一个钱包','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs':'15120000000','images': []}]";
			}else if(itemCode.equals("43")){
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-12-03 16:03:20','type2': '遗失','nr': '丢失钱包','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13455555555','images': []}]";
			}else if(itemCode.equals("42")){
				// Example: code "42" lands here and yields two image entries, matching imageCount
				// '2' for dm '42' in LostItemAllList.
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-12-03 16:02:57','type2': '遗失','nr': '丢失钱包一个','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '13244444444','images': [{'name': 'phone_txl.png'}, {'name': 'phone_txl.png'}]}]";
				
			}else if(itemCode.equals("18")){
				return "[{'tjr': '[10003]刘伟','sqsj': '2013-07-17 17:25:29','type2': '遗失','nr': '丢失钱包','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}else if(itemCode.equals("33")){
				return "[{'tjr': '[100000000001]李明','sqsj': '2013-11-12 15:26:14','type2': '招领','nr': '捡到一个钱包','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}else if(itemCode.equals("17")){
				return "[{'tjr': '[10003]刘伟','sqsj': '2013-07-17 17:24:13','type2': '招领','nr': '老师丢东西了。','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";	
			}else if(itemCode.equals("8")){
				return "[{'tjr': '[10000002]王芳','sqsj': '2012-07-07 15:57:14','type2': '招领','nr': '捡到钥匙一串。','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";	
			}else{
				return "[{'tjr': '[10003]刘伟','sqsj': '2013-07-17 17:25:29','type2': '遗失','nr': '444','shr': '[]','shsj': '&nbsp;','flag': '1','flag2': '已审核','yy': '&nbsp;','lxfs': '','images': []}]";
			}
		} else {
			// With module "swzl" the action becomes "swzl_detail", and the code is UTF-8
			// URL-encoded as dm.
			String request = url + "action=" + module + "_detail&dm=" + URLEncoder.encode(itemCode, "UTF-8");
			return NetworkClient.requestContent(request);
		}
	}

	public static void setItemCode(String itemCode) {
		LostItemDetail.itemCode = itemCode;
	}
}
