package com.zalrilin.sdks.beans;

/**
 * Help about the last login, passed to callPlatformFeedback. No channel reads anything from it.
 */
public class YALastLoginHelp {
}
