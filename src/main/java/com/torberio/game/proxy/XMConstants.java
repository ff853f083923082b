/*
 * Shared static values; the two codes are set by XMActivityStubImpl.applicationInit and are null
 * until then.
 */
package com.torberio.game.proxy;

public class XMConstants {

	public static String ChannelCode;

	public static String ProductCode;

	public static final String QMSDK_ORIENTATION = "isLandscape";
	
}
