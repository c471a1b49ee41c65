/*
 * Shows a paged list of creators from RequestClient.getHomeCreators behind pull-to-refresh and
 * load-more. Each request captures its page number, and the success and error callbacks both pass
 * that number to addCreatorData. That method ends the matching indicator, switches between the
 * empty and content views, and replaces or appends rows. An error is handled as a null list, so a
 * failed first page shows the empty view.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.HomeCreatorAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.CreatorListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeCreatorFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    private HomeCreatorAdapter adapter;

    public int page = 1;
    public int pageSize = 10;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    public HomeCreatorFragment() {
    }

    public static HomeCreatorFragment newInstance(String param1, String param2) {
        HomeCreatorFragment fragment = new HomeCreatorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.creator_recycler_list;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HomeCreatorAdapter();
        adapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void initData() {
        // page is not reset here, so the first load asks for whatever page holds, which is 1 on a
        // new fragment.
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
        // The request goes out before the new adapter is set, and its page-1 answer reaches
        // replaceData on whichever adapter the field holds when it arrives.
        page = 1;
        getDataFromNet();
        adapter = new HomeCreatorAdapter();
        mRecycler.setAdapter(adapter);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }


    private void getDataFromNet() {
        // Captured so the callbacks use the page this request asked for: if page 2 is requested
        // and a refresh sets page to 1 before it answers, the answer is still handled as page 2.
        final int requestPage = page;
        RequestClient.getInstance().getHomeCreators(requestPage,pageSize)
                .subscribe(new ProgressSubscriber<CreatorListModel>(mActivity,true) {
                    @Override
                    public void onNext(CreatorListModel result) {
                        addCreatorData(result.getList(),requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page ends the refresh and shows the empty view; a failed
                        // later page only ends the load-more and is asked for again next time.
                        if (requestPage > 1 && page == requestPage) {
                            // Only when page has not moved since the request: a failed page 3 with
                            // page still 3 sets it to 2, but a page reset to 1 by a refresh in
                            // between is left alone.
                            page--;
                        }
                        addCreatorData(null,requestPage);
                    }
                });
    }

    /**
     * False while the empty view is shown after an empty or failed first page.
     */
    boolean isVisible = true;

    private void addCreatorData(List<CreatorListModel.ListBean> list, int page) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        if (page == 1) {
            if (list == null || list.size() == 0) {
                llEmptyView.setVisibility(View.VISIBLE);
                llContentView.setVisibility(View.GONE);
                isVisible = false;
                return;
            }
        }
        // Runs before the empty-list check, so after an empty first page any call past page 1,
        // even one with no rows, switches back to the content view.
        if (!isVisible) {
            isVisible = true;
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
        }

        if (list == null || list.size() == 0) {
            return;
        }
        // Page 1 replaces every row; later pages add to the end.
        if (page == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }

}
