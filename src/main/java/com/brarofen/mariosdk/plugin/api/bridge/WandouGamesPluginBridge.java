/*
 * Declares a public class that has no fields or methods.
 */
package com.brarofen.mariosdk.plugin.api.bridge;

public class WandouGamesPluginBridge {

}
