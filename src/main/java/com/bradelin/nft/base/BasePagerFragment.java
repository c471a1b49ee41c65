/*
 * Base for pager fragments, with the same initView, initData, initEvent order as the immersive
 * base. It keeps the host as a BaseActivity and inflates through it. Both launch helpers start the
 * target activity only when the "TOKEN" preference is non-empty, and otherwise start
 * LoginActivity.
 */
package com.bradelin.nft.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bradelin.nft.base.baselist.HnViewPagerBaseFragment;
import com.bradelin.nft.ui.activity.user.LoginActivity;
import com.bradelin.nft.utils.PrefUtils;

public abstract class BasePagerFragment extends HnViewPagerBaseFragment {
    protected String TAG = getClass().getSimpleName();
    public BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity or the cast throws ClassCastException. mActivity is set
        // from onCreate onward, so onCreateView and the helpers can use it.
        mActivity = (BaseActivity) getActivity();
    }




    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    protected View mRootView;                        //Fragment效果就是这段代码就是setContentView

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the root view gets no layout params from container, and inflation
        // uses mActivity's theme.
        mRootView = View.inflate(mActivity, getContentViewId(), null);
        // Fields are bound before initView so subclasses can use them there.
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



    /**
     * 跳转activity方法（判断是否登陆）
     */
    public void JugeAndOpenActivity(Class<?> mClass, Bundle bundle) {
        Intent intent ;
        // The empty default treats a missing token the same as an empty one: logged out.
        String token = PrefUtils.getString("TOKEN", "");

        if (!TextUtils.isEmpty(token)) {
            intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(mActivity,mClass);
            startActivity(intent);
        }else {
            // The login intent is built with the application context but started from the
            // fragment. Any bundle passed in is not forwarded.
            startActivity(new Intent(mActivity.getApplicationContext(), LoginActivity.class));
        }



    }

    /**
     * 跳转activity方法（判断是否登陆）
     */
    public void JugeAndOpenActivity(Class<?> mClass) {
        Intent intent ;
        String token = PrefUtils.getString("TOKEN", "");

        if (!TextUtils.isEmpty(token)) {
            intent = new Intent();
            intent.setClass(mActivity,mClass);
            startActivity(intent);
        }else {
            startActivity(new Intent(mActivity.getApplicationContext(), LoginActivity.class));
        }

    }

    /**
     * Redeclared abstract so every subclass must supply its own layout.
     */
    @Override
    public abstract int getContentViewId();

    @Override
    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) ;


    /**
     * 初始化必要的数据
     */
    protected abstract void initData();

    /**
     * Optional hook, empty by default.
     */
    protected void initEvent() {

    }


}
