package com.brarofen.mariosdk.plugin.api.model.model;

/**
 * The signed-in player as the login listener gets it: the id and the token a game server verifies.
 */
public class UnverifiedPlayer {
  private final Long id;
  private final String token;

  public UnverifiedPlayer(Long id, String token) {
    this.id = id;
    this.token = token;
  }

  public Long getId() {
    return id;
  }

  public String getToken() {
    return token;
  }
}
