/*
 * Logs each lifecycle call it receives with the activity's class name; applicationInit also has
 * SDKUtils send the engine info.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

import com.torberio.game.proxy.util.LogUtils;

/**
 * Statistics side of the activity stub: reports the game's engine when the application starts
 * and logs the lifecycle handed on by GameProxy.
 */
public class XMStatActivityStub {

	public void applicationInit(Activity context) {
		// Init and destroy log at info level, and the other calls log at debug level.
		LogUtils.i("applicationInit " + context.getClass().getName());
		SDKUtils.getInstance().sendDevEngine(context);
	}

	public void onStart(Activity context) {
		LogUtils.d("onStart " + context.getClass().getName());
	}

	public void onRestart(Activity context) {
		LogUtils.d("onRestart " + context.getClass().getName());
	}

	public void onResume(Activity context) {
		LogUtils.d("onResume " + context.getClass().getName());
	}

	public void onPause(Activity context) {
		LogUtils.d("onPause " + context.getClass().getName());
	}

	public void onStop(Activity context) {
		LogUtils.d("onStop " + context.getClass().getName());
	}

	public void onNewIntent(Intent intent) {
		// Logs the Intent's toString, which includes its action and component.
		LogUtils.d("onNewIntent " + intent);
	}

	public void onActivityResult(Activity context, int requestCode,
			int resultCode, Intent data) {
		// Only the codes are logged, not the result Intent.
		LogUtils.d("onActivityResult requestCode:" + requestCode
				+ " resultCode:" + resultCode);
	}

	public void applicationDestroy(Activity context) {
		LogUtils.i("applicationDestroy " + context.getClass().getName());
	}

}
