/*
 * Shows a screen titled "合成详情" for the id passed as FLOW_ID. A header shows a cover, name and
 * description from the subject detail request, and a vertical list shows works from the subject
 * work list request through SubjectWaterfallAdapter. getInitData always requests the list, but
 * requests the detail only when the id is not empty.
 */
package com.bradelin.nft.ui.activity.compose;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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

public class ComposeHistoryActivity extends BaseActivity {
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
    @BindView(R.id.tv_compose_time)
    TextView tvComposeTime;

    public int page = 1;
    public int pageSize = 10;
    public static final String FLOW_ID = "flow_id";
    public static final String IS_SUBJECT = "is_subject";

    private SubjectWaterfallAdapter adapter;

    protected String id;
    protected NftsDetailModel nftsDetailModel;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);

        setTitle("合成详情");

        // A vertical LinearLayoutManager is set before the adapter is bound, so the works appear
        // as a single-column list.
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SubjectWaterfallAdapter();
        adapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    public void getInitData() {
        id = getIntent().getStringExtra(FLOW_ID);
        // The list request goes out even when id is null or empty, with id passed unchanged.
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
        RequestClient.getInstance().getSubjectDetail(id)
                .subscribe(new ProgressSubscriber<SubjectDetailModel>(this, true) {
                    @Override
                    public void onNext(SubjectDetailModel model) {
                        // Only the image, title and intro are filled; the progress and time views
                        // keep their layout content.
                        Glide.with(ComposeHistoryActivity.this).load(model.getCoverUrl()).into(rivImage);
                        tvTitle.setText(model.getName());
                        tvIntro.setText(model.getDescription());
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_compose_history;
    }

    protected void getRecommendList() {
        // The request asks for page 1 with a page size of 10, passing 0 as the third argument and
        // the flow id last.
        RequestClient.getInstance().getSubjectWorkList(page, pageSize, 0, id)
                .subscribe(new ProgressSubscriber<SubjectWorkListModel>(this, false) {

                    @Override
                    public void onNext(SubjectWorkListModel list) {
                        // A null or empty response leaves the current list as it is.
                        if (list.getList() == null || list.getList().size() == 0) return;
                        // The data replaces the list only on page 1 while the adapter is empty;
                        // any other response is appended. For example, a first response with 10
                        // items replaces the list, and a second response while page is still 1
                        // would add 10 more, making 20.
                        if (page == 1 && adapter.getData().size() == 0)
                            adapter.replaceData(list.getList());
                        else
                            adapter.addData(list.getList());
                    }
                });
    }

}
