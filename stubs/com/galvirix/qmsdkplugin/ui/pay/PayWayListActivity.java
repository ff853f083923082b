/*
 * Stand-in for the QM SDK plugin's pay screen (com.galvirix.qmsdkplugin.ui.pay.PayWayListActivity):
 * makes an order for the bill it is given and answers Pay through CallbackManager, unpaid (201)
 * unless a test set PluginAPI.setPaid(true) (200); then closes.
 */
package com.galvirix.qmsdkplugin.ui.pay;

import java.util.UUID;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.galvirix.qmsdkplugin.PluginAPI;
import com.galvirix.qmsdkplugin.QMOrientation;
import com.galvirix.sdk.info.OrderInfo;
import com.galvirix.sdk.logic.CallbackManager;
import com.galvirix.sdk.logic.CallbackType;

public class PayWayListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QMOrientation.apply(this);
		try {
			JSONObject bill = new JSONObject(getIntent().getStringExtra("GameBill"));
			boolean paid = PluginAPI.isPaid();
			OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), bill.optString("productName"),
					bill.optInt("amount"), paid);
			CallbackManager.getInstance().onResponse(CallbackType.Pay, paid ? 200 : 201, paid ? "支付成功" : "支付未完成", order);
		} catch (JSONException e) {
			CallbackManager.getInstance().onResponse(CallbackType.Pay, 201, "订单错误", null);
		}
		finish();
	}
}
