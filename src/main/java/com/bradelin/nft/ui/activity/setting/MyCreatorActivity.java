/*
 * Shows a paged list of creators the user follows, fetched through getFollowList. onCreateNew
 * hooks the refresh layout's listeners to this activity and binds a new adapter to the
 * RecyclerView. getInitData sets the empty-state text and image and asks for the first page. Each
 * load-more raises page and fetches again. Responses go through addCreatorsData, which appends
 * rows or, when the first page comes back empty, swaps the content view for the empty view. A
 * failed later page moves page back by one.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.MyCreatorAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.MyCreatorListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCreatorActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    /**
     * One-based number of the page last requested. onLoadmore raises it, and onError lowers it
     * again when a later page fails.
     */
    public int page = 1;
    /**
     * Number of rows asked for in each request. Nothing in this class changes it.
     */
    public int pageSize = 10;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MyCreatorAdapter adapter;

    private String mParam1;
    private String mParam2;
    /**
     * Views from common_recycler_list, set by MyCreatorActivity_ViewBinding. They are null before
     * binding and after unbind.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("我的关注");
        setShowTitleBar(true);
        setShowBack(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCreatorAdapter();
        adapter.bindToRecyclerView(mRecycler);
        smartRefreshLayout.setEnableRefresh(false);

    }

    @Override
    public void getInitData() {
        tvEmpty.setText("您还没有关注的创作者哦~");
        ivEmpty.setImageDrawable(getDrawable(R.drawable.empty_com));
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page += 1;
        getDataFromNet();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        adapter = new MyCreatorAdapter();
        getDataFromNet();
    }


    private void getDataFromNet() {
        RequestClient.getInstance().getFollowList(page, pageSize).subscribe(new ProgressSubscriber<MyCreatorListModel>(this, true) {
            @Override
            public void onError(Throwable e) {
                // For example, if page 4 fails, page drops to 3 and the next load-more requests 4
                // again. Page 1 is never lowered.
                super.onError(e);
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onNext(MyCreatorListModel myCreatorListModel) {
                addCreatorsData(myCreatorListModel.getList(), page);
            }
        });
    }

    /**
     * The page argument is the field's value when the response arrives. An empty or null list on
     * page 1 hides the content and shows the empty view. On a later page it changes nothing. A
     * non-empty list is appended after the existing rows.
     */
    public void addCreatorsData(List<MyCreatorListModel.ListBean> datas, int page) {

        smartRefreshLayout.finishRefresh();
        if (page == 1 && (datas == null || datas.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        }
        if (datas != null && datas.size() != 0) {
            adapter.addData(datas);

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_recycler_list;
    }

}
