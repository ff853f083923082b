package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

import com.torberio.game.proxy.util.LogUtils;

/**
 * Receives the game activities' lifecycle and hands it to the stub. The first activity created
 * initializes the application; its destruction ends it.
 */
public class GameProxy {

	private static GameProxy instance;

	private final XMActivityStubImpl stub = new XMActivityStubImpl();

	/** The activity that ran applicationInit, null while none has. */
	private Activity initActivity;

	public static synchronized GameProxy getInstance() {
		if (instance == null) {
			instance = new GameProxy();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
		if (initActivity == null) {
			initActivity = activity;
			stub.applicationInit(activity);
		}
	}

	public void onStart(Activity activity) {
		stub.onStart(activity);
	}

	public void onRestart(Activity activity) {
		stub.onRestart(activity);
	}

	public void onStop(Activity activity) {
		stub.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		if (activity == initActivity) {
			initActivity = null;
			stub.applicationDestroy(activity);
		}
	}

	public void onNewIntent(Intent intent) {
		stub.onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		stub.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void logout(Activity activity, String reason) {
		LogUtils.i("GameProxy logout: " + reason);
		XMUserManagerImpl.getInstance().onChannelLogout();
	}

}
