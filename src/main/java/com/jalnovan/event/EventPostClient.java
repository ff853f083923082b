/*
 * Abstract post client that carries a batch of events and a target URL for subclasses to send.
 * getURL reports a null URL as an empty string.
 */
package com.jalnovan.event;

import android.content.Context;

import com.jalnovan.net.wrapper.AsyncPostClient;

public abstract class EventPostClient extends AsyncPostClient {
    protected Event[] events;
    protected String url;
    
    public EventPostClient(Context context) {
        this(context, null, null);
    }

    public EventPostClient(Context context, Event[] events) {
        this(context, events, null);
    }
    
    public EventPostClient(Context context, Event[] events, String url) {
        super(context);
        this.events = events;
        this.url = url;
    }
    
    @Override
    public String getURL() {
        return url == null ? "" : url;
    }

}
