/*
 * Lists the current user's own published moments page by page, with an empty-state view and a
 * button for publishing a new one. getInitData sets the empty-state text and image and loads page
 * 1. getDataFromNet asks RequestClient for a page and hands the result to addCollectData, which
 * replaces or appends adapter items and turns off load-more once a page comes back null or empty.
 * The publish button opens PublishDynamicActivity only when the real-name status is 3 and
 * otherwise shows a verification dialog.
 */
package com.bradelin.nft.ui.activity.social;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.SocialItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.VerifyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MySocialPublishActivity extends BaseActivity implements  OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.rela_social_publish)
    RelativeLayout relaSocialPublish;

    private VerifyDialog verifyDialog;

    private SocialItemAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.common_recycler_list;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("我的发布");
        setShowTitleBar(true);
        setShowBack(true);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SocialItemAdapter(true);
        adapter.bindToRecyclerView(mRecycler);
        // Pull-to-refresh is switched off, so the first page comes from getInitData and further
        // pages only from load-more.
        smartRefreshLayout.setEnableRefresh(false);

        relaSocialPublish.setVisibility(View.VISIBLE);
        // The verification dialog is built once and reused; its button opens the verification
        // screen and then closes the dialog.
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setTitle(getString(R.string.dynamic_realname));
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });

        relaSocialPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is turned into a string and compared with "3"; any other value, for
                // example 1, shows the verification dialog instead of opening the publish screen.
                if (!StringUtils.equals("3",String.valueOf(UserData.getInstance().getRealNameStatus()))){
                    verifyDialog.showDialog();
                }else {
                    JugeAndOpenActivity(PublishDynamicActivity.class);
                }
            }
        });
    }

    @Override
    public void getInitData() {
        tvEmpty.setText("你还没有发布过动态，现在去发布吧～");
        ivEmpty.setImageDrawable(getDrawable(R.drawable.icon_dync_star));
        getDataFromNet();
    }


    public int page = 1;
    public int pageSize = 10;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError steps it back if the request fails.
        page++;
        getDataFromNet();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
    }

    private void getDataFromNet() {
        RequestClient.getInstance().getSoicalMyPublishList(page, pageSize)
                .subscribe(new ProgressSubscriber<SocialListModel>(this, true) {
                    @Override
                    public void onNext(SocialListModel socialListModel) {
                        // The activity's page field is read when the response arrives and decides
                        // whether the list is replaced or extended.
                        addCollectData(socialListModel.getList(), MySocialPublishActivity.this.page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page is stepped back so the next load-more asks for it
                        // again: a failure on page 3 leaves page at 2, and the retry requests 3.
                        // Page 1 is never lowered.
                        if (MySocialPublishActivity.this.page > 1) {
                            MySocialPublishActivity.this.page--;
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles each response in turn. Page 1 with a null or empty list shows the empty view and
     * hides the content. A null list disables load-more and returns without touching the adapter.
     * An empty list also disables load-more; then page 1 replaces the items with it and later
     * pages append nothing. A non-empty list replaces the items on page 1 and is appended
     * otherwise.
     */
    public void addCollectData(List<SocialListModel.ListDTO> data, int page) {
        smartRefreshLayout.finishRefresh();
        if (page == 1 && (data == null || data.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        }
        if (data == null) {
            smartRefreshLayout.setEnableLoadmore(false);
            return;
        } else if (data.size() == 0) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
    }

}
