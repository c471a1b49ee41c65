/*
 * Response model holding a numeric code, a message and a success flag, which default to 0, an
 * empty string and true. setResult returns the instance so calls can be chained.
 */
package com.bradelin.nft.api;

public class BaseResponseModel {

    /** 错误码 */
    private int Code = 0;
    /** 错误描述 */
    private String Message = "";
    /** 是否成功 */
    public boolean result = true;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public BaseResponseModel setResult(boolean result) {
        this.result = result;
        return this;
    }
}
