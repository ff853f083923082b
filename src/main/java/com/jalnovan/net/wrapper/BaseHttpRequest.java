/*
 * Base for request builders; subclasses start from buildBaseParams, which is an empty HttpParams.
 */
package com.jalnovan.net.wrapper;

public abstract class BaseHttpRequest {
    protected HttpParams buildBaseParams() {
        return new HttpParams();
    }
    public abstract HttpParams buildHttpParams();
}
