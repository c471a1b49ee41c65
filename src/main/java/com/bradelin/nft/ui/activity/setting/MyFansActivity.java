/*
 * Shows a paged fans list for the user id passed in the "userId" intent extra, fetched through
 * getFansList. onCreateNew hooks the refresh layout's listeners to this activity and binds a new
 * adapter to the RecyclerView. getInitData sets the empty-state text and icon, reads the user id
 * and requests the first page. Each load-more raises page and fetches again. Responses reach
 * addFansData, which appends rows or shows the empty view when the first page is empty. Failures
 * are handled in onError.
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
import com.bradelin.nft.adapter.MyFansAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.FansModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyFansActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    /**
     * One-based number of the page last requested. onLoadmore raises it, and onError lowers it for
     * a failed later page.
     */
    public int page = 1;
    /**
     * Number of rows asked for in each request. Nothing in this class changes it.
     */
    public int pageSize = 10;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read once in getInitData and passed to every getFansList call. It stays null if the intent
     * has no "userId" extra.
     */
    private String userId;
    private MyFansAdapter adapter;

    private String mParam1;
    private String mParam2;
    /**
     * Views from common_recycler_list, set by MyFansActivity_ViewBinding. They are null before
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
        setTitle("我的粉丝");
        setShowTitleBar(true);
        setShowBack(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFansAdapter();
        adapter.bindToRecyclerView(mRecycler);
        smartRefreshLayout.setEnableRefresh(false);

    }

    @Override
    public void getInitData() {
        tvEmpty.setText("暂无粉丝相关信息哦~");
        ivEmpty.setImageDrawable(getDrawable(R.drawable.icon_fans));
        // Read before the first fetch so that request and every later page carry the same id.
        userId = getIntent().getStringExtra("userId");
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
        adapter = new MyFansAdapter();
        getDataFromNet();
    }


    private void getDataFromNet() {
        RequestClient.getInstance().getFansList(page, pageSize, userId).subscribe(new ProgressSubscriber<FansModel>(this, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed later page steps page back so the next load-more asks for it again.
                // A failed first page makes only the empty view visible. The content view keeps
                // its current visibility.
                if (page > 1) {
                    page -= 1;
                } else {
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(FansModel fansModel) {
                addFansData(fansModel.getList(), page);
            }
        });
    }

    /**
     * The page argument is the field's value when the response arrives. A null or empty list on
     * page 1 hides the content and shows the empty view, and a later empty page changes nothing.
     * Non-empty lists are appended after the current rows. For example, two full pages leave 20
     * rows in the adapter.
     */
    public void addFansData(List<FansModel.ListBean> datas, int page) {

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
