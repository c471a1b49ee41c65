/*
 * Drives login and registration: it requests an SMS code, sets a password, registers by code, and
 * logs in by code or by password. Each path that yields a token stores it in the UserData
 * singleton and then calls openMainActivity on the view from setView. setPassword chains into
 * loginByPwd, so a successful reset is followed by a second request that logs in with the same
 * phone and password.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.utils.PrefUtils;

public class LoginPresenter extends BasePresenter {

    private ILoginView mILoginView;

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * This must be set before any token-returning request succeeds, because those success
     * callbacks call the view without a null check.
     */
    public void setView(ILoginView mILoginView) {
        this.mILoginView = mILoginView;
    }

    public void sendCode(String phone) {
        // Only logs the outcome; the view is not told whether the code was sent.
        mRequestClient.sendVerifyCode(phone)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        Log.i("LoginPresenter", "sendCode success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("LoginPresenter", "sendCode error:" + e.getMessage());
                    }
                });
    }

    public void setPassword(final String phone, String code, final String password) {
        mRequestClient.setPassword(phone, code, password)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        Log.i("LoginPresenter", "setPassword success");
                        // phone is used as the username for the follow-up password login, which
                        // then stores the token and opens MainActivity.
                        loginByPwd(phone, password);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures leave the user on the current screen, since only onNext
                        // navigates.
                        super.onError(e);
                        Log.i("LoginPresenter", "sendCode error:" + e.getMessage());
                    }
                });
    }

    public void codeRegister(String phone, String code, String password) {
        mRequestClient.registerByCode(phone, code, password)
                .subscribe(new ProgressSubscriber<TokenModel>(mContext, true) {
                    @Override
                    public void onNext(TokenModel model) {
                        // The token is stored before navigating, so MainActivity starts with it
                        // already in UserData.
                        UserData.getInstance().setToken(model.getToken());
                        Log.i("LoginPresenter", "token saved");
                        // Only registration sets the EXISTS_FIRST_INTO flag; the two login paths
                        // leave it untouched.
                        PrefUtils.setBoolean("EXISTS_FIRST_INTO", true);
                        mILoginView.openMainActivity(mContext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null exception message into the text "null",
                        // because Android's Log rejects a null message.
                        Log.i("LoginPresenter", String.valueOf(e.getMessage()));
                    }
                });
    }

    public void loginByCode(String phone, String code) {
        mRequestClient.loginBySms(phone, code)
                .subscribe(new ProgressSubscriber<TokenModel>(mContext, true) {
                    @Override
                    public void onNext(final TokenModel model) {
                        // The code and message are logged only. They do not affect whether login
                        // proceeds.
                        Log.i("LoginPresenter", "code:" + model.getCode() + ",message:" + model.getMessage());
                        UserData.getInstance().setToken(model.getToken());
                        Log.i("LoginPresenter", "token saved");
                        mILoginView.openMainActivity(mContext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("LoginPresenter", String.valueOf(e.getMessage()));
                    }
                });
    }

    public void loginByPwd(String username, String password) {
        // Receives the same TokenModel type as loginByCode and handles it the same way, except
        // that the code and message are not logged.
        mRequestClient.loginByPassword(username, password)
                .subscribe(new ProgressSubscriber<TokenModel>(mContext, true) {
                    @Override
                    public void onNext(TokenModel model) {
                        UserData.getInstance().setToken(model.getToken());
                        Log.i("LoginPresenter", "token saved");
                        mILoginView.openMainActivity(mContext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("LoginPresenter", String.valueOf(e.getMessage()));
                    }
                });
    }
}
