/*
 * Describes one downloaded plugin to the plugin framework as a list with a single entry, built
 * from the version and location given to the constructor.
 */
package com.brarofen.mariosdk.plugin.api.config;

import com.brarofen.pluginframework.config.ConfigLoader;
import com.brarofen.pluginframework.config.PluginItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载的插件配置类，用于获取比内部插件新的已下载插件的描述信息.
 */
public class PluginUriConfigLoader implements ConfigLoader {
  /**
   * Stored as given and copied into the item on each load.
   */
  private final int versionCode;
  private final String uri;

  public PluginUriConfigLoader(int versionCode, String uri) {
    this.versionCode = versionCode;
    this.uri = uri;
  }

  /**
   * The downloaded file may fall back to the inner plugin, so canDegrade is true.
   */
  @Override
  public List<PluginItem> loadPlugins() {
    // A new list and item are built on every call, so a caller that changes them does not affect
    // later loads.
    List<PluginItem> pluginItems = new ArrayList<PluginItem>();
    PluginItem item = new PluginItem();
    // Same name that WandouGamesApi.initPlugin passes to PluginInitializer.
    item.name = "mario-sdk-plugin";
    item.version = versionCode;
    item.uri = uri;
    item.canDegrade = true;
    pluginItems.add(item);
    return pluginItems;
  }

  /**
   * Nothing is held open, so closing has nothing to release.
   */
  @Override
  public void close() throws IOException {
  }

}
