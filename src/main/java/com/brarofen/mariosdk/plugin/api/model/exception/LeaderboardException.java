package com.brarofen.mariosdk.plugin.api.model.exception;

/**
 * 排行榜异常。
 */
public class LeaderboardException extends Exception {
}
