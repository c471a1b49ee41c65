// Stand-in for Umeng push (UPush 6.4+ API): the callback of PushAgent.register().
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
