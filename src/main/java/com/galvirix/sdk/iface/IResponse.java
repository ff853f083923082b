package com.galvirix.sdk.iface;

/**
 * Answer of an SDK call: a result code, a message and the data of the answer.
 */
public interface IResponse<T> {
	void onResponse(int code, String msg, T data);
}
