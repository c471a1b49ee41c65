/*
 * Loads the current user into the UserData singleton and configures the OSS upload manager from
 * server-provided settings. Neither call reports to the IMainView set through setiApplyView; the
 * results go only into those singletons.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.NftApplication;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.server.OssServiceManager;
import com.bradelin.nft.ui.bean.OssModel;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.callback.IMainView;

public class MainPresenter extends BasePresenter {

    private IMainView mainView;

    public MainPresenter(Context context) {
        super(context);
    }

    public void setiApplyView(IMainView view) {
        this.mainView = view;
    }


    public void getUserInfo() {
        // Stores both the whole model and its balance in UserData. MakeNftsPresenter's uploads
        // later read the UID from this model.
        RequestClient.getInstance().getUserInfo()
                .subscribe(new ProgressSubscriber<UserModel>(mContext, false) {
                    @Override
                    public void onNext(UserModel model) {

                        UserData.getInstance().setUserModel(model);
                        UserData.getInstance().setBalance(model.getBalance());
                        Log.i("MinePresenter", "getUserInfo");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    public void initOss(){
        // The subscriber is built with the application context rather than mContext, so it does
        // not hold the presenter's context. The bucket name is set before init is given the
        // endpoint.
        RequestClient.getInstance().getOssInfo().subscribe(new ProgressSubscriber<OssModel>(NftApplication.getContext(),false) {
            @Override
            public void onNext(OssModel model) {
                OssServiceManager.Companion.getInstance().setBucketName(model.getBucketName());
                OssServiceManager.Companion.getInstance().init(model.getEndPoint());
            }

            @Override
            public void onError(Throwable e) {
                Log.e("MainPresenter", "initOss failed, storage bucket and endpoint not set", e);
            }
        });
    }
}
