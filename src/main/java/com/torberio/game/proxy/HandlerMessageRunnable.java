/*
 * Runnable that sends an empty message with code MSG_WHAT to the stub's main-looper handler each
 * time it runs.
 */
package com.torberio.game.proxy;

class HandlerMessageRunnable implements Runnable {
	
	final XMActivityStubImpl outer;
	
	HandlerMessageRunnable(XMActivityStubImpl stub) {
		this.outer = stub;
	}

	public void run() {
		outer.mHandler.sendEmptyMessage(XMActivityStubImpl.MSG_WHAT);
	}

}
