/*
 * Looks up the events address again on each flush and hands the batch to EventsClient, a private
 * EventPostClient subclass. The subclass builds an EventRequest and a callback that only logs the
 * reply, so the result of a send never reaches the caller of flush.
 */
package com.jalnovan.event;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalnovan.net.wrapper.BaseHttpRequest;
import com.jalnovan.net.wrapper.HttpCallback;

/**
 * The Flush of a Sender made from a Context: posts each batch as an EventRequest to the address in
 * the manifest meta-data EVENTS_URL.
 */
public class DefaultEventFlusher implements Flush {
    private static final String EVENTS_URL = "EVENTS_URL";
    /**
     * Kept for the manifest lookup and handed to each EventsClient.
     */
    private Context context;

    public DefaultEventFlusher(Context context) {
        this.context = context;
    }

    @Override
    public void flush(Event[] events) throws EventException {
        // Nobody waits for the answer; the callback only logs it.
        new EventsClient(context, events, getEventsUrl()).request(null);
    }

    /**
     * An unknown package, a missing meta-data bundle or a missing key all leave url null, so flush
     * throws EventException before any request is made.
     */
    private String getEventsUrl() throws EventException {
        String url = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                url = info.metaData.getString(EVENTS_URL);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is only printed; the null check below turns it into the
            // exception.
            e.printStackTrace();
        }
        if (url == null) {
            throw new EventException("No " + EVENTS_URL + " meta-data");
        }
        return url;
    }

    private static class EventsClient extends EventPostClient {
        EventsClient(Context context, Event[] events, String url) {
            super(context, events, url);
        }

        @Override
        public BaseHttpRequest getRequest() {
            // Builds the request from the batch stored by the superclass constructor.
            return new EventRequest(events);
        }

        @Override
        public HttpCallback revertCallback(IResult resultCallback) {
            // resultCallback is ignored; flush passes null for it, so only the log records the
            // outcome.
            return new HttpCallback() {
                @Override
                public void onSuccess(Context context, String content) {
                    ELog.d("events sent: " + content);
                }

                @Override
                public void onFailure(Context context, String content) {
                    ELog.d("events not sent: " + content);
                }
            };
        }
    }
}
