/*
 * Shows the user's items in seven tabs, each a NftsCommonFragment, inside a ViewPager linked to a
 * SlidingTabLayout. onCreateNew reads the "total" extra, sets up the title bar, builds the tabs
 * and attaches the listeners. onNewIntent rebuilds the tabs and restores currentPosition, so the
 * user stays on the same tab. Tab taps and page swipes both update currentPosition, which is what
 * keeps that restore in step with the screen.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.fragment.NftsCommonFragment;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyNftsListActivity extends BaseActivity {

    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read once in onCreateNew; onNewIntent does not read it again, so rebuilt fragments get the
     * total from the first intent.
     */
    private int nftTotal;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();


    /**
     * Index of the selected tab, from 0 to 6, restored after each rebuild.
     */
    private int currentPosition=0;  //位置


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_nfts_list;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The "total" extra is required here, because getExtras is dereferenced directly.
        nftTotal=getIntent().getExtras().getInt("total");

        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.nfts_center);

        initTab();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initTab();
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap moves the pager; the pager's own listener below also records swipes, so
                // both paths update the same index.
                viewPager.setCurrentItem(position);
                currentPosition=position;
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
                currentPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        // Both lists are cleared first so a rebuild from onNewIntent does not append a second set
        // of seven tabs.
        mTitles.clear();
        mFragments.clear();
        List<String> keyList=new ArrayList<>();
        //all 所有 1出售中 2已售出   3待出售 4已下架 5审核中 6审核失败；
        mTitles.add(getString(R.string.order_all));
        mTitles.add(getString(R.string.nft_had_selled));
        mTitles.add(getString(R.string.nft_on_sell));
        mTitles.add(getString(R.string.nft_wait_sell));
        mTitles.add(getString(R.string.nft_off_helf));
        mTitles.add(getString(R.string.nft_on_audit));
        mTitles.add(getString(R.string.nft_audit_fail));
        for (int i = 0; i < mTitles.size(); i++) {
            keyList.add(mTitles.get(i));
            String cTitle=mTitles.get(i);
            String fType="";
            switch (cTitle){
                case "全部":
                    fType="0";
                    break;
                case "已售出":
                    fType="2";
                    break;
                case "出售中":
                    fType="1";
                    break;
                case "待出售":
                    fType="3";
                    break;
                case "已下架":
                    fType="4";
                    break;
                case "审核中":
                    fType="5";
                    break;
                case "审核失败":
                    fType="6";
                    break;
            }
            // Each fragment receives its tab index as a string, for example "2" for the third
            // title, together with nftTotal.
            mFragments.add(NftsCommonFragment.newInstance(String.valueOf(i),nftTotal));
        }
        // The adapter pairs the fragments with the titles copied into keyList, in the same order.
        HsScrollViewPagerAdapter mAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, keyList);
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(mAdapter);
        mSlidingTab.setViewPager(viewPager);
        // Selecting currentPosition after setting the new adapter returns the user to the tab they
        // were on before the rebuild.
        viewPager.setCurrentItem(currentPosition);
    }

}
