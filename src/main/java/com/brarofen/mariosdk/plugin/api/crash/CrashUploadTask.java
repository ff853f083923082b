/*
 * Builds a JSON crash report holding the app key twice, fixed version strings and the stack text.
 * It signs the report's string form with SignUtils using the reporter's signKey and posts it with
 * the sign fields through HttpUtils. The response and the sent fields are then written to
 * network.txt in the log folder. Any exception from JSON, signing, network or file is caught and
 * printed, so the thread ends without rethrowing.
 */
package com.brarofen.mariosdk.plugin.api.crash;

import android.util.Log;

import java.io.PrintStream;
import java.util.HashMap;

import org.json.JSONObject;

class CrashUploadTask implements Runnable {
	final CrashReporter reporter;
	/**
	 * Captured by CrashReporter before its file write, and sent as the "stack" field.
	 */
	final String stackTrace;
	final String logDir;

	CrashUploadTask(CrashReporter reporter, String stackTrace, String logDir) {
		this.reporter = reporter;
		this.stackTrace = stackTrace;
		this.logDir = logDir;
	}

	@Override
	public void run() {
		HashMap<String, String> pars = new HashMap<String, String>();
		try {
			JSONObject content = new JSONObject();
			content.put("appkey_id", reporter.appKey);
			content.put("appkey", reporter.appKey);
			content.put("marioVersion", "523");
			content.put("payVersion", "523");
			content.put("udid", "null");
			content.put("stack", stackTrace);

			pars.put("content", content.toString());
			pars.put("signType", "MD5");
			String sign = SignUtils.sign(content.toString(), reporter.signKey);
			pars.put("sign", sign);
			pars.put("version", "523");

			Log.e("HTTP", pars.toString());
			String result = HttpUtils.request("http://innerpay.example/pay/stat/collapse", pars, null);
			PrintStream out = new PrintStream(logDir + "network.txt");
			out.append(result);
			out.append(pars.toString());
			Log.e("HTTP", result);
			out.close();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

}
