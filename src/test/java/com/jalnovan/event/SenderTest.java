/*
 * Exercises event batching. Sender queues events and posts them to the local server as a JSON
 * array under "_events". It sends on its own once ten events are queued, or, in manual mode, waits
 * for flush and destroy. The last test has a second thread call EventPool.flush in a loop while
 * the main thread adds, and checks that no event is lost or counted twice.
 */
package com.jalnovan.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SenderTest {
	private StandInServer server;
	private Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(18080);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private List<StandInServer.Request> await(int n) throws InterruptedException {
		// Polls up to 100 × 50 ms until n requests have reached /events, then waits 300 ms more so
		// an extra request would also show up; with n = 0 it only waits those 300 ms.
		for (int i = 0; i < 100 && server.requests("/events").size() < n; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(300);
		return server.requests("/events");
	}

	private JSONArray events(StandInServer.Request r) throws Exception {
		assertEquals("POST", r.method);
		// The body is a JSON object whose "_events" member holds the array as a string, so it is
		// parsed twice.
		return new JSONArray(new JSONObject(r.body).getString("_events"));
	}

	@Test
	public void autoSendsAtTenthEventAndRefusesBundleValue() throws Exception {
		Sender sender = SenderManager.newSender(app);
		Bundle extras = new Bundle();
		extras.putInt("coins", 5);
		Bundle bad = new Bundle();
		bad.putBundle("inner", new Bundle());
		// An event whose bundle holds a nested Bundle is refused with EventException when it is
		// built. Sent through the Sender it is dropped, so nine good sends plus e9 make the first
		// batch of ten.
		try {
			new Event("bad", null, null, bad);
			fail();
		} catch (EventException expected) {
		}
		for (int i = 0; i < 9; i++) {
			sender.send("e" + i, "label", 1.5, extras);
		}
		sender.send("bad", "label", 1.5, bad);
		assertEquals(0, await(0).size());
		sender.send("e9", "x");
		List<StandInServer.Request> got = await(1);
		assertEquals(1, got.size());
		JSONArray a = events(got.get(0));
		assertEquals(10, a.length());
		JSONObject first = a.getJSONObject(0);
		assertEquals("label", first.getString("_label"));
		assertEquals(1.5, first.getDouble("_doubleValue"), 0);
		// Bundle values are sent as strings, so the int 5 reads back as "5".
		assertEquals("5", first.getString("coins"));
		// The two-argument send puts its second value under _jsonValue.
		assertEquals("x", a.getJSONObject(9).getString("_jsonValue"));
	}

	@Test
	public void manualWaitsForFlushAndDestroySendsTheRest() throws Exception {
		Sender sender = SenderManager.newSender(app);
		// In MANUAL mode twelve events stay queued past ten until flush posts them in one request;
		// destroy then sends the one left over as a second request.
		sender.setFlushStrategy(FlushStrategy.MANUAL);
		for (int i = 0; i < 12; i++) {
			sender.send("m" + i, i);
		}
		assertEquals(0, await(0).size());
		sender.flush();
		assertEquals(12, events(await(1).get(0)).length());
		sender.send("last", 1);
		sender.destroy();
		List<StandInServer.Request> got = await(2);
		assertEquals(2, got.size());
		assertEquals("last", events(got.get(1)).getJSONObject(0).getString("_eventName"));
	}

	@Test
	public void timerFlushLosesNoEventAddedMeanwhile() throws Exception {
		final int[] flushed = {0};
		final EventPool pool = new EventPool(Integer.MAX_VALUE, new Flush() {
			@Override
			public void flush(Event[] events) {
				flushed[0] += events.length;
			}
		});
		final AtomicBoolean done = new AtomicBoolean();
		final Exception[] failure = {null};
		Thread timer = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The timer thread flushes in a tight loop while the main thread adds, so both
					// touch the pool at once; any exception is kept and checked after join.
					while (!done.get()) {
						pool.flush();
					}
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		timer.start();
		for (int i = 0; i < 50000; i++) {
			pool.add(new Event("e", "x"));
		}
		done.set(true);
		timer.join();
		assertEquals(null, failure[0]);
		// Each of the 50000 events must be either handed to a flush or still in the pool, so the
		// sum is exact only if none is dropped or counted twice.
		assertEquals(50000, flushed[0] + pool.size());
	}
}
