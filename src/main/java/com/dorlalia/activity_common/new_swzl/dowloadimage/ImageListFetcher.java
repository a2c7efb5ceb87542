/*
 * Fetches and parses the image catalogue and can save an image file into the cache folder.
 * fetchList sends a GET with a 3-second connect timeout and passes the body to the pull parser
 * only on status 200. The parser builds ImageItem objects from listitem elements. saveAssetImage
 * writes a bundled asset into the cache directory, named after the last path segment of a URL, and
 * returns a file Uri. The static pair needs no instance, while saveAssetImage uses the stored
 * context to reach the assets.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.content.Context;
import android.net.Uri;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ImageListFetcher {
	
	private Context context;
	
	public ImageListFetcher(Context context) {
		this.context = context;
	}
	
	// 获取网络请求的数据
	public static List fetchList() throws IOException, XmlPullParserException {
		// Stays null for any status other than 200, so callers must handle a null list as well as
		// exceptions.
		List list = null;
		String path = "http://192.168.0.179:8080/web/list.xml";
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(3000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == 200) {
			InputStream inputStream = conn.getInputStream(); // 通过输入流获取图片list.xml文件数据
			list = parseList(inputStream); 
		}
		return list;
	}
	
	// 解析XML
	private static List parseList(InputStream inputStream) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		List<ImageItem> localList = null;
		ImageItem listitem = null;
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();  // 产生第一个事件
		while (true) {
			// The loop ends only at END_DOCUMENT; the result is null if no lists element appeared.
			event = parser.next();
			if (event == XmlPullParser.END_DOCUMENT) {
				return localList;
			}
			switch (event) {
			case XmlPullParser.START_TAG: // 判断当前事件是否是标签元素开始事件
				// Each lists start tag creates a fresh list, so a second one would drop the items
				// collected before it.
				if (parser.getName().equals("lists")) {
					localList = new ArrayList<ImageItem>(); // 实例化图片项目列表数组
				} else if (parser.getName().equals("listitem")) {
					listitem = new ImageItem(); // 创建图片项目
					// The title is taken from the first attribute by index, whatever that
					// attribute is called.
					listitem.setTitle(parser.getAttributeValue(0)); // 获取图片title
				} else if (parser.getName().equals("name")) {
					// nextText reads the element's text and moves to its end tag; name and image
					// are stored on the most recent listitem.
					listitem.setName(parser.nextText()); // 获取图片名称
				} else if (parser.getName().equals("image")) {
					listitem.setImageUrl(parser.nextText()); // 获取图片网络地址
				}
				break;
			case XmlPullParser.END_TAG: // 判断当前事件是否是标签元素结束事件
				if (parser.getName().equals("listitem")) {
					// Items join the list only when their listitem closes, so
					// <lists><listitem><name>A</name><image>u/a.png</image></listitem></lists>
					// yields one item named A.
					localList.add(listitem); // 将图片项目添加到图片项目列表数组
				}
				break;
			}
		}
	}
	
	public final Uri saveAssetImage(String imageUrl, File cacheDir) throws IOException {
		Uri localUri = null;
		File localFile = null;
		// For "a/b/c.png", lastIndexOf gives 3 and the name is "c.png"; a string with no slash
		// gives -1 and keeps the whole string.
		String filename = imageUrl.substring(imageUrl.lastIndexOf("/")+1,imageUrl.length()); // 截取文件名称
		localFile = new File(cacheDir, filename); 
		// The written content is the same bundled asset every time; only the file name comes from
		// imageUrl.
		InputStream mInStream = context.getAssets().open("images/phone_txl.png");
		FileOutputStream outStream = new FileOutputStream(localFile); 
		byte[] buffer = new byte[1024];
		int len = 0;
		// Copies in chunks of up to 1024 bytes until read returns -1.
		while((len = mInStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		mInStream.close();
		outStream.close();
		localUri = Uri.fromFile(localFile);
		return localUri;
		
	}
}
