/*
 * Bridge whose @JavascriptInterface methods page script can call once this object is added to a
 * WebView. The methods close the hosting activity, show a short toast, return the stored token or
 * the user model as JSON, or ask the activity to choose music, and they read the UserData
 * singleton instead of keeping state of their own.
 */
package com.bradelin.nft.ui.interfaces;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bradelin.nft.UserData;
import com.bradelin.nft.ui.activity.home.WebViewActivity;
import com.bradelin.nft.utils.ToastUtils;

public class AndroidtoJs {

    private Activity mActivity;

    public AndroidtoJs(Activity mActivity){
        this.mActivity = mActivity;
    }

    @JavascriptInterface
    public void closePage(){
        mActivity.finish();
    }

    @JavascriptInterface
    public void showToast(String message){
        ToastUtils.showToastShort(message);
    }

    @JavascriptInterface
    public String getAppToken(){
        return UserData.getInstance().getToken();
    }

    @JavascriptInterface
    public String getUserModel(){

        // Copies the token into the shared user model before serializing, so the JSON includes it
        // and the model keeps the change.
        UserData.getInstance().getUserModel().setToken(UserData.getInstance().getToken());

        return new Gson().toJson( UserData.getInstance().getUserModel());

    }

    @JavascriptInterface
    public void openMusicChooser(){
        // The activity passed to the constructor must be a WebViewActivity, otherwise this cast
        // throws ClassCastException.
        WebViewActivity activity = (WebViewActivity) mActivity;

        activity.chooseMusic();
    }
}
