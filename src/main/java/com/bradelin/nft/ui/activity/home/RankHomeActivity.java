/*
 * Shows two ranking lists, popular works and creators, behind a segmented tab. The starting page
 * comes from the "currentNum" intent extra. initTab builds the two fragments, sets the tab labels
 * and selects that page on both widgets. Two listeners keep the tab and the pager in step in both
 * directions, and currentPosition tracks the page either way.
 */
package com.bradelin.nft.ui.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.fragment.RankCreatorFragment;
import com.bradelin.nft.ui.fragment.RankNftFragment;
import com.bradelin.nft.views.NoSwipeViewPager;
import com.bradelin.nft.widget.tab.SegmentTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RankHomeActivity extends BaseActivity {

    @BindView(R.id.segment_tab)
    SegmentTabLayout mSegmentTab;
    @BindView(R.id.viewPager)
    NoSwipeViewPager viewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Page index, 0 or 1: 0 is the works list and 1 the creator list.
     */
    private int currentPosition=0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("排行榜");
        // Example: an extra of 1 opens on the creator list, and with no extra the default 0 opens
        // on the works list.
        currentPosition = getIntent().getIntExtra("currentNum",0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rank_home;
    }

    @Override
    public void getInitData() {
        initTab();
        setListener();
    }

    private void setListener() {
        mSegmentTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                // Syncing the tab here also follows page changes made through setCurrentItem, not
                // only swipes.
                currentPosition = position;
                mSegmentTab.setCurrentTab(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        mTitles.clear();
        mFragments.clear();
        List<String> titles = new ArrayList<>();
        mTitles.add("");
        mTitles.add("");
        mFragments.add(RankNftFragment.newInstance("", ""));
        mFragments.add(RankCreatorFragment.newInstance("", ""));
        HsScrollViewPagerAdapter mAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);

        // The segment tab takes its labels from this array, index-aligned with mFragments: 人气作品榜
        // sits over RankNftFragment and 创作者榜 over RankCreatorFragment.
        String[] tabArray = new String[]{"人气作品榜", "创作者榜"};
        mSegmentTab.setTabData(tabArray);
        viewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(currentPosition);
        mSegmentTab.setCurrentTab(currentPosition);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
