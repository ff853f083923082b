package com.jalnovan.event;

/**
 * Sends a batch of events taken from an EventPool.
 */
public interface Flush {
	void flush(Event[] events) throws EventException;
}
