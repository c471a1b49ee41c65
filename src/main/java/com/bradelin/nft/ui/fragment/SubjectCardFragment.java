/*
 * Shows one paged list of subject works, fetched for a fixed issue state, with pull-to-refresh,
 * load-more and an empty-state panel. newInstance puts the issue state in the arguments, onCreate
 * reads it, initView wires the refresh layout and adapter, and initData loads the first page.
 * Refresh resets page to 1 and load-more advances it; both then call getDataFromNet. Its callbacks
 * hand the requested page to addSubjectData, which ends the spinner, toggles the empty and content
 * panels, and replaces or appends rows. The page field is shared between the listeners and the
 * network callbacks.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SubjectCardAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.SubjectWorkListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SubjectCardFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int issueState;
    private String mParam2;
    private SubjectCardAdapter adapter;

    /**
     * page is 1-based: a response for page 1 replaces the list, and any higher page appends to it.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Tracks whether the content panel is currently shown, so addSubjectData only flips the panels
     * when leaving the empty state.
     */
    boolean isVisible = true;

    /**
     * param1 becomes issueState and param2 becomes mParam2 once onCreate reads the arguments;
     * SubjectMallFragment passes 4 and 2 with an empty string.
     */
    public static SubjectCardFragment newInstance(int param1, String param2) {
        SubjectCardFragment fragment = new SubjectCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_recycler_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments issueState stays 0, and 0 is then sent as the filter.
        if (getArguments() != null) {
            issueState = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SubjectCardAdapter();
        adapter.bindToRecyclerView(mRecycler);

        // The empty panel's image and text are set once here; the panel is shown only when a
        // first-page request returns nothing or fails.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.museum_empty));
        tvEmpty.setText("该题材正在准备上架中，敬请期待哦~");
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request so that getDataFromNet captures the new number.
        // finishLoadmore here stops the footer at once, and addSubjectData calls it again when the
        // reply arrives.
        page++;
        getDataFromNet();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 first makes the reply go through replaceData. The fresh adapter is
        // assigned to the field, so that reply fills the new adapter, not the old one.
        page = 1;
        getDataFromNet();
        adapter = new SubjectCardAdapter();
        mRecycler.setAdapter(adapter);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void getDataFromNet() {
        // Capturing page ties each reply to the page it asked for, even if refresh or load-more
        // changes page before it arrives. Example: load-more sets page to 3 and refresh then sets
        // it to 1; the late page-3 reply still appends instead of replacing.
        final int requestPage = page;
        RequestClient.getInstance().getSubjectWorkList(requestPage, pageSize, issueState, "")
                .subscribe(new ProgressSubscriber<SubjectWorkListModel>(mActivity,true) {
                    @Override
                    public void onNext(SubjectWorkListModel subjectWorkListModel) {
                        List<SubjectWorkListModel.ListBean> list = subjectWorkListModel.getList();
                        // Passes the page this request was made for, which decides between
                        // replaceData and addData.
                        addSubjectData(list, requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error is handled as an empty page for the request that failed. A failed
                        // later page steps the counter back so it is requested again.
                        if (requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        addSubjectData(null, requestPage);
                    }
                });
    }

    /**
     * The parameter page hides the field: it is the page that was requested, not the current
     * counter.
     */
    private void addSubjectData(List<SubjectWorkListModel.ListBean> list, int page) {
        // The matching spinner is stopped before any early return, so it ends on every outcome,
        // including an empty page and an error.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        // Only an empty first page switches to the empty panel; an empty later page keeps the rows
        // already shown.
        if (page == 1 && (list == null || list.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible = false;
            return;
        } else {
            if (!isVisible) {
                isVisible = true;
                llEmptyView.setVisibility(View.GONE);
                llContentView.setVisibility(View.VISIBLE);
            }
        }
        // Reached with an empty later page, or after a failed later page, where there is nothing
        // to add.
        if (list == null || list.size() == 0) return;
        if (page == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }
}
