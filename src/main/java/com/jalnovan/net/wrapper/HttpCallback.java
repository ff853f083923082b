/*
 * Receives the content of an asynchronous response on success or failure, together with the
 * proxy's context.
 */
package com.jalnovan.net.wrapper;

import android.content.Context;

public interface HttpCallback {
    void onSuccess(Context context, String content);

    void onFailure(Context context, String content);
}
