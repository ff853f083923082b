/*
 * Posts an order form to the server's /order path and parses the returned orderId and amount into
 * an XMOrder.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.jalnovan.net.wrapper.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/** Creates an order at the proxy's server. */
public class XMOrderCreator extends XMServerClient<XMOrderCreateParmas, XMOrderCreator.XMOrder> {

	public static class XMOrder {
		public final String orderId;
		public final long amount;

		XMOrder(String orderId, long amount) {
			this.orderId = orderId;
			this.amount = amount;
		}
	}

	public XMOrderCreator(Activity activity) {
		super(activity, "/order");
	}

	@Override
	void addFields(HttpParams httpParams, XMOrderCreateParmas params) {
		// Channel and product codes are read from the settings file on each call, and getXMConfig
		// gives null for a missing key.
		httpParams.add("channelCode", XMUtils.getChannelCode(context));
		httpParams.add("productCode", XMUtils.getProductCode(context));
		httpParams.add("itemName", params.chargeParams.getItemName());
		// Amount and count go as decimal strings; for example, amount 600 becomes "600".
		httpParams.add("amount", String.valueOf(params.chargeParams.getAmount()));
		httpParams.add("count", String.valueOf(params.count));
	}

	@Override
	XMOrder parse(Object data) throws JSONException {
		JSONObject obj = (JSONObject) data;
		// getString and getLong throw JSONException when a key is missing, and the base reports
		// that as a failure.
		return new XMOrder(obj.getString("orderId"), obj.getLong("amount"));
	}

}
