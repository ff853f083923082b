/*
 * Public class with no declared fields or methods.
 */
package com.brarofen.mariosdk.plugin.api.util;

public class JarCrashHandler {
}
