/*
 * Stand-in for the QM SDK plugin's user center (com.galvirix.qmsdkplugin.ui.usercenter.UserCenterActivity):
 * shows the signed-in user's name.
 */
package com.galvirix.qmsdkplugin.ui.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galvirix.qmsdkplugin.QMOrientation;
import com.galvirix.sdk.plugin.PluginManager;

public class UserCenterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QMOrientation.apply(this);
		TextView name = new TextView(this);
		name.setText(PluginManager.getInstance().getUserInfo().getUserName());
		setContentView(name);
	}
}
