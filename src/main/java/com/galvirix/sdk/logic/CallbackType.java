/*
 * Kinds of game callback; CallbackManager holds at most one response per kind.
 */
package com.galvirix.sdk.logic;

public enum CallbackType {
	InternalLogin, Login, Pay, DestroySDK, UserChange
}
