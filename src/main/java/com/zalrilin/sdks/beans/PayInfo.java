package com.zalrilin.sdks.beans;

/**
 * What the game asks the channel to charge for. price is in yuan.
 */
public class PayInfo {
    public String description;
    public String product_id;
    public String product_name;
    public int price;
}
