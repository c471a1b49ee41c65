/*
 * Loads the current user's profile, extra profile data, balance and a 3D space model through
 * mRequestClient and hands each result to the IMineView set by setView. getUserInfo stores the
 * user in the UserData singleton, notifies the view and then chains getMeExtra, so the extra
 * request is sent only after a profile loads successfully. getBalance writes the balance into
 * UserData and then calls a view method that takes no argument. setView must run before any
 * response arrives, because every callback here uses mineView without a null check.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.AppSpace3dModel;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.ui.bean.UserModel;

public class MinePresenter extends BasePresenter {

    /**
     * Receives all results. It is null until setView is called, and the callbacks below
     * dereference it directly.
     */
    private IMineView mineView;

    public MinePresenter(Context mContext) {
        super(mContext);
    }

    public void setView (IMineView view ) {
        mineView = view;
    };

    public void getUserInfo (){
        mRequestClient.getUserInfo()
                .subscribe(new ProgressSubscriber<UserModel>(mContext,false) {
                    @Override
                    public void onNext(UserModel userModel) {

                        // The model is stored before the view is told, so a view handler that
                        // reads UserData already sees the new user.
                        UserData.getInstance().setUserModel(userModel);

                        mineView.onLoginSuccess(userModel);

                        Log.i("MinePresenter","getUserInfo");

                        // The extra data is requested only from this success path. If the profile
                        // request fails, getMeExtra is never called.
                        getMeExtra();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    };

    public void getMeExtra (){
        mRequestClient.getMeExtra()
                .subscribe(new ProgressSubscriber<MeExtraModel>(mContext,false) {


                    @Override
                    public void onNext(MeExtraModel model) {

                        mineView.onGetExtra(model);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    };

    public void getBalance (){
        mRequestClient.getBalance()
                .subscribe(new ProgressSubscriber<BalanceModel>(mContext,false) {

                    @Override
                    public void onNext(BalanceModel balanceModel) {

                        // onGetBalance carries no value, so the view has to read the balance from
                        // UserData. That is why this store must come first.
                        UserData.getInstance().setBalance(balanceModel.getBalance());

                        Log.i("MinePresenter","getBalance");

                        mineView.onGetBalance();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    };

    public void setUserInfo (String nickName,
                             String sex,
                             String  birthday,
                             String signature ){
        // sex and birthday arrive as strings and are parsed before the request is built. For
        // example, "1" becomes 1 and "946684800000" becomes 946684800000L. A null or non-numeric
        // value throws NumberFormatException, and then no request is sent.
        mRequestClient.setUserInfo(nickName,Integer.valueOf(sex),Long.valueOf(birthday),signature)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true) {
                    @Override
                    public void onNext(BaseResponseModel responseModel) {

                        Log.i("MinePresenter","setUserInfo");



                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    };

    public void apiAppSpace3d(){
        mRequestClient.apiAppSpace3d()
                .subscribe(new ProgressSubscriber<AppSpace3dModel>(mContext,true) {
                    @Override
                    public void onNext(AppSpace3dModel appSpace3dModel) {
                        mineView.onapiAppSpace3dSuccess(appSpace3dModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
