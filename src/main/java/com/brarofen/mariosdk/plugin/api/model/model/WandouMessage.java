/*
 * Carries a message made of a destination id, text content and a time-to-live. Its Builder takes
 * all three at once, and create() checks them in order, throwing IllegalArgumentException on the
 * first value that fails.
 */
package com.brarofen.mariosdk.plugin.api.model.model;

import android.text.TextUtils;

public class WandouMessage {
  private WandouMessage(String destinationId, String content, Long timeToLive) {
    this.destinationId = destinationId;
    this.content = content;
    this.timeToLive = timeToLive;
  }

  public String destinationId;
  public String content;
  public Long timeToLive;

  public static class Builder {
    private String destinationId;
    private String content;
    /**
     * The constructor always overwrites this 0L default.
     */
    private Long timeToLive = 0L;

    public Builder(String destinationId, String content, Long timeToLive) {
      this.destinationId = destinationId;
      this.content = content;
      this.timeToLive = timeToLive;
    }

    public WandouMessage create() throws IllegalArgumentException {
      // TextUtils.isEmpty is true for null or zero-length strings, so whitespace-only ids still
      // pass.
      if (TextUtils.isEmpty(destinationId)) {
        throw new IllegalArgumentException("destinationId must be set");
      }
      if (TextUtils.isEmpty(content)) {
        throw new IllegalArgumentException("content must be set");
      }
      // Zero is rejected along with negatives, so 1 is the smallest accepted value.
      if (timeToLive <= 0) {
        throw new IllegalArgumentException("timeToLive must be a positive number");
      }
      return new WandouMessage(destinationId, content, timeToLive);
    }
  }
}
