/*
 * Lists the user's transaction records in pages of ten, with pull-to-refresh, load-more and a
 * filter panel. onCreateNew wires the refresh layout and four RecyclerViews and fills the three
 * filter grids with label and integer pairs; getInitData starts the first request. Each request
 * passes the shared page and kind fields to getTransactionRecord. Refresh and load-more go through
 * getDataFromNet and addData, which replaces or appends by page, while confirming the filter goes
 * through replaceDataFromNet and replaceData, which always replaces.
 */
package com.bradelin.nft.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.FilterTransAdapter;
import com.bradelin.nft.adapter.TransactionAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.data.FilterTranBean;
import com.bradelin.nft.ui.bean.TransactionRecordModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    /***********************************---------------定义属性---------------***********************************/
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    /***********************************---------------页面组件---------------***********************************/
    private TransactionAdapter adapter;//账单记录适配器
    private FilterTransAdapter filterTransAdapter1;
    private FilterTransAdapter filterTransAdapter2;
    private FilterTransAdapter filterTransAdapter3;
    @BindView(R.id.tv_transaction_title)
    TextView tvTransactionTitle;//标题
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;//筛选框
    @BindView(R.id.view_trans)
    View viewTrans;//半透明蒙层

    /***********************************---------------公共属性---------------***********************************/
    public int page = 1;//默认页码
    public int pageSize = 10;//默认个数
    private List<FilterTranBean> mData1 = new ArrayList<>();//筛选数据1
    private List<FilterTranBean> mData2 = new ArrayList<>();//筛选数据2
    private List<FilterTranBean> mData3 = new ArrayList<>();//筛选数据3
    @BindView(R.id.mRecycler_grid_1)
    RecyclerView gridFilter1;
    @BindView(R.id.mRecycler_grid_2)
    RecyclerView gridFilter2;
    @BindView(R.id.mRecycler_grid_3)
    RecyclerView gridFilter3;
    /**
     * Filter value sent with every request; it is 0 at first and after a reset, and setType
     * changes it.
     */
    private int kind;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    /***********************************---------------初始化---------------***********************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(false).init();
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        //初始化账单记录列表
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionAdapter();
        adapter.bindToRecyclerView(mRecycler);
        tvTransactionTitle.setText("账单记录");

        //初始化筛选
        gridFilter1.setLayoutManager(new GridLayoutManager(this, 4));
        gridFilter2.setLayoutManager(new GridLayoutManager(this, 4));
        gridFilter3.setLayoutManager(new GridLayoutManager(this, 4));
        filterTransAdapter1 = new FilterTransAdapter();
        filterTransAdapter2 = new FilterTransAdapter();
        filterTransAdapter3 = new FilterTransAdapter();
        filterTransAdapter1.bindToRecyclerView(gridFilter1);
        filterTransAdapter2.bindToRecyclerView(gridFilter2);
        filterTransAdapter3.bindToRecyclerView(gridFilter3);
        filterTransAdapter1.setOnItemClickListener(this);
        filterTransAdapter2.setOnItemClickListener(this);
        filterTransAdapter3.setOnItemClickListener(this);

        // Each option pairs a label with an int; the first grid gets eight options, the second two
        // and the third two.
        mData1.add(new FilterTranBean("购买作品", 2));
        mData1.add(new FilterTranBean("出售作品", 3));
        mData1.add(new FilterTranBean("转卖作品", 7));
        mData1.add(new FilterTranBean("版权收益", 4));
        mData1.add(new FilterTranBean("合成奖励", 9));
        mData1.add(new FilterTranBean("活动奖励", 13));
        mData1.add(new FilterTranBean("系统补偿", 14));
        mData1.add(new FilterTranBean("其他奖励", 15));
        mData2.add(new FilterTranBean("余额充值", 1));
        mData2.add(new FilterTranBean("提现", 6));
        mData3.add(new FilterTranBean("制证作品", 5));
        mData3.add(new FilterTranBean("版权存证", 8));


        // Sets the lists just built as each grid's contents.
        filterTransAdapter1.replaceData(mData1);
        filterTransAdapter2.replaceData(mData2);
        filterTransAdapter3.replaceData(mData3);
    }

    @Override
    public void getInitData() {
        //从接口获取数据
        getDataFromNet();
    }


    /***********************************---------------组件监听---------------***********************************/
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //上拉加载更多
        page++;
        getDataFromNet();
        // Called right after the request starts, not when its response arrives.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //下拉刷新
        page = 1;
        // Resetting to 1 makes addData replace the rows and show the empty or content view again.
        getDataFromNet();
    }

    /***********************************---------------请求接口---------------***********************************/
    //获取接口数据
    public void getDataFromNet() {
        // onNext reads the page field when the response arrives, so it passes whatever page is
        // current at that moment, not necessarily the one requested.
        RequestClient.getInstance()
                .getTransactionRecord(page, pageSize, kind)//请求
                .subscribe(new ProgressSubscriber<TransactionRecordModel>(this, true) {
                    @Override
                    public void onNext(TransactionRecordModel data) {
                        //添加recycleview数据
                        addData(data.getBeanList(), page);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void replaceDataFromNet() {
        // A filter change always starts again from the first page.
        page = 1;
        //获取接口数据
        RequestClient.getInstance()
                .getTransactionRecord(page, pageSize, kind)//请求
                .subscribe(new ProgressSubscriber<TransactionRecordModel>(this, true) {
                    @Override
                    public void onNext(TransactionRecordModel data) {
                        //添加recycleview数据
                        replaceData(data.getBeanList(), page);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * An empty first page shows the empty view, and a first page with records the content view
     * again. An empty later page leaves the list unchanged.
     */
    public void addData(List<TransactionRecordModel.TransactionBean> list, int page) {
        // Ends the pull-to-refresh indicator on every response, including load-more ones.
        smartRefreshLayout.finishRefresh();

        if (page == 1 && (list == null || list.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        } else if (page == 1) {
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
        }


        // Example: page 3 returns no records, so nothing is added and the earlier rows stay.
        if (list == null || list.size() == 0) {
            return;
        }
        // Page 1 replaces the rows; page 2 with ten records is appended after the first ten.
        if (page == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Toggles both views, as addData does on page 1, so the content view returns after an empty
     * filter result.
     */
    public void replaceData(List<TransactionRecordModel.TransactionBean> list, int page) {
        smartRefreshLayout.finishRefresh();

        if (page == 1 && (list == null || list.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        } else {
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
        }


        // On an empty result the adapter keeps its previous rows, hidden behind the empty view
        // because replaceDataFromNet always passes page 1.
        if (list == null || list.size() == 0) {
            return;
        }
        adapter.replaceData(list);
    }

    /***********************************---------------屏幕交互监听---------------***********************************/
    @OnClick({R.id.iv_btn_back, R.id.tv_filter, R.id.tv_reset, R.id.tv_confirm, R.id.view_trans, 2131296936})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();

                break;
            case R.id.tv_filter:
                llFilter.setVisibility(View.VISIBLE);
                viewTrans.setVisibility(View.VISIBLE);

                break;
            case R.id.view_trans:
                llFilter.setVisibility(View.GONE);
                viewTrans.setVisibility(View.GONE);

                break;
            case R.id.tv_reset:
                kind = 0;
                clearType();


                break;
            case R.id.tv_confirm://筛选确认

                replaceDataFromNet();
                llFilter.setVisibility(View.GONE);
                viewTrans.setVisibility(View.GONE);


                break;

        }
    }

    /**
     * Compares the adapter by identity to find which grid was tapped and passes the position to
     * that grid's pickItem; the other two grids' adapters are not touched.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == filterTransAdapter1) {
            filterTransAdapter1.pickItem(position);
        } else if (adapter == filterTransAdapter2) {
            filterTransAdapter2.pickItem(position);
        } else if (adapter == filterTransAdapter3) {
            filterTransAdapter3.pickItem(position);
        }


    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge_list;
    }

    /**
     * Only stores the value; the next request, such as the one tv_confirm starts, sends it.
     */
    public void setType(int type) {
        this.kind = type;
    }

    /**
     * Called from tv_reset to clear the picks in all three grids.
     */
    public void clearType() {
        filterTransAdapter1.clearType();
        filterTransAdapter2.clearType();
        filterTransAdapter3.clearType();
    }
}
