package com.torberio.game.proxy;

/** An amount of money in cents. */
public class XMMoney {

	private final long cent;

	public XMMoney(long cent) {
		this.cent = cent;
	}

	public long getCent() {
		return cent;
	}

}
