package com.galvirix.sdk.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters of the game, sent to the plugin's init as JSON.
 */
public class GameParam {
	private boolean landscape = false;

	public void setOrientation(boolean landscape) {
		this.landscape = landscape;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			json.put("landscape", landscape);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
