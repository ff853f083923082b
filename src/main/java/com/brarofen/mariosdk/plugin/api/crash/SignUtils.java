package com.brarofen.mariosdk.plugin.api.crash;

import java.security.MessageDigest;

/**
 * MD5 signature of a report: the lower-case hex MD5 of the content followed by the key.
 */
public class SignUtils {

	public static String sign(String content, String key) throws Exception {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] digest = md5.digest((content + key).getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
