/*
 * Gets one call per pay: success only when the plugin returned an order id.
 */
package com.brarofen.mariosdk.plugin.api.model.callback;

import com.brarofen.mariosdk.plugin.api.model.model.PayResult;

public interface OnPayFinishedListener {

  void onPaySuccess(PayResult payResult);

  void onPayFail(PayResult payResult);
}
