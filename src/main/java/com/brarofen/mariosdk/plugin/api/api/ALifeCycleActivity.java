/*
 * Base activity that hands its lifecycle to the GameProxy singleton. Each override first calls the
 * framework superclass method, then logs the event, then passes this activity to GameProxy;
 * onNewIntent passes the intent instead. onResume and onPause only call super and log, and do not
 * reach GameProxy, so a subclass that needs those two events must pass them on itself, as
 * MainActivity does with its own API.
 */
package com.brarofen.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.util.LogUtils;

public class ALifeCycleActivity extends Activity{

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super runs first, so the framework has finished creating the activity before GameProxy
    // receives it.
    super.onCreate(savedInstanceState);
    LogUtils.i("ALifeCycleActivity onCreate");
    GameProxy.getInstance().onCreate(this);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    LogUtils.i("ALifeCycleActivity onResume");
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    LogUtils.i("ALifeCycleActivity onStart");
    GameProxy.getInstance().onStart(this);
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    LogUtils.i("ALifeCycleActivity onPause");
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    LogUtils.i("ALifeCycleActivity onStop");
    GameProxy.getInstance().onStop(this);
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtils.i("ALifeCycleActivity onDestroy");
    GameProxy.getInstance().onDestroy(this);
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.i("ALifeCycleActivity onNewIntent");
    GameProxy.getInstance().onNewIntent(intent);
  }
  
  @Override
  protected void onRestart() {
    super.onRestart();
    LogUtils.i("ALifeCycleActivity onRestart");
    GameProxy.getInstance().onRestart(this);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.i("ALifeCycleActivity onActivityResult");
    // The proxy gets the raw request and result codes plus the returned intent, which can be null
    // when the launched activity set no data.
    GameProxy.getInstance().onActivityResult(this,requestCode, resultCode, data);
  }
  
}
