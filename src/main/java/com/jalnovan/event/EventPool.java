/*
 * Buffers events in a FIFO queue and hands them in batches to a Flush implementation. Under AUTO,
 * add flushes once the queue reaches cacheSize and otherwise arms a single 30-second timer on one
 * background thread. Other strategies keep events until flush or destroy is called. The timer and
 * the public methods all flush through the synchronized flush.
 */
package com.jalnovan.event;

import android.content.Context;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EventPool {
	private Queue<Event> eventQueue;
	private Flush flusher;
	private ScheduledExecutorService flushExecutor;
	private int cacheSize = 0;
	private FlushStrategy flushStrategy;
	private ScheduledFuture scheduledFuture;
	
	/**
	 * Timer task. It clears scheduledFuture first so that the next add can arm a new timer. It
	 * rechecks the strategy because the strategy may have changed after the timer was scheduled.
	 */
	Runnable flushRunnable = new Runnable() {
		
		@Override
		public void run() {
			scheduledFuture = null;
			if (flushStrategy.compareTo(FlushStrategy.AUTO) == 0) {
				try {
					if (eventQueue != null && eventQueue.size() > 0) {
						ELog.d("Flush by ScheduledExecutorService");
						flush();
					} else {
						ELog.d("There is no need to flush");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	public EventPool(final Context context) {
		this(10, context);
	}

	public EventPool(int maxNum, final Context context) {
		this(maxNum, new DefaultEventFlusher(context));
	}

	public EventPool(int maxNum, Flush flush) {
		cacheSize = maxNum;
		eventQueue = new LinkedList<Event>();
		flushExecutor = Executors.newSingleThreadScheduledExecutor();
		flusher = flush;
		flushStrategy = FlushStrategy.AUTO;
	}

	public void setFlushStrategy(FlushStrategy strategy) {
		ELog.d("flushStrategy = " + strategy.name());
		flushStrategy = strategy;
	}

	public synchronized void add(Event event) throws EventException {
		ELog.d("add a event: " + event.getAction());
		if (eventQueue == null) {
			if (cacheSize == 0) {
				cacheSize = 10;
			}
			eventQueue = new LinkedList<Event>();
		}
		eventQueue.add(event);
		if (flushStrategy.compareTo(FlushStrategy.AUTO) == 0) {
			// With size 10, the tenth queued event flushes at once, and a timer armed by an
			// earlier add stays pending and later finds the queue empty. A maxNum of 0 passed to
			// the constructor makes every add flush.
			if (eventQueue.size() >= cacheSize) {
				flush();
			} else if (scheduledFuture == null) {
				scheduledFuture = flushExecutor.schedule(flushRunnable, 30000,
						TimeUnit.MILLISECONDS);
			}
		}
	}

	public synchronized void flush() throws EventException {
		ELog.d("flush");
		if (flusher == null) {
			throw new EventException("Bad Flush");
		}

		if (eventQueue == null || eventQueue.size() <= 0) {
			return;
		}

		ELog.d("eventQueue.size = " + eventQueue.size());

		// The queue is copied and cleared before the flusher is called, so a later flush does not
		// resend this batch even if the flusher throws.
		Event[] events = new Event[eventQueue.size()];
		eventQueue.toArray(events);
		eventQueue.clear();
		ELog.d("start to flush");
		for (Event event : events) {
			ELog.d("event.name = " + event.getAction());
		}
		flusher.flush(events);
	}

	public synchronized void destroy() {
		ELog.d("EventPool is destroyed");
		// Stops the executor from taking new tasks, then flushes what is left; if that flush
		// throws, the remaining events are dropped.
		flushExecutor.shutdown();
		if (eventQueue != null && eventQueue.size() > 0) {
			try {
				flush();
			} catch (EventException e) {
				e.printStackTrace();
				eventQueue.clear();
			}
		}
	}
	
	public int size() {
		return eventQueue == null ? 0 : eventQueue.size();
	}
}
