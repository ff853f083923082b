/*
 * Tests AsyncBaseClient against the local server on port 18080. The call helper builds an
 * anonymous client for a given method and URL. Its request yields the given HttpParams and its
 * callback stores the success or failure text. The helper then polls, idling the main looper,
 * until one of them arrives. The tests cover a GET with named params, a POST with a raw body, an
 * error answer from the server and a refused connection.
 */
package com.jalnovan.net.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AsyncBaseClientTest {
    private static final String BASE = "http://127.0.0.1:18080";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Returns {success content, failure content or "failed"}. */
    private String[] call(int method, final String url, final HttpParams params) throws Exception {
        // Slot 0 takes success content and slot 1 failure content; waiting ends as soon as either
        // is set.
        final String[] got = new String[2];
        new AsyncBaseClient(RuntimeEnvironment.getApplication(), method) {
            public String getURL() {
                return url;
            }

            public BaseHttpRequest getRequest() {
                return new BaseHttpRequest() {
                    public HttpParams buildHttpParams() {
                        return params;
                    }
                };
            }

            public HttpCallback revertCallback(IResult resultCallback) {
                return new HttpCallback() {
                    public void onSuccess(Context context, String content) {
                        got[0] = content;
                    }

                    public void onFailure(Context context, String content) {
                        // A failure without content is recorded as "failed", so the wait loop
                        // still sees an answer.
                        got[1] = content == null ? "failed" : content;
                    }
                };
            }
        }.request(null);
        // Waits up to 400 × 50 ms, twenty seconds; idling each round lets callbacks posted to the
        // main thread run.
        for (int i = 0; i < 400 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void getWithFormParamsAndPostWithRawBodyReachServer() throws Exception {
        HttpParams params = new HttpParams();
        params.add("type", "t1");
        params.add("product", "p2740");
        String[] got = call(AsyncBaseClient.GET, BASE + "/client", params);
        assertEquals("GET", server.requests("/client").get(0).method);
        // Named params on a GET arrive at the server as parameters it can read by name.
        assertEquals("p2740", server.requests("/client").get(0).params.get("product"));
        assertNotNull(got[0]);
        assertEquals(true, new org.json.JSONObject(got[0]).getBoolean("result"));

        params = new HttpParams();
        params.add("type", "ignored");
        // An HttpParams entry without a name becomes the raw POST body; the body must equal that
        // string exactly, so the named "type" entry does not appear in it.
        params.add("{\"_events\":\"[]\"}");
        got = call(AsyncBaseClient.POST, BASE + "/events", params);
        assertEquals("{\"_events\":\"[]\"}", server.requests("/events").get(0).body);
        // The server answers an empty events array with a count of 0.
        assertEquals(0, new org.json.JSONObject(got[0]).getInt("count"));
    }

    @Test
    public void errorStatusAndClosedPortGiveOnFailure() throws Exception {
        HttpParams params = new HttpParams();
        // A body that is not JSON makes the server answer with result false, and that answer must
        // arrive through onFailure, not onSuccess.
        params.add("not json");
        String[] got = call(AsyncBaseClient.POST, BASE + "/events", params);
        assertNull(got[0]);
        assertEquals(false, new org.json.JSONObject(got[1]).getBoolean("result"));

        // Nothing listens on port 1, so the connection fails; only a non-null failure is required
        // because the text depends on the error.
        got = call(AsyncBaseClient.GET, "http://127.0.0.1:1/x", null);
        assertNull(got[0]);
        assertNotNull(got[1]);
    }
}
