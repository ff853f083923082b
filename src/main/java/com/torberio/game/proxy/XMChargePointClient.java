/*
 * Posts type, channel and product codes to the server's /chargepoints path and turns the data
 * array of a successful answer into a list of ChargePointItem wrappers.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.jalnovan.net.wrapper.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Fetches the charge points of a channel and product from the proxy's server. */
public class XMChargePointClient extends XMServerClient<ChargePointReceiveParams, List<ChargePointItem>> {

	public XMChargePointClient(Activity activity) {
		super(activity, "/chargepoints");
	}

	@Override
	void addFields(HttpParams httpParams, ChargePointReceiveParams params) {
		httpParams.add("type", params.type);
		httpParams.add("channelCode", params.channelCode);
		httpParams.add("productCode", params.productCode);
	}

	@Override
	List<ChargePointItem> parse(Object data) throws JSONException {
		JSONArray array = (JSONArray) data;
		List<ChargePointItem> items = new ArrayList<ChargePointItem>();
		// An empty array yields an empty list.
		for (int i = 0; i < array.length(); i++) {
			// getJSONObject throws JSONException for an element that is not an object, and
			// revertCallback reports that as a failure.
			items.add(new ChargePointItem(array.getJSONObject(i)));
		}
		return items;
	}

}
