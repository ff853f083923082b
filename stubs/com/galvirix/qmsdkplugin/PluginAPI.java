/*
 * Stand-in for the QM SDK plugin (com.galvirix.qmsdkplugin), the separately shipped part of the QM
 * game SDK that PluginManager loads by name and calls by reflection. It signs in with the account a
 * test or run sets (none set: the player cancels) and answers payments unpaid unless a test sets
 * them paid. It answers the SDK through CallbackManager.
 */
package com.galvirix.qmsdkplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import org.json.JSONException;
import org.json.JSONObject;

import com.galvirix.sdk.logic.CallbackManager;
import com.galvirix.sdk.logic.CallbackType;
import com.galvirix.sdk.plugin.PluginManager;

public class PluginAPI {
	private static Resources resources = null;
	private static String sdkHostVer = null;
	private static String[] sdkParams = null;
	private static boolean initialized = false;

	/** The account sign-in answers with; null uid = none. */
	private static String accountUid = null;
	private static String accountName = null;
	private static String accountToken = null;
	/** Payment answers unpaid unless a test sets this. */
	private static boolean paid = false;

	public static void setResource(Resources res) {
		resources = res;
	}

	public static void setSdkHostVer(String version) {
		sdkHostVer = version;
	}

	public static void setSdkParams(String p1, String p2, String p3, String p4, String p5, String p6) {
		sdkParams = new String[] { p1, p2, p3, p4, p5, p6 };
	}

	/** Reads the orientation from the game's parameters, when given. */
	public static void init(Context context, Intent intent) throws JSONException {
		if (null != intent && null != intent.getStringExtra("GameParam")) {
			JSONObject param = new JSONObject(intent.getStringExtra("GameParam"));
			QMOrientation.setOrientation(param.optBoolean("landscape", QMOrientation.isLandscape()));
		}
		initialized = true;
	}

	/** The stand-in shows no floating window, so there is nothing to show or hide. */
	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void destroySDK(Activity activity) {
		initialized = false;
		CallbackManager.getInstance().onResponse(CallbackType.DestroySDK, 500, "SDK已销毁", "");
	}

	/** uid, user name and token of the account sign-in answers with (uid null: none). */
	public static String[] account() {
		return new String[] { accountUid, accountName, accountToken };
	}

	public static boolean isPaid() {
		return paid;
	}

	// ---- test API ----

	public static Resources getResource() {
		return resources;
	}

	public static String getSdkHostVer() {
		return sdkHostVer;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setAccount(String uid, String userName, String token) {
		accountUid = uid;
		accountName = userName;
		accountToken = token;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The player switched user in the plugin: answers the user change callback with 300. */
	public static void switchUser() {
		CallbackManager.getInstance().onResponse(CallbackType.UserChange, 300, "用户已切换", PluginManager.getInstance().getUserInfo());
	}

	public static void reset() {
		setAccount(null, null, null);
		paid = false;
		resources = null;
		sdkHostVer = null;
		sdkParams = null;
		initialized = false;
		QMOrientation.setOrientation(false);
	}
}
