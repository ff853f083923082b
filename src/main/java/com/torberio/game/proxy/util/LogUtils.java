/*
 * Writes info, debug and error messages to the Android log under one shared tag.
 */
package com.torberio.game.proxy.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "XM";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

}
