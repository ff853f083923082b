package com.galvirix.sdk.info;

/**
 * The plugin's answer to a payment: the order it made for the bill and whether it was paid.
 */
public class OrderInfo {
	private final String orderId;
	private final String productName;
	private final int amount;
	private final boolean paid;

	public OrderInfo(String orderId, String productName, int amount, boolean paid) {
		this.orderId = orderId;
		this.productName = productName;
		this.amount = amount;
		this.paid = paid;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductName() {
		return productName;
	}

	public int getAmount() {
		return amount;
	}

	public boolean isPaid() {
		return paid;
	}
}
