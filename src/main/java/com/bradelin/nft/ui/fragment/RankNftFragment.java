/*
 * Hosts a tabbed ranking screen: three RankNftCommonFragment pages in a ViewPager, driven by a
 * SlidingTabLayout, with a fixed notice above them. initView builds the pages and tabs first, then
 * attaches listeners that keep currentPosition in step with both tab taps and swipes, so a rebuilt
 * view reopens on the last selected page. This fragment loads no data itself; each page fetches
 * its own ranking using the rank type it was created with.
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

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link RankNftFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankNftFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.tab_rank_nft)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager_rank_nft)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index of the selected page, updated from tab taps and swipes; initTab reopens this page, so
     * the selection survives view rebuilds while the instance lives.
     */
    private int currentPosition = 0;
    @BindView(R.id.tv_top_warn)
    TextView tvTop;

    public RankNftFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankNftFragment.
     */
    public static RankNftFragment newInstance(String param1, String param2) {
        RankNftFragment fragment = new RankNftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_rank_nft;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "initView");
        initTab();
        setListener();
        tvTop.setText("根据作品点赞量排名，榜单每小时更新1次");
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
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
                // Swipes arrive here without passing through onTabSelect, so this is where they
                // update currentPosition.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        // Both lists are cleared first, so a repeated call, as when the view is rebuilt, does not
        // append a second set of titles and pages.
        mTitles.clear();
        mFragments.clear();
        List<String> list = new ArrayList<>();
        mTitles.add("日榜");
        mTitles.add("周榜");
        mTitles.add("月榜");

        for (int i = 0; i < mTitles.size(); i++) {
            list.add(mTitles.get(i));
        }
        // Rank types 1, 2 and 3 line up with the three titles in order, and each page sends its
        // type with its ranking request, so a new tab needs a title and a page at the same index.
        mFragments.add(RankNftCommonFragment.newInstance(1, ""));
        mFragments.add(RankNftCommonFragment.newInstance(2, ""));
        mFragments.add(RankNftCommonFragment.newInstance(3, ""));
        // The child fragment manager makes the pages children of this fragment, so they are kept
        // and restored along with it.
        HsScrollViewPagerAdapter tabPageAdapter = new HsScrollViewPagerAdapter(getChildFragmentManager(), mFragments, list);
        mSlidingTab.setTabSpaceEqual(true);
        viewPager.setAdapter(tabPageAdapter);
        // The pager gets its adapter before the tab strip is linked, so the strip links to a pager
        // that already holds its pages and titles.
        mSlidingTab.setViewPager(viewPager);
        // Reopens the last selected page; on a first build currentPosition is 0, the first tab.
        viewPager.setCurrentItem(currentPosition);
        // ViewPager raises a limit below 1 to 1, so the pages next to the visible one are still
        // created and kept.
        viewPager.setOffscreenPageLimit(0);
    }
}
