/*
 * Dialog button handler that sets XMExtDataListenerImpl's stored dialog reference to null and then
 * dismisses the dialog that was clicked.
 */
package com.torberio.game.proxy;

import android.content.DialogInterface;

class ExtDataDialogClickListener implements DialogInterface.OnClickListener {
	
	final XMExtDataListenerImpl outer;

	ExtDataDialogClickListener(XMExtDataListenerImpl listener) {
		outer = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		outer.dialog = null;
		dialog.dismiss();
	}

}
