/*
 * Unchecked exception that carries a server error code along with its message.
 */
package com.bradelin.nft.api;

/**
 * 功能：自定义Api异常
 */
public class ApiException extends RuntimeException {

    public ApiException(String errorCode, String errorMsg) {
        super(errorMsg);
        this.code = errorCode;
    }

    public String code;

}
