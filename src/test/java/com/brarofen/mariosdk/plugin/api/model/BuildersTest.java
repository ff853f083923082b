/*
 * Checks the model builders: RankingListParams.Builder falls back to defaults for span and player
 * type when they are left unset or set to null. WandouMessage.Builder throws
 * IllegalArgumentException for an empty destination, a null text or a zero id, and builds normally
 * otherwise.
 */
package com.brarofen.mariosdk.plugin.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brarofen.mariosdk.plugin.api.model.RankingListParams.PlayerType;
import com.brarofen.mariosdk.plugin.api.model.RankingListParams.ScoreType;
import com.brarofen.mariosdk.plugin.api.model.RankingListParams.SpanType;
import com.brarofen.mariosdk.plugin.api.model.model.WandouMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildersTest {

  @Test
  public void rankingParamsDefaultWhereUnset() {
    RankingListParams p = new RankingListParams.Builder(7L).setScoreType(ScoreType.TOTAL_SCORE)
        .setPlayerType(null).create();
    assertEquals(SpanType.HISTORY, p.spanType);
    assertEquals(ScoreType.TOTAL_SCORE, p.scoreType);
    assertEquals(PlayerType.GLOBAL_PLAYER, p.playerType);
  }

  @Test
  public void messageBuilderRefusesMissingParts() {
    // Each row breaks exactly one argument: an empty destination id, a null text, and 0 as the
    // last value.
    Object[][] bad = {{"", "hi", 1L}, {"d", null, 1L}, {"d", "hi", 0L}};
    for (Object[] b : bad) {
      try {
        new WandouMessage.Builder((String) b[0], (String) b[1], (Long) b[2]).create();
        // Reaching fail means create accepted the row; its values appear in the failure message.
        fail(b[0] + "," + b[1] + "," + b[2]);
      } catch (IllegalArgumentException expected) {
      }
    }
    // A valid row builds and keeps the destination id as given.
    assertEquals("d", new WandouMessage.Builder("d", "hi", 1L).create().destinationId);
  }
}
