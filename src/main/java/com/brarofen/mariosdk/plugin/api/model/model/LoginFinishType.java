/*
 * How a login ended: a new sign-in, already signed in, or cancelled.
 */
package com.brarofen.mariosdk.plugin.api.model.model;

public enum LoginFinishType {
  LOGIN,
  AUTO_LOGIN,
  CANCEL
}
