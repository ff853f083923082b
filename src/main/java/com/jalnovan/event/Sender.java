/*
 * Turns send calls into Event objects and queues them in this sender's own EventPool of CACHE_SIZE
 * events. Every pool call is made while holding LOCK.
 */
package com.jalnovan.event;

import android.content.Context;
import android.os.Bundle;

public class Sender {
	public final static int CACHE_SIZE = 10;
	private EventPool eventPool;
	private Object LOCK = new Object();
	
	public Sender(final Context context) {
		eventPool = new EventPool(CACHE_SIZE, context);
	}
	
	public Sender(Flush flusher) {
		eventPool = new EventPool(CACHE_SIZE, flusher);
	}

	/**
	 * Uses the structured constructor, so the number goes under _doubleValue. Any exception,
	 * including one from a flush that the add triggers, is printed, not thrown.
	 */
	public void send(String action, double value) {
		try {
			synchronized (LOCK) {
				eventPool.add(new Event(action, null, value, null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The only overload that stores the value as _jsonValue and passes an EventException from the
	 * pool on to the caller.
	 */
	public void send(String action, String value) throws EventException {
		synchronized (LOCK) {
			eventPool.add(new Event(action, value));
		}
	}

	public void send(String action, Bundle extraParams) {
		send(action, null, null, extraParams);
	}
	
	public void send(String action, String eventLabel, double value) {
		send(action, eventLabel, value, null);
	}

	public void send(String action, String eventLabel, Bundle extraParams) {
		send(action, eventLabel, null, extraParams);
	}

	public void send(String action, String eventLabel, Double value,
			Bundle extraParams) {
		try {
			synchronized (LOCK) {
				eventPool.add(new Event(action, eventLabel, value, extraParams));
			}
		} catch (EventException e) {
			e.printStackTrace();
		}
	}

	public void setFlushStrategy(FlushStrategy flushStrategy) {
		synchronized (LOCK) {
			eventPool.setFlushStrategy(flushStrategy);
		}
	}

	public void flush() throws Exception {
		synchronized (LOCK) {
			eventPool.flush();
		}
	}

	public void destroy() {
		synchronized (LOCK) {
			eventPool.destroy();
		}
	}
	
}
