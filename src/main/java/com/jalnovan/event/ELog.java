/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.jalnovan.event;

import android.util.Log;

public class ELog {
	private static final String TAG = "ELog";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
