package com.bradelin.nft.base.baselist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * ViewPager 中使用的 Fragment 基类：加载 getContentViewId() 布局到 rootView，视图创建后调用 initView；
 * 页面第一次对用户可见且视图已创建时调用一次 fetchData（懒加载）。
 * initView runs from onViewCreated, so a subclass that binds views in its own onCreateView
 * (after calling super) has them bound by then. A subclass that returns a view of its own from
 * onCreateView is left to call initView itself.
 */
public abstract class HnViewPagerBaseFragment extends Fragment {

    protected View rootView;
    public AppCompatActivity mActivity;

    private ViewGroup mContainer;
    private boolean isViewInitiated;
    private boolean isDataInitiated;
    /** The pager made this page the shown one before its view was made. */
    private boolean shownBeforeView;

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 懒加载数据，页面第一次可见时调用
     */
    public abstract void fetchData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity.
        mActivity = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainer = container;
        rootView = inflater.inflate(getContentViewId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == rootView) {
            initView(getLayoutInflater(), mContainer, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        if (shownBeforeView) {
            // hands the hint on again now that the page can act on it
            shownBeforeView = false;
            setUserVisibleHint(true);
        }
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        shownBeforeView = isVisibleToUser && getView() == null;
        prepareFetchData();
    }

    /**
     * Fragments outside a ViewPager keep the default visible hint (true), so they fetch once their
     * view is ready.
     */
    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
    }
}
