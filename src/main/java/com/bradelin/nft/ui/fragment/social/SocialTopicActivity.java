/*
 * Lists the posts under one topic, taking its id and name from the launching intent. The screen
 * offers hot and new sort tabs, pull-to-refresh, load-more and a bottom bar for publishing into
 * the topic. It reuses the activity_social_rec layout and hides the parts that do not apply. Tab
 * clicks, refresh and load-more set the shared page and orderType fields, then call
 * getDataFromNet. getDataFromNet snapshots them, discards stale replies, steps page back after a
 * failed load-more and hands good pages to addRankData. The publish bar checks login, then
 * real-name status, before opening PublishDynamicActivity.
 */
package com.bradelin.nft.ui.fragment.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.SocialItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.social.PublishDynamicActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.VerifyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SocialTopicActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SocialItemAdapter adapter;
    /**
     * 1 for hot, the start tab, and 2 for new; this screen never sends 0.
     */
    private int orderType = 1;
    ImageView ivEmpty;
    TextView tvEmpty;
    private View mEmptyView;
    @BindView(R.id.tv_rec_hot)
    TextView tvHot;
    @BindView(R.id.tv_rec_new)
    TextView tvNew;
    @BindView(R.id.tv_rec_official)
    TextView tvOfficial;
    @BindView(R.id.rl_nover)
    RelativeLayout rlNovel;
    /**
     * Next page to request, counted from 1; onError may move it back by one.
     */
    public int page = 1;
    public int pageSize = 10;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private String topicId;
    private String topicName;
    @BindView(R.id.ll_publish_bottom)
    LinearLayout llPublish;
    /**
     * Created in onCreateNew and shown when a logged-in user has not completed real-name
     * verification.
     */
    private VerifyDialog verifyDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_social_rec;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The shared layout's novel row, search icon and official tab are hidden with INVISIBLE,
        // which keeps their space, and the publish bar is shown instead.
        rlNovel.setVisibility(View.INVISIBLE);
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_common_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SocialItemAdapter();
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.icon_empty_social));
        tvEmpty.setText("暂无动态，快来抢占热门吧~");
        ivSearch.setVisibility(View.INVISIBLE);
        tvOfficial.setVisibility(View.INVISIBLE);
        llPublish.setVisibility(View.VISIBLE);

        verifyDialog = new VerifyDialog(this);
        verifyDialog.setTitle(getString(R.string.dynamic_realname));
        // Its button opens VerifiedInfoActivity through JugeAndOpenActivity and then closes the
        // dialog.
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });
    }

    @Override
    public void getInitData() {
        // topicId must be read before getDataFromNet, which sends it with every list request.
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        setTitle(topicName);
        setShowTitleBar(true);
        setShowBack(true);
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before the request; the request keeps the page it was sent for.
        page++;
        getDataFromNet();
        // Closes the indicator at once; addRankData closes it again when a successful page
        // arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Any request for page 1 turns load-more back on after a null or empty page disabled it.
        page = 1;
        getDataFromNet();
    }

    @OnClick({R.id.tv_rec_hot, R.id.tv_rec_new, R.id.ll_publish_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no token the user goes to CodeLoginActivity. Otherwise an unverified user gets
            // verifyDialog, and a verified one opens PublishDynamicActivity with the topic id as
            // dynTopicId.
            case R.id.ll_publish_bottom:
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                } else {
                    // real-name status "3" means verified
                    if (!StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
                        verifyDialog.showDialog();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("dynTopicId", topicId);
                        intent.setClass(this, PublishDynamicActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_rec_hot:
                // Both tabs reset to page 1 and highlight themselves in text_gold; tvOfficial is
                // still recoloured white although it stays hidden.
                page = 1;
                orderType = 1;
                tvHot.setTextColor(getResources().getColor(R.color.text_gold));
                tvNew.setTextColor(getResources().getColor(R.color.white));
                tvOfficial.setTextColor(getResources().getColor(R.color.white));
                getDataFromNet();
                break;
            case R.id.tv_rec_new:
                page = 1;
                orderType = 2;
                tvHot.setTextColor(getResources().getColor(R.color.white));
                tvNew.setTextColor(getResources().getColor(R.color.text_gold));
                tvOfficial.setTextColor(getResources().getColor(R.color.white));
                getDataFromNet();
                break;
        }
    }

    /**
     * addRankData runs on success alone. Errors go to ProgressSubscriber's own handling, and a
     * failed load-more steps page back so that page is requested again.
     */
    private void getDataFromNet() {
        // page and orderType are captured now because both callbacks compare them with the fields'
        // values when the reply arrives.
        final int requestPage = page;
        final int requestOrder = orderType;
        if (requestPage == 1) {
            smartRefreshLayout.setEnableLoadmore(true);
        }
        RequestClient.getInstance()
                .getMomentsUnderTopic(page, pageSize, topicId, orderType)
                .subscribe(new ProgressSubscriber<SocialListModel>(this, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the newest load-more of the current sort steps back. For example,
                        // page 3 fails while page is still 3 and orderType is unchanged: page
                        // becomes 2, so the next load-more asks for page 3 again. A page-1 failure
                        // changes nothing.
                        if (requestPage > 1 && page == requestPage && requestOrder == orderType) {
                            page = requestPage - 1;
                        }
                    }

                    @Override
                    public void onNext(SocialListModel model) {
                        // Drops replies that a newer state has overtaken. A pending page 3 is
                        // ignored after refresh sets page to 1, since 3 > 1, and any page is
                        // ignored after the sort tab changes.
                        if (requestPage > page || requestOrder != orderType) {
                            return;
                        }
                        // Status 2 hides the publish bar; this class makes it visible again only
                        // in onCreateNew.
                        if (model.getStatus() == 2) {
                            llPublish.setVisibility(View.GONE);
                        }
                        addRankData(model.getList(), requestPage);

                    }
                });
    }

    /**
     * Handles pages the same way as the fragment's version. It closes refresh for page 1 and
     * load-more otherwise, and disables load-more on a null or empty list. It then replaces the
     * items on page 1 or appends them on later pages.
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
