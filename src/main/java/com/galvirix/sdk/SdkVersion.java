package com.galvirix.sdk;

/**
 * Version of this host SDK, handed to the plugin by PluginManager.setup.
 */
public class SdkVersion {
	public static final String hostVersion = "1.0.0";
}
