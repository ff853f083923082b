/*
 * Collects request data either as loopj RequestParams key-value entries or as one raw
 * RequestEntity built from a string. AsyncProxy.post sends the entity when one is set and the
 * RequestParams otherwise. get uses only the RequestParams.
 */
package com.jalnovan.net.wrapper;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class HttpParams {
    private RequestParams requestParams;
    private RequestEntity requestEntity;

    public HttpParams() {
        requestParams = new RequestParams();
    }

    /**
     * Replaces any earlier entity, so only the last string added is sent.
     */
    public void add(String string) {
        requestEntity = new RequestEntity(string);
    }

    public void add(String key, String value) {
        requestParams.put(key, value);
    }

    public void add(String key, File file) throws FileNotFoundException {
        requestParams.put(key, file);
    }

    public void add(String key, ArrayList<String> values) {
        requestParams.put(key, values);
    }

    public void add(Map<String, String> param) {
        // A null or empty map adds nothing.
        if (param == null || param.isEmpty()) {
            return;
        }
        Set<String> keySet = param.keySet();
        for (String string : keySet) {
            requestParams.put(string, param.get(string));
        }
    }

    public void add(String key, InputStream stream) {
        requestParams.put(key, stream);
    }

    public void add(String key, InputStream stream, String name) {
        requestParams.put(key, stream, name);
    }

    public void add(String key, InputStream stream, String name,
            String contentType) {
        // A null key or stream is skipped silently, unlike the other stream overloads.
        if (key != null && stream != null) {
            requestParams.put(key, stream, name, contentType);
        }
    }

    public void remove(String key) {
        requestParams.remove(key);
    }

    /**
     * Package-private; AsyncProxy reads it from the same package.
     */
    RequestParams getRequestParams() {
        return requestParams;
    }

    public RequestEntity getRequestEntity() {
        return requestEntity;
    }
}
