/*
 * Holds one named event as a JSONObject, which EventRequest later places in a JSON array for
 * posting. Each constructor fills the object once; after that it is read through getJsonObject or
 * toString, and action keeps the name for logging.
 */
package com.jalnovan.event;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class Event {
    private JSONObject jsonObject;
    private String action;
    private String strValue;
    
    /**
     * Simple form: the value goes under _jsonValue and is also kept in strValue; a null value
     * leaves that key out.
     */
    public Event(final String name, final String value) {
    	action = name;
    	strValue = value;
        jsonObject = new JSONObject();
        try {            
            jsonObject.put("_eventName", name);
            if (strValue != null) {
            	jsonObject.put("_jsonValue", strValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Structured form, which leaves strValue null. Extra parameters are stored as strings, so an
     * int 3 under key count becomes "count":"3". Any other type, including a null value, throws
     * EventException. A JSONException is only printed, leaving whatever keys were already added.
     */
    public Event(final String eventName, final String eventLabel, final Double value,
            final Bundle extraParams) throws EventException {
    	action = eventName;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("_eventName", eventName);

            if (eventLabel != null) {
                jsonObject.put("_label", eventLabel);
            }
            
            if (value != null) {
                jsonObject.put("_doubleValue", value.doubleValue());
            }

            if (null != extraParams) {
                Set<String> keys = extraParams.keySet();
                for (String key : keys) {
                    Object obj = extraParams.get(key);
                    if (obj instanceof String || obj instanceof Number) {
                        jsonObject.put(key, obj.toString());
                    } else {
                        throw new EventException(String.format(
                                "Parameter value '%s' for key '%s' should be a string or a numeric type.", obj, key));
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
    
    public String getAction() {
    	return action;
    }

    @Override
    public String toString() {
        return jsonObject == null ? "" : jsonObject.toString();
    }
    
    public String getStrValue() {
    	return strValue;
    }

}
