/*
 * Sends simple HTTP requests with HttpURLConnection and returns the response body as text. request
 * and post turn a parameter map into a form-encoded string and pass it to send. send POSTs that
 * string, or issues a GET when it is empty. Failures are rethrown wrapped in a RuntimeException.
 */
package com.dorlalia.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HttpClient3 {

	/**
	 * 请求 URL
	 *
	 * @param	urlString 请求的 URL 地址
	 * @param	params POST 请求的参数(key 为参数名，value 为参数值)
     * @return  String 返回响应的文本内容
	 */
	public static String request(String urlString, Map params) {
		try {
			// 参数设置
			StringBuffer bufParam = new StringBuffer("");
			// Keys and values are cast to String, so other types raise ClassCastException, which
			// the catch below wraps. Pairs follow the map's iteration order; for example {a="x y"}
			// becomes "a=x+y".
			if(params!=null && params.size()>0) {
				Set set = params.keySet();
				for (Iterator iterator = set.iterator(); iterator.hasNext();)
				{
					String key = (String)iterator.next();
					// A key equal to passWD in any letter case has its value appended as is, so it
					// must already be form-safe text; every other value is URL-encoded as UTF-8.
					if(key.equalsIgnoreCase("passWD")){
						// 密码参数不做 URL 编码
						bufParam.append(key).append("=").append((String)params.get(key)).append("&");
					}else{
						bufParam.append(key).append("=").append(URLEncoder.encode((String)params.get(key),"UTF-8")).append("&");
					}
				}
				// Removes the trailing '&' left after the last pair.
				if(bufParam.length()>0)
					bufParam.deleteCharAt(bufParam.length()-1);
			}

			return send(urlString, bufParam.toString());
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String post(String urlString, Map params) {
		return request(urlString, params);
	}

	/**
	 * 请求 URL，param 为空时 GET，否则以 param 为内容 POST
	 */
	public static String send(String urlString, String param) {
		HttpURLConnection connect = null;
		try {
			URL url = new URL(urlString);
			connect = (HttpURLConnection) url.openConnection();
			connect.setConnectTimeout(6000);
			StringBuffer bufResponse = new StringBuffer();
			// A null or empty param means a GET with no body.
			if(param!=null && param.length()>0){
                // POST
                byte[] mydata = param.getBytes();
                //  连接设置
                connect.setDoOutput(true);
                connect.setUseCaches(false);
                connect.setRequestMethod("POST");
                connect.setRequestProperty("Connection", "Keep-Alive");
                connect.setRequestProperty("Charset", "UTF-8");
                // The length is the byte count of the body encoded in the platform default
                // charset, so it matches exactly what is written below.
                connect.setRequestProperty("Content-Length",
                        String.valueOf(mydata.length));
                connect.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");

                // 发送 POST 请求参数
                DataOutputStream outSTr = new DataOutputStream(connect
                        .getOutputStream());
                outSTr.write(mydata);
                outSTr.flush();
                outSTr.close();
            }else{
                // GET
                connect.setRequestMethod("GET");
            }

			// 获取响应
			if (connect.getResponseCode() == 200) {
				// This block runs only for status 200; any other status leaves the buffer empty,
				// so the caller gets an empty string instead of an exception.
				InputStream is = connect.getInputStream();
				byte[] bytes = new byte[1024];
				ByteArrayOutputStream os=new ByteArrayOutputStream();
				while (true) {
					int numBytes = is.read(bytes);
					if(numBytes==-1)break;
					os.write(bytes, 0, numBytes);
				}
				is.close();
				os.close();
				bufResponse.append(new String(os.toByteArray(),"UTF-8"));
			}

			return bufResponse.toString();
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			// Releases the connection whether the request succeeded or threw.
			if (connect != null) {
				connect.disconnect();
			}
		}
	}
}
