/*
 * Launches SplashActivity through the package's launch intent and checks its background colour,
 * the two-second wait before PlatformSDKActivity starts, and the colour read from the
 * XMGAME_SPLASH_BG_COLOR meta-data. The colour helper reads the background of the first view under
 * the content frame.
 */
package com.brarofen.mariosdk.plugin.api.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.brinetor.gjwow.platform.PlatformSDKActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The launch: also the README's start command, which prints the screen that opens and its report. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {

  private static SplashActivity launch() {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.ljapps.p2740");
    return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
  }

  private static int colour(SplashActivity splash) {
    ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
    return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
  }

  @Test
  public void splashShowsItsColourThenOpensTheGameScreen() throws Exception {
    // The server starts on port 18080 before launch and stops in finally, so a failed assertion
    // still frees the port.
    StandInServer server = StandInServer.start(18080);
    try {
      SplashActivity splash = launch();
      assertEquals(-14575885, colour(splash));
      // Nothing may start before the delay has passed.
      assertNull(shadowOf(splash).peekNextStartedActivity());
      // Advancing the main looper by two seconds runs the delayed hand-over.
      ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
      Intent next = shadowOf(splash).getNextStartedActivity();
      assertEquals(PlatformSDKActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(splash.isFinishing());
      PlatformSDKActivity game = Robolectric.buildActivity(PlatformSDKActivity.class, next).setup().get();
      System.out.println("Opened " + game.getClass().getSimpleName() + "; it reported: "
          + ShadowToast.getTextOfLatestToast());
      // The game screen's latest toast must read "init 1".
      assertEquals("init 1", ShadowToast.getTextOfLatestToast());
    } finally {
      server.stop();
    }
  }

  @Test
  public void hexColourIsReadAndUnparsableGivesWhite() throws Exception {
    Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo("com.ljapps.p2740").applicationInfo.metaData;
    // Changing the package's meta-data in place affects each later launch in this test.
    meta.putString("XMGAME_SPLASH_BG_COLOR", "0xff01010A");
    assertEquals(0xff01010A, colour(launch()));
    meta.putString("XMGAME_SPLASH_BG_COLOR", "blue");
    // A value that cannot be parsed gives opaque white.
    assertEquals(0xFFFFFFFF, colour(launch()));
  }
}
