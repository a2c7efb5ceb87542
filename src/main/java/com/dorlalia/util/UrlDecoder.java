/*
 * Decodes percent-encoded three-byte UTF-8 sequences whose first byte begins with %E, leaving
 * other text and other escapes as they are. decodeUrl scans for "%e" case-insensitively and passes
 * each 9-character chunk to decodeSegment. decodeSegment decodes a chunk only if hasEncodedPrefix
 * accepts its shape. isEncoded applies the same shape check to the text starting at the first "%".
 */
package com.dorlalia.util;

import java.io.UnsupportedEncodingException;

public final class UrlDecoder {

	/**
	 * 
	 * 解析中文url
	 * 
	 * @param str
	 */
	public static String decodeUrl(String str) {
		String result = "";
		if (str != null && str.length() > 0) {
			String tempStr;
			// 保留原字符串大小写
			tempStr = str;
			// 搜索字符(不区分大小写)
			int i = tempStr.toLowerCase().indexOf("%e");
			if (i == -1) {
				return tempStr;
			}
			while (i != -1) {
				result += tempStr.substring(0, i);
				tempStr = tempStr.substring(i, tempStr.length());
				String tmp = tempStr;
				// A tail shorter than a full "%Exx%xx%xx" is appended raw.
				if (tmp == "" || tmp.length() < 9) {
					return result + tempStr;
				}
				// Example: "a%E4%B8%ADb" adds "a", decodes "%E4%B8%AD" to one character, and the
				// leftover "b" is added after the loop.
				result += decodeSegment(tempStr.substring(0, 9));
				tempStr = tempStr.substring(9, tempStr.length());
				i = tempStr.toLowerCase().indexOf("%e");
			}
			str = tempStr;
		}
		
		return result + str;
	}

	/**
	 * 
	 * 解码一个"%exx%xx%xx"形式的中文字符
	 * 
	 * @param str
	 */
	private static String decodeSegment(String str) {
		if (hasEncodedPrefix(str.toLowerCase())) {
			byte[] data = new byte[3];
			// The cast keeps the low 8 bits, so each byte equals its two-digit hex value; the
			// subtraction of 256 does not change it.
			data[0] = (byte) (Integer.parseInt(str.substring(1, 3), 16) - 256);
			data[1] = (byte) (Integer.parseInt(str.substring(4, 6), 16) - 256);
			data[2] = (byte) (Integer.parseInt(str.substring(7, 9), 16) - 256);
			try {
				str = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}
		return str;
	}

	/**
	 * 
	 * 验证是汉字字符串的前缀
	 * 
	 * @param str
	 */
	private static boolean hasEncodedPrefix(String str) {
		int i = 0;
		String temp = "";
		if (str.startsWith("%e")) {
			while (i != -1) { // 搜索%
				i = str.indexOf("%", i);
				if (i != -1) {
					i++;
				}
				// temp collects the position after each "%" and then -1; "%e4%b8%ad" gives
				// "1","4","7","-1", so only a "%" at 0, 3 and 6 and no other "%" yields "147-1".
				temp += i;

			}
		}
		return temp.equals("147-1");

	}

	/**
	 * 是否编码
	 * @param str
	 */
	public static boolean isEncoded(String str) {

		int i = 0;
		String tempStr = "";
		// 变成小写字符
		tempStr = str.toLowerCase();
		// 搜索字符
		i = tempStr.indexOf("%");
		// If there is no "%", or 9 or fewer characters follow it, the whole lowercased string is
		// checked; otherwise only the 9 characters starting at the "%" are checked.
		if (i == -1 || (tempStr.length() - i) <= 9) {
			tempStr = tempStr;
		} else {
			tempStr = tempStr.substring(i, i + 9) + "";
		}
		boolean b = hasEncodedPrefix(tempStr);
		return b;

	}
}
