package com.zalrilin.sdks.beans;

public class PlatformContacts {

    public enum LoginState {
        Login_Success, Login_Cancel, Login_Not
    }

    public enum PayState {
        Pay_Success, Pay_Failure
    }

    public enum SwitchAccount {
        // The channel account changed: the game goes back to its start.
        USER_SWITCH_ACCOUNT_RESTART
    }

    public enum ScreenOrientation {
    }
}
