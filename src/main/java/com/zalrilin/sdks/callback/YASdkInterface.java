package com.zalrilin.sdks.callback;

import com.zalrilin.sdks.beans.PlatformContacts;

/**
 * What the game hears from the platform. ListenerUtil hands on the results.
 */
public interface YASdkInterface {

    void onInitResult(int code);

    void onLoginResult(PlatformContacts.LoginState state, String msg);

    void onLogoutResult(PlatformContacts.LoginState state, String msg);

    void onPayResult(PlatformContacts.PayState state, String msg);

    void onSwitchAccount(PlatformContacts.SwitchAccount switchAccount);
}
