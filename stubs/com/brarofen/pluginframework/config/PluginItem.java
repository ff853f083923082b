/*
 * Stand-in for the plugin framework's PluginItem (com.brarofen.pluginframework): the description of
 * one plugin APK (name, version code, where its file is, whether it may fall back to an older one).
 */
package com.brarofen.pluginframework.config;

public class PluginItem {
  public String name;
  public int version;
  public String uri;
  public boolean canDegrade;
}
