/*
 * Decrypts a hex string that was encrypted with DES in CBC mode with PKCS5 padding, and returns
 * the plain text read as UTF-8. It first fits the key string to exactly eight characters, then
 * uses it with a fixed initialization vector.
 */
package com.dorlalia.net.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PasswordCrypto {
	/**
	 * Eight-byte initialization vector shared by every call; CBC decryption gives the right text
	 * only if the encrypting side used these same bytes.
	 */
	private static byte[] iv = {1,2,3,4,5,6,7,8};
	private static int blockSize = 8;


	/**
	 * 密码解密
	 * @param encryptStr 加密后的密码
	 * @param decryptKey 解密key
	 * @return 解密后的密码
	 * @throws java.io.UnsupportedEncodingException，InvalidAlgorithmParameterException，InvalidKeyException，NoSuchAlgorithmException，BadPaddingException，IllegalBlockSizeException，NoSuchPaddingException
	 */
	public static String decrypt(String encryptStr, String decryptKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		StringBuffer strB = new StringBuffer(decryptKey);
		int kLen = decryptKey.length();
		// Fits the key to the eight-character block: "abc" is padded to "abc00000" and
		// "abcdefghij" is cut to "abcdefgh".
		if (kLen < blockSize) {
			for (int i = 0; i < blockSize - kLen; i++) {
				strB.append("0");
			}
			decryptKey = strB.toString();
		}else if (kLen > blockSize) {
			decryptKey = strB.substring(0, blockSize);
		}else {
			decryptKey = strB.toString();
		}
		HexCodec hex = new HexCodec();
		byte[] encryptedData = hex.toBytes(encryptStr);

		IvParameterSpec ivSpec = new IvParameterSpec(iv);

		SecretKeySpec sks = new SecretKeySpec(decryptKey.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, sks, ivSpec);
		// A wrong key, vector or ciphertext usually ends in BadPaddingException, which the method
		// passes on to its caller.
		byte[] decryptedData = cipher.doFinal(encryptedData);
		return new String(decryptedData,"UTF-8");
	}
}
