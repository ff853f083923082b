/*
 * Keeps one static listener and forwards init, login, logout and pay results to it. Each call is
 * guarded by check, so a missing listener only logs an error and drops the result.
 */
package com.zalrilin.sdks.utils;

import android.util.Log;

import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.callback.YASdkInterface;

/**
 * Hands the platform's results to the YASdkInterface given to PlatformBase.init.
 */
public class ListenerUtil {

    private static YASdkInterface sdkInterface;

    public static void setSdkInterface(YASdkInterface sdkInterface) {
        // A later call replaces the earlier listener, and null unregisters it.
        ListenerUtil.sdkInterface = sdkInterface;
    }

    public static void returnInitResult(int code) {
        if (check())
            sdkInterface.onInitResult(code);
    }

    public static void returnLoginState(PlatformContacts.LoginState state, String msg) {
        if (check())
            sdkInterface.onLoginResult(state, msg);
    }

    public static void returnLogoutResult(PlatformContacts.LoginState state, String msg) {
        if (check())
            sdkInterface.onLogoutResult(state, msg);
    }

    public static void returnPayState(PlatformContacts.PayState state, String msg) {
        if (check())
            sdkInterface.onPayResult(state, msg);
    }

    private static boolean check() {
        // Logs once for each result that is dropped.
        if (sdkInterface == null)
            Log.e("YAsdk", "sdkInterface=null");
        return sdkInterface != null;
    }
}
