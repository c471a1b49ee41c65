/*
 * Drives a mall goods list. A search box, sell-state tabs, sort buttons and a slide-in filter
 * panel of three option grids all write into query fields, and getList sends those fields in one
 * call to FilterPresenter. The presenter answers through the ISquareView callbacks, mainly
 * addMallData, which replaces the two-column waterfall on a first page and appends on later pages.
 * onCreate builds the presenter, initView creates the filter adapters and the list, and initData
 * fills the filters and requests page one, so initData depends on initView having run first.
 * Filter option lists come from a shared option model and are filled only once it has loaded.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.FilterItemAdapter;
import com.bradelin.nft.adapter.HomeWaterfallAdapter;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.server.SearchOptionManager;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.MallListModel;
import com.bradelin.nft.ui.interfaces.ISquareView;
import com.bradelin.nft.ui.presenter.FilterPresenter;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MallCommonFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, ISquareView, TextView.OnEditorActionListener {

    @BindView(R.id.iv_clear_search)
    ImageView ivClearText;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_mall_all)
    TextView tvAll;
    @BindView(R.id.tv_mall_selling)
    TextView tvSelling;
    @BindView(R.id.tv_mall_wait)
    TextView tvWait;
    @BindView(R.id.tv_mall_selled)
    TextView tvSelled;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.tv_hotest)
    TextView tvHotest;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_sell_type)
    LinearLayout llSellType;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.mRecycler_grid_1)
    RecyclerView gridFilter1;
    @BindView(R.id.mRecycler_grid_2)
    RecyclerView gridFilter2;
    @BindView(R.id.mRecycler_grid_3)
    RecyclerView gridFilter3;
    @BindView(R.id.view_trans)
    View transView;

    /**
     * Argument keys for newInstance: ARG_PARAM1 holds the column id as a String and ARG_PARAM2
     * holds the mall type as an int.
     */
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    /**
     * Column sent with every list request and used to look up filter options. It falls back to
     * this default in onCreate when the argument is empty.
     */
    protected String columnId = "szcp";
    protected int mallType = 0;//0 为全部  1为数字商城  2为艺术品市场

    /**
     * Adapter 1 sets isOfficial, adapter 2 picks a category and rebuilds adapter 3's tags, and
     * adapter 3 picks tagId. Each grid shows four columns.
     */
    private FilterItemAdapter filterItemAdapter1, filterItemAdapter2, filterItemAdapter3;

    private FilterPresenter presenter;

    /**
     * The page is 1-based. Every new query resets it to 1, and only load-more moves it forward.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Both null and the empty string stand for no category. search clears it to null, and the
     * reset button clears it to "".
     */
    private String categoryId;//分类id全部为空
    private String keyword;//搜索关键词

    private int sellState = 0;//  0-不限,4-在售,5-已售,11-拍卖中  默认为不限
    private int order = 0;//默认为时间  0时间,1时间,2沉淀总量,3价格

    /**
     * Direction for price sorting. priceSort cycles it 0, 2, 1, 0, and the newest and hottest
     * sorts set it back to 0.
     */
    private int orderState = 0;
    private int tabType = 1;//默认1 NFT 其他是2 数字商城
    /**
     * Holds whatever value filter adapter 1 reports. It is sent with every request, is cleared
     * only by the reset button and is not touched by search.
     */
    private int isOfficial;
    /**
     * Tag chosen in filter adapter 3. It is null or "" when no tag is chosen.
     */
    private String tagId;

    private HomeWaterfallAdapter waterfallAdapter;


    public MallCommonFragment() {
        // Required empty public constructor
    }

    public static MallCommonFragment newInstance(String param1, int param2) {
        MallCommonFragment fragment = new MallCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString(ARG_PARAM1);
            mallType = getArguments().getInt(ARG_PARAM2);
        }
        // Covers both a missing argument and an empty one, so option lookups always get a column.
        if (StringUtils.isEmpty(columnId)) {
            columnId = "szcp";
        }
        // The presenter must exist before initView, because the filter callbacks and every list
        // request use it.
        presenter = new FilterPresenter(mActivity);
        presenter.setView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mall_common;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Type 2 hides the newest sort, type 1 switches the request header to 2 and hides the
        // sell-state row, and any other type keeps header 1.
        if (mallType == 2) {
            tvNewest.setVisibility(View.GONE);
        } else if (mallType == 1) {
            tabType = 2;//数字商城的头
            llSellType.setVisibility(View.GONE);
        } else {
            tabType = 1;
        }

        gridFilter1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        gridFilter2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        gridFilter3.setLayoutManager(new GridLayoutManager(mActivity, 4));

        // The callback value is stored directly. It takes effect only with the next list request,
        // such as the one sent by the confirm button.
        filterItemAdapter1 = new FilterItemAdapter(isOfficial -> this.isOfficial = isOfficial);
        filterItemAdapter2 = new FilterItemAdapter(position -> {
            // Selections made before the option model has loaded are ignored, because the category
            // lookup needs it.
            if (SearchOptionManager.getInstance().asyncGetOptionModel() == null) {
                return;
            }
            selectFilter2();
        });
        filterItemAdapter3 = new FilterItemAdapter(position -> {
            if (SearchOptionManager.getInstance().asyncGetOptionModel() == null) {
                return;
            }
            // Maps the selected index of the tag grid to an id within this column. The tag list is
            // rebuilt whenever the category changes.
            tagId = presenter.getOptionModel().getColumnBean(columnId).getTagId(filterItemAdapter3.getSelectItem());
        });

        filterItemAdapter1.bindToRecyclerView(gridFilter1);
        filterItemAdapter2.bindToRecyclerView(gridFilter2);
        filterItemAdapter3.bindToRecyclerView(gridFilter3);

        etSearch.setOnEditorActionListener(this);
        // Only toggles the clear icon. Typing alone sends no request; a search starts from the
        // keyboard search action.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // The list is two columns, laid out vertically in a staggered grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        waterfallAdapter = new HomeWaterfallAdapter();
        waterfallAdapter.bindToRecyclerView(mRecycler);
    }

    private void selectFilter2() {
        // The category comes from the selected index of grid 2.
        categoryId = presenter.getOptionModel().getColumnBean(columnId).getCategoryId(filterItemAdapter2.getSelectItem());
        List<String> list = new ArrayList<>();
        // Entry 0 of grid 3 is always the all entry. The rest are the whole column's tags when no
        // category is set, or only the chosen category's tags otherwise.
        list.add("全部");
        if (StringUtils.isEmpty(categoryId)) {
            list.addAll(presenter.getOptionModel().getTagsOfColumn(columnId));
        } else {
            list.addAll(presenter.getOptionModel().getTagsStringOfCategory(categoryId));
        }
        filterItemAdapter3.replaceData(list);
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void search(String keyword) {
        // A new keyword restarts the query. Category, tag, sell state and sort all return to their
        // defaults and both button rows are repainted. isOfficial and grid 1 keep their state.
        this.keyword = keyword;
        page = 1;
        categoryId = null;
        tagId = null;
        sellState = 0;
        order = 0;
        orderState = 0;
        resetSort();
        changeSellType(tvAll);
        filterItemAdapter2.resetSelectNum();
        filterItemAdapter3.resetSelectNum();
        getList();
    }

    @Override
    protected void initData() {
        // Grid 1 always has three fixed entries, independent of the option model.
        List<String> filter1 = new ArrayList<>();
        filter1.add("不限");
        filter1.add("是");
        filter1.add("否");
        filterItemAdapter1.replaceData(filter1);

        page = 1;
        categoryId = null;
        tagId = null;
        sellState = 0;
        order = 0;
        orderState = 0;
        // Page one is requested even when the filter options are not yet loaded.
        presenter.getMallList(page, pageSize, categoryId, keyword, sellState, order, orderState, tagId, columnId, isOfficial, tabType);
        // When the model is not ready, grids 2 and 3 stay empty until the filter button fills
        // them.
        if (SearchOptionManager.getInstance().asyncGetOptionModel() == null) {
            return;
        }
        initOption();
    }

    private void initOption() {
        List<String> filter2 = new ArrayList<>();
        filter2.add("全部");
        // Grid 2 gets the all entry followed by this column's category names, and grid 3 starts
        // with all of the column's tags.
        filter2.addAll(presenter.getOptionModel().getColumnBean(columnId).getCategoryStrings());
        filterItemAdapter2.replaceData(filter2);

        List<String> filter = new ArrayList<>();
        filter.add("全部");
        filter.addAll(presenter.getOptionModel().getTagsOfColumn(columnId));
        filterItemAdapter3.replaceData(filter);
    }

    @OnClick({2131296936, 2131297786, 2131297566, 2131297255, 2131296772, 2131297611, 2131297713, 2131297642,
            2131297758, 2131298025, 2131297679, 2131297681, 2131297682, 2131297680})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Filter choices only change fields as they are tapped. Confirm sends them as a fresh
            // page one and closes the panel.
            case R.id.tv_confirm:
                page = 1;
                getList();
                llFilter.setVisibility(View.GONE);
                break;
            case R.id.view_trans:
            case R.id.rl_close_filter:
                llFilter.setVisibility(View.GONE);
                break;
            case R.id.tv_reset:
                // Reset needs the option model to rebuild the tag list. It clears the selections
                // without sending a request, leaving that to confirm.
                if (SearchOptionManager.getInstance().asyncGetOptionModel() == null) {
                    return;
                }
                categoryId = "";
                tagId = "";
                isOfficial = 0;
                filterItemAdapter1.resetSelectNum();
                filterItemAdapter2.resetSelectNum();
                filterItemAdapter3.resetSelectNum();
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.addAll(presenter.getOptionModel().getTagsOfColumn(columnId));
                filterItemAdapter3.replaceData(list);
                break;
            case R.id.iv_clear_search:
                // Clearing the search sends a request straight away for page one without a
                // keyword, keeping the other filters.
                etSearch.setText("");
                keyword = "";
                hideKeyboard(etSearch);
                page = 1;
                getList();
                break;
            case R.id.tv_filter:
                // Fills the option grids lazily if they were still empty when initData ran and the
                // model has loaded since.
                if (filterItemAdapter2.getData().size() == 0 && presenter.getOptionModel() != null) {
                    initOption();
                }
                llFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mall_all:
                // Sell states sent: all 0, sold 5, selling 4 and auction 11. Each tab repaints the
                // row and restarts at page one.
                sellState = 0;
                changeSellType(tvAll);
                page = 1;
                getList();
                break;
            case R.id.tv_mall_selled:
                sellState = 5;
                changeSellType(tvSelled);
                page = 1;
                getList();
                break;
            case R.id.tv_mall_selling:
                sellState = 4;
                changeSellType(tvSelling);
                page = 1;
                getList();
                break;
            case R.id.tv_mall_wait:
                sellState = 11;
                changeSellType(tvWait);
                page = 1;
                getList();
                break;
            case R.id.tv_newest:
                getNewest();
                break;
            case R.id.tv_hotest:
                getHotest();
                break;
            case R.id.tv_price_sort:
                // changeSortTv resets the price icon before priceSort sets the next arrow. From
                // orderState 0, the first tap shows ascending (2), the second shows descending
                // (1), and the third repaints the button grey with state 0 while order stays 3.
                order = 3;
                changeSortTv(tvPriceSort);
                priceSort(tvPriceSort);
                page = 1;
                getList();
                break;
        }
    }

    /**
     * Both sorts set orderState to 0, so the next price tap starts again at ascending.
     */
    private void getNewest() {
        order = 1;
        orderState = 0;
        changeSortTv(tvNewest);
        page = 1;
        getList();
    }

    private void getHotest() {
        order = 2;
        orderState = 0;
        changeSortTv(tvHotest);
        page = 1;
        getList();
    }

    //在售 按销量排
    public void getSellingHot() {
        order = 2;
        orderState = 0;
        sellState = 4;
        changeSortTv(tvHotest);
        changeSellType(tvSelling);
        page = 1;
        getList();
    }

    //在售 排序最新
    public void getSellingNew() {
        order = 1;
        orderState = 0;
        sellState = 4;
        changeSortTv(tvNewest);
        changeSellType(tvSelling);
        page = 1;
        getList();
    }

    //拍卖中 排序最新
    public void getWaitNew() {
        order = 1;
        orderState = 0;
        sellState = 11;
        changeSortTv(tvNewest);
        changeSellType(tvWait);
        page = 1;
        getList();
    }

    private void changeSortTv(TextView textView) {
        // Resetting all three buttons first leaves only the chosen one highlighted. It also
        // restores the default price icon.
        resetSort();
        textView.setTextColor(mActivity.getResources().getColor(R.color.text_gold));
        textView.setBackground(mActivity.getDrawable(R.drawable.border_gold_radius_10));
    }

    private void resetSort() {
        tvNewest.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvNewest.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));

        tvHotest.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvHotest.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));

        tvPriceSort.setTextColor(mActivity.getResources().getColor(R.color.white));
        tvPriceSort.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null, null, null);
    }

    private void changeSellType(TextView textView) {
        // All four tabs are greyed first so that exactly one tab is shown selected.
        resetSellType(tvAll);
        resetSellType(tvSelled);
        resetSellType(tvSelling);
        resetSellType(tvWait);

        textView.setTextColor(mActivity.getResources().getColor(R.color.black));
        textView.setBackground(mActivity.getDrawable(R.drawable.shape_gold_radius_15));
    }

    private void resetSellType(TextView textView) {
        textView.setTextColor(mActivity.getResources().getColor(R.color.color_79797A));
        textView.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_15));
    }


    private void priceSort(TextView textView) {
        if (orderState == 0) {//切换到升序
            textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.ic_ascend_price), null, null, null);
            orderState = 2;
        } else if (orderState == 2) {//切换到降序
            textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.ic_descend_price), null, null, null);
            orderState = 1;
        } else {//还原
            textView.setTextColor(mActivity.getResources().getColor(R.color.white));
            textView.setBackground(mActivity.getDrawable(R.drawable.shape_gray_radius_10));
            textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getDrawable(R.mipmap.squard_sort), null, null, null);
            orderState = 0;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number advances before the request. The presenter answers through addMallData
        // with a type other than 1, which appends and finishes the load-more, so no second one
        // starts while this one is pending.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page one is requested first. A new empty adapter and layout manager then replace the old
        // ones, and the type 1 reply fills whichever adapter waterfallAdapter refers to when it
        // arrives.
        page = 1;
        getList();
        waterfallAdapter = new HomeWaterfallAdapter();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(waterfallAdapter);
    }

    /**
     * This is the only path used after initData. It always sends all eleven query values together.
     */
    private void getList() {
        presenter.getMallList(page, pageSize, categoryId, keyword, sellState, order, orderState, tagId, columnId, isOfficial, tabType);
    }


    @Override
    public void addMallData(List<MallListModel.ListBean> list, int type) {
        // Type 1 marks a first-page reply. If that reply is empty, the empty view replaces the
        // list.
        if(type==1&&(list==null||list.size()==0)){
            llEmptyView.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }
        // Ends whichever gesture the reply answers, so the spinner stops even when nothing was
        // returned.
        if(type==1){
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadmore();
        }
        // An empty page means the end was reached, so load-more is disabled; any later non-empty
        // reply turns it back on. For example, if page 3 returns nothing, the loaded items stay
        // and load-more stops until the next refresh or query.
        if (list == null || list.size() == 0) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
            llEmptyView.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
            if (type == 1) {
                waterfallAdapter.replaceData(list);
            } else {
                waterfallAdapter.addData(list);
            }
        }
    }

    @Override
    public void onGetBannerList(BannerListModel model) {
        //在子类implement
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LogUtils.i("onEditorAction");
        // Only the search action is consumed. An empty box is swallowed without a request, keeping
        // the previous keyword. Other actions return false so default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isEmpty(etSearch.getText().toString())) {
                return true;
            }
            search(etSearch.getText().toString());
            hideKeyboard(etSearch);
            return true;
        }
        return false;
    }

    public void hideKeyboard(View view) {
        // Uses the window token of the given view, so the view must be attached to a window for
        // the keyboard to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
