/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as uppercase hex. A single
 * MessageDigest is created in the static initializer and shared by all calls. The result is ""
 * when MD5 is unavailable or the input is null or empty.
 */
package app.hash;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hex {

	public static final char[] hexChars;
	/**
	 * Null when the platform has no MD5, and md5Hex then returns "" for every input.
	 */
	public static final MessageDigest md5Digest;

	static {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("md5");
		} catch (NoSuchAlgorithmException ignored) {
			digest = null;
		}
		md5Digest = digest;

		hexChars = new char[]{
				'0', '1', '2',
				'3', '4', '5',
				'6', '7', '8',
				'9', 'A', 'B',
				'C', 'D', 'E',
				'F'
		};
	}

	public static String md5Hex(String value) {
		if (md5Digest == null || TextUtils.isEmpty(value)) {
			return "";
		}

		// Encode data using UTF-8
		byte[] data = value.getBytes(Charset.forName("UTF-8"));
		// Hash the data.
		byte[] hash;
		// MessageDigest instances are not thread-safe, so calls on the shared digest are
		// serialized on the class lock. digest() also resets it for the next call.
		synchronized (Md5Hex.class) {
			hash = md5Digest.digest(data);
		}

		// Convert hashed value to md5 hexadecimal string
		if (hash == null || hash.length == 0) {
			return null;
		}

		// Two characters per byte. For example, byte 0xA5 becomes 'A' from (0xA5 & 0xf0) >> 4 and
		// '5' from 0xA5 & 0x0f.
		char[] hexBuf = new char[hash.length << 1];
		for (int i = 0, j = 0; j < hash.length; ) {
			// upper 4 bits
			hexBuf[i++] = hexChars[(hash[j] & 0xf0) >> 4];
			// lower 4 bits
			hexBuf[i++] = hexChars[hash[j] & 0x0f];
			j++;
		}
		return new String(hexBuf);
	}
}
