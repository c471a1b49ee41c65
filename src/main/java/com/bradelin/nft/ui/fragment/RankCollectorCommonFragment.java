/*
 * Shows one collector ranking, chosen by the rankType argument, as a paged list with
 * pull-to-refresh and load more. Each load sends the collector rank request for the shared page
 * counter and hands the result, together with the page it asked for, to addRankData. That method
 * finishes the matching indicator, switches between the empty view and the list, and either
 * replaces or appends rows in the adapter.
 */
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
import com.bradelin.nft.adapter.RankUserAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.UserRankModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RankCollectorCommonFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    private RankUserAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    /**
     * True while the list rather than the empty view is shown, so the two views are toggled only
     * when this changes.
     */
    boolean isVisible = true;
    /**
     * Ranking kind from the arguments, sent with every request.
     */
    private int rankType;

    private String mParam2;

    public RankCollectorCommonFragment() {
        // Required empty public constructor
    }

    public static RankCollectorCommonFragment newInstance(int rankType, String param2) {
        RankCollectorCommonFragment fragment = new RankCollectorCommonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, rankType);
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
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // The adapter is bound to the recycler here; onRefresh later installs a new one.
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RankUserAdapter();
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.museum_empty));
        tvEmpty.setText("该题材正在准备上架中，敬请期待哦~");

    }

    @Override
    protected void initData() {
        page = 1;
        getDataFromNet();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter is raised before the request, which captures it as its page.
        page++;
        getDataFromNet();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getDataFromNet();
        // A fresh adapter replaces the old one so the old rows disappear at once; addRankData
        // reads the adapter field when the response arrives, so rows land in whichever adapter the
        // field then holds.
        adapter = new RankUserAdapter();
        mRecycler.setAdapter(adapter);
    }



    /**
     * 获取收藏家排行数据
     */
    private void getDataFromNet() {
        // Captured so each response is matched to the page it asked for, even if page has moved on
        // since.
        final int requestPage = page;
        RequestClient.getInstance().getCollectorRankList(page,pageSize,rankType).subscribe(new ProgressSubscriber<UserRankModel>(mActivity, true) {
            @Override
            public void onNext(UserRankModel rankEntity) {
                // The page captured when the request was made decides replace or append.
                addRankData(rankEntity.getList(), requestPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error on the first page shows the empty view. An error on a later page keeps
                // the rows and steps the page counter back.
                if (requestPage > 1 && page == requestPage) {
                    // The check on page == requestPage skips the step back when another load has
                    // already moved the counter. Example: page 3 fails while page is still 3, so
                    // page returns to 2 and the next load more asks for 3 again.
                    page--;
                }
                addRankData(null, requestPage);
            }
        });

    }

    private void addRankData(List<UserRankModel.ListBean> data, int currPage) {
        // The indicator to finish follows the requested page, not the current counter.
        if (currPage == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        // An empty or failed first page hides the list, shows the empty view and stops.
        if(currPage==1&&(data==null||data.size()==0)){
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible=false;
            return;
        }

        // The next call that gets past the empty check restores the list view before any rows are
        // added.
        if(!isVisible){
            isVisible=true;
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
        }
        // An empty later page leaves the existing rows unchanged.
        if (data == null || data.size() == 0) {
            return;
        }
        if (currPage == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }

    }


}
