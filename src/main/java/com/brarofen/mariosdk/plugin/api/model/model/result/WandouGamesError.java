/*
 * Holds only a nested enum of five error categories, which is implicitly public and static.
 */
package com.brarofen.mariosdk.plugin.api.model.model.result;

public interface WandouGamesError {

    /**
     * 错误类型
     */
    enum ErrorType {
    	NETWORK_ERROR,
        PARAMS_ERROR,
        SDK_ERROR,
        UNKNOWN_ERROR,
        NOT_LOGIN,
    }

}
