/*
 * Immutable id and nickname of the signed-in player, as WandouGamesApi keeps it after a login.
 */
package com.brarofen.mariosdk.plugin.api.model.model;

public class WandouPlayer {
  private final Long id;
  private final String nick;

  public WandouPlayer(Long id, String nick) {
    this.id = id;
    this.nick = nick;
  }

  public Long getId() {
    return id;
  }

  public String getNick() {
    return nick;
  }
}
