/*
 * Cancel-button handler for the second exit dialog; it only dismisses that dialog, so the game
 * keeps running and no exit callback fires.
 */
package com.torberio.game.proxy;

import android.app.Dialog;
import android.view.View;

class ExitConfirmCancelListener implements View.OnClickListener {

	final ExitConfirmClickListener outer;
	final Dialog channelDialog;

	ExitConfirmCancelListener(ExitConfirmClickListener listener, Dialog dialog) {
		outer = listener;
		channelDialog = dialog;
	}

	public void onClick(View v) {
		channelDialog.dismiss();
	}

}
