/*
 * Does the same lifecycle forwarding as ALifeCycleActivity, but on top of NativeActivity, so
 * native code can drive the screen. Each override calls super, logs, then hands the event to the
 * GameProxy singleton; onResume and onPause are only logged and are not forwarded. The NewApi lint
 * check is suppressed for the whole class, so API-level warnings are not raised for anything in
 * it.
 */
package com.brarofen.mariosdk.plugin.api.api;

import android.annotation.SuppressLint;
import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;

import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.util.LogUtils;

@SuppressLint("NewApi")
public class ANativeLifeCycleActivity extends NativeActivity{
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // NativeActivity's own onCreate finishes before GameProxy is given the activity.
    super.onCreate(savedInstanceState);
    LogUtils.i("ANativeLifeCycleActivity onCreate");
    GameProxy.getInstance().onCreate(this);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    LogUtils.i("ANativeLifeCycleActivity onResume");
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    LogUtils.i("ANativeLifeCycleActivity onStart");
    GameProxy.getInstance().onStart(this);
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    LogUtils.i("ANativeLifeCycleActivity onPause");
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    LogUtils.i("ANativeLifeCycleActivity onStop");
    GameProxy.getInstance().onStop(this);
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtils.i("ANativeLifeCycleActivity onDestroy");
    GameProxy.getInstance().onDestroy(this);
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.i("ANativeLifeCycleActivity onNewIntent");
    // Only the new intent is forwarded. getIntent() on this activity keeps returning the old
    // intent unless setIntent is called, and nothing here calls it.
    GameProxy.getInstance().onNewIntent(intent);
  }
  
  @Override
  protected void onRestart() {
    super.onRestart();
    LogUtils.i("ANativeLifeCycleActivity onRestart");
    GameProxy.getInstance().onRestart(this);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.i("ANativeLifeCycleActivity onActivityResult");
    GameProxy.getInstance().onActivityResult(this,requestCode, resultCode, data);
  }
  
}
