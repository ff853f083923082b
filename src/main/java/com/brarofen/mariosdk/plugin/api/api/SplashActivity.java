package com.brarofen.mariosdk.plugin.api.api;

import android.content.Intent;

import com.brinetor.gjwow.platform.PlatformSDKActivity;
import com.torberio.game.proxy.XMSplashActivity;
import com.torberio.game.proxy.XMUtils;
import com.torberio.game.proxy.util.LogUtils;

public class SplashActivity extends XMSplashActivity {
  @Override
  public int getBackgroundColor() {
    // The value is decimal or hex like 0xff01010A, read as ARGB. If it is missing or unparsable,
    // color stays -1, which read as ARGB is 0xFFFFFFFF, opaque white.
    String rgb = XMUtils.getManifestMeta(this, "XMGAME_SPLASH_BG_COLOR");
    int color = -1;
    try {
      color = Long.decode(rgb).intValue();
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e("XMGAME_SPLASH_BG_COLOR value:" + rgb 
          + " is not a valid rgb number like 0xff01010A");
    }
    return color;
  }

  @Override
  public void onSplashStop() {
	  Intent intent = new Intent(this, PlatformSDKActivity.class);
    startActivity(intent);
    // Finishes so that Back does not return to the splash.
    finish();
  }
}
