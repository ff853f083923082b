package com.zalrilin.sdks.beans;

/**
 * The channel account of the current player, filled by the platform on login.
 */
public class LoginInfo {
    public PlatformContacts.LoginState loginState = PlatformContacts.LoginState.Login_Not;
    public String sessionId = "";
    public String uId = "";
    public String uName = "";
}
