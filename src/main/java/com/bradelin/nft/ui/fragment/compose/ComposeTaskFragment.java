/*
 * Shows a paged vertical list of merge tasks for the task type given in the arguments. Type 0
 * calls appMergeTaskProgressing, type 1 calls appMergeTaskFinish and type 2 calls
 * appMergeTaskFinishRecord. Each type loads page 1 at a different moment: type 0 on every
 * onResume, type 2 once in initView, and every type except 0 whenever the fragment becomes
 * visible. Pull-to-refresh resets page to 1 and load-more increments it. Replies go through
 * addData, which replaces the rows on page 1 and appends them otherwise. A failed request steps
 * page back.
 */
package com.bradelin.nft.ui.fragment.compose;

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
import com.bradelin.nft.adapter.ComposeTaskAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.NftComposeTaskModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ComposeTaskFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ComposeTaskAdapter adapter;
    private View mEmptyView;
    ImageView ivEmpty;
    TextView tvEmpty;
    /**
     * The next 1-based page to request. The reply callbacks read this field when the reply
     * arrives, not when the request was sent.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Selects the endpoint in getSendList and the empty-list rule in addData. It stays 0 when the
     * fragment has no arguments.
     */
    private int taskType;

    /**
     * param2 is stored under ARG_PARAM2, but onCreate reads only param1.
     */
    public static ComposeTaskFragment newInstance(int param1, boolean param2) {
        ComposeTaskFragment fragment = new ComposeTaskFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskType = getArguments().getInt(ARG_PARAM1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The in-progress list (type 0) is fetched again from page 1 each time the fragment
        // resumes. The other types reload through setUserVisibleHint instead.
        if (taskType == 0) {
            page = 1;
            getSendList(taskType);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.creator_detail_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mEmptyView = inflater.inflate(R.layout.layout_common_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        adapter = new ComposeTaskAdapter(false, taskType);
        // The empty view is registered before binding, so the adapter shows the empty layout while
        // it holds no rows.
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_empty_material));
        tvEmpty.setText("暂无合成任务");
        // Type 2 loads its first page as soon as the view is built, on top of the
        // visibility-triggered loads in setUserVisibleHint.
        if (taskType == 2) {
            page = 1;
            getDataFromNet();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        // finishLoadmore runs right after the request is issued, not when the reply returns, so
        // the load-more indicator stops before the data arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getDataFromNet() {
        getSendList(taskType);
    }


    /**
     * Only 0, 1 and 2 are handled, and any other value sends no request. Each branch asks for 10
     * rows of the current page.
     */
    private void getSendList(int model) {
        if (model == 0) {

            RequestClient.getInstance().appMergeTaskProgressing(page, 10)
                    .subscribe(new ProgressSubscriber<NftComposeTaskModel>(mActivity, true) {
                        @Override
                        public void onNext(NftComposeTaskModel model) {
                            // page is the field's value at reply time, so a refresh or load-more
                            // made in between changes how this reply is placed.
                            addData(model.getList(), page);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Undoes the increment made by onLoadmore so the next load-more
                            // retries the same page. For example, if page 3 fails, page goes back
                            // to 2 and the next load asks for 3 again. The addData(null, 1) call
                            // that follows only stops the refresh indicator.
                            if (page > 1) {
                                page--;
                            }
                            addData(null, 1);
                        }
                    });
        } else if (model == 1) {
            RequestClient.getInstance().appMergeTaskFinish(page, 10)
                    .subscribe(new ProgressSubscriber<NftComposeTaskModel>(mActivity, true) {
                        @Override
                        public void onNext(NftComposeTaskModel model) {
                            addData(model.getList(), page);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (page > 1) {
                                page--;
                            }
                            addData(null, 1);
                        }
                    });
        } else if (model == 2) {
            RequestClient.getInstance().appMergeTaskFinishRecord(page, 10)
                    .subscribe(new ProgressSubscriber<NftComposeTaskModel>(mActivity, true) {
                        @Override
                        public void onNext(NftComposeTaskModel model) {
                            addData(model.getList(), page);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (page > 1) {
                                page--;
                            }
                            addData(null, 1);
                        }
                    });
        }
    }

    /**
     * Ends the refresh indicator, then drops null lists for every type. It also drops empty lists
     * for every type except 0. For example, an empty page-1 reply for type 0 reaches replaceData
     * and clears the old rows, while the same reply for type 1 leaves the previous rows on screen.
     */
    public void addData(List<NftComposeTaskModel.ListBean> listBeans, int page) {
        smartRefreshLayout.finishRefresh();
        int size = 0;
        if (page == 1 && listBeans != null) {
            size = listBeans.size();
        }
        if (taskType == 0) {
            if (listBeans == null){
                return;
            }
        } else {
            if (listBeans == null || listBeans.size() == 0) {
                return;
            }
        }


        // This page is the parameter passed in, not the field.
        if (page == 1) {
            adapter.replaceData(listBeans);
        } else {
            adapter.addData(listBeans);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from page 1, so the reply replaces the adapter's rows instead of appending
        // to them.
        page = 1;
        getDataFromNet();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Every type except 0 reloads from page 1 each time the fragment is shown, because
            // type 0 already reloads in onResume.
            if (taskType != 0) {
                page = 1;
                getDataFromNet();
            }
        }
    }

}
