/*
 * Fetches the subject list from the server one page at a time and shows it through
 * SubjectListAdapter, switching between the list and an empty view. The first load,
 * pull-to-refresh and load-more all go through getDataFromNet, which freezes the current page
 * number for that request. addData and the error handler then use that number to decide whether to
 * replace the rows, append them or wind the page counter back. The shared page field is what keeps
 * load-more in step with what has actually been shown.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SubjectListAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.subject.SearchSubjectActivity;
import com.bradelin.nft.ui.bean.SubjectListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All subjects (专题), pageSize at a time. Pull-to-refresh restarts at page 1 and load-more asks for
 * the next page. A row opens the subject cover (SubjectListAdapter); the title bar's right button
 * opens the subject search.
 */
public class SubjectListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecycler;
    private LinearLayout llEmptyView;
    private LinearLayout llContentView;
    private SubjectListAdapter adapter;
    /**
     * Pages are 1-based. Page 1 replaces the list, any higher page appends to it.
     */
    public int page = 1;
    /**
     * Rows per request, sent unchanged with every page.
     */
    public int pageSize = 10;

    @Override
    public int getContentViewId() {
        return R.layout.activity_subject_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("专题");
        setShowSubTitle(true);
        mSubtitle.setText("搜索");
        mSubtitle.setOnClickListener(v -> startActivity(new Intent(this, SearchSubjectActivity.class)));

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecycler = findViewById(R.id.mRecycler);
        llEmptyView = findViewById(R.id.ll_empty_view);
        llContentView = findViewById(R.id.ll_content_view);
        // The activity is its own refresh and load-more listener, which routes both gestures into
        // onRefresh and onLoadmore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectListAdapter();
        adapter.bindToRecyclerView(mRecycler);
    }

    @Override
    public void getInitData() {
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page before fetching makes the response replace the list instead of
        // appending to it.
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request; if the request fails or comes back empty, the callbacks
        // step it back. For example, a failed load of page 3 leaves page at 2, so the next
        // load-more asks for page 3 again.
        page++;
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Captured because page can change while the request is running, for example when a
        // refresh starts during a load-more; the callbacks act on the page this request actually
        // asked for.
        final int requestPage = page;
        RequestClient.getInstance().getSubjectList(requestPage, pageSize, "").subscribe(new ProgressSubscriber<SubjectListModel>(this, true) {
            @Override
            public void onNext(SubjectListModel subjectListModel) {
                addData(subjectListModel == null ? null : subjectListModel.getList(), requestPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because the same request serves either gesture.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed later page undoes the load-more increment. A failed first page shows
                // the empty view only when no rows are shown, so a failed refresh keeps the rows
                // already on screen.
                if (requestPage > 1) {
                    page--;
                } else if (adapter.getData().isEmpty()) {
                    llEmptyView.setVisibility(View.VISIBLE);
                    llContentView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addData(List<SubjectListModel.ListBean> data, int requestPage) {
        // Both are finished because this method does not know which gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A null or empty first page means there are no subjects: the list is cleared and the
        // empty view is shown.
        if (data == null || data.size() == 0) {
            if (requestPage == 1) {
                adapter.replaceData(new ArrayList<>());
                llEmptyView.setVisibility(View.VISIBLE);
                llContentView.setVisibility(View.GONE);
            } else {
                // Nothing more to load; stay on the last page that had rows.
                page = requestPage - 1;
            }
            return;
        }
        llEmptyView.setVisibility(View.GONE);
        llContentView.setVisibility(View.VISIBLE);
        if (requestPage == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
    }
}
