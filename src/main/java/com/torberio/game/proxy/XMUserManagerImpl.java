/*
 * Lazily created singleton that, when the channel reports a logout, logs it and logs the user out
 * through the plugin manager's user info.
 */
package com.torberio.game.proxy;

import com.galvirix.sdk.plugin.PluginManager;
import com.torberio.game.proxy.util.LogUtils;

public class XMUserManagerImpl {

	private static XMUserManagerImpl instance;

	public static synchronized XMUserManagerImpl getInstance() {
		if (instance == null) {
			instance = new XMUserManagerImpl();
		}
		return instance;
	}

	/** The channel reports that the player is logged out. */
	public void onChannelLogout() {
		LogUtils.i("onChannelLogout");
		PluginManager.getInstance().getUserInfo().logout();
	}

}
