/*
 * Builds a home screen made of a banner carousel and six horizontal rows (subjects, hot items, new
 * sales, resales, creators and collectors), all inside a pull-to-refresh layout. initView creates
 * the HomePresenter and attaches each adapter to its row. initData uses that presenter, so
 * initView must run first. initData asks the presenter for square data, the banner list and search
 * options, and the presenter answers through the ISquareView callbacks addSquareData and
 * onGetBannerList. A pull-down refresh re-requests only the square data, so the banner keeps its
 * last pages. Banner taps and header or "more" buttons open other activities or drive
 * MainActivity's tabs, and those paths cast the host to MainActivity.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.CreatorRecAdapter;
import com.bradelin.nft.adapter.HomeCollectorAdapter;
import com.bradelin.nft.adapter.HomeSqureAdapter;
import com.bradelin.nft.adapter.SubjectHomeAdapter;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.activity.home.RankHomeActivity;
import com.bradelin.nft.ui.activity.home.WebViewActivity;
import com.bradelin.nft.ui.activity.mine.SubjectListActivity;
import com.bradelin.nft.ui.activity.nft.AudioSubjectActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.banner.Banner;
import com.bradelin.nft.ui.banner.CustomData;
import com.bradelin.nft.ui.banner.CustomViewHolder;
import com.bradelin.nft.ui.banner.OnBannerClickListener;
import com.bradelin.nft.ui.banner.ScaleTransformer;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.ui.interfaces.ISquareView;
import com.bradelin.nft.ui.presenter.mine.HomePresenter;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewSquarFragment extends BaseFragment implements OnRefreshListener, ISquareView {


    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recycler_collector)
    RecyclerView collectorRecycler;
    @BindView(R.id.recycler_creator)
    RecyclerView creatorRecycler;
    @BindView(R.id.banner_port)
    Banner bannerPort;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_subject)
    RecyclerView subjectRecycler;
    @BindView(R.id.recycler_hot)
    RecyclerView hotRecycler;
    @BindView(R.id.recycler_new_sell)
    RecyclerView newSellRecycler;
    @BindView(R.id.recycler_new_resell)
    RecyclerView newResellRecycler;

    private SubjectHomeAdapter subjectHomeAdapter;
    private HomeSqureAdapter hotAdapter;
    private HomeSqureAdapter newSellAdapter;
    private HomeSqureAdapter newResellAdapter;
    private HomePresenter presenter;
    private CreatorRecAdapter creatorRecAdapter;
    private HomeCollectorAdapter collectorAdapter;

    private String mParam1;
    private String mParam2;
    /**
     * Banner pages. The list is cleared and refilled on each non-empty banner response, then
     * handed to the banner.
     */
    private ArrayList<CustomData> arrList = new ArrayList<>();


    /**
     * Puts both strings into the arguments Bundle rather than into fields, so they are still there
     * when the system re-creates the fragment.
     */
    public static NewSquarFragment newInstance(String param1, String param2) {
        NewSquarFragment fragment = new NewSquarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(false);
        // The view is attached before any request is made, so every presenter callback reaches
        // this fragment.
        presenter = new HomePresenter(mActivity);
        presenter.setView(this);
        // banner keeps a 69:35 aspect ratio
        int width = ScreenUtils.getScreenWidth(mActivity) - 60;
        // Integer division rounds down. For example, a 1080 px screen gives width 1020 and height
        // 1020 * 35 / 69 = 517.
        int height = width * 35 / 69;
        // Changes the height on the banner's existing layout params in place rather than assigning
        // new params.
        bannerPort.getLayoutParams().height = height;
        subjectHomeAdapter = new SubjectHomeAdapter();
        hotAdapter = new HomeSqureAdapter();
        newSellAdapter = new HomeSqureAdapter();
        newResellAdapter = new HomeSqureAdapter();
        creatorRecAdapter = new CreatorRecAdapter();
        collectorAdapter = new HomeCollectorAdapter();

        // Five of the rows scroll horizontally in a single line.
        subjectRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        hotRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        newSellRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        newResellRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        creatorRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal orientation with a span count of 3 lays the collectors out in three rows that
        // scroll sideways.
        collectorRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.HORIZONTAL));

        // Each row starts empty until addSquareData replaces its data.
        subjectHomeAdapter.bindToRecyclerView(subjectRecycler);
        hotAdapter.bindToRecyclerView(hotRecycler);
        newSellAdapter.bindToRecyclerView(newSellRecycler);
        newResellAdapter.bindToRecyclerView(newResellRecycler);
        creatorRecAdapter.bindToRecyclerView(creatorRecycler);
        collectorAdapter.bindToRecyclerView(collectorRecycler);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_squar;
    }

    @Override
    protected void initData() {
        // initBanner runs before getBannerList, so the click listener is already on the banner
        // when onGetBannerList sets the pages.
        presenter.getSquareData();
        initBanner();
        presenter.getBannerList();
        presenter.getSearchOption();
    }

    private void initBanner() {
        // One listener dispatches on the tapped item's CustomData type.
        bannerPort.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                // A null or empty page list makes taps do nothing.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Type 1 does nothing. Types 2 and 3 open a web page with the item's URL. Types 4,
                // 5 and 6 open the picture, video and audio subject pages with the item's id as
                // flow_id. Type 7 switches MainActivity to tab 2, and type 8 calls jumpInvite. Any
                // other type is ignored. For example, a type 5 item with id "x" starts
                // VideoSubjectActivity with flow_id "x".
                if (((CustomData) list.get(position)).getType() == 1) {
                    return;
                } else if (((CustomData) list.get(position)).getType() == 2 ||
                        ((CustomData) list.get(position)).getType() == 3) {
                    // The page title is a fixed string, not taken from the banner item.
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("url", ((CustomData) list.get(position)).getUrl())
                            .putExtra("title", "详情"));
                } else if (((CustomData) list.get(position)).getType() == 4) {
                    mActivity.startActivity(new Intent(mActivity, PictureSubjectActivity.class)
                            .putExtra("flow_id", ((CustomData) list.get(position)).getId()));
                } else if (((CustomData) list.get(position)).getType() == 5) {
                    mActivity.startActivity(new Intent(mActivity, VideoSubjectActivity.class)
                            .putExtra("flow_id", ((CustomData) list.get(position)).getId()));
                } else if (((CustomData) list.get(position)).getType() == 6) {
                    mActivity.startActivity(new Intent(mActivity, AudioSubjectActivity.class)
                            .putExtra("flow_id", ((CustomData) list.get(position)).getId()));
                } else if (((CustomData) list.get(position)).getType() == 7) {
                    ((MainActivity) mActivity).changeTab(2);
                } else if (((CustomData) list.get(position)).getType() == 8) {
                    jumpInvite();
                }
            }

        });
    }

    /**
     * Ten buttons share this handler. Duplicate targets are deliberate: both subject buttons open
     * SubjectListActivity, and three buttons open RankHomeActivity with no extra, currentNum 1 or
     * currentNum 2.
     */
    @OnClick({R.id.tv_home_subject, R.id.tv_home_compose, R.id.tv_home_sign, R.id.tv_home_rank, R.id.tv_more_creator, R.id.tv_more_collector, R.id.tv_more_subject, R.id.tv_more_hot, R.id.tv_more_new_sell, R.id.tv_more_new_resell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_subject:
                startActivity(new Intent(mActivity, SubjectListActivity.class));
                break;

            case R.id.tv_home_rank:
                startActivity(new Intent(mActivity, RankHomeActivity.class));
                break;
            // The three "more" buttons first switch MainActivity to tab 1, then pick the mall
            // sub-tab (0 for hot and new-sell, 1 for resell), then call a different loader on
            // MainActivity.
            case R.id.tv_more_hot:
                ((MainActivity) mActivity).changeTab(1);
                ((MainActivity) mActivity).changeMallTab(0);
                ((MainActivity) mActivity).getSellingHot();
                break;
            case R.id.tv_more_new_sell:
                ((MainActivity) mActivity).changeTab(1);
                ((MainActivity) mActivity).changeMallTab(0);
                ((MainActivity) mActivity).getWaitNew();
                break;
            case R.id.tv_more_new_resell:
                ((MainActivity) mActivity).changeTab(1);
                ((MainActivity) mActivity).changeMallTab(1);
                ((MainActivity) mActivity).getSellingNew();
                break;
            case R.id.tv_more_subject:
                startActivity(new Intent(mActivity, SubjectListActivity.class));
                break;
            case R.id.tv_more_creator:
                startActivity(new Intent(mActivity, RankHomeActivity.class).putExtra("currentNum", 1));
                break;
            case R.id.tv_more_collector:
                startActivity(new Intent(mActivity, RankHomeActivity.class).putExtra("currentNum", 2));
                break;
            // Compose and sign open nothing and only show the same short toast.
            case R.id.tv_home_compose:
                ToastUtils.showToastShort("即将开启，敬请期待");
                break;
            case R.id.tv_home_sign:
                ToastUtils.showToastShort("即将开启，敬请期待");
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads only the square rows, and addSquareData closes the refresh indicator
        // when the data arrives.
        getDataFromNet();
    }

    private void getDataFromNet() {
        presenter.getSquareData();
    }

    @Override
    public void addSquareData(HomeSquareModel model) {
        // The subject row is replaced only when it or the new list is empty, or its first ID differs
        // from the new first ID. A matching first ID leaves that row as it was, while every other row
        // is always replaced.
        if (subjectHomeAdapter.getData().size() == 0 || model.getSubjectWorkList().size() == 0
                || !subjectHomeAdapter.getData().get(0).getiD()
                .equals(model.getSubjectWorkList().get(0).getiD())) {
            subjectHomeAdapter.replaceData(model.getSubjectWorkList());
        }
        // The other five rows are replaced outright with the lists from the model.
        hotAdapter.replaceData(model.getLikeTopNfts());
        newSellAdapter.replaceData(model.getNewCreateTopNfts());
        newResellAdapter.replaceData(model.getNewSaleNfts());
        creatorRecAdapter.replaceData(model.getArtistList());
        collectorAdapter.replaceData(model.getCollectorList());
        // Runs on the first load too, when no refresh gesture is in progress.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onGetBannerList(BannerListModel bannerListModel) {
        //轮播图
        if (bannerListModel == null || bannerListModel.getList() == null || bannerListModel.getList().size() == 0) {
            // A null model, null list or empty list returns early, leaving the current pages and
            // autoplay as they were.
            return;
        }
        arrList.clear();
        for (int i = 0; i < bannerListModel.getList().size(); i++) {
            // The fields are copied in the order value, title, type, img, value, with the entry's
            // value passed in both the first and the last position.
            CustomData data = new CustomData(bannerListModel.getList().get(i).getValue(), bannerListModel.getList().get(i).getTitle(),
                    bannerListModel.getList().get(i).getType(), bannerListModel.getList().get(i).getImg(), bannerListModel.getList().get(i).getValue());
            arrList.add(data);
        }
        // Autoplay turns pages every 5000 ms with a scale transition, and start is called again on
        // each non-empty response.
        bannerPort.setAutoPlay(true)
                .setPages(arrList, new CustomViewHolder())
                .setBannerAnimation(ScaleTransformer.class)
                .setDelayTime(5000)
                .start();
    }
}
