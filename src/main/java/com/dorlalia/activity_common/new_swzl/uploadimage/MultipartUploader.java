/*
 * Sends a multipart/form-data POST: one text part per map entry, then one part per UploadFile with
 * its field name, file name and content type, then the closing delimiter. File bodies are copied
 * in 1024-byte chunks and each file's stream is closed after copying. The result is true only for
 * HTTP 200; connection and write failures surface as IOException.
 */
package com.dorlalia.activity_common.new_swzl.uploadimage;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * 以 multipart/form-data 方式上传表单参数和文件
 */
public final class MultipartUploader {
	/**
	 * Must match the boundary named in the Content-Type header and must not occur inside any
	 * part's content.
	 */
	private static final String BOUNDARY = "---------------------------7da2137580612";

	/**
	 * @return 服务器应答 200 时为 true
	 */
	public static boolean upload(String url, Map params, UploadFile[] files) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// Key and value go through string concatenation, so a null value is sent as the text
			// null.
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (int i = 0; i < files.length; i++) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + files[i].getFieldName()
					+ "\"; filename=\"" + files[i].getFileName() + "\"\r\nContent-Type: "
					+ files[i].getContentType() + "\r\n\r\n").getBytes("UTF-8"));
			InputStream in = files[i].getInputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing delimiter ends in two dashes and must follow every part.
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();
		return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
	}
}
