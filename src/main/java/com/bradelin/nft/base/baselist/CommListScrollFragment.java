/*
 * Fragment base for a paged list like CommListFragment, but it finds its views from rootView by
 * hand instead of through ButterKnife. initView registers refresh and load-more listeners, then
 * calls getData, setAdapter and initRecycler in that order. Subclasses load data and call
 * refreshFinish, finishLoadmore, finishLoadmoreWithNoMoreData and setEmpty when a request ends.
 * Compared with CommListFragment, grid spacing is 6, there is no reload or empty-jump handling,
 * and the refresh layout field is public so containers can reach it.
 */
package com.bradelin.nft.base.baselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.HnLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public abstract class CommListScrollFragment extends HnViewPagerBaseFragment implements OnRefreshListener, OnLoadmoreListener {

    protected RecyclerView mRecycler;
    public SmartRefreshLayout mRefreshLayout;
    public CommRecyclerAdapter mAdapter;
    protected HnLoadingLayout mLoadingLayout;

    /**
     * Read once in initRecycler, so setGridManager must be called before initView.
     */
    private boolean isGrid = false;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView must already hold the inflated comm_list layout, since these lookups assume the
        // ids exist.
        mRecycler = (RecyclerView) rootView.findViewById(R.id.mRecycler);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        mLoadingLayout = rootView.findViewById(R.id.mHnLoadingLayout);
        // mAdapter is still null during getData, so a synchronous setEmpty call from it returns
        // early.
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

        if (isGrid) {
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
            // Grid mode uses 2 columns and a decoration spacing of 6, narrower than the 8 used by
            // the other list bases.
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(6));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }


    protected abstract void getData();

    protected abstract CommRecyclerAdapter setAdapter();

    /**
     * Only a null adapter stops this method; with 0 items the empty text and image are shown,
     * otherwise the success state.
     */
    protected void setEmpty(String emptyText, int emptyImage) {

        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getItemCount() < 1) {
            mLoadingLayout.setStatus(HnLoadingLayout.EMPTY);
            mLoadingLayout.setEmptyText(emptyText)
                    .setEmptyImage(emptyImage);
        } else {
            mLoadingLayout.setStatus(HnLoadingLayout.SUCCESS);
        }
    }

    protected void refreshFinish() {
        if (mRefreshLayout != null) {
            // The 500 argument delays the end of the refresh animation by 500 ms; resetNoMoreData
            // lets load-more run again after a no-more-data finish.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.resetNoMoreData();
        }
    }

    protected void finishLoadmore() {

        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore(500);
        }
    }

    protected void finishLoadmoreWithNoMoreData() {

        if (mRefreshLayout != null) {
            // Load-more stays disabled until refreshFinish resets it.
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reported under one fixed page name for every subclass; onPause ends the same page.
        MobclickAgent.onPageStart("CommListScrollFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommListScrollFragment");
    }
}
