/*
 * Supplies the mobile menu for the current role as a string that maps menu codes to '1' or '0'.
 * getMobileMenu reads the static roleId and cardType, which the setters must fill beforehand,
 * together with NetworkClient.loginState and NetworkClient.schoolCode. With loginState "1" it
 * returns a fixed string chosen by school code and role. Otherwise it asks the server at baseUrl.
 * All state is static, so every caller shares the last values set.
 */
package com.dorlalia.service.menu;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/** 移动应用菜单信息获取类
 * 
 * 提供获取菜单信息字符串的方法。
 *
 */

public final class MobileMenuProvider {
	/**
	 * Built once when the class is initialised, so a later change to NetworkClient.mpServerUrl is
	 * not seen here; the trailing '?' lets the query string be appended directly.
	 */
	private static String baseUrl=NetworkClient.mpServerUrl+"/wap/wapController.jsp?";
	private static String menuAction="mobileMenus";
	/**
	 * Empty until setRoleId is called.
	 */
	private static String roleId="";
	private static String cardType="";
	//设置默认的角色编号。
	public static void setRoleId(String value) {
		roleId=value;
	}
	//设置卡类型。
	public static void setCardType(String value) {
		cardType=value;
	}
	//获取指定应用模块的菜单信息
	public static String getMobileMenu() throws IOException{
		String result="";		
		// loginState "1" returns fixed menus with no network call; school code 10433 gets a short
		// list of five entries, and every other code gets the full list.
		if(NetworkClient.loginState.equals("1")){
			if(NetworkClient.schoolCode.equals("10433")){
	    		  // Case is ignored, so "xs" also gets the XS menu; any other role, including the
	    		  // empty default, gets the TE menu.
	    		  if(roleId.equalsIgnoreCase("XS")){
					  result = "{'XS02': '1','XS0215': '1','XS0216': '1','XS0217': '1','XS11': '1'}" ;
	    		  }else{
				      result =  "{'TE02': '1','TE0212': '1','TE0213': '1','TE0214': '1','TE06': '1'}";
	    		  }
	      }else{
			if(roleId.equalsIgnoreCase("XS")){
				  result = "{'XS01': '1','XS0101': '1','XS0102': '1','XS0103': '1','XS0104': '1','XS0105': '1','XS0106': '1','XS0107': '1','XS0108': '1','XS0109': '1','XS02': '1','XS0200':'1','XS0201': '1','XS0202': '1','XS0203': '1','XS0204': '1','XS0205': '1','XS0206': '1','XS0207': '0','XS0208': '0','XS0209': '1','XS0210': '1','XS0212': '1','XS0213': '1','XS0214': '1','XS0215': '1','XS0216': '1','XS0217': '1','XS03': '0','XS0301': '1','XS0302': '1','XS0303': '1','XS04': '0','XS0401': '1','XS0402': '1','XS05': '0','XS0501': '1','XS06': '1','XS0601': '1','XS0602': '1','XS0603': '1','XS0604': '1','XS07': '1','XS0701': '1','XS08': '0','XS0801': '1','XS09': '0','XS0901': '1','XS10': '1','XS1001': '1','XS11': '1','XS12': '1','XS13': '1','XS1301': '1','XS1302': '1','XS1303': '0','XS1305': '1','XS1306': '1','XS1307': '1','XS1308': '1','XS1309': '1','XS1310': '1','XS1311': '1','XS1312': '1','XS1313': '1','XS1314': '1','XS1315': '1','XS1316': '1','XS1317': '1','XS1318': '1'}" ;
			}else{
				 result =  "{'TE01': '1','TE0101': '1','TE0102': '1','TE0103': '1','TE0104': '1','TE0105': '1','TE0106': '1','TE0107': '1','TE0108': '1','TE0109': '1','TE02': '1','TE0200':'1','TE0201': '1','TE0202': '1','TE0203': '1','TE0204': '1','TE0205': '1','TE0206': '1','TE0207': '1','TE0208': '1','TE0209': '1','TE0210': '1','TE0211': '1','TE0212': '1','TE0213': '1','TE0214': '1','TE1212':'1','TE03': '0','TE0301': '1','TE0302': '1','TE0303': '1','TE04': '0','TE0401': '1','TE05': '1','TE0501': '1','TE06': '1','TE07': '1','TE08': '0','TE0801': '1','TE0802': '1','TE09': '0','TE10': '1','TE1001': '1','TE1002': '1','TE1003': '1','TE1004': '1','TE11': '1','TE1101': '1','TE12': '1','TE1201': '1','TE1202': '1','TE1203': '1','TE1204': '1','TE1205': '1','TE1206': '1','TE1207': '1','TE1208': '1','TE1209': '1','TE1210': '1','TE1211': '1','TE1213': '1','TE1214': '1','TE13': '1','TE1301': '1','TE1302': '1','TE1303': '1','TE14': '1','TE1401': '1','TE1402': '1','TE1403': '1','TE1404': '1','TE1405': '1','TE1406': '1','TE1407': '1','TE1408': '1','TE1409': '1','TE50': '1','TE5001': '1','TE5002': '1','TE5003': '1','TE5004': '1','TE5005': '1','TE5006': '1','TE5007': '1','TE5008': '1','TE5009': '1','TE5010': '1','TE5012': '1','TE5013': '1','TE5014': '1','TE5015': '1','TE5016': '1','TE5017': '1','TE5018': '1'}" ;
			}							
	    	      }
		   } else{
		    // Example: schoolCode "123", roleId "XS" and cardType "A" give
		    // action=mobileMenus&xxdm=123&roleId=XS&cardType=A, appended to baseUrl.
		    String paramString = "action="+menuAction+"&xxdm="+NetworkClient.schoolCode+"&roleId="+roleId+"&cardType="+cardType;
		    result = NetworkClient.requestContent(baseUrl+paramString);
		  }
		
		return result;
	}
}
