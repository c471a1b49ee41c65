/*
 * Pages through the user's point records into a RecyclerView with an empty view, optionally
 * limited to a start and end date. The first load, refresh, load-more and a newly chosen date
 * range all call getDataFromNet. It sends the current page, page size, dates and change type, and
 * fixes the page for that request. addData and the error handler replace the list for page 1 and
 * append for later pages. They step the page back when a later page fails or returns nothing, and
 * a failed first page clears the list.
 */
package com.bradelin.nft.ui.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.PointListAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.PointListModel;
import com.bradelin.nft.ui.fragment.CalendarFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Point records (积分明细), pageSize at a time, optionally limited to a date range picked in
 * CalendarFragment, which reports back through setDate and setRangeTime.
 */
public class PointDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    private TextView tvPointRange;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecycler;
    private LinearLayout llEmptyView;
    private LinearLayout llContentView;
    private PointListAdapter adapter;

    /**
     * Pages are 1-based; page 1 replaces the list and any higher page appends to it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * yyyy-MM-dd, or null for no bound.
     */
    private String startDate;
    /**
     * End of the range, paired with startDate; both stay null until a range is picked.
     */
    private String endDate;
    /**
     * 0 all records (1 gains, 2 spends as in PointListAdapter).
     */
    private int changeType = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_point_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("积分明细");

        tvPointRange = findViewById(R.id.tv_point_range);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecycler = findViewById(R.id.mRecycler);
        llEmptyView = findViewById(R.id.ll_empty_view);
        llContentView = findViewById(R.id.ll_content_view);

        // Each tap creates a new picker and shows it under the tag "calendar".
        tvPointRange.setOnClickListener(v ->
                CalendarFragment.newInstance().show(getSupportFragmentManager(), "calendar"));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointListAdapter();
        adapter.bindToRecyclerView(mRecycler);
    }

    @Override
    public void getInitData() {
        // Starting at page 1 makes the first response replace the list.
        page = 1;
        getDataFromNet();
    }

    /**
     * Called by CalendarFragment with the chosen range (yyyy-MM-dd); reloads from page 1.
     */
    public void setDate(String startTime, String endTime) {
        startDate = startTime;
        endDate = endTime;
        // A new range restarts at page 1, so the filtered rows replace the old ones instead of
        // being appended to them.
        page = 1;
        getDataFromNet();
    }

    /**
     * Called by CalendarFragment with the readable range, e.g. 2024年1月1日-2024年3月1日.
     */
    public void setRangeTime(String rangeTime) {
        tvPointRange.setText(rangeTime);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request. For example, after page 2 has loaded, load-more asks for
        // page 3; if that answer is empty or fails, page goes back to 2.
        page++;
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Captured because a refresh or a new date range can reset page while this request is
        // still running.
        final int requestPage = page;
        // startDate and endDate are sent as they are, which is null until a range has been chosen.
        RequestClient.getInstance().getPointRecordList(requestPage, pageSize, startDate, endDate, changeType)
                .subscribe(new ProgressSubscriber<PointListModel>(this, true) {
                    @Override
                    public void onNext(PointListModel model) {
                        addData(model == null ? null : model.getList(), requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        if (requestPage > 1) {
                            // Undoing the increment makes the next load-more retry the same page.
                            page--;
                        } else {
                            // A failed first page, such as one after a new date range, clears the
                            // old rows, so records from the previous range are not left on screen
                            // under the new range text.
                            adapter.replaceData(new ArrayList<>());
                            showEmpty(true);
                        }
                    }
                });
    }

    private void addData(List<PointListModel.ListDTO> data, int requestPage) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (data == null || data.isEmpty()) {
            if (requestPage == 1) {
                adapter.replaceData(new ArrayList<>());
                showEmpty(true);
            } else {
                // An empty later page means there is nothing more to load; page goes back to the
                // last page that had rows.
                page = requestPage - 1;
            }
            return;
        }
        showEmpty(false);
        if (requestPage == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
    }

    /**
     * Exactly one of the two containers is visible at any time.
     */
    private void showEmpty(boolean empty) {
        llEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        llContentView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
