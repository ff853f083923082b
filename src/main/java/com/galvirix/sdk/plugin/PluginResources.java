package com.galvirix.sdk.plugin;

import android.content.Context;
import android.content.res.Resources;

/**
 * The plugin's resources: the plugin is built into the host package, so they are the host's.
 */
public class PluginResources {
	public static Resources load(Context context) {
		return context.getApplicationContext().getResources();
	}
}
