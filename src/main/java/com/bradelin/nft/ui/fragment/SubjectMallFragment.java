/*
 * Hosts two SubjectCardFragment tabs, each created with a different issue state, in a ViewPager
 * driven by a SlidingTabLayout. initView builds the tabs and the pager adapter first, then
 * attaches the listeners that keep currentPosition in step with both tab taps and swipes. initData
 * loads nothing, because each child fragment fetches its own list.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SubjectMallFragment extends BaseFragment{

    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Mirrors the selected page; it is written by initTab and by both listeners.
     */
    private int currentPosition=0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_nfts_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup viewGroup,  Bundle bundle) {
        initTab();
        setListener();
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the pager item to a different position also fires onPageSelected, which
                // writes the same value to currentPosition again.
                viewPager.setCurrentItem(position);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Catches swipes, which change the page without going through onTabSelect.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                currentPosition=position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTab() {
        // Titles and fragments are matched by index, so the order of the adds decides which title
        // labels which list: index 0 gets issue state 4, and index 1 gets 2.
        mTitles.add("已发行");
        mTitles.add("待发行");
        mFragments.add(SubjectCardFragment.newInstance(4,""));
        mFragments.add(SubjectCardFragment.newInstance(2,""));
        // The adapter is given the activity's fragment manager, not this fragment's child fragment
        // manager.
        HsScrollViewPagerAdapter mScrollViewPagerAdapter = new HsScrollViewPagerAdapter(mActivity.getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mScrollViewPagerAdapter);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // The cast requires the tab bar's parent in activity_my_nfts_list to be a LinearLayout;
        // any other parent type throws ClassCastException here. The 25 dp left margin is converted
        // to pixels for the current screen density.
        LinearLayout.LayoutParams slidingLayoutParams = (LinearLayout.LayoutParams) mSlidingTab.getLayoutParams();
        slidingLayoutParams.leftMargin = ScreenUtils.dp2px(mActivity,25);
        mSlidingTab.setLayoutParams(slidingLayoutParams);
    }
}
