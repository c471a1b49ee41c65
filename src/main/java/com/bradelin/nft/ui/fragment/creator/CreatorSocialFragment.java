/*
 * Lists the social posts published by the user whose id arrives as the only argument, in a
 * vertical list with load-more paging and no pull-to-refresh. initData starts at page 1 and
 * onLoadmore advances page. getRecommendList then requests 10 posts of that page for userId.
 * addData feeds each reply into SocialItemAdapter: page 1 replaces the rows, later pages append,
 * and null or empty results are ignored.
 */
package com.bradelin.nft.ui.fragment.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SocialItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class CreatorSocialFragment extends BaseFragment implements OnLoadmoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private static final String ARG_PARAM1 = "param1";
    private SocialItemAdapter adapter;
    /**
     * Sent with every request. It stays null when the fragment has no arguments.
     */
    private String userId;
    private boolean type;
    private View mEmptyView;
    ImageView ivEmpty;
    TextView tvEmpty;
    public int page = 1;
    public int pageSize = 10;

    public static CreatorSocialFragment newInstance(String param1) {
        CreatorSocialFragment fragment = new CreatorSocialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.creator_detail_list;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mEmptyView = inflater.inflate(R.layout.layout_creator_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Refresh is turned off, so the list returns to page 1 only when initData runs.
        smartRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new SocialItemAdapter(true);
        // The empty view is set before binding, so it shows until the first non-empty page
        // replaces the rows.
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.icon_empty_social));
        // The empty view always gets this text and the social icon, whatever the user is.
        tvEmpty.setText("作品正在努力准备中哦~");
    }

    @Override
    protected void initData() {
        // Resetting page before fetching makes each initData call reload from the first page.
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        // Stops the load-more indicator as soon as the request is sent, before any reply.
        smartRefreshLayout.finishLoadmore();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getDataFromNet() {
        getRecommendList();
    }


    protected void getRecommendList() {
        RequestClient.getInstance().getSoicalUserPublishList(page, 10, userId)
                .subscribe(new ProgressSubscriber<SocialListModel>(mActivity, true) {
                    @Override
                    public void onNext(SocialListModel model) {
                        // page is read when the reply arrives, not when the request was made.
                        addData(model.getList(), page);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Steps back the page that onLoadmore advanced, so the next load-more asks
                        // for it again: a failed page 2 resets page to 1. addData(null, 1) then
                        // only ends the refresh state.
                        if (page > 1) {
                            page--;
                        }
                        addData(null, 1);
                    }
                });
    }

    /**
     * Null or empty replies return without touching the adapter, so an empty later page keeps the
     * rows already shown.
     */
    public void addData(List<SocialListModel.ListDTO> listBeans, int page) {
        smartRefreshLayout.finishRefresh();
        int size = 0;
        if (page == 1 && listBeans != null) {
            size = listBeans.size();
        }
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }

        // The page parameter decides the action: 1 replaces all rows, and anything else appends.
        if (page == 1) {
            adapter.replaceData(listBeans);
        } else {
            adapter.addData(listBeans);
        }
    }

}
