/*
 * Hosts four creator rankings (creations, on sale, awaiting sale, sold) as ViewPager pages with a
 * SlidingTabLayout. initTab builds the titles and four RankCreatorCommonFragment pages with types
 * 1 to 4 and restores currentPosition. The tab and page listeners move the pager, record the
 * position and call setTitle, which rewrites the banner with the ranking rule of that page.
 * initView calls setTitle once more so the banner matches the page restored before the listeners
 * existed.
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

public class RankCreatorFragment extends BaseFragment {
    @BindView(R.id.tab_rank_creator)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager_rank_creator)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.tv_top_warn)
    TextView tvTop;
    /**
     * Index of the visible page, shared by the listeners, initTab and the final setTitle call in
     * initView; it is 0 on first use.
     */
    private int currentPosition = 0;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public RankCreatorFragment() {
        // Required empty public constructor
    }

    /**
     * The strings are kept in the arguments bundle so a re-created fragment can read them in
     * onCreate.
     */
    public static RankCreatorFragment newInstance(String param1, String param2) {
        RankCreatorFragment fragment = new RankCreatorFragment();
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
        // Without arguments, such as after the empty constructor, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rank_creator;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"initView");
        // initTab runs before setListener, so restoring currentPosition does not call setTitle;
        // the call after setListener sets the banner for the restored tab.
        initTab();
        setListener();
        setTitle(currentPosition);
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap updates the banner, moves the pager and records the position.
                setTitle(position);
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
                    // A swipe updates the banner and position, because swipes are not reported
                    // through the tab listener above.
                    setTitle(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Positions 0 to 3 follow the tab order and name the ranking rule: total published, on sale,
     * awaiting sale and sold, each updated hourly. Any other position leaves the text unchanged.
     */
    private void setTitle(int position) {
        switch (position){
            case 0:
                tvTop.setText("根据发布总数量排名，榜单每小时更新1次");
                break;
            case 1:
                tvTop.setText("根据出售中数量排名，榜单每小时更新1次");
                break;
            case 2:
                tvTop.setText("根据待出售数量排名，榜单每小时更新1次");
                break;
            case 3:
                tvTop.setText("根据已售出数量排名，榜单每小时更新1次");
                break;
        }
    }

    private void initTab() {
        mTitles.clear();
        // Both lists are cleared so that a rebuilt view does not stack a second set of tabs and
        // pages.
        mFragments.clear();
        List<String> tabList = new ArrayList<String>();
        mTitles.add("创作量");
        mTitles.add("出售量");
        mTitles.add("待售量");
        mTitles.add("售出量");
        for (int i = 0; i < mTitles.size(); i++) {
            tabList.add(mTitles.get(i));
        }
        // Page p receives type p+1 and so shows the same ranking as its title and its setTitle(p)
        // banner.
        mFragments.add(RankCreatorCommonFragment.newInstance(1, ""));
        mFragments.add(RankCreatorCommonFragment.newInstance(2, ""));
        mFragments.add(RankCreatorCommonFragment.newInstance(3, ""));
        mFragments.add(RankCreatorCommonFragment.newInstance(4, ""));
        // Pages go through the child fragment manager, so they are nested under this fragment.
        HsScrollViewPagerAdapter fragmentAdapter = new HsScrollViewPagerAdapter(getChildFragmentManager(),mFragments,tabList);
        mSlidingTab.setTabSpaceEqual(true);
        viewPager.setAdapter(fragmentAdapter);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);
        // ViewPager raises a limit below 1 to 1, so the pages next to the visible one are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
    }
}
