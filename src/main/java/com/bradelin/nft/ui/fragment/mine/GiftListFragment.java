/*
 * Lists gift transfers vertically, showing either the received side or the sent side according to
 * a boolean argument. That flag is handed to the adapter and also decides which endpoint
 * getDataFromNet calls. Both request paths share the page counter and deliver into addData, which
 * replaces the list for page 1 and appends for later pages. initData loads page 1, and each
 * load-more raises the page before fetching. A failure moves the page back and leaves the current
 * rows. Pull-to-refresh is off.
 */
package com.bradelin.nft.ui.fragment.mine;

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

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.mine.GiftListAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.GiftListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * 转赠列表
 */
public class GiftListFragment extends BaseFragment implements OnLoadmoreListener {
    /**
     * Bundle keys from newInstance: param1 is read into userId and param2 into isReceived.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String userId;
    /**
     * Chooses getReceiveList or getSendList for every fetch, and is passed to the GiftListAdapter
     * constructor.
     */
    private boolean isReceived;

    ImageView ivEmpty;
    TextView tvEmpty;
    private View mEmptyView;

    /**
     * One-based page counter shared by both request paths; initData resets it and onLoadmore
     * raises it.
     */
    public int page = 1;
    public int pageSize = 10;
    private GiftListAdapter adapter;

    public GiftListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static GiftListFragment newInstance(String param1, boolean type) {
        GiftListFragment fragment = new GiftListFragment();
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
            isReceived = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.creator_detail_list;
    }

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The empty layout is inflated without a parent, and its image and text views are found
        // inside it, because it is not part of the bound content view.
        mEmptyView = layoutInflater.inflate(R.layout.layout_common_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new GiftListAdapter(isReceived);
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        // Glide puts the gift drawable resource into the empty-state image.
        Glide.with(mActivity)
                .load(R.drawable.icon_empty_gift)
                .into(ivEmpty);

        if (isReceived) {
            tvEmpty.setText("暂无转赠的相关信息哦~");
        } else {
            tvEmpty.setText("暂无转赠的相关信息哦~");
        }
    }

    @Override
    protected void initData() {
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the fetch. The footer is then finished at once, without
        // waiting for the response.
        page++;
        getDataFromNet();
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
        // The same page counter serves both sides, so the request path depends only on isReceived.
        if (isReceived) {
            getReceiveList();
        } else {
            getSendList();
        }
    }

    /**
     * 获取转赠发出列表
     */
    private void getSendList() {
        // Sends the page and a fixed size of 10. onNext passes the page field as it stands when
        // the response arrives.
        RequestClient.getInstance().getGiftSendList(page, 10)
                .subscribe(new ProgressSubscriber<GiftListModel>(mActivity, true) {
                    @Override
                    public void onNext(GiftListModel subjectWorkEntity) {
                        addData(subjectWorkEntity.getList(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Lowers the page after a failed load-more. For example, a failed page 2
                        // sets page back to 1, so the next pull asks for 2 again.
                        if (page > 1) {
                            page--;
                        }
                        // A null list makes addData only finish the refresh and keep the current
                        // rows.
                        addData(null, 1);
                    }
                });
    }

    private void getReceiveList() {
        // Same flow as getSendList against the received-gifts endpoint, with the same rollback on
        // error.
        RequestClient.getInstance().getGiftReceiveList(page, 10)
                .subscribe(new ProgressSubscriber<GiftListModel>(mActivity, true) {
                    @Override
                    public void onNext(GiftListModel subjectWorkEntity) {
                        addData(subjectWorkEntity.getList(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page > 1) {
                            page--;
                        }
                        addData(null, 1);
                    }
                });
    }


    /**
     * The page parameter shadows the field. A null or empty list returns after finishing the
     * refresh. Otherwise page 1 replaces the adapter's data and any other page appends to it.
     */
    public void addData(List<GiftListModel.ListBean> nftLists, int page) {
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
