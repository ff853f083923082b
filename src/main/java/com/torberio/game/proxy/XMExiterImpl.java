package com.torberio.game.proxy;

import android.app.Activity;

import com.galvirix.sdk.QMGameSdk;
import com.galvirix.sdk.iface.IResponse;
import com.torberio.game.proxy.util.LogUtils;

public class XMExiterImpl implements XMExiter {

	@Override
	public void exit(final Activity activity, final XMExitCallback callback) {
		LogUtils.i("XMExiter onExit!");
		QMGameSdk.getInstance().destroySDK(activity, new IResponse<String>() {

			@Override
			public void onResponse(int code, String msg, String data) {
				if (code == 500) {
					LogUtils.i("SDK Destroy Success");
					callback.onExit();
				}
			}
		});
	}


}
