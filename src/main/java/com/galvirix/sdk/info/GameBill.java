package com.galvirix.sdk.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the game asks the player to pay for, sent to the plugin's pay screen as JSON.
 */
public class GameBill {
	private String productName;
	/** in cents */
	private int amount;

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			json.put("productName", productName);
			json.put("amount", amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
