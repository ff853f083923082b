/*
 * Stores the bound LocalService in PluginManager's localService field when the binding connects,
 * and clears that field when the service disconnects.
 */
package com.galvirix.sdk.plugin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvirix.sdk.service.LocalService;

/**
 * Hands the bound LocalService to PluginManager.
 */
public class LocalServiceConnection implements ServiceConnection {
	private final PluginManager manager;

	public LocalServiceConnection(PluginManager manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Only the in-process LocalBinder can return the service; any other binder leaves the
		// field unchanged.
		if (service instanceof LocalService.LocalBinder) {
			manager.localService = ((LocalService.LocalBinder) service).getService();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		manager.localService = null;
	}
}
