/*
 * Encrypts single strings and parameter maps, and decrypts an encoded string back into a map, by
 * handing the work to CryptoUtil with a key chosen per call. The methods without a secret pick one
 * of two fixed secrets from the platform setting and always combine it with a hash of the class
 * constant through buildKey. The methods taking a secret first update the shared static
 * NetworkClient.isDebug flag from the school code. They then either derive a combined key the same
 * way or pass the caller's secret to CryptoUtil unchanged. The many short encode and encrypt
 * overloads only forward to these methods.
 */
package com.dorlalia.net.crypto;

import com.dorlalia.util.NetworkClient;

import java.util.Map;

/**
 * 参数加密工具类
 */
public final class ParamEncoder {
	
	/**
	 * Fixed input that CryptoUtil.hashKey hashes together with a second constant string; every
	 * derived key includes that hash, so changing this value changes every derived key.
	 */
	private static final String mappingListStr = "1o7b861r6kcf0027kg";

	/**
	 * 加密字符
	 * 
	 * @param value 
	 * 			待加密值
	 * @return String
	 * 			加密后值
	 */
	public static String encrypt(String value){
		String secretKey = "";
		// The platform name is trimmed before the comparison, so surrounding spaces still select
		// the first secret; any other value, including an empty one, selects the second.
		if(NetworkClient.oaPlatform.trim().equals("java")){
			secretKey = "222222";
		}else{
			secretKey = "111111";
		}
		// The derived key depends only on the chosen secret and constants, so it is the same on
		// every call for a given platform.
		String keyStr = CryptoUtil.buildKey(secretKey, CryptoUtil.hashKey(mappingListStr,"123456"));
		return CryptoUtil.encrypt(value, keyStr);
	}

	/**
	 * 加密字符
	 *
	 * @param value
	 * 			待加密值
	 * @return String
	 * 			加密后值
	 */
	public static String encryptWithKey(String value, String secretKey){
		// Each matching school code writes the shared static debug flag, and a code not listed
		// leaves it as an earlier call or other code set it. Only this first comparison trims the
		// code; the rest need an exact match. Codes 530 and 12814 clear the flag, and every other
		// listed code sets it.
		if(NetworkClient.schoolCode.trim().equals("10433") ){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("111111")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("222222")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12884")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("14290")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("530")){
			NetworkClient.isDebug = false;
		}
		if(NetworkClient.schoolCode.equals("12814")){
			NetworkClient.isDebug = false;
		}
		if(NetworkClient.schoolCode.equals("10977")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12789")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("13039")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("66851")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12725")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("10822")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("98115")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12714")){
			NetworkClient.isDebug = true;
		}

		// With the flag set, the caller's secret goes through buildKey as in encrypt(String), so
		// passing the same secret gives the same output as that path; otherwise the secret itself
		// is the key.
		if(NetworkClient.isDebug){
			String keyStr = CryptoUtil.buildKey(secretKey, CryptoUtil.hashKey(mappingListStr,"123456"));
			return CryptoUtil.encrypt(value, keyStr);
		}else{
			return CryptoUtil.encrypt(value, secretKey);
		}
	}

	/**
	 * 加密参数
	 * 
	 * @param params
	 * 			待加密参数
	 * @return Map
	 * 			加密后值
	 */
	public static Map encryptParams(Map params){
		// Chooses and derives the key exactly as encrypt(String) does, then gives the whole map to
		// CryptoUtil.encryptMap.
		String secretKey = "";
		if(NetworkClient.oaPlatform.trim().equals("java")){
			secretKey = "222222";
		}else{
			secretKey = "111111";
		}
		String keyStr = CryptoUtil.buildKey(secretKey, CryptoUtil.hashKey(mappingListStr,"123456"));
		return CryptoUtil.encryptMap(params, keyStr);
	}

	/**
	 * 加密参数
	 *
	 * @param params
	 * 			待加密参数
	 * @return Map
	 * 			加密后值
	 */
	public static Map encryptParamsWithKey(Map params, String secretKey){

		// The school-code list is repeated in each keyed method, so a code added to one list must
		// be added to the others or the methods will pick different keys for it.
		if(NetworkClient.schoolCode.trim().equals("10433") ){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("111111")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("222222")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12884")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("14290")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("530")){
			NetworkClient.isDebug = false;
		}
		if(NetworkClient.schoolCode.equals("12814")){
			NetworkClient.isDebug = false;
		}
		if(NetworkClient.schoolCode.equals("10977")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12789")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("13039")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("66851")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12725")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("10822")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("98115")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12714")){
			NetworkClient.isDebug = true;
		}

		if(NetworkClient.isDebug){
			String keyStr = CryptoUtil.buildKey(secretKey, CryptoUtil.hashKey(mappingListStr,"123456"));
			return CryptoUtil.encryptMap(params, keyStr);
		}else{
			return CryptoUtil.encryptMap(params, secretKey);
		}
	}


    /**
     * 解密参数
     *
     * @param str
     * 			待解密参数
	 * @param secretKey
	 * 			解密key
     * @return Map
     * 			解密后值
     */
    public static Map decryptParams(String str, String secretKey) {
		// Running the same checks before decrypting makes the key match the one the keyed encrypt
		// methods choose for the same school code and secret, as long as the flag has not changed
		// in between.
		if(NetworkClient.schoolCode.trim().equals("10433") ){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("111111")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("222222")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12884")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("14290")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("530")){
			NetworkClient.isDebug = false;
		}
		if(NetworkClient.schoolCode.equals("12814")){
			NetworkClient.isDebug = false;
		}
		if(NetworkClient.schoolCode.equals("10977")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12789")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("13039")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("66851")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12725")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("10822")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("98115")){
			NetworkClient.isDebug = true;
		}
		if(NetworkClient.schoolCode.equals("12714")){
			NetworkClient.isDebug = true;
		}

		if(NetworkClient.isDebug){
			String keyStr = CryptoUtil.buildKey(secretKey, CryptoUtil.hashKey(mappingListStr,"123456"));
			return CryptoUtil.decryptMap(str, keyStr);
		}else{
			return CryptoUtil.decryptMap(str, secretKey);
		}
    }




	/**
	 * None of these overloads adds logic: those without a secret call encrypt or encryptParams,
	 * and those with one call encryptWithKey or encryptParamsWithKey, so they share that method's
	 * flag update.
	 */
	public static String encode(String value) {
		return encrypt(value);
	}

	public static String encodeQuery(String value) {
		return encrypt(value);
	}

	public static Map encode(Map params) {
		return encryptParams(params);
	}

	public static String encode(String value, String secretKey) {
		return encryptWithKey(value, secretKey);
	}

	public static String encodeQuery(String value, String secretKey) {
		return encryptWithKey(value, secretKey);
	}

	public static String encodeParams(String value, String secretKey) {
		return encryptWithKey(value, secretKey);
	}

	public static String encrypt(String value, String secretKey) {
		return encryptWithKey(value, secretKey);
	}

	public static Map encode(Map params, String secretKey) {
		return encryptParamsWithKey(params, secretKey);
	}

	public static Map encodeParams(Map params, String secretKey) {
		return encryptParamsWithKey(params, secretKey);
	}

	public static Map encrypt(Map params, String secretKey) {
		return encryptParamsWithKey(params, secretKey);
	}
}
