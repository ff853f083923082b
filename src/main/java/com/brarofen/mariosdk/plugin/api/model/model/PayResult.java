/*
 * Immutable record of one payment attempt, handed to OnPayFinishedListener. The constructor takes
 * every field and the getters only read them.
 */
package com.brarofen.mariosdk.plugin.api.model.model;

/**
 * One payment as the pay listener gets it. The order id is null when no order was paid.
 */
public class PayResult {
  /**
   * The price passed to pay; the count is not part of the result.
   */
  private final long money;
  private final String nick;
  /**
   * Holds the goods name passed to pay.
   */
  private final String orderDesc;
  private final String orderId;
  private final String token;
  private final String outTradeNo;
  /**
   * Boxed so it can be null, which WandouGamesApi passes when no player is signed in, along with a
   * null nick.
   */
  private final Long uid;

  public PayResult(long money, String nick, String orderDesc, String orderId, String token,
      String outTradeNo, Long uid) {
    this.money = money;
    this.nick = nick;
    this.orderDesc = orderDesc;
    this.orderId = orderId;
    this.token = token;
    this.outTradeNo = outTradeNo;
    this.uid = uid;
  }

  public long getMoney() {
    return money;
  }

  public String getNick() {
    return nick;
  }

  public String getOrderDesc() {
    return orderDesc;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getToken() {
    return token;
  }

  public String getOutTradeNo() {
    return outTradeNo;
  }

  public Long getUid() {
    return uid;
  }
}
