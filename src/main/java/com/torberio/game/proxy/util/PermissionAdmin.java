/*
 * Reports whether the app holds a permission by requiring it both to be declared in the app's own
 * package info and to be granted at runtime.
 */
package com.torberio.game.proxy.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.PermissionChecker;

public class PermissionAdmin {

    /**
     * Scans the permissions the app's own package requests for an exact string match; a missing
     * PackageManager, an unknown package or a null permission list all yield false.
     */
    private static boolean isPermissionConfigured(Context context, String permissionName) {
        boolean isConfigured = false;
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                // Without GET_PERMISSIONS, requestedPermissions is not filled in.
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                if ((packageInfo != null) && (packageInfo.requestedPermissions != null)) {
                    for (String temp : packageInfo.requestedPermissions) {
                        if (temp.equals(permissionName)) {
                            return true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

                return isConfigured;
            }
        }

        return isConfigured;
    }

    public static boolean hasSelfPermission(Context context, String permissionName) {
        boolean isSelfGranted = false;
        try {
            // The && short-circuits, so the runtime check is skipped when the permission isn't
            // declared; any RuntimeException from either check yields false.
            isSelfGranted = (isPermissionConfigured(context, permissionName)) && (PermissionChecker.checkSelfPermission(context, permissionName) == PermissionChecker.PERMISSION_GRANTED);
        } catch (RuntimeException e) {
            return isSelfGranted;
        }

        return isSelfGranted;
    }
}
