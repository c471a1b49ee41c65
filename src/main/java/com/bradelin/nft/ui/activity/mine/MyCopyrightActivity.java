/*
 * Shows the user's evidence records in four swipeable tabs, each backed by an
 * EvidenceCommonFragment. initTab builds the titles and fragments and hands them to the pager and
 * the tab strip. The tab-select and page-select listeners both keep currentPosition in sync. As a
 * result, a rebuild triggered by a new intent reopens the tab that was last shown.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.fragment.EvidenceCommonFragment;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCopyrightActivity extends BaseActivity {

    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index of the visible tab, 0 to 3. Both listeners update it, and initTab reapplies it at the
     * end.
     */
    private int currentPosition = 0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("存证库");
        initTab();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused for a new intent, the tabs are rebuilt, replacing the
        // pager's adapter and fragments.
        initTab();
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_nfts_list;
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager; the pager's own listener below covers swipes.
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
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        // Clearing first keeps a rebuild at four tabs instead of appending another four.
        mTitles.clear();
        mFragments.clear();
        List<String> list = new ArrayList<>();
        mTitles.add(getString(R.string.order_all));
        mTitles.add("审核中");
        mTitles.add("已存证");
        mTitles.add("存证失败");
        for (int i = 0; i < mTitles.size(); i++) {
            list.add(mTitles.get(i));
            // Each fragment receives its tab index, which matches its title's position, plus the
            // fixed second argument "2".
            mFragments.add(EvidenceCommonFragment.newInstance(i, "2"));
        }
        HsScrollViewPagerAdapter mAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, list);
        viewPager.setAdapter(mAdapter);
        mSlidingTab.setTabSpaceEqual(true);
        mSlidingTab.setViewPager(viewPager);
        // Reapplies the remembered tab to the newly set adapter.
        viewPager.setCurrentItem(currentPosition);
    }
}
