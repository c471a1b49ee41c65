/*
 * Shows one finished compose record: the resulting work's cover, name, merge time and rule, and a
 * list of the materials used. The record ID comes from the "comTaskFinishDetaId" extra.
 * ComposeTaskFinishDetailsPresenter loads it and calls back
 * onAppMergeTaskFinishRecordDetailSuccess, which stores the model and fills the views. Taps on the
 * cover or title open MyNftDetailActivity only when getIsSelf() is 1.
 */
package com.bradelin.nft.ui.activity.compose;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.ComposeTaskFinishDetailsAdapter;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.MyNftDetailActivity;
import com.bradelin.nft.ui.bean.NftComFinishTaskDetailsModel;
import com.bradelin.nft.ui.callback.IComposeTaskFinishDetailsView;
import com.bradelin.nft.ui.presenter.ComposeTaskFinishDetailsPresenter;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ComposeTaskFinishDetailsActivity extends BaseActivity implements IComposeTaskFinishDetailsView {


    private ComposeTaskFinishDetailsPresenter composeTaskFinishDetailsPresenter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.fiv_goods_icon)
    RoundCornerImageview rivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compose_progress)
    TextView tvComposeProgress;
    @BindView(R.id.tv_my_progress)
    TextView tvMyProgress;
    private ComposeTaskFinishDetailsAdapter adapter;
    /**
     * Record ID sent to the presenter; getStringExtra leaves it null if the intent lacks the
     * extra.
     */
    private String comTaskFinishDetaId = "";
    private List<String> comTsDetaiList = new ArrayList<>();
    @BindView(R.id.tv_compose_time)
    TextView tvComposeTime;
    /**
     * Last loaded details; it stays null until the first success, which skipMyNftDetailActivity
     * checks for.
     */
    private NftComFinishTaskDetailsModel model;


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("合成记录详情");
        // This activity is set as the presenter's callback view before any request is made in
        // getInitData or onResume.
        composeTaskFinishDetailsPresenter = new ComposeTaskFinishDetailsPresenter(this);
        composeTaskFinishDetailsPresenter.setMIComposeTaskFinishDetailsView(this);
        comTaskFinishDetaId = getIntent().getStringExtra("comTaskFinishDetaId");
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ComposeTaskFinishDetailsAdapter();
        adapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the record each time the screen returns to the foreground; on first start this
        // runs in addition to the request in getInitData.
        composeTaskFinishDetailsPresenter.appMergeTaskFinishRecordDetail(comTaskFinishDetaId);
    }

    @Override
    public void getInitData() {
        composeTaskFinishDetailsPresenter.appMergeTaskFinishRecordDetail(comTaskFinishDetaId);

        rivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipMyNftDetailActivity();
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipMyNftDetailActivity();
            }
        });

    }

    /***
     *  跳转我的详情
     */
    private void skipMyNftDetailActivity(){

        // details not loaded yet
        if (model == null || model.getTask() == null) {
            return;
        }

        // A getIsSelf() of 1 opens the detail screen with the flow ID as "order_id", type 1 and
        // tag "0"; any other value only shows a toast.
        if (model.getTask().getIsSelf() ==1){
            startActivity(new Intent(this, MyNftDetailActivity.class)
                    .putExtra("order_id", String.valueOf(model.getTask().getFlowId()))
                    .putExtra("type", 1)
                    .putExtra("tag", "0")
            );
        }else {
            ToastUtils.showToastShort("该作品已被他人收藏，不能查看该作品订单信息！");
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_composetask_finishdetails;
    }

    @Override
    public void onAppMergeTaskFinishRecordDetailSuccess(NftComFinishTaskDetailsModel responseInfo) {
        this.model = responseInfo;
        if (responseInfo.getTask() != null) {
            // Glide downloads the cover to a file and the image view is set from that file's URI,
            // with load_failure set as the error drawable.
            Glide.with(this)
                    .load(responseInfo.getTask().getCoverURL())
                    .error(R.drawable.load_failure)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            Uri uri = Uri.fromFile(resource);
                            rivImage.setImageURI(uri);
                        }
                    });
            tvTitle.setText(responseInfo.getTask().getName());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()); // 设置日期时间格式
            // The record time is taken as seconds and multiplied by 1000L, which makes the product
            // a long, because Date expects milliseconds.
            String formattedTime = sdf.format(new Date(responseInfo.getTask().getRecordTime() * 1000L));
            tvComposeTime.setText("合成时间："+formattedTime);
            tvIntro.setText(responseInfo.getTask().getMergeRule());
        }
        // The list is replaced only when materials are present, so an empty or missing list leaves
        // earlier rows in place.
        if (responseInfo.getMaterial() != null && responseInfo.getMaterial().size() > 0) {
            adapter.replaceData(responseInfo.getMaterial());
        }
    }
}
