/*
 * Pay screen that creates a server order for each payment and reports the outcome through the pay
 * callback of the charge parameters.
 */
package com.torberio.game.proxy;

import android.os.Bundle;
import android.util.Log;

public class XMPayActivity extends BasePayActivity {

	@Override
	void doOnCreate(Bundle savedInstanceState) {
	}

	@Override
	void onPay(XMChargeParams params, int num, XMMoney price) {
		XMOrderCreator orderCreator = new XMOrderCreator(this);
		// The order is always created with a count of 1; num and price are not passed on. The pay
		// callback hears success only after the order request succeeds.
		orderCreator.fetchDataAndDo(new XMOrderCreateParmas(params, 1),
				new DoAfter<XMOrderCreator.XMOrder>() {

					@Override
					public void afterSuccess(XMOrderCreator.XMOrder t) {
						params.getPayCallBack().onSuccess("success");
					}

					@Override
					public void afterFailed(String msg, Exception e) {
						Log.i("XM", "创建订单失败");
						params.getPayCallBack().onFail("create order failed");
					}
				});
	}

}
