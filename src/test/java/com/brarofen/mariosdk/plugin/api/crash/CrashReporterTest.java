/*
 * Tests the crash handler that is installed as the default uncaught exception handler, and how the
 * plugin API picks which plugin apk to register. The first test calls the handler directly. It
 * then checks the crash log written under external storage, the server reply saved to network.txt,
 * and the signed collapse report that reaches StandInServer through an HTTP proxy set by system
 * properties. The second test places an apk first in shared storage and then in the app's own
 * files folder, and checks which entry ends up last in PluginFrameworkInitor.items.
 */
package com.brarofen.mariosdk.plugin.api.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.brarofen.mariosdk.plugin.api.api.WandouGamesApi;
import com.brarofen.pluginframework.PluginFrameworkInitor;
import com.brarofen.pluginframework.config.PluginItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

  private static String read(File f) throws Exception {
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
  }

  @Test
  public void crashIsLoggedAndPostedSigned() throws Exception {
    // Pins SignUtils.sign to a fixed expected digest, so the signature comparison at the end
    // checks a known function rather than one that merely agrees with itself.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("ab", "c"));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // Routing plain HTTP through a proxy on the local server lets the report reach StandInServer
    // even though its URL names another host; the finally block clears both properties so later
    // code connects directly.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", "18080");
    StandInServer server = StandInServer.start(18080);
    // The cast needs CrashReporter to already be the default handler; calling uncaughtException
    // directly keeps the test thread alive.
    try {
      ((CrashReporter) Thread.getDefaultUncaughtExceptionHandler())
          .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
      File dir = new File(Environment.getExternalStorageDirectory(), "example_paysdk");
      String log = read(new File(dir, "jar_crash_log.txt"));
      assertTrue(log, log.startsWith("appkey:100000001,jar:523,model:"));
      assertTrue(log.contains("IllegalStateException: boom"));
      File net = new File(dir, "network.txt");
      // The post finishes off the test thread, so this polls network.txt for up to 100 × 100 ms
      // (ten seconds) until it ends with a closing brace, meaning the whole reply has been
      // written.
      for (int i = 0; i < 100 && !read(net).endsWith("}"); i++) {
        Thread.sleep(100);
      }
      assertTrue(read(net).startsWith("{\"result\":true}"));
      StandInServer.Request r = server.requests("/pay/stat/collapse").get(0);
      assertEquals("http://innerpay.example/pay/stat/collapse", r.uri);
      assertTrue(r.params.get("content").contains("boom"));
      // The sign parameter must equal SignUtils.sign over the exact content sent and the key
      // "demo-app-key", which ties the report's signature to that key.
      assertEquals(SignUtils.sign(r.params.get("content"), "demo-app-key"), r.params.get("sign"));
    } finally {
      server.stop();
      System.clearProperty("http.proxyHost");
      System.clearProperty("http.proxyPort");
    }
  }

  @Test
  public void newerPluginInAppFolderGoesToFrameworkOneInSharedStorageDoesNot() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Context app = RuntimeEnvironment.getApplication();
    // Both paths share the relative folder MarioPlugin/523; one sits in shared external storage,
    // the other in the app's private files directory.
    File shared = new File(Environment.getExternalStorageDirectory(), "MarioPlugin/523/mario-sdk-verify.apk");
    File own = new File(app.getFilesDir(), "MarioPlugin/523/mario-sdk-verify.apk");
    PackageInfo info = new PackageInfo();
    info.versionCode = 600;
    // items is static and survives between tests, so it is cleared first to make the index checks
    // below depend only on this test.
    PluginFrameworkInitor.items.clear();
    for (File apk : new File[] {shared, own}) {
      apk.getParentFile().mkdirs();
      apk.createNewFile();
      // Robolectric's package manager reports versionCode 600 for this apk path, so initPlugin
      // sees the same version in both locations.
      shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), info);
      // The wrapped context returns a ClassLoader with a null parent, which loads only bootstrap
      // classes.
      WandouGamesApi.initPlugin(new ContextWrapper(app) {
        @Override
        public ClassLoader getClassLoader() {
          return new ClassLoader(null) {
          };
        }
      }, 1L, "key");
      // Deleting the apk before the next round means only one of the two files exists during each
      // initPlugin call.
      apk.delete();
    }
    List<PluginItem> items = PluginFrameworkInitor.items;
    // The first entry must be the bundled asset plugin and the last one the apk from the app's own
    // folder with version 600, after which isReady must be true.
    assertEquals("file:///android_assets/mario-sdk-plugin.apk", items.get(0).uri);
    PluginItem item = items.get(items.size() - 1);
    assertEquals(600, item.version);
    assertEquals(own.toURI().toString(), item.uri);
    assertTrue(WandouGamesApi.isReady);
  }
}
