/*
 * Turns request parameters into encrypted query strings. Each value is DES/CBC-encrypted with a
 * key padded or cut to eight characters and written as uppercase hex, while parameter names stay
 * plain. Also offers MD5 hex digests and a decrypt path that hands off to PasswordCrypto. Every
 * checked failure is rethrown as RuntimeException.
 */
package com.dorlalia.net.crypto;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具：DES/CBC 加密为十六进制文本，与 PasswordCrypto 的解密相对应
 */
public final class CryptoUtil {
	/**
	 * A fixed IV shared by every encrypt call, so the same value and key always produce the same
	 * hex.
	 */
	private static byte[] iv = {1,2,3,4,5,6,7,8};

	public static String encrypt(String value, String key) {
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// desKey keeps the key at eight characters, which gives eight bytes for an ASCII key,
			// the length DES uses.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(desKey(key).getBytes(), "DES"), new IvParameterSpec(iv));
			// The value is encoded as UTF-8, then PKCS5-padded to a multiple of 8 bytes. For
			// example, a 3-byte value gives 8 cipher bytes, which is 16 hex characters.
			return new HexCodec().toHex(cipher.doFinal(value.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String decrypt(String value, String key) {
		try {
			return PasswordCrypto.decrypt(value, key);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// 密钥补足或截取为 8 位
	private static String desKey(String key) {
		// For example, "ab" becomes "ab000000", "abcdefghij" becomes "abcdefgh", and a null key
		// becomes "null0000".
		return (key + "00000000").substring(0, 8);
	}

	// 摘要
	public static String encrypt(String value) {
		try {
			// MD5 yields 16 bytes, so the result is always 32 uppercase hex characters.
			return new HexCodec().toHex(MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String hashKey(String value, String salt) {
		// Returns the MD5 hex of the value with the salt appended.
		return encrypt(value + salt);
	}

	public static String buildKey(String secretKey, String hash) {
		return secretKey + hash;
	}

	// 逐个加密参数值
	public static Map encryptMap(Map params, String key) {
		Map result = new LinkedHashMap();
		for (Iterator it = params.keySet().iterator(); it.hasNext();) {
			Object name = it.next();
			// Each value is cast to String, so a non-String value throws ClassCastException. The
			// output keeps the input map's iteration order.
			result.put(name, encrypt((String) params.get(name), key));
		}
		return result;
	}

	// 参数串 a=1&b=2，参数值加密
	public static String encrypt(Map params, String key) {
		StringBuilder sb = new StringBuilder();
		Map encrypted = encryptMap(params, key);
		for (Iterator it = encrypted.keySet().iterator(); it.hasNext();) {
			Object name = it.next();
			// The hex values contain only 0-9 and A-F, so they are appended without escaping, and
			// names are appended as given. For example, {a=1, b=2} gives a=<hex>&b=<hex>.
			sb.append(sb.length() > 0 ? "&" : "").append(name).append("=").append(encrypted.get(name));
		}
		return sb.toString();
	}

	public static String encryptParams(Map params, String key) {
		return encrypt(params, key);
	}

	public static String encryptQuery(String query, String key) {
		return encrypt(parse(query), key);
	}

	public static String encryptParams(String query, String key) {
		return encryptQuery(query, key);
	}

	public static Map decryptMap(String query, String key) {
		Map result = parse(query);
		for (Iterator it = result.keySet().iterator(); it.hasNext();) {
			Object name = it.next();
			// Putting new values under existing keys leaves the LinkedHashMap's key set unchanged,
			// so the iteration continues normally.
			result.put(name, decrypt((String) result.get(name), key));
		}
		return result;
	}

	// 解析参数串 a=1&b=2
	private static Map parse(String query) {
		// Pairs with no '=' or with '=' as the first character are dropped. Text after the first
		// '=' is kept whole, so "a=b=c" maps a to "b=c". A repeated name keeps its first position
		// but takes the last value.
		Map result = new LinkedHashMap();
		String[] pairs = query.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int pos = pairs[i].indexOf('=');
			if (pos > 0) {
				result.put(pairs[i].substring(0, pos), pairs[i].substring(pos + 1));
			}
		}
		return result;
	}
}
