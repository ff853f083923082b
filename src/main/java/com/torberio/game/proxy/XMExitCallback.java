/*
 * Single-method callback that an XMExiter is given with exit.
 */
package com.torberio.game.proxy;

public interface XMExitCallback {

	void onExit();

}
