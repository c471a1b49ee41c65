/*
 * Shows a paged list of posts from followed accounts, reloaded each time the fragment becomes
 * visible and on pull-to-refresh. getDataFromNet requests the page in the shared page field.
 * addData replaces the adapter's rows for page 1, appends them for later pages, and turns
 * load-more off after an empty or failed page. initView attaches an empty view with its own image
 * and text to the adapter, so a list with no rows shows that view instead.
 */
package com.bradelin.nft.ui.fragment.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SocialItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SocialCommonFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SocialItemAdapter adapter;
    /**
     * Page numbers start at 1. This value is read when the request is sent and again when the
     * response arrives.
     */
    public int page = 1;
    public int pageSize = 10;
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    /**
     * Inflated once in initView and handed to the adapter, which shows it while there are no rows.
     */
    private View mEmptyView;
    ImageView ivEmpty;
    TextView tvEmpty;

    @Override
    public int getContentViewId() {
        return R.layout.common_recycler_list;
    }

    public SocialCommonFragment() {

    }

    public static SocialCommonFragment newInstance(String param2) {
        SocialCommonFragment fragment = new SocialCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because the adapter, not this fragment, places the view.
        mEmptyView = inflater.inflate(R.layout.layout_common_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SocialItemAdapter();
        // The empty view is set before the adapter is bound to the RecyclerView.
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.drawable_empty));
        tvEmpty.setText("暂无内容，赶紧去关注一波吧~");
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it. This fragment has no rollback on
        // failure.
        page++;
        getDataFromNet();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Turns load-more back on, since addData disables it after an empty or failed page.
        smartRefreshLayout.setEnableLoadmore(true);
        getDataFromNet();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void getDataFromNet() {
        RequestClient.getInstance().getSocialFollowList(page, pageSize)
                .subscribe(new ProgressSubscriber<SocialListModel>(mActivity, false) {
                    @Override
                    public void onNext(SocialListModel socialModel) {
                        // Passes the current page value, which decides whether addData replaces or
                        // appends rows.
                        addData(socialModel.getList(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only dismisses the dialog, then calls addData(null, 1), which ends the
                        // refresh and disables load-more. The page counter and the visible rows
                        // are left unchanged.
                        super.dissMissDialog();
                        addData(null, 1);
                    }
                });
    }

    private void addData(List<SocialListModel.ListDTO> list, int page) {
        // Page-1 responses end the refresh and later pages end the load-more. A failure is always
        // reported as page 1.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        // A null list, which comes from the failure path, stops load-more and leaves the adapter
        // untouched.
        if (list == null) {
            smartRefreshLayout.setEnableLoadmore(false);
            return;
        }
        // An empty page still continues below. For example, an empty refresh reaches replaceData
        // with no rows, which clears the list so the empty view shows, and load-more stays off.
        if (list.size() == 0) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
        if (page == 1) {
            // replaceData discards earlier rows so a refresh does not duplicate them.
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads from page 1. The reload is skipped
        // while mActivity is null, and smartRefreshLayout may still be unbound at this point,
        // hence the separate check.
        if (getUserVisibleHint() && mActivity != null) {
            page = 1;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadmore(true);
            }
            getDataFromNet();
        }
    }
}
