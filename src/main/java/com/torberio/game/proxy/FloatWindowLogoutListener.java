/*
 * Click handler that logs the user out through the GameProxy singleton, using the activity it was
 * built with and a fixed reason string.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.view.View;

class FloatWindowLogoutListener implements View.OnClickListener {

	final XMActivityStubImpl outer;
	final Activity context;

	FloatWindowLogoutListener(XMActivityStubImpl stub, Activity activity) {
		outer = stub;
		context = activity;
	}

	public void onClick(View v) {
		GameProxy.getInstance().logout(context, "float window logout");
	}

}
