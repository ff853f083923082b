/*
 * Holds one channel's platform info, the current player's login info and flags for login and game
 * entry, and leaves the channel calls to subclasses. init stores the platform info and registers
 * the listener with ListenerUtil. unInit clears the entered-game flag and unregisters the
 * listener, so results reported after unInit are dropped with an error log. Login state lives in
 * login_info, which reserve resets to its not-logged-in defaults.
 */
package com.zalrilin.sdks.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrilin.sdks.beans.LoginInfo;
import com.zalrilin.sdks.beans.PayInfo;
import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.beans.PlatformInfo;
import com.zalrilin.sdks.beans.ShareInfo;
import com.zalrilin.sdks.beans.YALastLoginHelp;
import com.zalrilin.sdks.callback.YASdkInterface;
import com.zalrilin.sdks.utils.ListenerUtil;

import org.json.JSONObject;

/**
 * A channel platform as the game's screen holds it. Results go out through ListenerUtil to the
 * YASdkInterface given to init.
 */
public abstract class PlatformBase {

    protected PlatformInfo platformInfo;
    /**
     * Created once and reset in place by reserve, so callers of getLoginInfo keep seeing the same
     * object.
     */
    protected LoginInfo login_info = new LoginInfo();
    protected PayInfo pay_info;
    protected boolean mIsLogined = false;
    protected boolean isEnteredGame = false;

    public abstract void attachBaseContext(Context context, PlatformInfo platformInfo);

    public abstract void callCreate(Context context, PlatformInfo platformInfo);

    public void init(Activity context, PlatformInfo platformInfo, YASdkInterface sdkInterface) {
        this.platformInfo = platformInfo;
        ListenerUtil.setSdkInterface(sdkInterface);
    }

    public void unInit() {
        // unInit resets isEnteredGame but leaves login_info and platformInfo as they are.
        isEnteredGame = false;
        ListenerUtil.setSdkInterface(null);
    }

    public abstract void setDebugMode(boolean debugMode);

    public abstract int isSupportInSDKGameUpdate();

    public abstract PlatformInfo getPlatformInfo();

    public LoginInfo getLoginInfo() {
        return login_info;
    }

    public abstract void callLogout(Activity context);

    // Forgets the signed-in account.
    public void reserve() {
        // These are the same values as the LoginInfo field defaults, so after reserve the info
        // looks freshly created.
        login_info.loginState = PlatformContacts.LoginState.Login_Not;
        login_info.sessionId = "";
        login_info.uId = "";
        login_info.uName = "";
    }

    public abstract void callCheckVersionUpate();

    public abstract void callAccountManage(Activity context);

    public abstract int callPlatformFeedback(Activity context, YALastLoginHelp lastLoginHelp);

    public abstract void callPlatformSupportThirdShare(Activity context, ShareInfo share_info);

    public abstract void callPlatformGameBBS(Activity context, String url);

    public abstract boolean isLogin();

    public abstract void setScreenOrientation(PlatformContacts.ScreenOrientation screenOrientation);

    public abstract void callLogin(Activity context);

    public abstract int callPayRecharge(Activity context, PayInfo payInfo);

    public boolean isEnteredGame() {
        return isEnteredGame;
    }

    // jsonData describes the player's role; subclasses pass it on to their channel.
    public void setEnteredGame(boolean isEnteredGame, JSONObject jsonData) {
        // The base ignores jsonData and keeps only the flag.
        this.isEnteredGame = isEnteredGame;
    }

    /**
     * These lifecycle hooks have empty bodies here; subclasses override the ones their channel
     * needs.
     */
    public void callReStart(Activity context) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void callResume(Activity context);

    public abstract void callPause(Activity context);

    public abstract void onGameExit();
}
