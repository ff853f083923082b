package com.galvirix.sdk.plugin;

import android.content.Context;

/**
 * The host application's context, kept for the SDK's lifetime.
 */
public class SdkContext {
	private static Context context = null;

	public static void init(Context context) {
		SdkContext.context = context.getApplicationContext();
	}
}
