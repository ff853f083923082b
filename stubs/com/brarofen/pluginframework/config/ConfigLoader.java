/*
 * Stand-in for the plugin framework's ConfigLoader (com.brarofen.pluginframework): the source of the
 * descriptions of the plugins PluginFrameworkInitor is to install.
 */
package com.brarofen.pluginframework.config;

import java.io.IOException;
import java.util.List;

public interface ConfigLoader {

  List<PluginItem> loadPlugins();

  void close() throws IOException;
}
