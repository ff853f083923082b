package com.torberio.game.proxy;

import org.json.JSONObject;

/** One charge point as the proxy's server sends it (chargeName, chargePrice in cents). */
public class ChargePointItem {

	private final JSONObject obj;

	public ChargePointItem(JSONObject obj) {
		this.obj = obj;
	}

	public JSONObject getObj() {
		return obj;
	}

	public String getChargeName() {
		return obj.optString("chargeName");
	}

}
