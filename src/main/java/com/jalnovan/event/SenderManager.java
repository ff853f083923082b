/*
 * instance creates one shared object using double-checked locking and keeps only the context from
 * the first call. The static newSender factories each return a new Sender with its own pool.
 */
package com.jalnovan.event;

import android.content.Context;

public class SenderManager {
	private static volatile SenderManager _instance = null;
	private Context context;

	private SenderManager(final Context context) {
		this.context = context;
	}

	public static SenderManager instance(Context context) {
		if (_instance == null) {
			synchronized (SenderManager.class) {
				if (_instance == null) {
					_instance = new SenderManager(context);
				}
			}
		}
		return _instance;
	}

	public static Sender newSender(final Context context) {
		return new Sender(context);
	}

	public static Sender newSender(Context context, Flush flusher) {
		return new Sender(flusher);
	}

}
