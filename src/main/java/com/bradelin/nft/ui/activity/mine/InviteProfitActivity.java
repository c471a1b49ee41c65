/*
 * Shows the user's invite commission totals and a paged list of invite transactions. Each onResume
 * reloads both: one request fills the three totals, and the list restarts at page 1 with load-more
 * turned back on. Load-more advances the shared page counter and requests the next page. addData
 * then either replaces the adapter's rows for page 1 or appends them. Pull-to-refresh is switched
 * off in onCreateNew, so only onResume and load-more drive paging.
 */
package com.bradelin.nft.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.InviteTransAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.InviteAmountModel;
import com.bradelin.nft.ui.bean.InviteTransModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InviteProfitActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_profit_balance)
    TextView tvBalance;
    @BindView(R.id.tv_profit_total)
    TextView tvTotal;
    @BindView(R.id.tv_profit_withdraw)
    TextView tvWithdraw;

    /**
     * 1-based number of the page last requested. getInviteList reads it, and onError steps it back
     * after a failed load-more.
     */
    public int page = 1;
    public int pageSize = 10;
    private InviteTransAdapter adapter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("邀请收益");
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteTransAdapter();
        adapter.bindToRecyclerView(mRecycler);
        // Only load-more gestures are handled here, so pulling down never reaches onRefresh.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void getInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getInviteAmount();
        // Resetting here makes every return to the screen reload from the first page. Re-enabling
        // load-more undoes an earlier end-of-list disable.
        page = 1;
        smartRefreshLayout.setEnableLoadmore(true);
        getInviteList();
    }

    private void getInviteAmount() {
        RequestClient.getInstance().getInviteAmount().subscribe(new ProgressSubscriber<InviteAmountModel>(this, true) {
            @Override
            public void onNext(InviteAmountModel model) {
                // Each total is shown with two decimals, so 12.5 becomes "12.50". The decimal
                // separator follows the default locale.
                tvBalance.setText(String.format("%.2f",model.getMineCommissionBalance()));
                tvTotal.setText(String.format("%.2f",model.getMineCommissionTotal()));
                tvWithdraw.setText(String.format("%.2f",model.getMineCommissionWithdrawal()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_profit;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter is advanced before the request so getInviteList asks for the next page. The
        // loading indicator is closed right away, not when the response arrives.
        page++;
        getInviteList();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new InviteTransAdapter();
        getInviteList();
    }


    @OnClick({R.id.btn_cash_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cash_out:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInvite", true);
                openActivity(CashOutActivity.class, bundle);
                break;
        }
    }

    private void getInviteList() {
        // Captures the page at call time so the response is handled as the page it was requested
        // for, even if page changes before it arrives.
        final int requestedPage = page;
        RequestClient.getInstance().getInviteTranList(requestedPage, pageSize).subscribe(new ProgressSubscriber<InviteTransModel>(this, true) {
            @Override
            public void onNext(InviteTransModel inviteTransModel) {
                addData(inviteTransModel, requestedPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed later page is rolled back so the next load-more asks for it again. For
                // example, a failed request for page 3 leaves page at 2. Page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }


    /**
     * Handles one list response for the given page. A missing or empty first page returns early
     * and leaves any rows already shown. Any other page that comes back empty disables load-more.
     */
    public void addData(InviteTransModel cashHistoryModels, int page) {
        smartRefreshLayout.finishRefresh();
        if (page == 1) {
            if (cashHistoryModels == null || cashHistoryModels.getList() == null || cashHistoryModels.getList().size() == 0) {
                return;
            }
        }
        // An empty later page means there is nothing more to load
        if (cashHistoryModels.getList() == null || cashHistoryModels.getList().size() == 0) {
            smartRefreshLayout.setEnableLoadmore(false);
            return;
        }
        if (page == 1) {
            // Page 1 replaces the rows so a reload doesn't duplicate entries; later pages are
            // appended.
            adapter.replaceData(cashHistoryModels.getList());
        } else {
            adapter.addData(cashHistoryModels.getList());
        }

    }
}
