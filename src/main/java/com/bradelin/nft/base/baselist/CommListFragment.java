/*
 * Fragment base for a paged list in the comm_list layout, with its three views bound by
 * ButterKnife. initView registers the fragment as refresh, load-more and reload listener, then
 * calls getData, setAdapter and initRecycler in that order. Subclasses load data and report back
 * through refreshFinish, finishLoadmore, finishLoadmoreWithNoMoreData, setEmpty and setEmptyJump.
 * A tap on the empty-state jump text is forwarded to an optional OnEmptyClickListener, and
 * onResume and onPause report page start and end to Umeng analytics.
 */
package com.bradelin.nft.base.baselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.HnLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public abstract class CommListFragment extends HnViewPagerBaseFragment implements OnRefreshListener, OnLoadmoreListener, HnLoadingLayout.OnReloadListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public CommRecyclerAdapter mAdapter;
    @BindView(R.id.mHnLoadingLayout)
    HnLoadingLayout mHnLoadingLayout;
    Unbinder unbinder;

    /**
     * Read once in initRecycler, so setGridManager must be called before initView runs.
     */
    private boolean isGrid = false;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mHnLoadingLayout.setOnReloadListener(this);
        // getData runs before setAdapter assigns mAdapter, so setEmpty or setEmptyJump called
        // synchronously from it return early.
        getData();
        mAdapter = setAdapter();
        initRecycler();
    }

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }

    public void setGridManager(boolean isHot) {
        isGrid = isHot;
    }

    private void initRecycler() {

        // Two columns with decoration spacing 8 in grid mode; a vertical linear list otherwise.
        if (isGrid) {
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(8));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // Declares the recycler's size independent of adapter contents, so item changes skip
        // relayout of the recycler itself.
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    protected abstract void getData();

    protected abstract CommRecyclerAdapter setAdapter();


    /**
     * Unlike the activity version this also returns when the loading layout is null, which covers
     * calls after onDestroyView has cleared the bindings.
     */
    protected void setEmpty(String emptyText, int emptyImage) {
        if (mAdapter == null || mHnLoadingLayout == null) {
            return;
        }
        if (mAdapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(HnLoadingLayout.EMPTY);
            mHnLoadingLayout.setEmptyText(emptyText)
                    .setEmptyImage(emptyImage);
        } else {
            mHnLoadingLayout.setStatus(HnLoadingLayout.SUCCESS);
        }
    }

    /**
     * Shows the jump text only while the list is empty; like setEmpty it returns when
     * mHnLoadingLayout is null.
     */
    protected void setEmptyJump() {

        if (mAdapter == null || mHnLoadingLayout == null) {
            return;
        }
        if (mAdapter.getItemCount() < 1) {
            mHnLoadingLayout.setEmptyJupmTextVisable();
        } else {
            mHnLoadingLayout.setEmptyJupmTextGong();
        }
    }

    protected void refreshFinish() {

        // The null check covers calls after unbind has nulled smartRefreshLayout;
        // finishRefresh(500) delays the end of the animation by 500 ms and resetNoMoreData
        // re-enables load-more.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(500);
            smartRefreshLayout.resetNoMoreData();
        }
    }

    protected void finishLoadmore() {

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadmore(500);
        }
    }

    protected void finishLoadmoreWithNoMoreData() {

        if (smartRefreshLayout != null) {
            // Stops further load-more triggers until refreshFinish calls resetNoMoreData.
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every subclass reports under the same fixed page name, and onPause closes the page
        // opened here.
        MobclickAgent.onPageStart("CommListFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommListFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the superclass returns, filling the three @BindView fields
        // through CommListFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onReload(View v) {
        // Only the tv_empty_jump view is handled, and it always reports position 1 to the
        // listener; other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_empty_jump:
                if (listener != null) {
                    listener.onViewClick(1);
                }
                break;
        }
    }

    public interface OnEmptyClickListener {
        void onViewClick(int postion);
    }

    private OnEmptyClickListener listener;

    /**
     * Returns this so the call can be chained when building the fragment.
     */
    public CommListFragment setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void notifyItemChangedPosition(int position) {
        // Does nothing before setAdapter has run.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }
}
