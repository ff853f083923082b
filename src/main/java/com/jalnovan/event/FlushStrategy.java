package com.jalnovan.event;

/**
 * AUTO flushes at the cache size or by the timer; MANUAL keeps events until an explicit flush.
 */
public enum FlushStrategy {
	AUTO, MANUAL
}
