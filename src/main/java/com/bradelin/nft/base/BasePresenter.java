/*
 * Base for presenters, giving each one the caller's context and the shared RequestClient instance
 * for API calls.
 */
package com.bradelin.nft.base;

import android.content.Context;

import com.bradelin.nft.api.RequestClient;

/**
 * Presenter基类
 */
public class BasePresenter {

    protected final String TAG = this.getClass().getName();

    protected Context mContext;
    protected RequestClient mRequestClient;

    public BasePresenter(Context context){
        mContext = context;
        mRequestClient = RequestClient.getInstance();
    }

}
