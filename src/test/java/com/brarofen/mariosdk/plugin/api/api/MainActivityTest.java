/*
 * Robolectric tests that drive MainActivity's buttons and lifecycle and check the resulting
 * toasts, log lines and calls recorded by WandouGamesPlugin. Each test builds a fresh activity
 * through start. tearDown resets the plugin, marks the API ready again and destroys the activity,
 * so state set by one test does not leak into the next. The logged helper searches every captured
 * log message for an exact match.
 */
package com.brarofen.mariosdk.plugin.api.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarofen.mariosdk.plugin.apk.api.WandouGamesPlugin;
import com.ljapps.p2740.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private ActivityController<MainActivity> c;

  @After
  public void tearDown() {
    WandouGamesPlugin.reset();
    // Restores the static ready flag that callsBeforeReadyReportFailure clears.
    WandouGamesApi.isReady = true;
    if (c != null) {
      c.destroy();
    }
  }

  private MainActivity start() {
    // setup runs create, start and resume, so the activity is visible and its buttons are
    // clickable.
    c = Robolectric.buildActivity(MainActivity.class).setup();
    return c.get();
  }

  private static void click(Activity a, int id) {
    a.findViewById(id).performClick();
  }

  private static boolean logged(String msg) {
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      // Compares the whole message, so a log with extra text around it does not match.
      if (msg.equals(item.msg)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void loginToastsOnlyWithAccount() {
    MainActivity a = start();
    click(a, R.id.login);
    // With no account set, the first login click must not produce the success toast.
    assertFalse(ShadowToast.showedToast("onLoginFinished"));
    WandouGamesPlugin.setAccount(42L, "Mario", "tok");
    click(a, R.id.login);
    assertTrue(ShadowToast.showedToast("onLoginFinished"));
    assertTrue(logged("player id:42 nike:Mario"));
    assertTrue(logged("token present:true"));
  }

  @Test
  public void payFailsUnlessPaid() {
    MainActivity a = start();
    click(a, R.id.pay);
    // The first recorded payment holds the item name, 100, 1 and the trade number passed by the
    // pay button.
    assertEquals(Arrays.<Object>asList("钻石", 100L, 1L, "GameOutTradeNo007"),
        Arrays.asList(WandouGamesPlugin.payments.get(0)));
    assertTrue(logged("onPayFail outtradenum:GameOutTradeNo007"));
    assertTrue(logged("onPayFail orderid:null"));
    // After setPaid, the same click takes the success path and logs the amount, description and
    // order id.
    WandouGamesPlugin.setPaid(true);
    click(a, R.id.pay);
    assertTrue(logged("onPaySuccess money:100"));
    assertTrue(logged("onPaySuccess orderdesc:钻石"));
    assertTrue(logged("onPaySuccess orderid:wdj-order-1"));
  }

  @Test
  public void logoutTellsBothListeners() {
    click(start(), R.id.logout);
    assertTrue(logged("onLogoutFinined type is LOGOUT"));
    assertTrue(ShadowToast.showedToast("onLogoutSuccess"));
  }

  @Test
  public void resumeAndPauseReachApi() {
    start();
    // Calling pause after setup means both onResume and onPause must have run.
    c.pause();
    assertTrue(logged("onResume MainActivity"));
    assertTrue(logged("onPause MainActivity"));
  }

  @Test
  public void callsBeforeReadyReportFailure() {
    // Set before start, so the login and pay clicks happen while the API is not ready.
    WandouGamesApi.isReady = false;
    WandouGamesPlugin.setAccount(42L, "Mario", "tok");
    WandouGamesPlugin.setPaid(true);
    MainActivity a = start();
    click(a, R.id.login);
    click(a, R.id.pay);
    assertTrue(ShadowToast.showedToast("onLoginFailed"));
    assertFalse(ShadowToast.showedToast("onLoginFinished"));
    assertTrue(logged("onPayFail outtradenum:GameOutTradeNo007"));
    // initPlugin with an app id and key lets the next login click succeed.
    WandouGamesApi.initPlugin(a, 1L, "key");
    click(a, R.id.login);
    assertTrue(ShadowToast.showedToast("onLoginFinished"));
  }

  @Test
  public void gameInformationReachesPluginAndExitIsTheGames() {
    WandouGamesApi api = MyApplication.getWandouGamesApi();
    api.postGameInformation("createRole", "r1", "Mario", 1, 2, "Z", 0L, 1L, "无帮派");
    assertEquals("[createRole, r1, Mario, 1, 2, Z, 0, 1, 无帮派]",
        Arrays.toString(WandouGamesPlugin.gameInformation.get(0)));
    // A one-element array lets the anonymous callback record which method ran.
    final String[] exit = {null};
    // Passes a null activity and true; the test expects onGameExit, not onChannelExit, to run.
    api.exit(null, new WandouGamesApi.ExitCallback() {
      @Override
      public void onGameExit() {
        exit[0] = "game";
      }

      @Override
      public void onChannelExit() {
        exit[0] = "channel";
      }
    }, true);
    assertEquals("game", exit[0]);
  }

  @Test
  public void alphaActivityReturnsPayResult() {
    ShadowActivity s = shadowOf(Robolectric.buildActivity(AlphaActivity.class,
        new Intent().putExtra("pay_result", "9000")).create().get());
    // The activity reports RESULT_CANCELED and copies pay_result into both status and message.
    assertEquals(Activity.RESULT_CANCELED, s.getResultCode());
    assertEquals("9000", s.getResultIntent().getStringExtra("status"));
    assertEquals("9000", s.getResultIntent().getStringExtra("message"));
    // Without the extra, the result Intent exists but both fields are null.
    s = shadowOf(Robolectric.buildActivity(AlphaActivity.class).create().get());
    assertNull(s.getResultIntent().getStringExtra("status"));
    assertNull(s.getResultIntent().getStringExtra("message"));
  }
}
