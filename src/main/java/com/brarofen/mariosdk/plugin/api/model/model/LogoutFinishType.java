/*
 * How a logout ended: signed out, or failed because the plugin wasn't ready.
 */
package com.brarofen.mariosdk.plugin.api.model.model;

public enum LogoutFinishType {
  LOGOUT,
  FAILED
}
