/*
 * Public class with no declared fields or methods.
 */
package com.brarofen.mariosdk.plugin.api.model.callback;

public class ScreenShotFun {
}
