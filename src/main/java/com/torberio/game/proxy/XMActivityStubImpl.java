/*
 * Connects the proxy's activity lifecycle to QMGameSdk. applicationInit reads the orientation flag
 * and the channel and product codes into static fields. It then initializes the SDK with that
 * orientation and registers a user-change callback. onResume and onPause forward to the SDK after
 * the parent class runs. mHandler is bound to the main looper, so messages such as MSG_WHAT from
 * HandlerMessageRunnable are delivered on the UI thread.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.galvirix.sdk.QMGameSdk;
import com.galvirix.sdk.iface.IResponse;
import com.galvirix.sdk.info.GameParam;
import com.galvirix.sdk.info.UserInfo;
import com.torberio.game.proxy.util.LogUtils;

public class XMActivityStubImpl extends XMStatActivityStub {
	static final int MSG_WHAT = 1;
	final Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void applicationInit(Activity context) {
		super.applicationInit(context);
		// Boolean.valueOf is true only for "true" in any letter case, so a missing config value
		// gives false.
		XMUtils.isLandscape = Boolean.valueOf(XMUtils.getXMConfig(context,
				XMConstants.QMSDK_ORIENTATION));
		XMConstants.ChannelCode = XMUtils.getChannelCode(context);
		XMConstants.ProductCode = XMUtils.getProductCode(context);
		GameParam gameParam = new GameParam();
		gameParam.setOrientation(XMUtils.isLandscape);
		QMGameSdk.getInstance().init(context, gameParam,
				new IResponse<String>() {
					@Override
					public void onResponse(int code, String msg, String data) {
						LogUtils.i("QMGameSdk init,code:" + code + " ;msg:"
								+ msg + " ;data:" + data);
						switch (code) {
						case 200:
							LogUtils.i("QMGameSdk init SUCCESS");
							// Code 200 applies the orientation again after a successful init; 201
							// and every other code are only logged.
							QMGameSdk.getInstance().setOrientation(
									XMUtils.isLandscape);
							break;
						case 201:
							LogUtils.i("QMGameSdk init FAILED");
							break;
						default:
							break;
						}
					}
				});
		// 用户切换回调接口
		QMGameSdk.getInstance().setUserChangeResponse(
				new IResponse<UserInfo>() {
					@Override
					public void onResponse(int code, String msg, UserInfo data) {
						LogUtils.i("QMGameSdk init,code:" + code + " ;msg:"
								+ msg + " ;data:" + data);
						// Every code, 300 included, ends in the same call, so any user-change
						// event logs the channel user out.
						switch (code) {
						case 300:
							XMUserManagerImpl.getInstance().onChannelLogout();
							break;
						default:
							XMUserManagerImpl.getInstance().onChannelLogout();
							break;
						}
					}
				});
	}

	@Override
	public void onResume(Activity context) {
		super.onResume(context);
		QMGameSdk.getInstance().onResume(context);
	}

	@Override
	public void onPause(Activity context) {
		super.onPause(context);
		QMGameSdk.getInstance().onPause(context);
	}

	@Override
	public void applicationDestroy(Activity context) {
		super.applicationDestroy(context);
	}

}
