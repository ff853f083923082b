package com.torberio.game.proxy;

/** What the player buys: item name, amount in cents, and the callback told of the result. */
public class XMChargeParams {

	public interface XMPayCallBack {
		void onSuccess(String msg);

		void onFail(String msg);
	}

	private final String itemName;
	private final long amount;
	private final XMPayCallBack payCallBack;

	public XMChargeParams(String itemName, long amount, XMPayCallBack payCallBack) {
		this.itemName = itemName;
		this.amount = amount;
		this.payCallBack = payCallBack;
	}

	public String getItemName() {
		return itemName;
	}

	public long getAmount() {
		return amount;
	}

	public XMPayCallBack getPayCallBack() {
		return payCallBack;
	}

}
