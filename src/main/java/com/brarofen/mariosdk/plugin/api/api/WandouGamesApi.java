package com.brarofen.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brarofen.mariosdk.plugin.api.crash.CrashReporter;
import com.brarofen.mariosdk.plugin.api.crash.PluginInitializer;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.WandouAccountListener;
import com.brarofen.mariosdk.plugin.api.model.model.LoginFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.PayResult;
import com.brarofen.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.brarofen.mariosdk.plugin.api.model.model.WandouPlayer;
import com.brarofen.mariosdk.plugin.apk.api.WandouGamesPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of the game services plugin. It keeps the account listeners, the signed-in player
 * and token. Every call goes through PluginInitializer.runWhenReady: before initPlugin has made the
 * plugin ready, a call reports failure to its listener instead of reaching the plugin.
 */
public class WandouGamesApi {
  private static final String TAG = "WandouGamesApi";
  /** Version of the inner plugin; PluginInitializer keeps a downloaded one under this number. */
  private static final long PLUGIN_VERSION = 523;

  public static boolean isReady = false;

  private final Context context;
  private final long appId;
  private final List<WandouAccountListener> accountListeners = new ArrayList<WandouAccountListener>();
  private boolean logEnabled = true;
  private WandouPlayer player;
  private String token;

  public interface ExitCallback {
    void onGameExit();

    void onChannelExit();
  }

  /**
   * The app key only signs crash reports, which initPlugin sets up; the api itself needs the id.
   */
  public static class Builder {
    private final Context context;
    private final long appId;

    public Builder(Context context, long appId, String appKey) {
      this.context = context;
      this.appId = appId;
    }

    public WandouGamesApi create() {
      return new WandouGamesApi(context, appId);
    }
  }

  private WandouGamesApi(Context context, long appId) {
    this.context = context;
    this.appId = appId;
  }

  /**
   * Starts the plugin, makes the api ready and has CrashReporter report uncaught exceptions with the
   * app id, signed with the app key.
   */
  public static void initPlugin(Context context, long appId, String appKey) {
    PluginInitializer.initPlugin(context, PLUGIN_VERSION, "mario-sdk-plugin");
    isReady = true;
    Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(context, String.valueOf(appId), appKey));
  }

  public void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }

  public void init(Activity activity) {
    call(activity, "init appId:" + appId, null);
  }

  public void addWandouAccountListener(WandouAccountListener listener) {
    accountListeners.add(listener);
  }

  /**
   * A player already signed in gets AUTO_LOGIN; else the plugin signs one in (LOGIN) or the player
   * cancels (CANCEL). Not ready: CANCEL, and the account listeners hear of the failure.
   */
  public void login(final OnLoginFinishedListener listener) {
    PluginInitializer.runWhenReady(context, new Runnable() {
      @Override
      public void run() {
        log("login: plugin not ready");
        listener.onLoginFinished(LoginFinishType.CANCEL, null);
        for (WandouAccountListener l : accountListeners) {
          l.onLoginFailed(-1, "plugin not ready");
        }
      }
    }, new Runnable() {
      @Override
      public void run() {
        if (player != null) {
          listener.onLoginFinished(LoginFinishType.AUTO_LOGIN, new UnverifiedPlayer(player.getId(), token));
          return;
        }
        WandouGamesPlugin.login(new WandouGamesPlugin.LoginCallback() {
          @Override
          public void onLogin(long id, String nick, String newToken) {
            player = new WandouPlayer(id, nick);
            token = newToken;
            listener.onLoginFinished(LoginFinishType.LOGIN, new UnverifiedPlayer(id, newToken));
            for (WandouAccountListener l : accountListeners) {
              l.onLoginSuccess();
            }
          }

          @Override
          public void onCancel() {
            listener.onLoginFinished(LoginFinishType.CANCEL, null);
          }
        });
      }
    });
  }

  public void logout(final OnLogoutFinishedListener listener) {
    PluginInitializer.runWhenReady(context, new Runnable() {
      @Override
      public void run() {
        log("logout: plugin not ready");
        listener.onLoginFinished(LogoutFinishType.FAILED);
      }
    }, new Runnable() {
      @Override
      public void run() {
        player = null;
        token = null;
        listener.onLoginFinished(LogoutFinishType.LOGOUT);
        for (WandouAccountListener l : accountListeners) {
          l.onLogoutSuccess();
        }
      }
    });
  }

  public void pay(Activity activity, String goodsName, long money, String outTradeNo, OnPayFinishedListener listener) {
    pay(activity, goodsName, money, 1L, outTradeNo, listener);
  }

  /**
   * Pays count goods of the given price (in cents). The PayResult carries the order, the signed-in
   * player and, when paid, the plugin's order id.
   */
  public void pay(Activity activity, final String goodsName, final long money, final long count,
      final String outTradeNo, final OnPayFinishedListener listener) {
    PluginInitializer.runWhenReady(activity, new Runnable() {
      @Override
      public void run() {
        log("pay: plugin not ready");
        listener.onPayFail(payResult(goodsName, money, null, outTradeNo));
      }
    }, new Runnable() {
      @Override
      public void run() {
        String orderId = WandouGamesPlugin.pay(goodsName, money, count, outTradeNo);
        PayResult result = payResult(goodsName, money, orderId, outTradeNo);
        if (orderId != null) {
          listener.onPaySuccess(result);
        } else {
          listener.onPayFail(result);
        }
      }
    });
  }

  private PayResult payResult(String goodsName, long money, String orderId, String outTradeNo) {
    return new PayResult(money, player == null ? null : player.getNick(), goodsName, orderId, token,
        outTradeNo, player == null ? null : player.getId());
  }

  /** The signed-in player, null when none. */
  public WandouPlayer getCurrentPlayerInfo() {
    return player;
  }

  /** The signed-in player's token, null when none. */
  public String getToken(long unused) {
    return token;
  }

  public void postGameInformation(final String type, final String roleId, final String roleName,
      final int roleLevel, final int zoneId, final String zoneName, final long balance, final long vipLevel,
      final String partyName) {
    call(context, "postGameInformation " + type, new Runnable() {
      @Override
      public void run() {
        WandouGamesPlugin.postGameInformation(type, roleId, roleName, roleLevel, zoneId, zoneName, balance,
            vipLevel, partyName);
      }
    });
  }

  public void onResume(Activity activity) {
    call(activity, "onResume " + activity.getClass().getSimpleName(), null);
  }

  public void onPause(Activity activity) {
    call(activity, "onPause " + activity.getClass().getSimpleName(), null);
  }

  public void onNewIntent(Activity activity) {
    call(activity, "onNewIntent " + activity.getClass().getSimpleName(), null);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    call(activity, "onActivityResult " + requestCode + "," + resultCode, null);
  }

  /**
   * The plugin has no exit screen of its own, so the game exits itself (onGameExit), whether or not
   * the channel's exit screen was asked for.
   */
  public void exit(Activity activity, final ExitCallback callback, boolean showChannelExit) {
    Runnable gameExit = new Runnable() {
      @Override
      public void run() {
        callback.onGameExit();
      }
    };
    PluginInitializer.runWhenReady(activity, gameExit, gameExit);
  }

  /** Logs the call when the plugin is ready and runs the task, else logs that it is not. */
  private void call(Context caller, final String what, final Runnable task) {
    PluginInitializer.runWhenReady(caller, new Runnable() {
      @Override
      public void run() {
        log(what + ": plugin not ready");
      }
    }, new Runnable() {
      @Override
      public void run() {
        log(what);
        if (task != null) {
          task.run();
        }
      }
    });
  }

  private void log(String msg) {
    if (logEnabled) {
      Log.i(TAG, msg);
    }
  }
}
