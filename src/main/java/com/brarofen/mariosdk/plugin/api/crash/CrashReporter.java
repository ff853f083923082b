/*
 * Handles an uncaught exception in two steps. First it writes a header (app key, the fixed jar
 * number, device model and SDK level) and the stack trace to jar_crash_log.txt in a folder on
 * external storage. Then it passes the stack text and that folder to a CrashUploadTask on a new
 * thread. getCrashLogDir finds the folder through getSdkStorageDir, and each returns null when
 * storage is not mounted or the folder cannot be made.
 */
package com.brarofen.mariosdk.plugin.api.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
	private Context context;
	/**
	 * Package-private so CrashUploadTask can read the key and the sign key from the reporter.
	 */
	String appKey;
	String signKey;

	public CrashReporter(Context context, String appKey, String signKey) {
		this.context = context;
		this.appKey = appKey;
		this.signKey = signKey;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		String dir = getCrashLogDir();
		// The stack is turned into text before the file write, so the upload gets it even if
		// writing the file fails.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		String stack = sw.toString();

		try {
			PrintStream out = new PrintStream(dir + "jar_crash_log.txt");
			out.append("appkey:" + appKey);
			out.append(",jar:523");
			out.append(",model:" + Build.MODEL);
			out.append(",android:" + Build.VERSION.SDK_INT);
			out.append("\n");
			e.printStackTrace(out);
			out.close();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		// The upload starts whether or not the file write succeeded, and runs on its own thread.
		Thread uploadThread = new Thread(new CrashUploadTask(this, stack, dir));
		uploadThread.start();
	}

	private static String getCrashLogDir() {
		String result = null;
		String storagePath = getSdkStorageDir();
		if (!TextUtils.isEmpty(storagePath)) {
			File dir = new File(storagePath);
			// exists() is checked first because mkdirs() returns false for a folder that already
			// exists.
			if (dir.exists() || dir.mkdirs()) {
				result = storagePath;
			}
		}

		return result;
	}

	private static String getSdkStorageDir() {
		try {
			// Any state other than mounted, or any exception from the check, yields null.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				return null;
			} // 外部存储不可用
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		String result = null;
		String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// The trailing slash lets callers append a file name directly.
		storagePath = storagePath + "/example_paysdk/";
		File dir = new File(storagePath);
		if (dir.exists() || dir.mkdirs()) {
			result = storagePath;
		}

		return result;
	}
}
