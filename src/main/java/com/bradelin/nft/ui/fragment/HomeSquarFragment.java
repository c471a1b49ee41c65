/*
 * Builds the home square screen: a top banner plus horizontal lists of subjects, hot items, new
 * sales, resales and creators, all filled by HomePresenter through the ISquareView callbacks.
 * initView wires the pull-to-refresh layout, creates the presenter and binds one adapter to each
 * list. initData then requests square data, banner items and search options. addSquareData pushes
 * the returned lists into the adapters and ends the refresh, while onGetBannerList turns banner
 * items into CustomData pages and starts autoplay. Banner taps and the header and "more" buttons
 * open other activities or switch tabs on the host, which must be a MainActivity for those paths.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.CreatorRecAdapter;
import com.bradelin.nft.adapter.HomeSqureAdapter;
import com.bradelin.nft.adapter.SubjectHomeAdapter;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.activity.home.ComposeTaskActivity;
import com.bradelin.nft.ui.activity.home.RankHomeActivity;
import com.bradelin.nft.ui.activity.home.WebViewActivity;
import com.bradelin.nft.ui.activity.mine.SubjectListActivity;
import com.bradelin.nft.ui.activity.nft.AudioSubjectActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.activity.sign.SignActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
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
import com.bradelin.nft.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-广场页面
 */
public class HomeSquarFragment extends BaseFragment implements OnRefreshListener, ISquareView {

    /**
     * Bundle keys shared by newInstance and onCreate; each value is read back under the same key
     * it was written with.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate, and left null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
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
    @BindView(R.id.recycler_creator)
    RecyclerView creatorRecycler;
    @BindView(R.id.recycler_collector)
    RecyclerView collectorRecycler;
    /**
     * Created in initView; initData and the refresh path both call into it.
     */
    private HomePresenter presenter;
    /**
     * One adapter per horizontal list, and each successful square load replaces its contents.
     */
    private SubjectHomeAdapter subjectHomeAdapter;
    private HomeSqureAdapter hotAdapter;
    private HomeSqureAdapter newSellAdapter;
    private HomeSqureAdapter newResellAdapter;
    private CreatorRecAdapter creatorRecAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeSquarFragment.
     */
    public static HomeSquarFragment newInstance(String param1, String param2) {
        HomeSquarFragment fragment = new HomeSquarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments go into a Bundle so they are kept with the fragment and read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments skips this and keeps both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pulling down calls back into onRefresh, and load-more is switched off, so refresh is the
        // only way to reload the lists.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(false);
        // The presenter is given this fragment as its view, so its results come back through
        // addSquareData and onGetBannerList.
        presenter = new HomePresenter(mActivity);
        presenter.setView(this);

        // The banner keeps a 69:35 width-to-height ratio based on the screen width minus 60. For
        // example, a screen width of 1080 gives a width of 1020 and a height of 1020 * 35 / 69 =
        // 517 after integer division.
        int width = ScreenUtils.getScreenWidth(mActivity) - 60;
        int height = width * 35 / 69;

        // Only the height is overridden; the banner keeps the layout width it already has.
        bannerPort.getLayoutParams().height = height;

        subjectHomeAdapter = new SubjectHomeAdapter();
        hotAdapter = new HomeSqureAdapter();
        newSellAdapter = new HomeSqureAdapter();
        newResellAdapter = new HomeSqureAdapter();
        creatorRecAdapter = new CreatorRecAdapter();
        // Every list scrolls horizontally without reversed order.
        subjectRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        hotRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        newSellRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        newResellRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        creatorRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        // Each adapter is attached to its list so that later replaceData calls redraw that list.
        subjectHomeAdapter.bindToRecyclerView(subjectRecycler);
        hotAdapter.bindToRecyclerView(hotRecycler);
        newSellAdapter.bindToRecyclerView(newSellRecycler);
        newResellAdapter.bindToRecyclerView(newResellRecycler);
        creatorRecAdapter.bindToRecyclerView(creatorRecycler);

    }

    @Override
    protected void initData() {
        // This relies on initView having created the presenter. The banner click listener is
        // registered before the banner items are requested, so taps work as soon as pages appear.
        presenter.getSquareData();

        initBanner();
        presenter.getBannerList();
        presenter.getSearchOption();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_squar;
    }

    //banner数据
    private ArrayList<CustomData> arrList = new ArrayList<>();


    /**
     * Maps each banner item's type to an action. Type 1 does nothing, and types 2 and 3 open
     * WebViewActivity with a fixed title. Types 4 to 6 open the picture, video or audio subject
     * page by id, 7 switches MainActivity to tab 2, and 8 calls jumpInvite. Type 9 opens a web
     * page with the item's own title only when a token is present, and any other type is ignored.
     */
    private void initBanner() {
        bannerPort.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List data, int position) {
                // A null or empty page list ignores the tap.
                if (data == null || data.size() == 0) {
                    return;
                }
                // Each branch reads data.get(position) again and casts it to CustomData, so every
                // page must be a CustomData, as onGetBannerList builds them.
                if (((CustomData) data.get(position)).getType() == 1) { //无操作
                } else if (((CustomData) data.get(position)).getType() == 2 || ((CustomData) data.get(position)).getType() == 3) { //跳转内部网页
                    // Types 2 and 3 pass the item's url and image with the fixed title "详情".
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("url", ((CustomData) data.get(position)).getUrl())
                            .putExtra("title", "详情")
                            .putExtra("pic", ((CustomData) data.get(position)).getImgUrl())
                    );
                } else if (((CustomData) data.get(position)).getType() == 4) { //跳转单个图片专题
                    mActivity.startActivity(new Intent(mActivity, PictureSubjectActivity.class)
                            .putExtra("flow_id", ((CustomData) data.get(position)).getId())
                    );
                } else if (((CustomData) data.get(position)).getType() == 5) { //跳转单个视频专题
                    mActivity.startActivity(new Intent(mActivity, VideoSubjectActivity.class)
                            .putExtra("flow_id", ((CustomData) data.get(position)).getId())
                    );
                } else if (((CustomData) data.get(position)).getType() == 6) { //跳转单个音频专题
                    mActivity.startActivity(new Intent(mActivity, AudioSubjectActivity.class)
                            .putExtra("flow_id", ((CustomData) data.get(position)).getId())
                    );
                } else if (((CustomData) data.get(position)).getType() == 7) {
                    ((MainActivity) mActivity).changeTab(2);
                } else if (((CustomData) data.get(position)).getType() == 8) {
                    //跳转邀请页面
                    jumpInvite();
                } else if (((CustomData) data.get(position)).getType() == 9) { //跳转内部网页，需登录
                    // Type 9 needs a login. An empty token passes CodeLoginActivity to
                    // JugeAndOpenActivity and returns before the web page opens.
                    if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                        JugeAndOpenActivity(CodeLoginActivity.class);
                        return;
                    }
                    // Unlike types 2 and 3, this page gets the item's name as its title and
                    // isActivity set to true.
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("url", ((CustomData) data.get(position)).getUrl())
                            .putExtra("title", ((CustomData) data.get(position)).getName())
                            .putExtra("pic", ((CustomData) data.get(position)).getImgUrl())
                            .putExtra("isActivity", true)
                    );
                }
            }

        });
    }


    /**
     * A single handler serves ten buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_home_subject, R.id.tv_home_compose, R.id.tv_home_sign, R.id.tv_home_rank, R.id.tv_more_subject, R.id.tv_more_hot, R.id.tv_more_new_sell, R.id.tv_more_new_resell, R.id.tv_more_creator, R.id.tv_more_collector})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_subject:  //进入专题列表
                // The header subject entry and tv_more_subject both open SubjectListActivity.
                startActivity(new Intent(mActivity, SubjectListActivity.class));
                break;
            case R.id.tv_home_compose:  //进入合成任务
                startActivity(new Intent(mActivity, ComposeTaskActivity.class));
                break;
            case R.id.tv_home_sign:  //进入签到
                // Sign-in goes through JugeAndOpenActivity, while the other entries call
                // startActivity directly.
                JugeAndOpenActivity(SignActivity.class);
                break;
            case R.id.tv_home_rank:  //进入排行榜
                startActivity(new Intent(mActivity, RankHomeActivity.class));
                break;
            case R.id.tv_more_subject:  //更多专题
                startActivity(new Intent(mActivity, SubjectListActivity.class));
                break;
            // The three "more" market entries switch MainActivity to tab 1, pick mall tab 0 or 1,
            // then call the matching MainActivity method. The cast throws ClassCastException if
            // the host is another activity.
            case R.id.tv_more_hot:  //更多热卖交易
                ((MainActivity) mActivity).changeTab(1);
                ((MainActivity) mActivity).changeMallTab(0);
                ((MainActivity) mActivity).getSellingHot();
                break;
            case R.id.tv_more_new_sell:  //更多新作
                ((MainActivity) mActivity).changeTab(1);
                ((MainActivity) mActivity).changeMallTab(0);
                ((MainActivity) mActivity).getWaitNew();
                break;
            case R.id.tv_more_new_resell:  //更多新品二手
                ((MainActivity) mActivity).changeTab(1);
                ((MainActivity) mActivity).changeMallTab(1);
                ((MainActivity) mActivity).getSellingNew();
                break;
            // The creator and collector entries open RankHomeActivity with currentNum 1 and 2; the
            // rank button passes no extra.
            case R.id.tv_more_creator:  //更多创造者
                startActivity(new Intent(mActivity, RankHomeActivity.class)
                        .putExtra("currentNum", 1)
                );
                break;
            case R.id.tv_more_collector:  //更多收藏家
                startActivity(new Intent(mActivity, RankHomeActivity.class)
                        .putExtra("currentNum", 2)
                );
                break;
        }
    }

    /**
     * A refresh reloads only the square lists; the banner and search options are not requested
     * again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
    }

    private void getDataFromNet() {
        presenter.getSquareData();
    }

    /**
     * A null model ends the refresh and leaves the lists as they were; otherwise each adapter's
     * data is replaced with its list from the model.
     */
    @Override
    public void addSquareData(HomeSquareModel model) {
        if (model == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        subjectHomeAdapter.replaceData(model.getSubjectWorkList());
        hotAdapter.replaceData(model.getLikeTopNfts());
        newSellAdapter.replaceData(model.getNewCreateTopNfts());
        newResellAdapter.replaceData(model.getNewSaleNfts());
        creatorRecAdapter.replaceData(model.getArtistList());
        // finishRefresh runs on both paths so the refresh indicator closes whether or not data
        // arrived.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onGetBannerList(BannerListModel model) {
        // With no items, the current pages and autoplay are left untouched.
        if (model == null || model.getList() == null || model.getList().size() == 0) {
            return;
        }

        // The list is cleared first, so a repeated callback rebuilds the pages instead of
        // appending to the old ones.
        arrList.clear();
        for (int i = 0; i < model.getList().size(); i++) {
            // The item's value fills both the first and the last constructor argument; the click
            // handler later reads the id and url back from CustomData.
            CustomData data = new CustomData(model.getList().get(i).getValue(),
                    model.getList().get(i).getTitle(),
                    model.getList().get(i).getType(),
                    model.getList().get(i).getImg(),
                    model.getList().get(i).getValue());

            arrList.add(data);
        }
        // Each non-empty callback restarts autoplay on the new list, using the scale animation and
        // a delay of 5000 between pages.
        bannerPort.setAutoPlay(true)
                .setPages(arrList, new CustomViewHolder())
                .setBannerAnimation(ScaleTransformer.class)
                .setDelayTime(5000)
                .start();
    }
}
