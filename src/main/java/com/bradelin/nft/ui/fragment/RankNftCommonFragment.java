package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.NftTopAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.NftRankModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link RankNftCommonFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankNftCommonFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Ranking kind sent as the third argument of getNftRankList. It stays 1 when no arguments are
     * set, and RankNftFragment creates its tabs with 1, 2 and 3.
     */
    private int rankType = 1;
    private String mParam2;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private NftTopAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request, starting at 1. Page 1 replaces the list and later pages append to it.
     */
    public int page = 1;
    public int pageSize = 10;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    boolean isVisible = true;

    public RankNftCommonFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankNftCommonFragment.
     */
    public static RankNftCommonFragment newInstance(int param1, String param2) {
        RankNftCommonFragment fragment = new RankNftCommonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rankType = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.common_recycler_list;
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new NftTopAdapter();
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.museum_empty));
        tvEmpty.setText("该题材正在准备上架中，敬请期待哦~");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter advances before the request and is not rolled back when that page comes back
        // empty. It is rolled back when the request fails.
        page = page + 1;
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes addNftData replace the list and finish the refresh rather than the
        // load-more.
        page = 1;
        getDataFromNet();
        adapter = new NftTopAdapter();
        mRecycler.setAdapter(adapter);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getDataFromNet() {
        final int requestPage = page;
        RequestClient.getInstance().getNftRankList(page, pageSize, rankType)
                .subscribe(new ProgressSubscriber<NftRankModel>(mActivity, true) {
            @Override
            public void onNext(NftRankModel result) {
                // Passes the page that was requested, which decides whether the data replaces or
                // appends. A response for a page that is no longer current is dropped.
                if (requestPage != page) {
                    return;
                }
                addNftData(result.getList(), requestPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure on the first page is handled as an empty first page. A failure on a
                // later page finishes the load-more and rolls the counter back.
                if (requestPage != page) {
                    return;
                }
                if (requestPage > 1) {
                    page = requestPage - 1;
                }
                addNftData(null, requestPage);
            }
        });

    }

    /**
     * Finishes the indicator that matches the page, then shows the empty view only for a null or
     * empty first page. For later pages, null or empty data leaves the list unchanged.
     */
    private void addNftData(List<NftRankModel.ListBean> bankList, int page) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        if (page == 1 && (bankList == null || bankList.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible = false;
            return;
        }
        // isVisible mirrors whether the content view is shown, so the views are switched back only
        // after an empty first page hid them.
        if (!isVisible) {
            isVisible = true;
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
        }
        if (bankList != null && bankList.size() != 0) {
            if (page == 1) {
                adapter.replaceData(bankList);
            } else {
                adapter.addData(bankList);
            }
        }
    }
}
