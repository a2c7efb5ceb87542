/*
 * Sends GET or POST requests over HttpURLConnection and packs the reply into a RecordInfo. The
 * public get and post methods delegate to sendRequest, which builds the query string or form body
 * and opens the connection, through a fixed HTTP proxy when BaseApplication.netType is 4 or 5. It
 * then hands the connection to readResponse, which reads the body, fills the RecordInfo from URL
 * parts and connection metadata, and disconnects.
 */
package com.dorlalia.util;

import com.dorlalia.activity_common.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Vector;

public final class HttpClient2 {

	/**
	 * Fallback charset for decoding the body when the server sends no Content-Encoding header.
	 */
	private String charsetName = Charset.defaultCharset().name();
	
	private RecordInfo sendRequest(String address, String method, Map param)
			throws IOException {
		// 如果是GET请求，则请求参数在URL中
		if (method.equalsIgnoreCase("GET") && param != null) {
			// Each value is cast to String, so a non-String value throws ClassCastException; pairs
			// follow the map's keySet order.
			StringBuffer param1 = new StringBuffer();
			// The counter picks the separator, so {a=1,b=2} appends ?a=1&b=2 to the address,
			// unencoded.
			int i = 0;
			for (Object key : param.keySet()) {
				if (i == 0)
					param1.append("?");
				else
					param1.append("&");
				param1.append(key).append("=").append((String) param.get(key));
				i++;
			}
			address += param1;
		}

		URL url = new URL(address);
		HttpURLConnection conn = null;
		// Types 4 and 5 use a fixed HTTP proxy on port 80 with a browser User-Agent and
		// Keep-Alive; any other value connects directly.
		if (BaseApplication.netType == 4) {// 通过代理网关连接
			InetSocketAddress addr = new InetSocketAddress("10.0.0.172", 80);
			Proxy proxy = new Proxy(Proxy.Type.HTTP, addr);
			conn = (HttpURLConnection) url.openConnection(proxy);
			conn.setRequestProperty(
					"User-Agent",
					"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			conn.setRequestProperty("Connection", "Keep-Alive");
			String proxyInfo = "BaseApplication.netType="
					+ BaseApplication.netType;
		} else if (BaseApplication.netType == 5) {// 通过代理网关连接
			InetSocketAddress addr = new InetSocketAddress("10.0.0.200", 80);
			Proxy proxy = new Proxy(Proxy.Type.HTTP, addr);
			conn = (HttpURLConnection) url.openConnection(proxy);
			conn.setRequestProperty(
					"User-Agent",
					"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			conn.setRequestProperty("Connection", "Keep-Alive");
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}

		// Output is enabled only for POST, and must be set before getOutputStream is called below.
		conn.setRequestMethod(method);
		// 指示应用程序要向conn写入数据
		conn.setDoOutput(method.equalsIgnoreCase("POST"));
		// 指示应用程序要从conn读取数据
		conn.setDoInput(true);
		// 不缓存
		conn.setUseCaches(false);

		// POST请求
		if (method.equalsIgnoreCase("POST") && param != null) {
			StringBuffer param1 = new StringBuffer();
			for (Object key : param.keySet()) {
				// Every pair, the first included, gets a leading '&' and a UTF-8 form-encoded
				// value, so {a=1,b=x y} sends &a=1&b=x+y.
				param1.append("&");
				param1.append(key).append("=").append(URLEncoder.encode((String) param.get(key), "UTF-8"));
			}

			conn.getOutputStream().write(param1.toString().getBytes());
			conn.getOutputStream().flush();
			conn.getOutputStream().close();

		}
		return readResponse(address, conn);
	}

	/**
	 * 在获取HTTP请求的响应信息中重新赋值 返回RecordInfo对象，这里装载了一些有用的信息
	 * 
	 * @param conn
	 */
	private RecordInfo readResponse(String address,
			HttpURLConnection conn) throws IOException {
		RecordInfo resultObj = new RecordInfo();
		InputStream in = null; // 输入流对象
		try {
			in = conn.getInputStream();
			// Lines go both into list and into one buffer joined with CRLF, since readLine drops
			// the original terminators.
			BufferedReader rd = new BufferedReader(new InputStreamReader(in));
			resultObj.list = new Vector<String>();
			StringBuffer response = new StringBuffer();
			String line;
			while ((line = rd.readLine()) != null) {
				resultObj.list.add(line);
				response.append(line).append("\r\n");
			}
			rd.close();
			// The Content-Encoding value serves as the charset name; the joined text is turned
			// into default-charset bytes and decoded again with it.
			String charset = conn.getContentEncoding();
			if (charset == null) {
				charset = charsetName;
			}
			resultObj.setName(address);
			resultObj.setIndex(conn.getURL().getDefaultPort());
			resultObj.setUrl(conn.getURL().getFile());
			resultObj.setContent(conn.getURL().getHost());
			resultObj.setCode(conn.getURL().getPath());
			resultObj.setCount(conn.getURL().getPort());
			resultObj.setMessage(conn.getURL().getProtocol());
			resultObj.setType(conn.getURL().getQuery());
			resultObj.setDate(conn.getURL().getRef());
			resultObj.setUserId(conn.getURL().getUserInfo());
			resultObj.setAddress(new String(response.toString().getBytes(), charset));
			resultObj.setPhone(charset);
			resultObj.setState(conn.getResponseCode());
			resultObj.setReason(conn.getResponseMessage());
			resultObj.setRemark(conn.getContentType());
			resultObj.setExtra(conn.getRequestMethod());
			resultObj.setLevel(conn.getConnectTimeout());
			resultObj.setPosition(conn.getReadTimeout());
			return resultObj;
		} finally {
			// Runs on success and failure alike, so an IOException from reading still disconnects
			// before propagating.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public final RecordInfo get(String paramString) throws IOException {
		// No parameters are passed, so the address is requested unchanged.
		return sendRequest(paramString, "GET", null);
	}

	public final RecordInfo post(String paramString, Map param)
			throws IOException {
		return sendRequest(paramString, "POST", param);
	}
	
}
