/*
 * Base fragment that fixes the setup order for subclasses. onCreateView inflates
 * getContentViewId(), binds ButterKnife fields, then calls initView. onActivityCreated later calls
 * initData and then initEvent, so views exist before data and listeners are set. It keeps the
 * attached context for building intents and offers two launch helpers that open the requested
 * activity only when a non-empty "TOKEN" preference exists, and otherwise open the login screen.
 */
package com.bradelin.nft.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bradelin.nft.ui.activity.user.LoginActivity;
import com.bradelin.nft.utils.PrefUtils;

public abstract class BaseImmersiveFragment extends ImmersionFragment {
    protected String TAG = getClass().getSimpleName();
    public Context context;

    @Override
    public void onAttach(Context context) {
        // Helpers that run before the fragment is attached see a null context.
        this.context = context;
        super.onAttach(context);
    }


    protected View mRootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the container only supplies layout params, and the fragment manager
        // adds the view itself.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Binding comes before initView so bound fields are already non-null inside it.
        ButterKnife.bind(this, mRootView);
        initView(inflater, container, savedInstanceState);
        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化必要的数据
     */
    protected abstract void initData();

    /**
     * Optional hook, empty by default.
     */
    protected void initEvent() {

    }

    public abstract int getContentViewId();


    /**
     * 跳转activity方法（判断是否登陆）
     */
    public void JugeAndOpenActivity(Class<?> mClass, Bundle bundle) {
        Intent intent;
        // The empty default makes a missing token and an empty stored token both count as logged
        // out.
        String token = PrefUtils.getString("TOKEN", "");

        if (!TextUtils.isEmpty(token)) {
            intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(context, mClass);
            startActivity(intent);
        } else {
            // When logged out, the target class and bundle are dropped and only the login screen
            // opens.
            startActivity(new Intent(context, LoginActivity.class));
        }


    }

    /**
     * 跳转activity方法（判断是否登陆）
     */
    public void JugeAndOpenActivity(Class<?> mClass) {
        Intent intent;
        String token = PrefUtils.getString("TOKEN", "");

        if (!TextUtils.isEmpty(token)) {
            intent = new Intent();
            intent.setClass(context, mClass);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }


    }
}
