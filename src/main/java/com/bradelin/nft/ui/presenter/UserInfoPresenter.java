/*
 * Reads and updates the signed-in user's profile and replaces the avatar, reporting results to the
 * IUserInfoView set through setIUserInfoView whenever one is set. The avatar change takes two
 * steps in order: the picture is first uploaded through OssServiceManager, and the string that
 * upload hands back is then sent to the server with setUserAvatar. A CustomProgress dialog is
 * opened before the upload and dismissed in the second request's success and error callbacks.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.server.OssServiceManager;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.callback.IUserInfoView;

import java.io.File;

public class UserInfoPresenter extends BasePresenter {

    private IUserInfoView mIUserInfoView;

    public UserInfoPresenter(Context context) {
        super(context);
    }

    public void setIUserInfoView(IUserInfoView mIUserInfoView) {
        this.mIUserInfoView = mIUserInfoView;
    }

    /**
     * Fetches the profile and passes the UserModel to onGetUserInfoSuccess; errors are left to
     * ProgressSubscriber.
     */
    public void getUserInfo() {
        mRequestClient.getUserInfo()
                .subscribe(new ProgressSubscriber<UserModel>(mContext,false) {
                    @Override
                    public void onNext(UserModel userModel) {
                        if (mIUserInfoView != null) {
                            mIUserInfoView.onGetUserInfoSuccess(userModel);
                        }
                    }
                });
    }

    /**
     * sex and birthday arrive as strings and are parsed to Integer and Long before the request is
     * built; a value that does not parse, such as an empty string, throws NumberFormatException in
     * the caller and no request is sent.
     */
    public void setUserInfo(String nickName,String sex,String birthday,String signature) {
        mRequestClient.setUserInfo(nickName,Integer.valueOf(sex),Long.valueOf(birthday),signature)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,false) {
                    @Override
                    public void onNext(BaseResponseModel userModel) {
                        if (mIUserInfoView != null) {
                            mIUserInfoView.onSetUserInfoSuccess(userModel);
                        }
                    }
                });
    }

    public void setUserAvatar(String imgPath) {
        // Opened by hand because the upload step runs outside any ProgressSubscriber; it is closed
        // only in the callbacks of the second request.
        CustomProgress.show(mContext,mContext.getString(R.string.cube_ptr_loading),false,null);
        File file = new File(imgPath);
        // Object key under tmp/ built from the user's UID, the current time in milliseconds and
        // the file's own name, e.g. UID 42 and /sdcard/a.jpg give tmp/42_<millis>_a.jpg; it
        // requires a user model in UserData.
        String filePath = "tmp/" + UserData.getInstance().getUserModel().getUID() + "_" + System.currentTimeMillis() + "_" + file.getName();
        // The third argument is passed as null; the listener's onResult receives the string that
        // is forwarded as the avatar value.
        OssServiceManager.Companion.getInstance().asyncPutFile(filePath, imgPath, null, new OssServiceManager.onUploadSuccessListener() {
            @Override
            public void onResult(String result) {

                // Nested inside the upload listener so the server request starts only once the
                // upload has reported its result.
                mRequestClient.setUserAvatar(result)
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,false) {
                            @Override
                            public void onNext(BaseResponseModel bean) {
                                CustomProgress.dissmis();
                                if (mIUserInfoView != null) {
                                    mIUserInfoView.onSetUserAvatarSuccess(bean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                CustomProgress.dissmis();
                            }
                        });
            }
        });

    }

}
