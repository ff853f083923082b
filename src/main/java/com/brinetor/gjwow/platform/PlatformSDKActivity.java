/*
 * Test screen that drives the channel platform through the game's lifecycle. It reads the app
 * settings from the manifest while the context is being attached, sets the platform up in onCreate
 * with a callback that shows every result as a toast, and wires five buttons to login, a fixed
 * payment, account management, entering the game with a fixed role, and exit. Each activity
 * lifecycle callback calls the superclass first, then forwards to the platform.
 */
package com.brinetor.gjwow.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ljapps.p2740.R;
import com.torberio.game.proxy.XMUtils;
import com.zalrilin.sdks.beans.PayInfo;
import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.beans.PlatformInfo;
import com.zalrilin.sdks.callback.YASdkInterface;
import com.zalrilin.sdks.platform.PlatformWanDouJia;
import com.zalrilin.sdks.utils.YAToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game screen: hosts the channel platform and lets the player log in, pay, switch account,
 * enter the game and exit.
 */
public class PlatformSDKActivity extends Activity {

    /**
     * One platform per activity; every call here goes to this instance.
     */
    final PlatformWanDouJia platform = new PlatformWanDouJia();
    /**
     * Read once in attachBaseContext and reused in onCreate, which Android runs afterwards.
     */
    private PlatformInfo platformInfo;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Read after super.attachBaseContext, so the platform has its settings before onCreate
        // runs.
        platformInfo = readPlatformInfo(base);
        platform.attachBaseContext(base, platformInfo);
    }

    // The app id, key and short name come from the manifest meta-data.
    private static PlatformInfo readPlatformInfo(Context context) {
        PlatformInfo info = new PlatformInfo();
        // Kept as strings here, unlike MyApplication, which parses the id as a number.
        info.appID = XMUtils.getManifestMeta(context, "WANDOU_APP_ID");
        info.appkey = XMUtils.getManifestMeta(context, "WANDOU_APP_KEY");
        info.enShortName = XMUtils.getManifestMeta(context, "PLATFORM_SHORT_NAME");
        return info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the buttons, or findViewById returns
        // null.
        setContentView(R.layout.activity_platform_sdk);
        platform.callCreate(this, platformInfo);
        // Every result is only shown as a toast; no state in this activity changes on login,
        // logout or pay.
        platform.init(this, platformInfo, new YASdkInterface() {
            @Override
            public void onInitResult(int code) {
                show("init " + code);
            }

            @Override
            public void onLoginResult(PlatformContacts.LoginState state, String msg) {
                show(state + " " + msg);
            }

            @Override
            public void onLogoutResult(PlatformContacts.LoginState state, String msg) {
                show(state + " " + msg);
            }

            @Override
            public void onPayResult(PlatformContacts.PayState state, String msg) {
                show(state + " " + msg);
            }

            @Override
            public void onSwitchAccount(PlatformContacts.SwitchAccount switchAccount) {
                show(String.valueOf(switchAccount));
            }
        });
        initView();
    }

    private void initView() {
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platform.callLogin(PlatformSDKActivity.this);
            }
        });
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends the same fixed order with a price of 1.
                PayInfo payInfo = new PayInfo();
                payInfo.description = "gem";
                payInfo.product_id = "p1";
                payInfo.product_name = "钻石10";
                payInfo.price = 1;
                platform.callPayRecharge(PlatformSDKActivity.this, payInfo);
            }
        });
        findViewById(R.id.switch_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platform.callAccountManage(PlatformSDKActivity.this);
            }
        });
        findViewById(R.id.enter_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed role values for testing, sent to the platform on entering the game.
                JSONObject role = new JSONObject();
                try {
                    role.put("roleId", "r1");
                    role.put("roleName", "hero");
                    role.put("roleLevel", 1);
                    role.put("zoneId", 1);
                    role.put("zoneName", "S1");
                } catch (JSONException e) {
                    // put throws only for a null key or a non-finite number, and none of these
                    // literals is either.
                    throw new IllegalStateException(e);
                }
                platform.setEnteredGame(true, role);
            }
        });
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit is left to the platform; the activity does not finish itself here.
                platform.onGameExit();
            }
        });
    }

    private void show(String msg) {
        // Every platform result passes through here, so all feedback is a toast.
        YAToast.showMsg(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Super is called first, then the platform, keeping it in step with the activity's state.
        platform.callResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        platform.callPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        platform.callReStart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the intent that first started the
        // activity.
        platform.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on without filtering.
        platform.onActivityResult(requestCode, resultCode, data);
    }
}
