/*
 * Shows a paged list of records from RequestClient.getEvidenceList, filtered by the int passed to
 * newInstance. Pull-to-refresh resets page to 1 and binds a fresh EvidenceAdapter, while load-more
 * raises page by one. Both then call getDataFromNet, whose callback hands the rows to addData. The
 * page field is shared between the listeners and the callbacks, and it is read when a response
 * arrives rather than when its request was sent.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.EvidenceAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.EvidenceListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 存证列表
 */
public class EvidenceCommonFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    /**
     * Filled in by EvidenceCommonFragment_ViewBinding, which writes these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    private EvidenceAdapter adapter;

    public int page = 1;
    public int pageSize = 10;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    private int examineState;


    public EvidenceCommonFragment() {
    }

    /**
     * The arguments go in a Bundle so they come back when Android recreates the fragment through
     * the empty constructor.
     */
    public static EvidenceCommonFragment newInstance(int param1, String param2) {
        EvidenceCommonFragment fragment = new EvidenceCommonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nft_bought;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        if (getArguments() != null) {
            // Bundle.getInt gives 0 when the key is absent, and with no arguments at all
            // examineState keeps its default of 0.
            examineState = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new EvidenceAdapter();
        adapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void initData() {
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 shown, page becomes 3 and page 3 is requested; if that
        // fails, onError sets it back to 2.
        page++;
        getDataFromNet();
        // The load-more indicator ends as soon as the request starts, without waiting for its
        // answer.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // A new adapter empties the list, so the page-1 rows that addData appends do not land
        // after the old ones.
        adapter = new EvidenceAdapter();
        adapter.bindToRecyclerView(mRecycler);
        getDataFromNet();
    }

    private void getDataFromNet() {
        RequestClient.getInstance().getEvidenceList(page, pageSize, examineState)
                .subscribe(new ProgressSubscriber<EvidenceListModel>(mActivity, false) {
                    @Override
                    public void onNext(EvidenceListModel result) {
                        addData(result.getList(),page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stepping back lets the next load-more ask for the same page again; page
                        // 1 is never lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    public void addData(List<EvidenceListModel.ListBean> list, int page) {
        smartRefreshLayout.finishRefresh();
        // An empty first page shows the empty view; a first page with rows shows the content
        // view again.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                llEmptyView.setVisibility(View.VISIBLE);
                llContentView.setVisibility(View.GONE);
            } else {
                llEmptyView.setVisibility(View.GONE);
                llContentView.setVisibility(View.VISIBLE);
            }
        }
        // Null or empty lists add nothing, so rows from earlier pages stay as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        adapter.addData(list);
    }
}
