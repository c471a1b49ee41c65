/*
 * Shows a paged list of social posts under four filter tabs, with pull-to-refresh and load-more.
 * Tab clicks, refresh and load-more change the shared page and filter fields, then call
 * getDataFromNet. getDataFromNet snapshots those fields, sends them through RequestClient and
 * passes the reply to addRankData. addRankData closes the refresh or load-more indicator, then
 * either replaces or extends the adapter's items. getNovelText, called from initData, fills the
 * novel tab's label, badge and moment type from a server config value.
 */
package com.bradelin.nft.ui.fragment.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SocialItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.activity.mall.SearchTopicActivity;
import com.bradelin.nft.ui.bean.ValueListModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SocialRecFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    private static final String ARG_PARAM2 = "param2";

    private String mParam2;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SocialItemAdapter adapter;
    /**
     * Sort order sent to the server: 1 for the hot tab, which is also the start state, 2 for new,
     * and 0 for the official and novel tabs.
     */
    private int orderType = 1;
    ImageView ivEmpty;
    TextView tvEmpty;
    /**
     * Handed to the adapter as its empty view; ivEmpty and tvEmpty are its children and get their
     * image and text in initView.
     */
    private View mEmptyView;
    @BindView(R.id.tv_rec_hot)
    TextView tvHot;
    @BindView(R.id.tv_rec_new)
    TextView tvNew;
    @BindView(R.id.tv_rec_official)
    TextView tvOfficial;
    @BindView(R.id.tv_novel)
    TextView tvNovel;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.rl_nover)
    RelativeLayout rlNovel;
    /**
     * Page to request next, counted from 1; refresh and every tab click reset it to 1, and
     * load-more raises it.
     */
    public int page = 1;
    public int pageSize = 10;
    private int isOfficial;
    /**
     * True only while the novel tab is selected; getDataFromNet then sends mMomentType instead of
     * 0.
     */
    private boolean isMoment;
    /**
     * First moment type from the moment-type config. It stays 0 until getNovelText's reply
     * arrives, so a novel-tab request sent before then sends 0.
     */
    private int mMomentType;

    /**
     * The string is kept in the fragment's arguments bundle, which Android restores with the
     * fragment; onCreate reads it back into mParam2.
     */
    public static SocialRecFragment newInstance(String param2) {
        SocialRecFragment fragment = new SocialRecFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_social_rec;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached here; it is passed to the adapter below.
        mEmptyView = inflater.inflate(R.layout.layout_common_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SocialItemAdapter();
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.icon_empty_social));
        tvEmpty.setText("暂无动态，快来抢占热门吧~");
    }

    @Override
    protected void initData() {
        // The list and the novel-tab config are requested independently. The first list request
        // has isMoment false, so it does not wait on mMomentType.
        getDataFromNet();
        getNovelText();
    }

    private void getNovelText() {
        RequestClient.getInstance()
                .GetConfigValue("moment-type")
                .subscribe(new ProgressSubscriber<ValueModel>(mActivity, true) {
                    @Override
                    public void onNext(ValueModel model) {
                        Gson gson = new Gson();
                        // The config value is a JSON array of ValueListModel, and only its first
                        // element is used.
                        ValueListModel[] valueListModels = gson.fromJson(model.getValue(), ValueListModel[].class);
                        // With no entries the novel row is made INVISIBLE, which keeps its space
                        // in the layout, and mMomentType keeps its old value.
                        if (valueListModels.length == 0) {
                            rlNovel.setVisibility(View.INVISIBLE);
                            return;
                        }
                        mMomentType = valueListModels[0].getMomentType();
                        tvNovel.setText(valueListModels[0].getName());
                        // isNew 1 shows the new badge; any other value hides it with GONE.
                        if (valueListModels[0].getIsNew() == 1) {
                            ivNew.setVisibility(View.VISIBLE);
                        } else {
                            ivNew.setVisibility(View.GONE);
                        }

                    }

                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page counter advances before the request. onNext uses the page the request was
        // sent with, and drops a response that arrives after a tab switch.
        page++;
        getDataFromNet();
        // The indicator is closed right after the request is sent; addRankData calls
        // finishLoadmore again when the page arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // An earlier empty or failed page may have turned load-more off, so refresh turns it back
        // on for the new first page.
        smartRefreshLayout.setEnableLoadmore(true);
        getDataFromNet();
    }

    @OnClick({R.id.tv_novel, R.id.tv_rec_hot, R.id.tv_rec_new, R.id.tv_rec_official, R.id.iv_search})
    public void onViewClicked(View view) {
        // Each tab sets page, orderType, isOfficial and isMoment as a group. It colours itself
        // text_gold and the other three tabs white, then reloads from page 1. For example,
        // official sends orderType 0 with isOfficial 1, while novel sends orderType 0, isOfficial
        // 0 and mMomentType.
        switch (view.getId()) {
            case R.id.tv_novel:
                page = 1;
                orderType = 0;
                isOfficial = 0;
                isMoment = true;
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvOfficial.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvNovel.setTextColor(mActivity.getResources().getColor(R.color.text_gold));
                getDataFromNet();
                break;
            case R.id.tv_rec_hot:
                page = 1;
                orderType = 1;
                isOfficial = 0;
                isMoment = false;
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.text_gold));
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvOfficial.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvNovel.setTextColor(mActivity.getResources().getColor(R.color.white));
                getDataFromNet();
                break;
            case R.id.tv_rec_new:
                page = 1;
                orderType = 2;
                isOfficial = 0;
                isMoment = false;
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.text_gold));
                tvOfficial.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvNovel.setTextColor(mActivity.getResources().getColor(R.color.white));
                getDataFromNet();
                break;
            case R.id.tv_rec_official:
                page = 1;
                orderType = 0;
                isOfficial = 1;
                isMoment = false;
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvOfficial.setTextColor(mActivity.getResources().getColor(R.color.text_gold));
                tvNovel.setTextColor(mActivity.getResources().getColor(R.color.white));
                getDataFromNet();
                break;
            case R.id.iv_search:
                startActivity(new Intent(mActivity, SearchTopicActivity.class));
                break;
        }
    }

    private void getDataFromNet() {
        int momentType = 0;
        if (isMoment) {
            momentType = mMomentType;
        }
        // Every request turns load-more back on; addRankData turns it off again if the page comes
        // back null or empty.
        smartRefreshLayout.setEnableLoadmore(true);
        // Snapshot of the values this request is sent with; onNext compares it against the fields'
        // values when the reply arrives.
        final int requestPage = page;
        final int requestOrderType = orderType;
        final int requestIsOfficial = isOfficial;
        final boolean requestIsMoment = isMoment;
        RequestClient.getInstance()
                .getSocialRecList(page, pageSize, isOfficial, orderType, momentType)
                .subscribe(new ProgressSubscriber<SocialListModel>(mActivity, true) {

                    @Override
                    public void onNext(SocialListModel model) {
                        // A reply whose filter no longer matches the selected tab is dropped. For
                        // example, load-more on hot sends page 3 with orderType 1. If the user
                        // taps new before the reply returns, orderType is 2, so the reply is
                        // ignored.
                        if (orderType != requestOrderType || isOfficial != requestIsOfficial
                                || isMoment != requestIsMoment) {
                            return;
                        }
                        addRankData(model.getList(), requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failed request is treated as page 1 with no list. addRankData then
                        // finishes the refresh indicator, turns load-more off and leaves the
                        // adapter's items as they were.
                        addRankData(null, 1);
                    }
                });
    }

    /**
     * pageNum picks which indicator to close, and whether the items replace or extend the list. A
     * null list, from onError or from a reply without a list, only closes the indicator and
     * disables load-more.
     */
    private void addRankData(List<SocialListModel.ListDTO> list, int pageNum) {
        if (pageNum == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        if (list == null) {
            smartRefreshLayout.setEnableLoadmore(false);
            return;
        }
        // An empty page still reaches the adapter: page 1 replaces the old items with none, and
        // later pages append nothing. Either way load-more stays off until the next request.
        if (list.size() == 0) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
        if (pageNum == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }
}
