/*
 * WandouGamesApi.logout reports LOGOUT, or FAILED when the plugin wasn't ready.
 */
package com.brarofen.mariosdk.plugin.api.model.callback;

import com.brarofen.mariosdk.plugin.api.model.model.LogoutFinishType;

public interface OnLogoutFinishedListener {

  void onLoginFinished(LogoutFinishType type);
}
