package com.bradelin.nft.base;

import java.util.Map;

/**
 * 支付宝支付结果解析：payV2 返回的 map 中 resultStatus 为结果码（"9000" 表示支付成功，
 * "6001" 表示用户取消）。
 */
public class PayResult {

    private String resultStatus;

    /**
     * A null map leaves the status null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
