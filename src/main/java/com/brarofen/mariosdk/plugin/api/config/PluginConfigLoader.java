/*
 * Gives the plugin framework one fixed entry for the plugin shipped in the app's assets: its name,
 * version 523, an asset file URI, and no downgrade. Each loadPlugins call builds a new list, and
 * close holds nothing to release.
 */
package com.brarofen.mariosdk.plugin.api.config;

import com.brarofen.pluginframework.config.ConfigLoader;
import com.brarofen.pluginframework.config.PluginItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 默认的插件配置类，用于获取内部插件的描述信息.
 */
public class PluginConfigLoader implements ConfigLoader {

  @Override
  public List<PluginItem> loadPlugins() {
    List<PluginItem> pluginItems = new ArrayList<PluginItem>();
    PluginItem item = new PluginItem();
    item.name = "mario-sdk-plugin";
    item.version = 523;
    item.uri = "file:///android_assets/mario-sdk-plugin.apk";
    item.canDegrade = false;
    pluginItems.add(item);
    return pluginItems;
  }

  @Override
  public void close() throws IOException {
  }

}
