package com.brarofen.mariosdk.plugin.api.model.callback;

import com.brarofen.mariosdk.plugin.api.model.model.LoginFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public interface OnLoginFinishedListener {

  /**
   * The player is null when the type is CANCEL.
   */
  void onLoginFinished(LoginFinishType type, UnverifiedPlayer player);
}
