/*
 * Turns an incoming pay_result extra into a result intent with fixed flag and type extras, copying
 * the value into both status and message. It then finishes at once without showing any UI.
 */
package com.brarofen.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torberio.game.proxy.util.LogUtils;

public class AlphaActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String payResult = getIntent().getStringExtra("pay_result");
    LogUtils.i("AlphaActivity payResult : " + payResult);
    Intent intent = new Intent();
    intent.putExtra("wdj_paysdk_flag", "wandoujia_paysdk");
    intent.putExtra("type", "PAY");
    intent.putExtra("status", payResult);
    intent.putExtra("message", payResult);
    intent.putExtra("data", "");
    // The result code is RESULT_CANCELED whatever payResult holds, so the caller has to read the
    // status extra.
    setResult(RESULT_CANCELED, intent);
    finish();
  }
}
