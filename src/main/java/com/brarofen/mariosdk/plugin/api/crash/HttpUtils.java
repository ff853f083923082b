/*
 * Sends a URL-encoded form by POST and returns the whole reply body as text, whatever the status
 * code.
 */
package com.brarofen.mariosdk.plugin.api.crash;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form POST through HttpURLConnection, so the JVM's proxy settings apply.
 */
public class HttpUtils {

	/**
	 * Posts the params as a form and returns the reply body. A null charset means UTF-8.
	 */
	public static String request(String url, Map<String, String> params, String charset) throws Exception {
		String enc = charset == null ? "UTF-8" : charset;
		StringBuilder form = new StringBuilder();
		// Pairs are joined with '&' in the map's iteration order, and each key and value is
		// percent-encoded in enc, so {a=1, b=x y} gives a=1&b=x+y; a null key or value makes
		// URLEncoder throw.
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), enc)).append('=').append(URLEncoder.encode(e.getValue(), enc));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connecting and reading each give up after 15 seconds by throwing out of request.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + enc);
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes(enc));
			out.close();
			// Status 400 and above reads the error stream, so a failure reply's body is returned
			// instead of getInputStream throwing.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// getErrorStream can be null when there is no body, and the result is then an empty
			// string.
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			return body.toString(enc);
		} finally {
			// Runs even when writing or reading throws, so the connection is always released.
			conn.disconnect();
		}
	}
}
