/*
 * Shows a paged, pull-to-refresh list of collected items in a RecyclerView, with a three-state
 * sort toggle and an empty-state view. initView wires up the refresh layout, adapter and
 * presenter. Refresh, load-more, becoming visible and sort clicks all set page and then call
 * getDataFromNet. addCollectData takes a page of results: mState 1 marks a first page that
 * replaces the list, and any other value appends a page. The page, total, orderState and isVisible
 * fields are the state these callbacks share.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.CollectCardAdapter;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.NewHomeListModel;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.ui.interfaces.ISquareView;
import com.bradelin.nft.ui.presenter.mine.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 藏品
 */
public class HomeCollectFragment extends BaseFragment implements OnRefreshListener,
        OnLoadmoreListener, ISquareView {

    /**
     * Filled from the layout by HomeCollectFragment_ViewBinding; they are null before binding and
     * again after unbind.
     */
    @BindView(R.id.mRecycler)          RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)  SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)      LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)    LinearLayout llContentView;
    @BindView(R.id.tv_square_sort)
    TextView     tvSquareSort;

    /**
     * One-based page number: refresh and sort changes reset it to 1, and each load-more adds one
     * before requesting.
     */
    public int   page     = 1;
    public int   pageSize = 10;

    /**
     * Count of items currently listed; 0 means nothing has loaded yet, which is what
     * setUserVisibleHint checks.
     */
    private int  total    = 0;
    /**
     * Sort state cycled by tv_square_sort: 0 is the default, 2 is descending and 1 is ascending.
     */
    private int orderState = 0;          // 排序
    /**
     * True while the content view, not the empty view, is showing; addCollectData uses it to swap
     * visibilities only when that state changes.
     */
    boolean isVisible = true;
    /* 适配器数据 */
    private CollectCardAdapter   adapter;
    private HomePresenter   presenter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public HomeCollectFragment() { }

    /**
     * The arguments go in a Bundle so they survive the fragment being recreated; onCreate reads
     * them back.
     */
    public static HomeCollectFragment newInstance(String param1, String param2) {
        HomeCollectFragment fragment = new HomeCollectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads only when nothing has been shown yet and the views are bound, because
            // setUserVisibleHint can be called before initView, while mRecycler is still null.
            if (total == 0 && mRecycler != null) {
                onRefresh(smartRefreshLayout);
            }
        }
    }



    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_collect;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CollectCardAdapter();
        adapter.bindToRecyclerView(mRecycler);
        presenter = new HomePresenter(mActivity);
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
        // A new empty adapter is set after the request, so rows from earlier pages disappear from
        // the list.
        adapter = new CollectCardAdapter();
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onGetBannerList(BannerListModel model) {
        // 轮播图
    }



    @OnClick(R.id.tv_square_sort)
    public void onViewClicked(View view) {
        // Each click moves through the cycle 0, 2, 1 and back to 0, which is default, then
        // descending, then ascending, then default again, with the icon updated to match.
        if (view.getId() == R.id.tv_square_sort) {
            // 排序
            if (orderState == 0) {
                // 降序
                tvSquareSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.ic_descend_price), null,
                        null, null);
                orderState = 2;
            }else  if (orderState == 2) {
                // 升序
                tvSquareSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.ic_ascend_price), null,
                        null, null);
                orderState = 1;
            } else {
                tvSquareSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null,
                        null, null);
                orderState = 0;
            }
            // A new sort order restarts from the first page.
            page = 1;
            getDataFromNet();
        }
    }

    @Override
    public void addMallData(List<NewHomeListModel.ListBean> beanList, int mState) {

    }

    @Override
    public void addSquareData(List<NewHomeListModel.ListBean> beanList, int mState) {

    }

    public void addCollectData(List<MyNftModel.MyNft> beanList, int mState) {
        // 加载收藏数据
        if (mState == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        // Only an empty first page shows the empty view; it returns before total is changed, so
        // total keeps its previous value.
        if (mState == 1 && (beanList == null || beanList.size() == 0)) {
            // 没有数据
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible = false;
            return;
        } else {
            // Any other result brings the content view back if an earlier empty first page had
            // hidden it.
            if (isVisible == false) {
                isVisible = true;
                llEmptyView.setVisibility(View.GONE);
                llContentView.setVisibility(View.VISIBLE);
            }
        }

        // An empty later page leaves the list unchanged.
        if (beanList == null || beanList.size() == 0) {
            return;
        }

        // Example: a first page of 10 items sets total to 10, then a next page of 4 appends them
        // and makes total 14.
        if (mState == 1) {
            adapter.replaceData(beanList);
            total = beanList.size();
        } else {
            adapter.addData(beanList);
            total += beanList.size();
        }
    }

    private void getDataFromNet() {
    }
}
