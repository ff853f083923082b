/*
 * Starts the plugin framework only when the plugin's entry class cannot be loaded from the
 * context's class loader. installAndInit looks for a plugin archive in the app's files folder
 * under the given version. It uses that archive only when its versionCode is above 523, the
 * version PluginConfigLoader gives the bundled plugin, and otherwise deletes it. If framework init
 * fails, the archive is removed and init is retried with the bundled config. runWhenReady picks
 * one of two tasks by the static WandouGamesApi.isReady flag.
 */
package com.brarofen.mariosdk.plugin.api.crash;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brarofen.mariosdk.plugin.api.api.WandouGamesApi;
import com.brarofen.mariosdk.plugin.api.config.PluginConfigLoader;
import com.brarofen.mariosdk.plugin.api.config.PluginUriConfigLoader;
import com.brarofen.pluginframework.PluginFrameworkInitor;
import com.brarofen.pluginframework.config.ConfigLoader;
import com.brarofen.pluginframework.config.PluginType;

import java.io.File;

/**
 * 初始化插件.
 */
public class PluginInitializer {

  /**
   * Returns silently when the context or its class loader is null, and the version chooses the
   * folder that installAndInit checks.
   */
  public static void initPlugin(Context context, long version, String plugin_name) {
    if (context == null || context.getClassLoader() == null) {
      return;
    }
    try {
      Class<?> clazz = context.getClassLoader().loadClass("com.brarofen.mariosdk.plugin.apk.api.WandouGamesPlugin");
      if (clazz == null) {
        installAndInit(context, version);
      }
    } catch (ClassNotFoundException e) {
      installAndInit(context, version);
    }
  }
  
  private static void installAndInit(Context context, long version) {
    // Code is loaded only from the app's own folder, whether or not external storage is mounted:
    // shared storage is writable by any app.
    String tempFilePath = new StringBuilder(context.getFilesDir().getAbsolutePath()).append(File.separator).append("MarioPlugin")
        .append(File.separator).append(version).append(File.separator).append("mario-sdk-verify.apk").toString();
    // For version 3 the file is <filesDir>/MarioPlugin/3/mario-sdk-verify.apk.
    File tempFile = new File(tempFilePath);
    ConfigLoader configLoader;
    if (tempFile.exists()) {
      PackageInfo info = context.getPackageManager().getPackageArchiveInfo(tempFile.getAbsolutePath(), 0);
      // A null result for an unreadable archive, or a versionCode of 523 or lower, falls back to
      // the bundled plugin. For example, 524 uses the file, while 523 deletes it.
      if (info != null && info.versionCode > 523) {
        configLoader = new PluginUriConfigLoader(info.versionCode, tempFile.toURI().toString());
      } else {
        tempFile.delete();
        configLoader = new PluginConfigLoader();
      }
    } else {
      configLoader = new PluginConfigLoader();
    }
    // On failure the retry below always uses the bundled config.
    boolean init = PluginFrameworkInitor.init(context, configLoader, PluginType.SDK_USE);
    if (!init) {
      // Deleting the archive stops the next start from choosing the same file again.
      if (tempFile.exists()) {
        tempFile.delete();
      }
      PluginFrameworkInitor.init(context, new PluginConfigLoader(), PluginType.SDK_USE);
    }
  }
  
  /**
   * Runs the chosen task on the caller's thread and never runs the other one. A null chosen task
   * is skipped.
   */
  public static void runWhenReady(Context context, Runnable notReadyTask, final Runnable readyTask) {
    if (WandouGamesApi.isReady) {
      if (readyTask != null) {
        readyTask.run();
      }
    } else {
      if (notReadyTask != null) {
        notReadyTask.run();
      }
    }
  }

}
