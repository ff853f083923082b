/*
 * Stand-in for the game services plugin (com.brarofen.mariosdk.plugin.apk.api.WandouGamesPlugin), the
 * separately shipped APK that PluginInitializer looks for by name and WandouGamesApi calls. It is the
 * sign-in and billing service: sign-in answers with the account a test or run sets (none set: the
 * player cancels); payment answers unpaid, and only a test's own setPaid(true) makes it paid; game
 * information is recorded. It never makes up a player or a payment.
 */
package com.brarofen.mariosdk.plugin.apk.api;

import java.util.ArrayList;
import java.util.List;

public class WandouGamesPlugin {

  /** How sign-in ends. */
  public interface LoginCallback {
    void onLogin(long id, String nick, String token);

    void onCancel();
  }

  private static Long accountId;
  private static String accountNick;
  private static String accountToken;
  private static boolean paid;
  private static int orders;

  /** Each postGameInformation call's 9 arguments as passed. */
  public static final List<Object[]> gameInformation = new ArrayList<Object[]>();

  /** Each pay call's 4 arguments as passed. */
  public static final List<Object[]> payments = new ArrayList<Object[]>();

  /** The account sign-in answers with; a null id means none (the player cancels). */
  public static void setAccount(Long id, String nick, String token) {
    accountId = id;
    accountNick = nick;
    accountToken = token;
  }

  /** For tests only: whether payments are paid. */
  public static void setPaid(boolean isPaid) {
    paid = isPaid;
  }

  public static void reset() {
    setAccount(null, null, null);
    paid = false;
    orders = 0;
    gameInformation.clear();
    payments.clear();
  }

  public static void login(LoginCallback callback) {
    if (accountId == null) {
      callback.onCancel();
    } else {
      callback.onLogin(accountId, accountNick, accountToken);
    }
  }

  /**
   * Bills count goods of the given price (in cents). Returns the new order's id when paid, null when
   * the payment is unpaid.
   */
  public static String pay(String goodsName, long money, long count, String outTradeNo) {
    payments.add(new Object[] {goodsName, money, count, outTradeNo});
    if (!paid) {
      return null;
    }
    orders++;
    return "wdj-order-" + orders;
  }

  public static void postGameInformation(String type, String roleId, String roleName, int roleLevel,
      int zoneId, String zoneName, long balance, long vipLevel, String partyName) {
    gameInformation.add(new Object[] {type, roleId, roleName, roleLevel, zoneId, zoneName, balance,
        vipLevel, partyName});
  }
}
