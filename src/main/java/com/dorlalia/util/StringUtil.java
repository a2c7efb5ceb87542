/*
 * Converts text to and from the %XX and %uXXXX escape forms, one char at a time.
 */
package com.dorlalia.util;

/**
 * 与 JavaScript 的 escape / unescape 相同的编码
 */
public final class StringUtil {

	public static String encode(String src) {
		// Six chars is the longest escape ("%uXXXX"), so this capacity never needs to grow.
		StringBuilder sb = new StringBuilder(src.length() * 6);
		for (int i = 0; i < src.length(); i++) {
			char c = src.charAt(i);
			if (Character.isLetterOrDigit(c) && c < 128 || "@*_+-./".indexOf(c) >= 0) {
				sb.append(c);
			} else if (c < 256) {
				// Chars below 256 take two hex digits, for example newline (10) gives "%0A" and
				// 'é' (233) gives "%E9"; higher chars use "%u" and four digits.
				sb.append(c < 16 ? "%0" : "%").append(Integer.toHexString(c).toUpperCase());
			} else {
				sb.append("%u").append(String.format("%04X", (int) c));
			}
		}
		return sb.toString();
	}

	public static String decode(String src) {
		StringBuilder sb = new StringBuilder(src.length());
		int i = 0;
		while (i < src.length()) {
			int pos = src.indexOf('%', i);
			if (pos < 0) {
				sb.append(src.substring(i));
				break;
			}
			sb.append(src, i, pos);
			// Malformed hex digits throw NumberFormatException; a '%' with fewer than two chars
			// after it is kept as a literal.
			if (src.startsWith("u", pos + 1) && pos + 6 <= src.length()) {
				sb.append((char) Integer.parseInt(src.substring(pos + 2, pos + 6), 16));
				i = pos + 6;
			} else if (pos + 3 <= src.length()) {
				sb.append((char) Integer.parseInt(src.substring(pos + 1, pos + 3), 16));
				i = pos + 3;
			} else {
				sb.append('%');
				i = pos + 1;
			}
		}
		return sb.toString();
	}
}
