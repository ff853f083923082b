/*
 * Turns a batch of events into a single raw request body.
 */
package com.jalnovan.event;

import com.jalnovan.net.wrapper.BaseHttpRequest;
import com.jalnovan.net.wrapper.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends BaseHttpRequest {
    private Event[] events;
    public EventRequest(Event[] events) {
        this.events = events;
    }
    
    private String buildEvents() {
        JSONArray jsonArray = new JSONArray();
        for (Event event : events) {
            jsonArray.put(event.getJsonObject());
        }
        return jsonArray.toString();
    }

    @Override
    public HttpParams buildHttpParams() {
        HttpParams params = buildBaseParams();
        // The events array is serialized first and stored as one string under _events, so the body
        // looks like {"_events":"[...]"} with the array quoted inside it. On JSONException null is
        // returned, which AsyncBaseClient passes on as no params.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_events", buildEvents());
            
            params.add(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }

}
