package com.galvirix.sdk.plugin;

import android.content.Context;

/**
 * The context the plugin runs in: the plugin is built into the host package, so it is the host
 * application's context.
 */
public class PluginContext {
	private static Context context = null;

	public static void init(Context context) {
		PluginContext.context = context.getApplicationContext();
	}
}
