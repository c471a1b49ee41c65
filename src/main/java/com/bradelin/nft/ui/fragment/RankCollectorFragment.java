/*
 * Hosts three collector rankings (day, week and month lists) as pages of a ViewPager with a
 * SlidingTabLayout above it. initView first builds the titles and three
 * RankCollectorCommonFragment pages with types 1 to 3 and hands them to HsScrollViewPagerAdapter.
 * It then installs listeners so that a tab tap moves the pager and both taps and swipes record
 * currentPosition. initTab reselects currentPosition, so a rebuilt view opens on the last page
 * shown. The banner above the tabs is the same for all three pages.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RankCollectorFragment extends BaseFragment {
    @BindView(R.id.tab_rank_collector)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager_rank_collector)
    ViewPager viewPager;
    /**
     * Both lists are cleared at the start of initTab, so rebuilding the view does not duplicate
     * titles or pages.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.tv_top_warn)
    TextView tvTop;
    /**
     * Index of the visible page, written by the tab and page listeners and read by initTab. It is
     * 0 (the day list) until the user moves.
     */
    private int currentPosition = 0;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public RankCollectorFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static RankCollectorFragment newInstance(String param1, String param2) {
        RankCollectorFragment fragment = new RankCollectorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG,"onCreate");
        // Arguments are null when the empty constructor is used directly, and then both fields
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rank_collector;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"initView");
        initTab();
        setListener();
        // The banner says the ranking is by purchase price and is updated hourly; one text serves
        // every tab, so it is set once here.
        tvTop.setText("根据购买价排名，榜单每小时更新1次");
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap only moves the pager here; the page listener below records a swipe, so
                // both paths keep currentPosition current.
                viewPager.setCurrentItem(position);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the stored position, so a later rebuild returns to this page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        mTitles.clear();
        mFragments.clear();
        // tabList is a separate copy of the titles that is handed to the adapter.
        List<String> tabList = new ArrayList<String>();
        mTitles.add("日榜");
        mTitles.add("周榜");
        mTitles.add("月榜");
        for (int i = 0; i < mTitles.size(); i++) {
            tabList.add(mTitles.get(i));
        }
        // Type 1, 2 or 3 is what the child page receives; page i pairs with title i, so day, week
        // and month line up with their tabs.
        mFragments.add(RankCollectorCommonFragment.newInstance(1, ""));
        mFragments.add(RankCollectorCommonFragment.newInstance(2, ""));
        mFragments.add(RankCollectorCommonFragment.newInstance(3, ""));
        // The child fragment manager nests the three pages under this fragment instead of the
        // activity.
        HsScrollViewPagerAdapter fragmentAdapter = new HsScrollViewPagerAdapter(getChildFragmentManager(),mFragments,tabList);
        mSlidingTab.setTabSpaceEqual(true);
        viewPager.setAdapter(fragmentAdapter);
        mSlidingTab.setViewPager(viewPager);
        // Restores the stored page, which is 0 on the first build.
        viewPager.setCurrentItem(currentPosition);
    }
}
