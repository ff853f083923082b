package com.galvirix.sdk;

import android.app.Activity;

import com.galvirix.sdk.iface.IResponse;
import com.galvirix.sdk.info.GameParam;
import com.galvirix.sdk.info.UserInfo;
import com.galvirix.sdk.logic.CallbackManager;
import com.galvirix.sdk.logic.CallbackType;
import com.galvirix.sdk.plugin.PluginManager;

/**
 * Entry point of the SDK for the game: forwards to PluginManager.
 */
public class QMGameSdk {
	private static QMGameSdk instance = null;

	private QMGameSdk() {
	}

	public static QMGameSdk getInstance() {
		if (instance == null)
			instance = new QMGameSdk();
		return instance;
	}

	/**
	 * Loads the plugin, then initializes it. Without an activity PluginManager.init answers 201.
	 */
	public void init(Activity activity, GameParam gameParam, IResponse<String> response) {
		if (null != activity) {
			PluginManager.getInstance().setup(activity);
		}
		PluginManager.getInstance().init(activity, gameParam, response);
	}

	public void setOrientation(boolean landscape) {
		PluginManager.getInstance().setOrientation(landscape);
	}

	/**
	 * The plugin answers this with 300 when the player switches user.
	 */
	public void setUserChangeResponse(IResponse<UserInfo> response) {
		CallbackManager.getInstance().register(CallbackType.UserChange, response);
	}

	public void onResume(Activity activity) {
		PluginManager.getInstance().onResume(activity);
	}

	public void onPause(Activity activity) {
		PluginManager.getInstance().onPause(activity);
	}

	/**
	 * Stops the local service, then has the plugin destroy itself; it answers 500.
	 */
	public void destroySDK(Activity activity, IResponse<String> response) {
		PluginManager.getInstance().stopLocalService();
		PluginManager.getInstance().destroySDK(activity, response);
	}
}
