/*
 * Sends GET and POST requests through one static loopj AsyncHttpClient that every proxy shares,
 * tagging requests with the proxy's context. Each call wraps the caller's HttpCallback in an
 * AsyncHttpResponse. That response registers itself in mHttpCallbackMaps and removes its entry
 * after forwarding success or failure.
 */
package com.jalnovan.net.wrapper;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalnovan.net.log.NLog;

import java.util.HashMap;

public class AsyncProxy {
    /**
     * Static, so a timeout, user agent or header set through any proxy applies to the requests of
     * all of them.
     */
    private static AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
    private Context mContext = null;
    private HashMap<HttpCallback, AsyncHttpResponse> mHttpCallbackMaps = null;

    public AsyncProxy(Context context) {
        mContext = context;
        mHttpCallbackMaps = new HashMap<HttpCallback, AsyncHttpResponse>();
    }

    public void setTimeout(int timeout) {
        mAsyncHttpClient.setTimeout(timeout);
    }

    public void setUserAgent(String userAgent) {
        mAsyncHttpClient.setUserAgent(userAgent);
    }

    public void addHeader(String header, String value) {
        mAsyncHttpClient.addHeader(header, value);
    }

    public void get(String url, HttpParams httpParams, HttpCallback httpCallback) {
        NLog.d("get request on url:" + url);
        if (httpParams != null) {
            mAsyncHttpClient.get(mContext, url, httpParams.getRequestParams(),
                    new AsyncHttpResponse(mContext, httpCallback));
        } else {
            mAsyncHttpClient.get(mContext, url,
                    new AsyncHttpResponse(mContext, httpCallback));
        }
    }

    public void post(String url, HttpParams httpParams,
            HttpCallback httpCallback) {
        NLog.d("post request on url:" + url);
        if (httpParams != null) {
            // A raw entity from HttpParams.add(String) takes precedence over key-value params.
            // RequestParams are used only when no entity was set.
            RequestEntity entity = httpParams.getRequestEntity();
            if (entity != null) {
                mAsyncHttpClient.post(mContext, url, entity.getEntity(),
                        entity.getContentType(), new AsyncHttpResponse(mContext,
                                httpCallback));
            } else {
                mAsyncHttpClient.post(mContext, url,
                        httpParams.getRequestParams(), new AsyncHttpResponse(
                                mContext, httpCallback));
            }
        } else {
            // Unlike the other branches, this post passes no context.
            mAsyncHttpClient.post(url, new AsyncHttpResponse(mContext,
                    httpCallback));
        }
    }

    public void cancelRequests(boolean mayInterruptIfRunning) {
        NLog.d("cancel request");
        // Cancels the requests started with this context on the shared client. That includes
        // requests from any other proxy built with the same context.
        mAsyncHttpClient.cancelRequests(mContext, mayInterruptIfRunning);
    }

    private class AsyncHttpResponse extends AsyncHttpResponseHandler {
        private Context mContext;
        private HttpCallback mHttpCallback;

        /**
         * Entries are keyed by callback, so reusing one callback for two pending requests keeps
         * only the later handler in the map.
         */
        public AsyncHttpResponse(Context context, HttpCallback httpCallback) {
            mContext = context;
            mHttpCallback = httpCallback;
            mHttpCallbackMaps.put(mHttpCallback, this);
        }

        @Override
        public void onSuccess(String result) {
            mHttpCallback.onSuccess(mContext, result);
            mHttpCallbackMaps.remove(mHttpCallback);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // Only the response content reaches the callback; the Throwable is not passed on.
            mHttpCallback.onFailure(mContext, content);
            mHttpCallbackMaps.remove(mHttpCallback);
        }
    }

}
