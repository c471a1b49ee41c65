/*
 * Shows the user's transfer records as two swipeable pages under a sliding tab bar. initTab builds
 * the titles, fragments and adapter. setListener then keeps the tab bar, the ViewPager and
 * currentPosition in step, whichever one the user moves.
 */
package com.bradelin.nft.ui.activity.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.fragment.mine.GiftListFragment;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GiftListActivity extends BaseActivity {
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index of the shown page, updated by both tab taps and swipes; it is 0 when initTab applies
     * it, so the first page opens.
     */
    private int currentPosition = 0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("转赠记录");
        // The pager gets its adapter and the tab bar is linked to it before setListener adds the
        // listeners.
        initTab();
        setListener();
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, and the page listener below then also records the
                // position when the page changes.
                viewPager.setCurrentItem(position);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //监听ViewPager滑动改变状态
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
        mTitles.add("我转赠的");
        mTitles.add("我收到的");

        // Titles and fragments are matched by index: "我转赠的" gets the fragment built with false,
        // and "我收到的" gets the one built with true.
        mFragments.add(GiftListFragment.newInstance("", false));
        mFragments.add(GiftListFragment.newInstance("", true));

        HsScrollViewPagerAdapter adapter =
                new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_tab_list;
    }

    @Override
    public void getInitData() {

    }
}
