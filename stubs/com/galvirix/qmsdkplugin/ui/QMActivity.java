/*
 * Stand-in for the QM SDK plugin's login screen (com.galvirix.qmsdkplugin.ui.QMActivity): signs in
 * with the account set through PluginAPI.setAccount (none set: the player cancels), fills the SDK's
 * UserInfo in place, answers Login (and InternalLogin) through CallbackManager, and closes.
 */
package com.galvirix.qmsdkplugin.ui;

import android.app.Activity;
import android.os.Bundle;

import com.galvirix.qmsdkplugin.PluginAPI;
import com.galvirix.qmsdkplugin.QMOrientation;
import com.galvirix.sdk.info.UserInfo;
import com.galvirix.sdk.logic.CallbackManager;
import com.galvirix.sdk.logic.CallbackType;
import com.galvirix.sdk.plugin.PluginManager;

public class QMActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QMOrientation.apply(this);
		// 1 = login, 2 = account switch
		boolean isSwitch = getIntent().getIntExtra("LoginType", 1) == 2;
		String[] account = PluginAPI.account();
		if (null == account[0]) {
			CallbackManager.getInstance().onResponse(CallbackType.Login, 201, isSwitch ? "取消切换账号" : "取消登录", null);
		} else {
			UserInfo user = PluginManager.getInstance().getUserInfo();
			user.setUid(account[0]);
			user.setUserName(account[1]);
			user.setToken(account[2]);
			String msg = isSwitch ? "切换账号成功" : "登录成功";
			CallbackManager.getInstance().onResponse(CallbackType.Login, 200, msg, user);
			CallbackManager.getInstance().onResponse(CallbackType.InternalLogin, 200, msg, user);
		}
		finish();
	}
}
