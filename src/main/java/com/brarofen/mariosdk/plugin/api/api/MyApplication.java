package com.brarofen.mariosdk.plugin.api.api;

import android.app.Application;
import android.content.Context;

import com.torberio.game.proxy.XMUtils;

/**
 * Starts the game services plugin before anything else and builds the api, from the manifest
 * meta-data WANDOU_APP_ID (a number) and WANDOU_APP_KEY.
 */
public class MyApplication extends Application {
  private static WandouGamesApi wandouGamesApi;

  public static WandouGamesApi getWandouGamesApi() {
    return wandouGamesApi;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    //初始化插件，任何sdk操作写在这句代码之后
    WandouGamesApi.initPlugin(base, appId(base), XMUtils.getManifestMeta(base, "WANDOU_APP_KEY"));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    wandouGamesApi = new WandouGamesApi.Builder(this, appId(this), XMUtils.getManifestMeta(this, "WANDOU_APP_KEY")).create();
  }

  private static long appId(Context context) {
    return Long.parseLong(XMUtils.getManifestMeta(context, "WANDOU_APP_ID"));
  }
}
