/*
 * WandouGamesApi tells every registered listener of sign-in, sign-out and failed sign-in.
 */
package com.brarofen.mariosdk.plugin.api.model.callback;

public interface WandouAccountListener {

  void onLogoutSuccess();

  void onLoginSuccess();

  void onLoginFailed(int errorCode, String errorMessage);
}
