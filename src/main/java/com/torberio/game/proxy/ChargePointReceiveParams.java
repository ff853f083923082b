/*
 * Holds the three form values that XMChargePointClient posts as type, channelCode and productCode.
 */
package com.torberio.game.proxy;

public class ChargePointReceiveParams {

	final String type;
	final String channelCode;
	final String productCode;

	public ChargePointReceiveParams(String type, String channelCode, String productCode) {
		this.type = type;
		this.channelCode = channelCode;
		this.productCode = productCode;
	}

}
