/*
 * Converts between byte arrays and hex text, two characters per byte, and writes uppercase.
 */
package com.dorlalia.net.crypto;

/**
 * 十六进制编码
 */
public final class HexCodec {

	public byte[] toBytes(String hex) {
		// A trailing odd character is ignored, and any non-hex pair throws NumberFormatException.
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return data;
	}

	public String toHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// Masking with 0xff makes the byte non-negative, so -1 prints as "FF".
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}
}
