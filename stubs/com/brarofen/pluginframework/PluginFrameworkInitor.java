/*
 * Stand-in for the plugin framework (com.brarofen.pluginframework), which installs plugin APKs into an
 * Android process. A JVM can't load an APK, so this stand-in only reads the loader's plugin list, keeps
 * the items it was given (in order, for tests), and reports whether every item's file could be read.
 */
package com.brarofen.pluginframework;

import android.content.Context;

import com.brarofen.pluginframework.config.ConfigLoader;
import com.brarofen.pluginframework.config.PluginItem;
import com.brarofen.pluginframework.config.PluginType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class PluginFrameworkInitor {
  private static final String ASSET_PREFIX = "file:///android_assets/";

  /** Every item the loaders handed over, in order. */
  public static final List<PluginItem> items = new ArrayList<PluginItem>();

  public static boolean init(Context context, ConfigLoader loader, PluginType type) {
    boolean readable = true;
    try {
      for (PluginItem item : loader.loadPlugins()) {
        items.add(item);
        readable &= isReadable(context, item.uri);
      }
      loader.close();
    } catch (IOException e) {
      return false;
    }
    return readable;
  }

  private static boolean isReadable(Context context, String uri) {
    if (uri == null) {
      return false;
    }
    if (uri.startsWith(ASSET_PREFIX)) {
      try {
        InputStream in = context.getAssets().open(uri.substring(ASSET_PREFIX.length()));
        in.close();
        return true;
      } catch (IOException e) {
        return false;
      }
    }
    try {
      return new File(URI.create(uri)).canRead();
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
}
