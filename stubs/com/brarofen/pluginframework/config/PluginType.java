/*
 * Stand-in for the plugin framework's PluginType (com.brarofen.pluginframework): what the plugins are
 * installed for.
 */
package com.brarofen.pluginframework.config;

public enum PluginType {
  SDK_USE
}
