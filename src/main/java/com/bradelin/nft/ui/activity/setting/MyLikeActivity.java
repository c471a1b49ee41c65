/*
 * Shows a paged list of works the user has liked, fetched through getLikeList. The rows come back
 * as CollectionModel, the same type the collect list uses. onCreateNew hooks the refresh layout's
 * listeners to this activity and binds a new adapter to the RecyclerView. getInitData sets the
 * empty-state text and image and requests the first page. Each load-more raises page and fetches
 * again. Responses go through addCollectData, which appends rows or, when the first page comes
 * back empty, swaps the content view for the empty view.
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
import com.bradelin.nft.adapter.MyLikeAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.CollectionModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyLikeActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    /**
     * One-based number of the page last requested. onLoadmore raises it, and onError lowers it
     * after a failed later page.
     */
    public int page = 1;
    /**
     * Number of rows asked for in each request. Nothing in this class changes it.
     */
    public int pageSize = 10;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MyLikeAdapter adapter;

    private String mParam1;
    private String mParam2;
    /**
     * Views from common_recycler_list, set by MyLikeActivity_ViewBinding. They are null before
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
        setTitle("我的点赞");
        setShowTitleBar(true);
        setShowBack(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyLikeAdapter();
        adapter.bindToRecyclerView(mRecycler);
        smartRefreshLayout.setEnableRefresh(false);

    }

    @Override
    public void getInitData() {
        tvEmpty.setText("您还没有点赞的作品哦~");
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
        adapter = new MyLikeAdapter();
        getDataFromNet();
    }


    private void getDataFromNet() {
        RequestClient.getInstance().getLikeList(page, pageSize).subscribe(new ProgressSubscriber<CollectionModel>(this, true) {
            @Override
            public void onError(Throwable e) {
                // For example, if page 2 fails, page returns to 1 and the next load-more asks for
                // 2 again. A failed first page keeps page at 1.
                super.onError(e);
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onNext(CollectionModel collectionModel) {
                addCollectData(collectionModel.getList(), page);
            }
        });
    }

    /**
     * The page argument is the field's value when the response arrives. On page 1 an empty or null
     * list shows the empty view and hides the content. On a later page it changes nothing. A
     * non-empty list is appended after the rows already shown.
     */
    public void addCollectData(List<CollectionModel.ListBean> datas, int page) {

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
