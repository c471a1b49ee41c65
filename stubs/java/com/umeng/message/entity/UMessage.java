// Stand-in for Umeng push: a push message, kept as the raw JSON it arrived as.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw == null ? new JSONObject() : raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
