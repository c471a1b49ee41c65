/*
 * Hosts two MallCommonFragment pages in a ViewPager under a SlidingTabLayout and enlarges the
 * title of the selected tab. Choosing a tab or swiping a page shrinks the title at
 * currentPosition, enlarges the new one and stores the new index, so that field tracks the
 * enlarged title. initTab builds the pages before setListener attaches the listeners, and it uses
 * the animations loaded in initView. The public get methods forward to one of the two child
 * fragments after a short delay.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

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

public class HomeMallFragment extends BaseFragment {

    @BindView(R.id.mall_home)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.mall_viewPager)
    ViewPager viewPager;

    /**
     * Parallel lists: the title at index i labels the fragment at index i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private MallCommonFragment mallStartFragment, mallResellFragment;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private int currentPosition = 0;
    /**
     * Loaded in initView; initTab and both listeners start them, so they must exist before
     * initData runs.
     */
    private ScaleAnimation animBig, animSmall;


    public HomeMallFragment() {
    }

    public static HomeMallFragment newInstance(String param1, String param2) {
        HomeMallFragment fragment = new HomeMallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_mall;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity,R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity,R.anim.bottom_icon_small);
    }

    @Override
    protected void initData() {
        initTab();
        setListener();
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The old title shrinks before currentPosition moves to the new tab.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                viewPager.setCurrentItem(position);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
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
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTab() {
        mTitles.add("首发");
        mTitles.add("推荐");

        // The second argument differs: 0 for the first page and 1 for the second.
        mallStartFragment = MallCommonFragment.newInstance("", 0);
        mallResellFragment = MallCommonFragment.newInstance("", 1);
        mFragments.add(mallStartFragment);
        mFragments.add(mallResellFragment);
        HsScrollViewPagerAdapter hsScrollViewPagerAdapter = new HsScrollViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mSlidingTab.setTabSpaceEqual(true);
        viewPager.setAdapter(hsScrollViewPagerAdapter);
        mSlidingTab.setViewPager(viewPager);

        // With the limit equal to the page count, the pager keeps both child fragments in place
        // when they are off screen, so the forwarded calls below reach a created fragment.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(currentPosition);

        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);
    }

    public void getSellingHot() {
        // The call runs 100 ms later on the looper of the calling thread, and mallStartFragment is
        // read only then, so initTab must have run by that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mallStartFragment.getSellingHot();
            }
        }, 100);
    }

    public void getWaitNew() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Like getSellingHot, this goes to the first page's fragment; only getSellingNew
                // goes to the second.
                mallStartFragment.getWaitNew();
            }
        }, 100);
    }

    public void getSellingNew() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mallResellFragment.getSellingNew();
            }
        }, 100);
    }

    public void changeTab(int type) {
        // type is used directly as the page index: 0 shows the first fragment and 1 the second.
        viewPager.setCurrentItem(type);
    }
}
