/*
 * Confirm-button handler that passes the click straight to the exit callback held by the listener
 * that created it.
 */
package com.torberio.game.proxy;

import android.view.View;

class ExitConfirmOkListener implements View.OnClickListener {

	final ExitConfirmClickListener outer;
	

	ExitConfirmOkListener(ExitConfirmClickListener listener) {
		outer =listener;
	}

	public void onClick(View v) {
		outer.callback.onExit();
	}

}
