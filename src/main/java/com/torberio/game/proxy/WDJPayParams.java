/*
 * Immutable pair of an item name and a count, exposed through getters.
 */
package com.torberio.game.proxy;

public class WDJPayParams {

	private final String itemName;
	private final int count;

	public WDJPayParams(String itemName, int count) {
		this.itemName = itemName;
		this.count = count;
	}

	public String getItemName() {
		return itemName;
	}

	public int getCount() {
		return count;
	}

}
