/*
 * Stand-in for the QM SDK plugin's orientation holder (com.galvirix.qmsdkplugin.QMOrientation):
 * keeps the game's orientation and applies it to the plugin's screens.
 */
package com.galvirix.qmsdkplugin;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class QMOrientation {
	private static boolean landscape = false;

	public static void setOrientation(boolean isLandscape) {
		landscape = isLandscape;
	}

	public static boolean isLandscape() {
		return landscape;
	}

	public static void apply(Activity activity) {
		activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
