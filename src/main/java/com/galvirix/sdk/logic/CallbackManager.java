package com.galvirix.sdk.logic;

import java.util.EnumMap;
import java.util.Map;

import com.galvirix.sdk.iface.IResponse;

/**
 * Holds the game's callback of each kind; the plugin answers through onResponse.
 */
public class CallbackManager {
	private static CallbackManager instance = null;
	private final Map<CallbackType, IResponse<?>> callbacks = new EnumMap<CallbackType, IResponse<?>>(CallbackType.class);

	private CallbackManager() {
	}

	public static synchronized CallbackManager getInstance() {
		if (instance == null)
			instance = new CallbackManager();
		return instance;
	}

	/** Replaces the callback registered before for this type. */
	public synchronized void register(CallbackType type, IResponse<?> response) {
		callbacks.put(type, response);
	}

	/** Answers the callback registered for this type, if any. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void onResponse(CallbackType type, int code, String msg, Object data) {
		IResponse response;
		synchronized (this) {
			response = callbacks.get(type);
		}
		if (null != response) {
			response.onResponse(code, msg, data);
		}
	}
}
