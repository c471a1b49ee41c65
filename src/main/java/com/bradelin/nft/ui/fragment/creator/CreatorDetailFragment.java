/*
 * Shows one user's items, identified by the userId argument, in a two-column staggered grid with
 * load-more paging and no pull-to-refresh. The type flag picks the source: true requests
 * getNftsOfArtist and sets a custom empty text, false requests getBought. initData loads page 1
 * and onLoadmore increments page. Replies and failures both go through addNftsData, which replaces
 * the rows on page 1, appends them on later pages and ignores null or empty results.
 */
package com.bradelin.nft.ui.fragment.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.HomeWaterfallAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.MallListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class CreatorDetailFragment extends BaseFragment implements OnLoadmoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private HomeWaterfallAdapter adapter;
    /**
     * Passed to both endpoints. It stays null when the fragment has no arguments.
     */
    private String userId;
    /**
     * Selects the endpoint in getDataFromNet: true means getNftsOfArtist, false means getBought.
     */
    private boolean type;
    private View mEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    TextView tvEmpty;
    public int page = 1;
    public int pageSize = 10;

    public static CreatorDetailFragment newInstance(String param1, boolean param2) {
        CreatorDetailFragment fragment = new CreatorDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
            type = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.creator_detail_list;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mEmptyView = inflater.inflate(R.layout.layout_creator_empty, null, false);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Only load-more is active, so the list goes back to page 1 only through initData.
        smartRefreshLayout.setEnableRefresh(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new HomeWaterfallAdapter();
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        // When type is false, the empty view keeps whatever text its layout defines.
        if (type){
            tvEmpty.setText("作品正在努力准备中哦~");
        }
    }

    @Override
    protected void initData() {
        // Resetting to page 1 before fetching makes every initData call reload from the start
        // instead of continuing from the last page.
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        // The load-more indicator is stopped as soon as the request is sent, not when the reply
        // arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getDataFromNet() {
        if (type) {
            getNftsOfArtist();
        } else {
            getBoughtOfArtist();
        }
    }


    private void getNftsOfArtist() {
        RequestClient.getInstance().getNftsOfArtist(page, 10, userId)
                .subscribe(new ProgressSubscriber<MallListModel>(mActivity, true) {
                    @Override
                    public void onNext(MallListModel model) {
                        // page is read when the reply arrives, so it reflects any change made
                        // while the request was in flight.
                        addNftsData(model.getList(), page);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more is stepped back so the next one retries it: if page 3
                        // fails, page returns to 2. The following call with null only ends the
                        // refresh state, because null lists return early.
                        if (page > 1) page--;
                        addNftsData(null, 1);
                    }
                });
    }

    private void getBoughtOfArtist() {
        RequestClient.getInstance().getBought(page, 10, userId)
                .subscribe(new ProgressSubscriber<MallListModel>(mActivity, true) {
                    @Override
                    public void onNext(MallListModel model) {
                        addNftsData(model.getList(), page);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) page--;
                        addNftsData(null, 1);
                    }
                });
    }

    /**
     * Null or empty results leave the adapter untouched. An empty later page keeps the rows
     * already shown, and a failed first load keeps the empty view or the previous rows.
     */
    public void addNftsData(List<MallListModel.ListBean> listBeans, int page) {
        smartRefreshLayout.finishRefresh();
        int size = 0;
        if (page == 1 && listBeans != null) {
            size = listBeans.size();
        }
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }

        // This page is the parameter: 1 replaces all rows, and any other value appends.
        if (page == 1) {
            adapter.replaceData(listBeans);
        } else {
            adapter.addData(listBeans);
        }
    }

}
