/*
 * Parses a JSON string of role data into public static fields that other code reads, with each
 * call overwriting the previous values. getString throws on a missing key. Fields parsed before
 * that key then hold new values while the later ones keep their old ones. The error is only
 * printed.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.Dialog;

import com.torberio.game.proxy.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XMExtDataListenerImpl implements XMExtDataListener {

	public static String zoneId;
	public static String zoneName;
	public static String roleId;
	public static String roleName;
	public static String roleLevel;
	public static String partyName;
	public static String vip;
	public static String balance;
	public static String id;
	Dialog dialog;

	@Override
	public void setExtData(Activity context, String extData) {
		try {
			JSONObject obj = new JSONObject(extData);
			balance = obj.getString("balance");
			vip = obj.getString("vip");
			roleLevel = obj.getString("roleLevel");
			partyName = obj.getString("partyName");
			roleName = obj.getString("roleName");
			roleId = obj.getString("roleId");
			zoneName = obj.getString("zoneName");
			zoneId = obj.getString("zoneId");
			id = obj.getString("_id");
			
			// Only the _id values "enterServer" and "createRole" are logged, and nothing else
			// follows from them.
			if(id.equals("enterServer")){
				LogUtils.i("~~~setExtData _id:"+id+" enterGame");
			}
			if(id.equals("createRole")){
				LogUtils.i("~~~setExtData _id:"+id+" createRole");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
