/*
 * Shows one subject: a header with its cover, name and either a text or an image description,
 * above a two-column staggered grid of its works that loads page by page. getInitData reads the
 * subject id from the intent, always requests the first page of works, and requests the header
 * only when the id is present. Each load-more raises page and requests that page. The response
 * either adds the works or, when it comes back empty, turns load-more off.
 */
package com.bradelin.nft.ui.activity.nft;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SubjectWaterfallAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.SubjectDetailModel;
import com.bradelin.nft.ui.bean.SubjectWorkListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SubjectCoverActivity extends BaseActivity implements OnLoadmoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.fiv_goods_icon)
    RoundCornerImageview rivImage;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private SubjectWaterfallAdapter adapter;

    /**
     * Intent extra key under which the subject id is read in getInitData.
     */
    public static final String FLOW_ID = "flow_id";
    public static final String IS_SUBJECT = "is_subject";
    /**
     * 1-based page number sent with every work list request, with pageSize items per page.
     */
    public int page = 1;
    public int pageSize = 10;
    protected String id;
    protected NftsDetailModel nftsDetailModel;


    @Override
    public int getContentViewId() {
        return R.layout.activity_subject_cover;
    }

    @Override
    public void onCreateNew(Bundle bundle) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("专题详情");
        setShowSubTitle2(true);
        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new SubjectWaterfallAdapter();
        adapter.bindToRecyclerView(mRecycler);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Refresh is disabled, so nothing resets page to 1; it goes up per load-more and back on a failed one.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void getInitData() {
        id = getIntent().getStringExtra(FLOW_ID);
        // The work list is requested even when the id is missing, passing the id as it is.
        getRecommendList();
        if (StringUtils.isNotEmpty(id, true)) {
            getSubjectDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getSubjectDetail() {
        RequestClient.getInstance()
                .getSubjectDetail(id)
                .subscribe(new ProgressSubscriber<SubjectDetailModel>(this, true) {
                    @Override
                    public void onNext(SubjectDetailModel subjectDetailModel) {
                        Glide.with(SubjectCoverActivity.this)
                                .load(subjectDetailModel.getCoverUrl())
                                .into(rivImage);
                        tvTitle.setText(subjectDetailModel.getName());
                        tvIntro.setText(subjectDetailModel.getDescription());
                        // Type 2 treats the description as an image address: the text view is
                        // hidden and the description is loaded into ivDes at the image's original
                        // size with full disk caching.
                        if (subjectDetailModel.getDescriptionType() == 2) {
                            tvIntro.setVisibility(View.GONE);
                            ivDes.setVisibility(View.VISIBLE);
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .format(DecodeFormat.PREFER_ARGB_8888);
                            // setDefaultRequestOptions changes the defaults of this activity's
                            // request manager, so later loads through Glide.with on this screen
                            // also get these options.
                            Glide.with(SubjectCoverActivity.this)
                                    .setDefaultRequestOptions(options)
                                    .load(subjectDetailModel.getDescription())
                                    .into(ivDes);
                            Log.e("bradelin", "作品详情。。。SubjectCoverActivity。。");
                        } else {
                            tvIntro.setText(subjectDetailModel.getDescription());
                        }
                    }
                });
    }

    protected void getRecommendList() {
        RequestClient.getInstance()
                .getSubjectWorkList(page, pageSize, 0, id)
                .subscribe(new ProgressSubscriber<SubjectWorkListModel>(this, false) {
                    @Override
                    public void onNext(SubjectWorkListModel list) {
                        // A null or empty page counts as the end of the list: load-more is
                        // disabled and the adapter is left unchanged.
                        if (list.getList() == null || list.getList().size() == 0) {
                            smartRefreshLayout.setEnableLoadmore(false);
                        } else {
                            // Only page 1 arriving into an empty adapter replaces the data; every
                            // other page is appended, so page 3 adds items 21 to 30 after the 20
                            // already shown.
                            if (page == 1 && adapter.getData().size() == 0) {
                                adapter.replaceData(list.getList());
                            } else {
                                adapter.addData(list.getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Step back so the next load-more asks for the same page again.
                        page--;
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page advances before the request and steps back if the request fails.
        page++;
        getRecommendList();
        // The load-more indicator is closed right after the request is sent, not when its response
        // arrives, so another load-more can start before the previous one returns.
        smartRefreshLayout.finishLoadmore();

    }

}
