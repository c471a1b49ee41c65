/*
 * Loads sign-in configuration, sign-in state and the task list, performs the sign-in, and fetches
 * the invite link, each through one request on the shared client. The four view-facing calls pass
 * their reply to the ISignView registered through setIChangePswView and drop it if no view is set,
 * so replies that arrive while the view is null are ignored. getInviteUrl reports to no view and
 * only stores the link in UserData. No subscriber here overrides onError, so failures are left to
 * ProgressSubscriber.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.IntModel;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.ui.bean.SignConfigModel;
import com.bradelin.nft.ui.bean.SignModel;
import com.bradelin.nft.ui.bean.TaskListModel;
import com.bradelin.nft.ui.callback.ISignView;

public class SignPresenter extends BasePresenter {
    /**
     * Null until setIChangePswView runs; each callback checks it before use.
     */
    private ISignView mView;

    public SignPresenter(Context context) {
        super(context);
    }



    /**
     * The only way to register the ISignView that receives results; call it before issuing
     * requests whose replies must reach the screen.
     */
    public void setIChangePswView(ISignView mView) {
        this.mView = mView;
    }

    public void getSignConfig() {
       mRequestClient
                .getSignConfig()
                .subscribe(new ProgressSubscriber<SignConfigModel>( mContext,false) {
                    @Override
                    public void onNext(SignConfigModel bean) {
                        if (mView != null) {
                            mView.onGetSignConfig(bean);
                        }
                    }

                });

    }

    /**
     * Performs the sign-in itself; the SignModel reply goes to onSign.
     */
    public void sign() {
       mRequestClient
                .sign()
                .subscribe(new ProgressSubscriber<SignModel>( mContext,false) {
                    @Override
                    public void onNext(SignModel bean) {
                        if (mView != null) {
                            mView.onSign(bean);
                        }
                    }

                });
    }

    /**
     * Reads the current sign-in state as an IntModel and forwards it unchanged to onGetSignState.
     */
    public void getSignState() {
       mRequestClient
                .getSignState()
                .subscribe(new ProgressSubscriber<IntModel>( mContext,false) {
                    @Override
                    public void onNext(IntModel bean) {
                        if (mView != null) {
                            mView.onGetSignState(bean);
                        }
                    }

                });
    }


    public void getTaskList() {
        mRequestClient
                .getTaskList()
                .subscribe(new ProgressSubscriber<TaskListModel>( mContext,false) {
                    @Override
                    public void onNext(TaskListModel bean) {
                        if (mView != null) {
                            mView.onGetTaskList(bean);
                        }
                    }

                });
    }

    /**
     * Calls getMeExtra but keeps only the invite URL from the reply, writing it into UserData for
     * later reads.
     */
    public void getInviteUrl() {
        mRequestClient
                .getMeExtra()
                .subscribe(new ProgressSubscriber<MeExtraModel>( mContext,false) {
                    @Override
                    public void onNext(MeExtraModel bean) {
                        UserData.getInstance().setInviteurl(bean.getUserInviteUrl());
                    }

                });
    }

}
