/*
 * Pairs the charge params with a count; XMOrderCreator reads both into its order form.
 */
package com.torberio.game.proxy;

public class XMOrderCreateParmas {

	final XMChargeParams chargeParams;
	final int count;

	public XMOrderCreateParmas(XMChargeParams chargeParams, int count) {
		this.chargeParams = chargeParams;
		this.count = count;
	}

}
