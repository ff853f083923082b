package com.zalrilin.sdks.beans;

/**
 * The game's identity at the channel. appID must parse as a long.
 */
public class PlatformInfo {
    public String appID;
    public String appkey;
    public String enShortName;
}
