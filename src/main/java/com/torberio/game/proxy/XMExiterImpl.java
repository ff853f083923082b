/*
 * Handles exit by tearing down QMGameSdk, and holds the dialog layout that
 * ExitConfirmClickListener fills and shows. setDialog replaces dialogLayout on every call, so
 * callers must call it before reading the field.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.sdk.QMGameSdk;
import com.galvirix.sdk.iface.IResponse;
import com.torberio.game.proxy.util.LogUtils;

public class XMExiterImpl implements XMExiter {

	LinearLayout dialogLayout;

	/** Builds the exit dialog's content: a vertical layout with the title and the message. */
	void setDialog(Activity activity, String title, String message) {
		dialogLayout = new LinearLayout(activity);
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		TextView titleView = new TextView(activity);
		titleView.setText(title);
		TextView messageView = new TextView(activity);
		messageView.setText(message);
		dialogLayout.addView(titleView);
		dialogLayout.addView(messageView);
	}

	@Override
	public void exit(final Activity activity, final XMExitCallback callback) {
		LogUtils.i("XMExiter onExit!");
		QMGameSdk.getInstance().destroySDK(activity, new IResponse<String>() {

			@Override
			public void onResponse(int code, String msg, String data) {
				// The exit callback fires only when the destroy response carries code 500. Any
				// other code leaves the game running and the callback uncalled.
				if (code == 500) {
					LogUtils.i("SDK Destroy Success");
					callback.onExit();
				}
			}
		});
	}


}
