/*
 * Shows the user's bought NFT items as a paged list with pull-to-refresh and load-more. initView
 * connects the refresh layout to this fragment and binds a MyBoughtAdapter to the RecyclerView,
 * and initData loads the first page. Each refresh or load-more changes the shared page field and
 * then calls getDataFromNet. The response goes to addData, which appends rows to the current
 * adapter and switches between the empty view and the content view.
 */
package com.bradelin.nft.ui.fragment.mynft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.MyBoughtAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyBoughtFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    /**
     * Replaced with a new instance on every refresh, so addData always appends to whichever
     * adapter is currently bound.
     */
    private MyBoughtAdapter adapter;
    /**
     * Page numbers start at 1. The request reads this field when it is sent, and onNext reads it
     * again when the response arrives.
     */
    public int page=1;
    public int pageSize=10;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nft_bought;
    }

    public MyBoughtFragment() {

    }

    /**
     * Both strings go into the arguments Bundle, and onCreate reads them back from there.
     */
    public static MyBoughtFragment newInstance(String param1, String param2) {
        MyBoughtFragment fragment = new MyBoughtFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor is used instead of newInstance, and
        // then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter=new MyBoughtAdapter();
        adapter.bindToRecyclerView(mRecycler);

    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request is sent. If that request fails, onError
        // steps it back.
        page++;
        getDataFromNet();
        // Runs right after the request starts, not when its response arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // A fresh adapter starts with no rows, so the page-1 result that addData appends becomes
        // the whole list.
        adapter=new MyBoughtAdapter();
        adapter.bindToRecyclerView(mRecycler);
        getDataFromNet();
    }
    private void getDataFromNet() {
        RequestClient.getInstance().getMyNftBought(page,pageSize)
                .subscribe(new ProgressSubscriber<MyNftModel>(mActivity,true) {
                    @Override
                    public void onNext(MyNftModel myNftModel) {
                        // Passes the current page value, which addData uses to tell whether an
                        // empty result should show the empty screen.
                        addData(myNftModel.getList(),page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. For example, if page 3 fails, page goes back to 2 and the
                        // next load-more requests 3. Page 1 is never decremented.
                        if (page>1){
                            page--;
                        }
                    }
                });

    }
    public void addData(List<MyNftModel.MyNft> data,int pageIndex) {
        // Ends the refresh spinner for refresh and load-more responses alike.
        smartRefreshLayout.finishRefresh();
        // Only an empty first page shows the empty view. An empty later page, such as pageIndex 2
        // with 0 items, matches neither branch, so the visible rows stay as they are.
        if (pageIndex==1&&(data==null||data.size()==0)){
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        }
        // A page with any rows shows the content view and appends those rows to the current
        // adapter.
        if (data!=null&&data.size()!=0) {
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
            adapter.addData(data);
        }
    }
}
