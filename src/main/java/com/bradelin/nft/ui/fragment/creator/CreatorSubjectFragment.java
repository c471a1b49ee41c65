/*
 * Shows one user's subject works in a two-column staggered grid that grows page by page as the
 * user pulls up to load more. Pull-to-refresh is off, so page 1 is loaded only when initData runs.
 * Every fetch goes from getDataFromNet to getRecommendList. That sends the page counter and the
 * user id, and the response passes to addNftsData, which replaces the grid for page 1 and appends
 * for later pages. A failed request moves the shared page counter back by one, so the next
 * load-more asks for the same page again.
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
import com.bradelin.nft.adapter.SubjectWaterfallAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.SubjectWorkListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * 创作者中心笔记
 */
public class CreatorSubjectFragment extends BaseFragment implements OnLoadmoreListener {
    /**
     * Bundle keys used by newInstance and read back in onCreate: param1 holds the user id and
     * param2 the boolean stored in type.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    /**
     * userId is sent with every subject request; type only changes the text of the empty state.
     */
    private String userId;
    private boolean type;

    TextView tvEmpty;
    private View mEmptyView;

    /**
     * One-based page counter: initData sets it to 1, onLoadmore raises it before each request, and
     * a failed request lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    private SubjectWaterfallAdapter adapter;

    public CreatorSubjectFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static CreatorSubjectFragment newInstance(String param1, boolean type) {
        // Arguments go through a Bundle so the fragment can be recreated with its empty
        // constructor and still read them in onCreate.
        CreatorSubjectFragment fragment = new CreatorSubjectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, type);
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
    public void initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with no parent because the adapter decides where the empty view is shown.
        mEmptyView = layoutInflater.inflate(R.layout.layout_creator_empty, null, false);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Only load-more is wired up, so a user cannot reload page 1 by pulling down.
        smartRefreshLayout.setEnableRefresh(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new SubjectWaterfallAdapter();
        adapter.bindToRecyclerView(mRecycler);
        adapter.setEmptyView(mEmptyView);

        if (type) {
            tvEmpty.setText("作品正在努力准备中哦~");
        }
    }

    @Override
    protected void initData() {
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        // The footer is finished as soon as the request starts, before any response; new items
        // arrive later through addNftsData.
        smartRefreshLayout.finishLoadmore();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 从后台获取分页数据
     */
    private void getDataFromNet() {
        getRecommendList();
    }

    /**
     * 获取推荐列表
     */
    protected void getRecommendList() {
        // The page size is passed as a literal 10. The handler below reads the page field when the
        // response arrives, not when the request was sent.
        RequestClient.getInstance().getUserSubject(page, 10, userId)
                .subscribe(new ProgressSubscriber<SubjectWorkListModel>(mActivity, true) {
                    @Override
                    public void onNext(SubjectWorkListModel subjectWorkEntity) {
                        addNftsData(subjectWorkEntity.getList(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment from onLoadmore. For example, if page 3 fails, page
                        // returns to 2 and the next load-more asks for 3 again. Page 1 is never
                        // lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        // With a null list, addNftsData only finishes the refresh and leaves the
                        // items already shown.
                        addNftsData(null, 1);
                    }
                });
    }

    /**
     * The page parameter shadows the field: 1 replaces the adapter's items and any higher value
     * appends. A null or empty list returns early, so an empty first page keeps whatever the grid
     * showed before.
     */
    public void addNftsData(List<SubjectWorkListModel.ListBean> nftLists, int page) {
        smartRefreshLayout.finishRefresh();
        if (page == 1 && nftLists != null) {
            int nftSize = nftLists.size();
        }
        if (nftLists == null || nftLists.size() == 0) {
            return;
        }
        if (page == 1) {
            adapter.replaceData(nftLists);
        } else {
            adapter.addData(nftLists);
        }
    }

}
