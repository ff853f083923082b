/*
 * Base for asynchronous HTTP clients. A subclass supplies the URL, the request that builds its
 * params, and an adapter from IResult to HttpCallback. request combines these into a GET or POST
 * through an AsyncProxy. Timeout, user agent and headers go to the proxy, whose client is static,
 * so they apply to every client.
 */
package com.jalnovan.net.wrapper;

import android.content.Context;

public abstract class AsyncBaseClient {
    private AsyncProxy proxy;
    protected Context context;
    protected static final int GET = 0;
    protected static final int POST = 1;
    private int method = GET;

    public AsyncBaseClient(Context con, int method) {
        proxy = new AsyncProxy(con);
        context = con;
        this.method = method;
    }

    public void setTimeout(int timeout) {
        proxy.setTimeout(timeout);
    }

    public void setUserAgent(String userAgent) {
        proxy.setUserAgent(userAgent);
    }

    public void addHeader(String header, String value) {
        proxy.addHeader(header, value);
    }

    public void cancelRequests(boolean mayInterruptIfRunning) {
        proxy.cancelRequests(mayInterruptIfRunning);
    }

    public void request(IResult resultCallback) {
        BaseHttpRequest request = getRequest();
        HttpParams params = null;
        if (request != null) {
            params = request.buildHttpParams();
        }

        // Any method value other than GET is sent as a post. A null request sends no params.
        if (method == GET) {
            proxy.get(getURL(), params, revertCallback(resultCallback));
        } else {
            proxy.post(getURL(), params, revertCallback(resultCallback));
        }
    }

    public interface IResult {
        void result(int ercode, Object obj);
    }

    public abstract String getURL();

    public abstract BaseHttpRequest getRequest();

    public abstract HttpCallback revertCallback(IResult resultCallback);
}
