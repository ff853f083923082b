/*
 * Writes debug messages to the Android log under its own tag.
 */
package com.jalnovan.net.log;

import android.util.Log;

public class NLog {
    private static final String TAG = "NLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
