package com.torberio.game.proxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.torberio.game.proxy.util.LogUtils;

import java.io.InputStream;
import java.util.Properties;

public class XMUtils {

	/** The proxy's settings file in assets. */
	private static final String XM_CONFIG = "xmconfig.properties";

	public static boolean isLandscape = false;

	/**
	 * Reads application meta-data as text; aapt stores a number as an int, so every value is
	 * turned into its string. Null when missing.
	 */
	public static String getManifestMeta(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(name) != null) {
				return String.valueOf(info.metaData.get(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** A value of the settings file, null when the key or the file is missing. */
	public static String getXMConfig(Context context, String key) {
		Properties props = new Properties();
		try {
			InputStream in = context.getAssets().open(XM_CONFIG);
			try {
				props.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			LogUtils.e("read " + XM_CONFIG + " failed: " + e);
		}
		return props.getProperty(key);
	}

	public static String getChannelCode(Context context) {
		return getXMConfig(context, "ChannelCode");
	}

	public static String getProductCode(Context context) {
		return getXMConfig(context, "ProductCode");
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

}
