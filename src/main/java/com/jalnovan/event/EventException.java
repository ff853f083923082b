/*
 * Checked exception with only a message; Flush.flush declares it.
 */
package com.jalnovan.event;

public class EventException extends Exception {
	public EventException(String message) {
		super(message);
	}
}
