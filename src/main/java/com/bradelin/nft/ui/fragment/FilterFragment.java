/*
 * Shows a pageable mall item list in one of two layouts and keeps the query state that every
 * request is built from. Sort buttons, the three drop-down filter tabs, search, pull to refresh
 * and load more each update the page, sort and filter fields and then call getList, which passes
 * all of them to FilterPresenter.getMallList. Results come back through addMallData, which fills
 * both adapters, so switching layout needs no new request. Opening one filter tab first collapses
 * the others, and the open tab's flag tells onSelectFilterItem how to read a tapped option.
 * initView must run before any click, search or callback because it creates the presenter, the
 * adapters and the option list.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.FilterItemAdapter;
import com.bradelin.nft.adapter.HomeCardAdapter;
import com.bradelin.nft.adapter.HomeWaterfallAdapter;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.NewHomeListModel;
import com.bradelin.nft.ui.interfaces.ISquareView;
import com.bradelin.nft.ui.presenter.FilterPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, ISquareView {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";


    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.tv_hotest)
    TextView tvHotest;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.tv_trans_sort)
    TextView tvTransSort;
    @BindView(R.id.tv_increase_sort)
    TextView tvIncreaseSort;

    @BindView(R.id.tv_nft_state)
    TextView tvNftState;
    @BindView(R.id.tv_nft_kind)
    TextView tvNftKind;
    @BindView(R.id.tv_nft_label)
    TextView tvNftLabel;

    @BindView(R.id.iv_show_type)
    ImageView ivShowType;

    @BindView(R.id.ll_filter_body)
    LinearLayout llFilterBody;
    @BindView(R.id.mRecycler_grid)
    RecyclerView gridFilter;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    @BindView(R.id.view_trans)
    View transView;


    /**
     * Both adapters receive every page of results; only the one matching currentType is attached
     * to mRecycler.
     */
    private HomeCardAdapter nftCardAdapter;
    private HomeWaterfallAdapter waterfallAdapter;


    /**
     * Feeds the four-column option grid inside llFilterBody; its items are replaced each time a
     * filter tab opens.
     */
    private FilterItemAdapter filterItemAdapter;


    /**
     * Sent with every request and used to look up categories and tags; onCreate overwrites this
     * default whenever arguments exist, with null if ARG_PARAM1 was never put.
     */
    protected String columnId = "szcp";
    protected String mParam2;
    /**
     * One-based page index, reset to 1 whenever the query changes and raised only by onLoadmore.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * A null categoryId or tagId sends no filter for that field; choosing a new category also
     * clears tagId.
     */
    private String keyword, categoryId, tagId;
    private int currentType = 1;//1 瀑布流  2 列表


    private FilterPresenter presenter;
    private int sellState = 0;  //0 全部，4 出售中，5 已售出，11 待出售
    /**
     * Code sent as-is to the presenter: the click handler sets 1 for newest, 2 for hottest, 3 for
     * price, 4 for trans and 5 for increase; 0 is the default.
     */
    private int order = 0;
    /**
     * Cycles 0, 2, 1, 0 through priceSort and is shared by the three directional sort buttons;
     * newest and hottest force it back to 0.
     */
    private int orderState = 0;

    /**
     * Reused label list for the state tab, cleared and refilled each time that tab opens.
     */
    private List<String> mData;  //NFT状态选项
    /**
     * At most one of these three flags is true, because each tab calls collapseAllFilter before
     * setting its own.
     */
    private boolean nftStateOpen = false;   //NFT状态
    private boolean nftKindOpen = false;  //NFT类型
    private boolean nftLabelOPen = false; //NFT标签


    public FilterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FilterFragment.
     */
    public static FilterFragment newInstance(String param1, String param2) {
        // Parameters go through the arguments Bundle so onCreate can read them back when the
        // fragment is created.
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the default columnId and a null mParam2 are kept.
        if (getArguments() != null) {
            columnId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // Starts in the two-column waterfall layout, matching the initial currentType of 1.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        waterfallAdapter = new HomeWaterfallAdapter();
        nftCardAdapter = new HomeCardAdapter();
        // Both adapters are bound to the same list; the waterfall adapter is bound last, so it is
        // the one shown at start.
        nftCardAdapter.bindToRecyclerView(mRecycler);
        waterfallAdapter.bindToRecyclerView(mRecycler);

        // The presenter must exist before initData, which calls it directly.
        presenter = new FilterPresenter(mActivity);
        presenter.setView(this);


        mData = new ArrayList<>();


        gridFilter.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // selectNum is the tapped grid position; the callback only forwards it, since its meaning
        // depends on which tab is open.
        filterItemAdapter = new FilterItemAdapter(new FilterItemAdapter.onSelectListener() {
            @Override
            public void onSeclect(int selectNum) {
                onSelectFilterItem(selectNum);
            }
        });

        filterItemAdapter.bindToRecyclerView(gridFilter);

    }


    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }


    /**
     * Starts a fresh query for the given keyword: every filter and sort returns to its default,
     * the buttons and tabs are redrawn, and page 1 is requested. The keyword stays in every later
     * request until the next search.
     */
    public void search(String key) {
        this.keyword = key;
        page = 1;
        categoryId = null;
        tagId = null;
        sellState = 0;
        order = 0;
        orderState = 0;
        resetSort();
        collapseAllFilter();
        getList();
    }


    /**
     * The open-tab flag decides which filter the tapped position changes, so it has to be read
     * here before collapseAllFilter clears it further down.
     */
    private void onSelectFilterItem(int selectNum) {
        Log.i(TAG, "selectNum:" + selectNum);
        Log.i(TAG, "nftStateOpen:" + nftStateOpen + ",nftKindOpen:" + nftKindOpen + ",nftLabelOPen" + nftLabelOPen);
        Log.i(TAG, "category:" + categoryId + "，tag:" + tagId);

        if (nftStateOpen) {
            // The state list has fixed positions, so the position itself is mapped to a sell state
            // code.
            setSellState(selectNum);
        } else if (nftKindOpen) {
            // The selected position counts the 全部 entry prepended in onViewClicked, and the column
            // bean turns it into a category id. The tag is cleared and the tag position set back
            // to 0 because the label tab lists tags of the chosen category.
            categoryId = presenter.getOptionModel().getColumnBean(columnId).getCategoryId(filterItemAdapter.getSelectItem());
            tagId = null;
            filterItemAdapter.setTagPosition(0);
        } else if (nftLabelOPen) {
            tagId = presenter.getOptionModel().getColumnBean(columnId).getTagId(filterItemAdapter.getSelectItem());
        }
        // Any filter change restarts at page 1 so the reply replaces the list instead of appending
        // to it.
        page = 1;

        // The request is sent before the panel closes; closing only resets tab styling and hides
        // the panel and its overlay.
        getList();
        collapseAllFilter();
        llFilterBody.setVisibility(View.GONE);
        transView.setVisibility(View.GONE);
    }


    /**
     * Maps positions 0 to 3 of the state list (全部, 出售中, 已售出, 待出售) to codes 0, 4, 5 and 11; any
     * other position leaves sellState unchanged. Example: tapping 已售出 at position 2 sets sellState
     * to 5.
     */
    private void setSellState(int selectNum) {
        switch (selectNum) {
            case 0:
                sellState = selectNum;
                break;
            case 1:
                sellState = 4;
                break;
            case 2:
                sellState = 5;
                break;
            case 3:
                sellState = 11;
                break;
        }
    }

    @Override
    protected void initData() {
        page = 1;
        categoryId = null;
        tagId = null;
        sellState = 0;
        order = 0;
        orderState = 0;
        presenter.getMallList(1, pageSize, null, keyword, 0, 0, 0, null,columnId);
    }


    @OnClick({R.id.iv_show_type, R.id.tv_newest, R.id.tv_hotest, R.id.tv_increase_sort, R.id.tv_price_sort, R.id.tv_trans_sort,
            R.id.tv_nft_state, R.id.tv_nft_kind, R.id.tv_nft_label, R.id.view_trans})
    public void onViewClicked(View view) {
        // Every sort case sets order, updates the button look and reloads from page 1; the filter
        // tabs only open or close the panel.
        switch (view.getId()) {
            case R.id.tv_newest:
                // Newest and hottest carry no direction, so orderState is set to 0.
                order = 1;
                orderState = 0;
                changeTv(tvNewest, true);
                page = 1;
                getList();
                break;
            case R.id.tv_hotest:
                order = 2;
                orderState = 0;
                changeTv(tvHotest, true);
                page = 1;
                getList();
                break;
            case R.id.tv_increase_sort:
                // changeTv resets all arrows first, then priceSort steps the shared orderState.
                // Example: price tapped once leaves orderState 2; tapping trans next shows the
                // descending arrow and sets orderState to 1.
                order = 5;
                changeTv(tvIncreaseSort, true);
                priceSort(tvIncreaseSort);
                page = 1;
                getList();
                break;
            case R.id.tv_trans_sort:
                order = 4;
                changeTv(tvTransSort, true);
                priceSort(tvTransSort);
                page = 1;
                getList();
                break;
            case R.id.tv_price_sort:
                order = 3;
                changeTv(tvPriceSort, true);
                priceSort(tvPriceSort);
                page = 1;
                getList();

                break;
            case R.id.iv_show_type:
                changeType();
                break;
            case R.id.tv_nft_state:
                // A second tap on the open tab closes it and hides the panel without sending a
                // request.
                if (nftStateOpen) {
                    nftStateOpen = false;
                    tvNftState.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background));
                    tvNftState.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_down), null);
                    llFilterBody.setVisibility(View.GONE);
                    transView.setVisibility(View.GONE);
                } else {
                    // Other tabs are collapsed first so only this tab's flag is true.
                    collapseAllFilter();
                    nftStateOpen = true;
                    tvNftState.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242529));
                    tvNftState.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_up), null);
                    llFilterBody.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    mData.clear();
                    mData.add("全部");
                    mData.add("出售中");
                    mData.add("已售出");
                    mData.add("待出售");
                    filterItemAdapter.setAdapterType(1);
                    filterItemAdapter.replaceData(mData);
                }
                break;
            case R.id.tv_nft_kind:
                if (nftKindOpen) {
                    nftKindOpen = false;
                    tvNftKind.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background));
                    tvNftKind.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_down), null);
                    llFilterBody.setVisibility(View.GONE);
                    transView.setVisibility(View.GONE);
                } else {
                    collapseAllFilter();
                    nftKindOpen = true;
                    tvNftKind.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242529));
                    tvNftKind.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_up), null);
                    llFilterBody.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    filterItemAdapter.setAdapterType(2);
                    List<String> kindList = new ArrayList<>();
                    kindList.add("全部");
                    // Position 0 is 全部, followed by the column's category names in the order the
                    // column bean returns them.
                    kindList.addAll(presenter.getOptionModel().getColumnBean(columnId).getCategoryStrings());
                    filterItemAdapter.replaceData(kindList);
                }
                break;
            case R.id.tv_nft_label:
                if (nftLabelOPen) {
                    nftLabelOPen = false;
                    tvNftLabel.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background));
                    tvNftLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_down), null);
                    llFilterBody.setVisibility(View.GONE);
                    transView.setVisibility(View.GONE);
                } else {
                    collapseAllFilter();
                    nftLabelOPen = true;
                    tvNftLabel.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242529));
                    tvNftLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_up), null);
                    llFilterBody.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    filterItemAdapter.setAdapterType(3);
                    List<String> lableList = new ArrayList<>();
                    lableList.add("全部");
                    // With no category chosen, every tag of the column is offered; otherwise only
                    // the tags of the chosen category.
                    if (StringUtils.isEmpty(categoryId)) {
                        lableList.addAll(presenter.getOptionModel().getTagsOfColumn(columnId));
                    } else {
                        lableList.addAll(presenter.getOptionModel().getTagsStringOfCategory(categoryId));
                    }

                    filterItemAdapter.replaceData(lableList);
                }
                break;
            // Tapping the overlay closes the panel and leaves the query unchanged.
            case R.id.view_trans:
                collapseAllFilter();
                llFilterBody.setVisibility(View.GONE);
                transView.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Always clears every sort button first; with isSelect false the call only resets them.
     */
    private void changeTv(TextView tv, boolean isSelect) {
        resetSort();
        if (isSelect) {
            tv.setTextColor(mActivity.getResources().getColor(R.color.text_gold));
            tv.setBackground(mActivity.getDrawable(R.drawable.border_gold_radius_10));
        }
    }

    /**
     * Puts all five sort buttons back to white text on grey and the three directional buttons back
     * to the neutral sort icon.
     */
    private void resetSort() {
        tvNewest.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvNewest.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
        tvHotest.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvHotest.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
        tvPriceSort.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvPriceSort.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
        tvTransSort.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvTransSort.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
        tvIncreaseSort.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvIncreaseSort.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));

        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null, null, null);
        tvTransSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null, null, null);
        tvIncreaseSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null, null, null);
    }


    /**
     * Example on repeated taps of one button: first tap shows the ascending icon with orderState
     * 2, second the descending icon with 1, third restores the unselected look with 0 while order
     * keeps its value.
     */
    private void priceSort(TextView tv) {
        if (orderState == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.ic_ascend_price), null, null, null);
            orderState = 2;
        } else if (orderState == 2) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.ic_descend_price), null, null, null);
            orderState = 1;
        } else {
            tv.setTextColor(mActivity.getResources().getColor(R.color.white));
            tv.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
            tv.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null, null, null);
            orderState = 0;
        }
    }

    /**
     * Resets only the flags and tab styling; callers that also close the panel hide llFilterBody
     * and transView themselves.
     */
    private void collapseAllFilter() {
        nftStateOpen = false;
        nftKindOpen = false;
        nftLabelOPen = false;

        tvNftState.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background));
        tvNftKind.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background));
        tvNftLabel.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background));

        tvNftState.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_down), null);
        tvNftKind.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_down), null);
        tvNftLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getDrawable(R.mipmap.icon_expand_down), null);

    }

    /**
     * Swaps layout manager and adapter together; no request is needed because both adapters
     * already hold the same items.
     */
    private void changeType() {
        if (currentType == 1) {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            ivShowType.setImageResource(R.mipmap.squard_list);
            mRecycler.setAdapter(nftCardAdapter);
            currentType = 2;
        } else {

            //瀑布流
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(layoutManager);
            ivShowType.setImageResource(R.mipmap.squard_waterfall);
            mRecycler.setAdapter(waterfallAdapter);
            currentType = 1;
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.ll_mall_content;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the next page with the current filters; addMallData appends it.
        page++;
        getList();
        // addMallData() calls finishLoadmore() when the page arrives, so no second load-more starts
        // while this one is pending.
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 is requested, then the adapter for the current layout is replaced by a new empty
        // one and attached; addMallData fills the new instance when page 1 arrives.
        page = 1;
        getList();

        if (currentType == 2) {
            nftCardAdapter = new HomeCardAdapter();
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(nftCardAdapter);
        } else {
            waterfallAdapter = new HomeWaterfallAdapter();
            //瀑布流
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(layoutManager);
            mRecycler.setAdapter(waterfallAdapter);
        }
    }


    /**
     * Single place where the query fields are turned into a request, so every path sends the same
     * filter set.
     */
    private void getList() {
        presenter.getMallList(page, pageSize, categoryId, keyword, sellState, order, orderState, tagId, columnId);
    }


    @Override
    public void addMallData(List<NewHomeListModel.ListBean> busker_home_list, int loadType) {
        // loadType 1 is handled as a first page: an empty first page swaps the list for the empty
        // view.
        if (loadType == 1 && (busker_home_list == null || busker_home_list.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }

        // Ends whichever spinner matches the load type, so each refresh or load-more ends even
        // when the page is empty.
        if (loadType == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }

        // An empty page turns load-more off and keeps what is shown; a non-empty page turns it
        // back on. Example: ten items on page 1 replace both adapters, then an empty page 2 only
        // disables load-more.
        if (busker_home_list == null || busker_home_list.size() == 0) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
            llEmptyView.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
            if (loadType == 1) {
                nftCardAdapter.replaceData(busker_home_list);
                waterfallAdapter.replaceData(busker_home_list);
            } else {
                nftCardAdapter.addData(busker_home_list);
                waterfallAdapter.addData(busker_home_list);
            }
        }
    }

    @Override
    public void addSquareData(List<NewHomeListModel.ListBean> busker_home_list, int loadType) {

    }


    @Override
    public void onGetBannerList(BannerListModel bannerListModel) {

    }

    public void setEmptyPic() {

    }
}
