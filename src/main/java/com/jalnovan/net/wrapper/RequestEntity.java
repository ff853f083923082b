/*
 * Wraps a JSON body string and turns it into an HTTP entity of its UTF-8 bytes, with a matching
 * JSON content type.
 */
package com.jalnovan.net.wrapper;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

import java.io.UnsupportedEncodingException;

/**
 * A raw request body (the JSON text of HttpParams.add(String)), sent as UTF-8.
 */
public class RequestEntity {
    private static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    private String body;

    public RequestEntity(String body) {
        this.body = body;
    }

    public HttpEntity getEntity() {
        try {
            // Java always supports UTF-8, so the catch is not reached in practice; a null body
            // throws NullPointerException here.
            return new ByteArrayEntity(body.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContentType() {
        return CONTENT_TYPE;
    }
}
