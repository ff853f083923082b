/*
 * Demo screen for the game API. onCreate takes the shared API object from MyApplication,
 * initializes it, registers an account listener, and wires the login, pay and logout buttons.
 * Results arrive through listener callbacks that only log or show toasts; the activity stores none
 * of them. Resume and pause are passed to the API after the base class handles them, because the
 * base class only logs those two events.
 */
package com.brarofen.mariosdk.plugin.api.api;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ljapps.p2740.R;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.callback.WandouAccountListener;
import com.brarofen.mariosdk.plugin.api.model.model.LoginFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.brarofen.mariosdk.plugin.api.model.model.PayResult;
import com.brarofen.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.brarofen.mariosdk.plugin.api.model.model.WandouPlayer;

public class MainActivity extends ALifeCycleActivity {

    /**
     * Set once in onCreate and then used by every click handler and by the resume and pause
     * overrides; it is null before onCreate.
     */
    private WandouGamesApi wandouGamesApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up the login, pay and logout buttons by id;
        // if an id is missing, findViewById returns null.
        setContentView(R.layout.activity_main_lj);

        wandouGamesApi = MyApplication.getWandouGamesApi();
        // init and listener registration happen before super.onCreate, so the API is already set
        // up when the base class passes onCreate to GameProxy.
        wandouGamesApi.init(this);

        wandouGamesApi.addWandouAccountListener(new WandouAccountListener() {
            @Override
            public void onLogoutSuccess() {
                Log.i("XM", "onLogoutSuccess");
                showToast("onLogoutSuccess");
            }

            @Override
            public void onLoginSuccess() {
                showToast("onLoginSuccess");
                Log.i("XM", "onLoginSuccess");
                // The player is read from the API at callback time rather than passed into the
                // callback.
                WandouPlayer player = wandouGamesApi.getCurrentPlayerInfo();
                Log.i("XM", "player id:" + player.getId() + " nike:" + player.getNick());
                // Only log whether a token exists, never its value
                Log.i("XM", "token present:" + (wandouGamesApi.getToken(1L) != null));
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                Log.i("XM", "onLoginFailed");
                showToast("onLoginFailed");
            }
        });

        initView();
        // Called last, after the API and views are ready; the base class then logs and notifies
        // GameProxy.
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wandouGamesApi.login(new OnLoginFinishedListener() {
                    @Override
                    public void onLoginFinished(LoginFinishType type, UnverifiedPlayer player) {
                        // Only the LOGIN finish type shows a toast. Other types, and the
                        // unverified player, are ignored here.
                        if (LoginFinishType.LOGIN == type) {
                            showToast("onLoginFinished");
                        }
                    }

                });
            }
        });
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Fixed test order: an item name, the amount 100 and a constant out-trade
                    // number, so repeated taps reuse the same number.
                    wandouGamesApi.pay(MainActivity.this, "钻石", 100L, "GameOutTradeNo007", new OnPayFinishedListener() {
                        @Override
                        public void onPaySuccess(PayResult payResult) {
                            Log.i("XM", "onPaySuccess 11");

                            Log.i("XM", "onPaySuccess money:" + payResult.getMoney());
                            Log.i("XM","onPaySuccess nike:" + payResult.getNick());
                            Log.i("XM","onPaySuccess orderdesc:" + payResult.getOrderDesc());
                            Log.i("XM","onPaySuccess orderid:" + payResult.getOrderId());
                            Log.i("XM","onPaySuccess token present:" + (payResult.getToken() != null));
                            Log.i("XM","onPaySuccess outtradenum:" + payResult.getOutTradeNo());
                            Log.i("XM","onPaySuccess Uid:" + payResult.getUid());
                        }

                        @Override
                        public void onPayFail(PayResult payResult) {
                            Log.i("XM", "onPayFail 11");

                            Log.i("XM", "onPayFail money:" + payResult.getMoney());
                            Log.i("XM","onPayFail nike:" + payResult.getNick());
                            Log.i("XM","onPayFail orderdesc:" + payResult.getOrderDesc());
                            Log.i("XM","onPayFail orderid:" + payResult.getOrderId());
                            Log.i("XM","onPayFail token present:" + (payResult.getToken() != null));
                            Log.i("XM","onPayFail outtradenum:" + payResult.getOutTradeNo());
                            Log.i("XM","onPayFail Uid:" + payResult.getUid());
                        }
                    });
                } catch (NumberFormatException e) {
                    Log.w("XM", "Price input parse error: " + e.toString());
                }
            }
        });

        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout result only goes to the log; the toast comes from the account
                // listener's onLogoutSuccess.
                wandouGamesApi.logout(new OnLogoutFinishedListener() {
                    @Override
                    public void onLoginFinished(LogoutFinishType logoutFinishType) {
                        Log.i("XM", "onLogoutFinined type is " + logoutFinishType.name());
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The base class only logs onResume, so the API is told here, after super.onResume.
        wandouGamesApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: the base pause handling runs first, then the API is told.
        wandouGamesApi.onPause(this);
    }
    /**
     * Wraps Toast in runOnUiThread so callbacks can call it from any thread. On the UI thread the
     * runnable runs at once; from any other thread it is posted.
     */
    private void showToast(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
