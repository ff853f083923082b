package com.torberio.game.proxy;

public interface DoAfter<T> {

	void afterSuccess(T t);

	/** e is never null: it carries the cause (or the server's message). */
	void afterFailed(String msg, Exception e);

}
