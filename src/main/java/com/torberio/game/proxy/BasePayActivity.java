package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the pay screen. The charge params carry a callback, so start hands them over
 * in-process; onCreate passes them to onPay once.
 */
public abstract class BasePayActivity extends Activity {

	private static XMChargeParams chargeParams;
	private static int count;
	private static XMMoney price;

	public static void start(Activity activity, XMChargeParams params, int num, XMMoney money) {
		chargeParams = params;
		count = num;
		price = money;
		activity.startActivity(new Intent(activity, XMPayActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doOnCreate(savedInstanceState);
		XMChargeParams params = chargeParams;
		chargeParams = null;
		if (params != null) {
			onPay(params, count, price);
		}
	}

	abstract void doOnCreate(Bundle savedInstanceState);

	abstract void onPay(XMChargeParams params, int num, XMMoney price);

}
