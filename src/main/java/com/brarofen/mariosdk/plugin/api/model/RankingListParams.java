/*
 * Holds the settings for a ranking list query: a list id plus span, score and player choices. A
 * nested Builder collects them, and its create() fills any choice left unset with a default. The
 * resulting fields stay public and mutable.
 */
package com.brarofen.mariosdk.plugin.api.model;

public class RankingListParams {
  public enum SpanType {
    HISTORY,
    WEEKLY
  }

  public enum ScoreType {
    HIGH_SCORE,
    TOTAL_SCORE
  }

  public enum PlayerType {
    GLOBAL_PLAYER,
    FRIENDS
  }

  /**
   * Private, so instances come only from Builder.create(), which never passes a null enum.
   */
  private RankingListParams(long rankingListId, SpanType spanType, ScoreType scoreType, PlayerType playerType) {
    this.rankingListId = rankingListId;
    this.spanType = spanType;
    this.scoreType = scoreType;
    this.playerType = playerType;
  }

  public long rankingListId;
  public SpanType spanType;
  public ScoreType scoreType;
  public PlayerType playerType;

  public static class Builder {
    private long rankingListId;
    private SpanType spanType;
    private ScoreType scoreType;
    private PlayerType playerType;

    public Builder(long rankingListId) {
      this.rankingListId = rankingListId;
    }

    public Builder setSpanType(SpanType spanType) {
      this.spanType = spanType;
      return this;
    }

    public Builder setScoreType(ScoreType scoreType) {
      this.scoreType = scoreType;
      return this;
    }

    public Builder setPlayerType(PlayerType playerType) {
      this.playerType = playerType;
      return this;
    }

    /**
     * Unset or explicitly null choices get defaults written into the builder itself; for example,
     * new Builder(7).setScoreType(TOTAL_SCORE).create() yields HISTORY, TOTAL_SCORE,
     * GLOBAL_PLAYER.
     */
    public RankingListParams create() {
      if (spanType == null) {
        spanType = SpanType.HISTORY;
      }
      if (scoreType == null) {
        scoreType = ScoreType.HIGH_SCORE;
      }
      if (playerType == null) {
        playerType = PlayerType.GLOBAL_PLAYER;
      }
      return new RankingListParams(rankingListId, spanType, scoreType, playerType);
    }
  }
}
