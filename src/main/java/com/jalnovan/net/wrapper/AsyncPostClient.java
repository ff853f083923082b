package com.jalnovan.net.wrapper;

import android.content.Context;

/**
 * An AsyncBaseClient that sends its request as POST.
 */
public abstract class AsyncPostClient extends AsyncBaseClient {
    public AsyncPostClient(Context context) {
        super(context, POST);
    }
}
