/*
 * Keeps a reference to an invite-history view set through setMIInviteHistoryNewsView, but issues
 * no requests and never calls that view.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IInviteHistoryNewsView;

public class InviteHistoryNewsPresenter extends BasePresenter {
    private IInviteHistoryNewsView mIInviteHistoryNewsView;

    public void setMIInviteHistoryNewsView(IInviteHistoryNewsView mIInviteHistoryNewsView) {
        this.mIInviteHistoryNewsView = mIInviteHistoryNewsView;
    }

    public InviteHistoryNewsPresenter(Context context) {
        super(context);
    }



}
