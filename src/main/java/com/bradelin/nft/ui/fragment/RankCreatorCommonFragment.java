/*
 * Shows one paged creator ranking, chosen by rankType 1 to 4, in a pull-to-refresh list with an
 * empty view as fallback. initData loads page 1, onRefresh resets to page 1, and onLoadmore
 * advances the page before requesting again. getDataFromNet captures the requested page, and both
 * a result and an error end in addRankData. addRankData closes the matching refresh or load
 * indicator, switches between the empty and content views, and replaces or appends rows. page and
 * isVisible carry this state across requests.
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

public class RankCreatorCommonFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Defaults to 1 without arguments; it is sent with every request and picks the column label.
     */
    private int rankType = 1;
    private  String mParam2;
    private RankUserAdapter adapter;
    /**
     * One-based number of the page most recently asked for; each request asks for pageSize rows.
     */
    public int page = 1;
    public int pageSize = 10;

    public RankCreatorCommonFragment() {
        // Required empty public constructor
    }

    public static RankCreatorCommonFragment newInstance(int param1, String param2) {
        RankCreatorCommonFragment fragment = new RankCreatorCommonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Label given to RankUserAdapter. It stays null for a type outside 1 to 4, because the switch
     * has no default.
     */
    private String rankString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rankType = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Maps the type to a label: 1 creations, 2 on sale, 3 awaiting sale, 4 sold.
        switch (rankType){
            case 1:
                rankString = "创作量";
                break;
            case 2:
                rankString = "出售量";
                break;
            case 3:
                rankString = "待售量";
                break;
            case 4:
                rankString = "售出量";
                break;
        }
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the label, and bindToRecyclerView attaches it to the list.
        adapter = new RankUserAdapter(rankString);
        adapter.bindToRecyclerView(mRecycler);
        // The empty picture and text are set once here and are only shown when page 1 comes back
        // empty.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.museum_empty));
        tvEmpty.setText("该题材正在准备上架中，敬请期待哦~");
    }

    @Override
    protected void initData() {
        // page is 1 at this point, so the first load follows the replace path in addRankData.
        getDataFromNet();
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_recycler_list;
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, e.g. 1 to 2, so the request asks for the next
        // page.
        page++;
        getDataFromNet();
        // The load-more indicator is closed here and again by addRankData when the reply arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace rows rather than append them.
        page = 1;
        getDataFromNet();
        // A fresh adapter drops the old rows; addRankData writes into whichever adapter this field
        // holds when the reply arrives.
        adapter = new RankUserAdapter(rankString);
        mRecycler.setAdapter(adapter);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * @des 纪录上一次的加载数据状态
     */
    boolean isVisible = true;

    private void getDataFromNet() {
        // page can change through another refresh or load-more before this reply comes, so the
        // callbacks use this copy.
        final int requestPage = page;
        RequestClient.getInstance().getCreatorRankList(page, pageSize,rankType).subscribe(new ProgressSubscriber<UserRankModel>(mActivity, true) {
            @Override
            public void onNext(UserRankModel resultDataBean) {
                // The page captured when the request was made is passed as the type. 1 means a
                // first page and higher values mean an appended page.
                addRankData(resultDataBean.getList(),requestPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request is handled as an empty result for the requested page: on page 1
                // the empty view replaces the list, on later pages the rows stay and the page is
                // stepped back so it is requested again.
                if (requestPage > 1 && page == requestPage) {
                    // Only a failed later page is stepped back, and only if nothing has moved page
                    // since. For example, a failed request for page 3 with page still 3 leaves
                    // page at 2, so the next load-more asks for 3 again; after a refresh has reset
                    // page to 1, it is left alone.
                    page--;
                }
                // null takes the same path as an empty list.
                addRankData(null,requestPage);
            }
        });
    }

    /**
     * type is the requested page number; 1 means replace and anything higher means append.
     */
    private void addRankData(List<UserRankModel.ListBean> datas, int type) {
        // The indicator that is closed depends on the kind of request, not on whether data
        // arrived.
        if (type == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        // Only an empty first page shows the empty view; an empty later page keeps the rows
        // already listed.
        if (type == 1 && (datas == null || datas.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible = false;
            return;
        } else {
            // The views are switched back only after an empty first page had hidden the content,
            // which isVisible records.
            if (!isVisible) {
                isVisible = true;
                llEmptyView.setVisibility(View.GONE);
                llContentView.setVisibility(View.VISIBLE);
            }
        }
        // An empty later page leaves the adapter untouched.
        if (datas == null || datas.size() == 0) return;
        if (type == 1) {
            // replaceData drops the old rows, while addData appends after them.
            adapter.replaceData(datas);
        } else {
            adapter.addData(datas);
        }
    }

}
