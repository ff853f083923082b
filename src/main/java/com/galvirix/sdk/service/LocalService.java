/*
 * Bound service that reports whether the SDK is ready and whether a user is signed in. Readiness
 * follows the service's lifecycle.
 */
package com.galvirix.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.galvirix.sdk.plugin.PluginManager;

/**
 * Service the SDK binds after init; it is ready from its creation until it is destroyed.
 */
public class LocalService extends Service {
	/**
	 * One binder for every client, and each gets back this same service.
	 */
	private final IBinder binder = new LocalBinder();
	private boolean ready = false;

	public class LocalBinder extends Binder {
		public LocalService getService() {
			return LocalService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ready = true;
	}

	@Override
	public void onDestroy() {
		ready = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public boolean isSdkReady() {
		return ready;
	}

	public boolean isSdkLoggedIn() {
		// Signed in needs both a live service and a non-empty uid in PluginManager's shared
		// UserInfo.
		return ready && PluginManager.getInstance().getUserInfo().isLoggedIn();
	}
}
