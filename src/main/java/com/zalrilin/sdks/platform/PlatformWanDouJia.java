/*
 * Adapts the WandouGamesApi SDK to the PlatformBase contract: lifecycle hooks are forwarded to one
 * WandouGamesApi instance, while init, login, logout and payment outcomes are reported back
 * through ListenerUtil. The instance is built in callCreate and first used in init, so callCreate
 * must run first, and init stores the Activity later used by onNewIntent, onActivityResult and
 * onGameExit. Login state is kept in two flags, mIsLogined and wdjIsLogin, which the login and
 * logout paths set and clear together; a login only starts when both are false.
 */
package com.zalrilin.sdks.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.brarofen.mariosdk.plugin.api.api.WandouGamesApi;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.WandouAccountListener;
import com.brarofen.mariosdk.plugin.api.model.model.LoginFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.PayResult;
import com.brarofen.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.zalrilin.sdks.beans.LoginInfo;
import com.zalrilin.sdks.beans.PayInfo;
import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.beans.PlatformInfo;
import com.zalrilin.sdks.beans.ShareInfo;
import com.zalrilin.sdks.beans.YALastLoginHelp;
import com.zalrilin.sdks.callback.YASdkInterface;
import com.zalrilin.sdks.utils.ListenerUtil;
import com.zalrilin.sdks.utils.YAToast;

import org.json.JSONObject;

public class PlatformWanDouJia extends PlatformBase{

    private WandouGamesApi wandouGamesApi;
    /**
     * Tracks the SDK-side login separately from mIsLogined; callLogin and callAccountManage check
     * both flags, while isLogin reports only mIsLogined.
     */
    private boolean wdjIsLogin=false;


    @Override
    public void attachBaseContext(Context context, PlatformInfo platformInfo) {
        //初始化插件，任何sdk操作写在这句代码之后
        WandouGamesApi.initPlugin(context, Long.parseLong(platformInfo.appID), platformInfo.appkey);
    }

    @Override
    public void callCreate(Context context, PlatformInfo platformInfo) {
        // Parses appID as a long, so a non-numeric appID throws NumberFormatException here, just
        // as in attachBaseContext.
        wandouGamesApi = new WandouGamesApi.Builder(context, Long.parseLong(platformInfo.appID), platformInfo.appkey).create();
        //设置Log是否可见
        wandouGamesApi.setLogEnabled(false);
    }

    /**
     * Set by init and used by onNewIntent, onActivityResult and onGameExit, which therefore need
     * init to have run.
     */
    private Activity mContext;

    @Override
    public void init(Activity context, PlatformInfo platformInfo, final YASdkInterface sdkInterface) {
        super.init(context, platformInfo, sdkInterface);
        mContext=context;
        wandouGamesApi.init(context);
        // Receives logouts started from the SDK side: both flags are cleared, and the game is told
        // to restart for an account switch only once it has entered the game.
        WandouAccountListener accountListener= new WandouAccountListener() {
            @Override
            public void onLogoutSuccess() {
                mIsLogined=false;
                wdjIsLogin=false;
                if(sdkInterface!=null){
                        if(isEnteredGame())
                            sdkInterface.onSwitchAccount(PlatformContacts.SwitchAccount.USER_SWITCH_ACCOUNT_RESTART);
                }else{
                    Log.e("YAsdk", "sdkInterface=null");
                }
            }

            @Override
            public void onLoginSuccess() {
                Log.e("YAsd", "WandouAccountListener.onLoginSuccess");
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                Log.e("YAsd", "WandouAccountListener.onLoginFailed(errorCode,errorMessage)=("+errorCode+","+errorMessage+")");
            }
        };
        wandouGamesApi.addWandouAccountListener(accountListener);
        mIsLogined=false;
        // Init is reported as done with code 1 right away, without waiting on any SDK callback.
        ListenerUtil.returnInitResult(1);
    }

    @Override
    public void unInit() {
        super.unInit();
        mIsLogined=false;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
    }

    @Override
    public int isSupportInSDKGameUpdate() {
        return 0;
    }

    @Override
    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    @Override
    public LoginInfo getLoginInfo() {
        return super.getLoginInfo();
    }

    @Override
    public void callLogout(final Activity context) {
        // The flags are cleared and the logout is reported at once, without waiting for the SDK
        // callback, which only clears wdjIsLogin again.
        isEnteredGame =false;
        wandouGamesApi.logout(new OnLogoutFinishedListener() {
            @Override
            public void onLoginFinished(LogoutFinishType logoutFinishType) {
                wdjIsLogin=false;
            }
        });
        wdjIsLogin=false;
        mIsLogined=false;
        ListenerUtil.returnLogoutResult(PlatformContacts.LoginState.Login_Not,"退出登录");
    }

    @Override
    public void reserve() {
        // Runs the same sequence as callLogout, after the base class's reserve step.
        super.reserve();
        isEnteredGame =false;
        wandouGamesApi.logout(new OnLogoutFinishedListener() {
            @Override
            public void onLoginFinished(LogoutFinishType logoutFinishType) {
                wdjIsLogin=false;
            }
        });
        wdjIsLogin=false;
        mIsLogined=false;
        ListenerUtil.returnLogoutResult(PlatformContacts.LoginState.Login_Not,"退出登录");
    }

    @Override
    public void callCheckVersionUpate() {
    }

    @Override
    public void callAccountManage(final Activity context) { //注销
        // Inside the game the switch is refused with a toast; before that point any current
        // session is ended first, because callLogin does nothing while either flag is set.
        if (isEnteredGame()) {
            YAToast.showMsg(context, "暂未开放");
        } else {
            if(mIsLogined||wdjIsLogin)
                callLogout(context);
            callLogin(context);
        }
    }

    @Override
    public int callPlatformFeedback(Activity context, YALastLoginHelp lastLoginHelp) {
        return 0;
    }

    @Override
    public void callPlatformSupportThirdShare(Activity context, ShareInfo share_info) {
        // Decodes the image from img_path only when no bitmap was supplied;
        // BitmapFactory.decodeFile gives null when the file can't be decoded.
        if (share_info.bitmap == null) {
            share_info.bitmap = BitmapFactory.decodeFile(share_info.img_path);
        }
    }

    @Override
    public void callPlatformGameBBS(Activity context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Throws ActivityNotFoundException if no installed app can view the parsed URL.
        context.startActivity(intent);
    }

    @Override
    public boolean isLogin() {
        return mIsLogined;
    }

    @Override
    public void setScreenOrientation(PlatformContacts.ScreenOrientation screenOrientation) {

    }

    @Override
    public void callLogin(final Activity context) {
        // Skipped when either flag shows a session, so repeated calls don't open a second login.
        if(!mIsLogined&&!wdjIsLogin) {
            wandouGamesApi.login(new OnLoginFinishedListener() {
                @Override
                public void onLoginFinished(LoginFinishType loginFinishType, UnverifiedPlayer unverifiedPlayer) {
                    // Manual and automatic logins are treated alike: the player's token becomes
                    // sessionId and the id fills both uId and uName.
                    if(loginFinishType==LoginFinishType.LOGIN||loginFinishType==LoginFinishType.AUTO_LOGIN){
                        login_info.loginState= PlatformContacts.LoginState.Login_Success;
                        login_info.sessionId=unverifiedPlayer.getToken();
                        login_info.uId=unverifiedPlayer.getId().toString();
                        login_info.uName = unverifiedPlayer.getId().toString();
                        mIsLogined = true;
                        wdjIsLogin=true;
                        ListenerUtil.returnLoginState(PlatformContacts.LoginState.Login_Success, "登录成功!");
                    }else if(loginFinishType==LoginFinishType.CANCEL){//玩家取消登陆
                        login_info.loginState= PlatformContacts.LoginState.Login_Cancel;
                        login_info.sessionId="";
                        login_info.uId="";
                        login_info.uName = "";
                        mIsLogined = false;
                        wdjIsLogin=false;
                        ListenerUtil.returnLoginState(PlatformContacts.LoginState.Login_Cancel, "取消登录!");
                    }
                }
            });
        }
    }

    @Override
    public int callPayRecharge(Activity context, PayInfo payInfo) {
        pay_info = payInfo;
        // Joins description and product id with dashes, then appends the short name directly
        // followed by the user id, e.g. description gem, product_id p1, enShortName wdj and uId 42
        // give gem-p1-wdj42.
        String cpprivateinfo = payInfo.description+"-"+payInfo.product_id+"-"+platformInfo.enShortName+login_info.uId;
        // The price is multiplied by 100 as a long, so 6 becomes 600; the result comes back only
        // through the listener, since the method returns 0 at once.
        wandouGamesApi.pay(
                context,
                payInfo.product_name,
                payInfo.price*100L,
                1L,
                cpprivateinfo,
                new OnPayFinishedListener(){
                    @Override
                    public void onPaySuccess(PayResult payResult) {
                        ListenerUtil.returnPayState(PlatformContacts.PayState.Pay_Success, "支付成功");
                    }

                    @Override
                    public void onPayFail(PayResult payResult) {
                        ListenerUtil.returnPayState(PlatformContacts.PayState.Pay_Failure, "支付失败");
                    }
                }
        );
        return 0;
    }

    @Override
    public void setEnteredGame(boolean isEnteredGame, JSONObject jsonData) {
        super.setEnteredGame(isEnteredGame, jsonData);
        // optInt and optString return 0 and an empty string for missing keys, so a payload without
        // roleLevel is posted as enterServer.
        int roleLevel = jsonData.optInt("roleLevel");
        String roleId = jsonData.optString("roleId");
        int zoneId = jsonData.optInt("zoneId");
        String roleName = jsonData.optString("roleName");
        String zoneName = jsonData.optString("zoneName");
        // A role at level 1 is reported as just created, e.g. roleLevel 1 posts createRole while
        // roleLevel 5 posts enterServer.
        if(roleLevel == 1){
            wandouGamesApi.postGameInformation("createRole", roleId, roleName, roleLevel, zoneId, zoneName, 0L, 1L, "无帮派");
        }else{
            wandouGamesApi.postGameInformation("enterServer", roleId, roleName, roleLevel, zoneId, zoneName, 0L, 1L, "无帮派");
        }
    }


    @Override
    public void callReStart(Activity context) {
        super.callReStart(context);
        // A restart is forwarded to the SDK as a resume.
        wandouGamesApi.onResume(context);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wandouGamesApi.onNewIntent(mContext);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wandouGamesApi.onActivityResult(mContext, requestCode, resultCode, data);


    }

    @Override
    public void callResume(Activity context) {
        wandouGamesApi.onResume(context);
    }

    @Override
    public void callPause(Activity context) {
        wandouGamesApi.onPause(context);
    }

    @Override
    public void onGameExit() {
        // Both callbacks finish the stored Activity and end the process with System.exit(0).
        wandouGamesApi.exit(mContext, new WandouGamesApi.ExitCallback() {
            @Override
            public void onGameExit() {
                mContext.finish();
                System.exit(0);
            }

            @Override
            public void onChannelExit() {
                mContext.finish();
                System.exit(0);
            }
        },true);
    }
}
