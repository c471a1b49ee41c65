/*
 * Generic response envelope with public Code, Message and Token strings and a typed Data payload,
 * which HttpResultFunc unwraps.
 */
package com.bradelin.nft.api;

/**
 * 功能：自定义Retrofit请求结果
 */
public class HttpResult<T> {

    //错误码
    public String Code;
    //返回错误原因
    public String Message;
    //返回token
    public String Token;

    //泛型数据
    public T Data;
    @Override
    public String toString() {
        return "{"
                + "Code="
                + Code + "\',Message="
                + Message + "\',Token="
                + Token + "\',Data=" + Data
                + '}';
    }
}
