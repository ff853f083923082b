package com.galvirix.sdk.plugin;

import android.content.Context;

/**
 * Loads the plugin's classes by name. The plugin is built into the host package, so its classes
 * come from the host's class loader.
 */
public class PluginLoader {
	private static ClassLoader classLoader = null;

	public static void init(Context context) {
		classLoader = context.getClassLoader();
	}

	/**
	 * Initializes the loader from the given context if setup has not done it.
	 */
	public static Class<?> loadClass(Context context, String className) throws ClassNotFoundException {
		if (null == classLoader) {
			init(context);
		}
		return classLoader.loadClass(className);
	}
}
