/*
 * Hosts a two-tab social page: a ViewPager holding SocialRecFragment and SocialCommonFragment,
 * controlled by a SlidingTabLayout. Tab taps and page swipes both shrink the previously selected
 * title, grow the new one, and record the new index in currentPosition. A badge on the second tab
 * is fetched during setup and on each onResume, and it is hidden whenever that tab is shown. The
 * publish button sends the user to login, to a verification dialog, or to the publish screen,
 * depending on the stored token and real-name status.
 */
package com.bradelin.nft.ui.fragment.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.activity.social.MySocialPublishActivity;
import com.bradelin.nft.ui.activity.social.PublishDynamicActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.DotModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.VerifyDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeSocialFragment extends BaseFragment {
    /**
     * mFragments and mTitles are filled in parallel: index i in each list belongs to the same page
     * and tab.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    @BindView(R.id.tab_subject)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.subject_view_pager)
    ViewPager viewPager;
    @BindView(R.id.rela_social_publish)
    RelativeLayout relaSocialPublish;
    private SocialCommonFragment socialCommonFragment;
    private SocialRecFragment socialRecFragment;
    private VerifyDialog verifyDialog;
    /**
     * Index of the title that currently carries the enlarged animation. Both listeners shrink that
     * title before growing a new one.
     */
    private int currentPosition=0;

    public static HomeSocialFragment newInstance() {
        return new HomeSocialFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_social_page;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These animations must be loaded before initTab runs, because initTab starts animBig on
        // tab 0.
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.bottom_icon_small);
    }

    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;

    @Override
    protected void initData() {
        // Listeners are attached before initTab sets the adapter and the first item.
        initListener();
        initTab();
        // The publish click handler installed by initListener reads verifyDialog only when
        // clicked, after this assignment.
        verifyDialog=new VerifyDialog(getContext());
        verifyDialog.setTitle(getString(R.string.dynamic_realname));
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                // Opens the verification screen through JugeAndOpenActivity, then closes the
                // dialog.
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });
    }

    private void initTab() {
        // Titles are added in the same order as the fragments below, so the first title labels
        // SocialRecFragment and the second labels SocialCommonFragment.
        mTitles.add("推荐");
        mTitles.add("关注");
        socialRecFragment = SocialRecFragment.newInstance("");
        socialCommonFragment = SocialCommonFragment.newInstance("");
        mFragments.add(socialRecFragment);
        mFragments.add(socialCommonFragment);
        // The adapter gets the activity's fragment manager, not this fragment's child manager.
        HsScrollViewPagerAdapter adapter = new HsScrollViewPagerAdapter(mActivity.getSupportFragmentManager(),
                mFragments, mTitles);
        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // Tab 0 starts enlarged, matching currentPosition 0.
        mSlidingTab.getTitleView(0).startAnimation(animBig);
        // First badge fetch. onResume fetches again each time the fragment resumes.
        getFollowDot();
    }

    private void getFollowDot() {
        RequestClient.getInstance().getFollowDot().subscribe(new ProgressSubscriber<DotModel>(mActivity,false) {
            @Override
            public void onNext(DotModel dotModel) {
                // Only an isUp value of 1 calls showMsg on tab index 1. Any other value leaves the
                // badge as it is.
                if (dotModel.getIsUp()==1){
                    mSlidingTab.showMsg(1,0);
                }
            }
        });
    }

    @OnClick(R.id.iv_social_my)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_social_my:
                JugeAndOpenActivity(MySocialPublishActivity.class);
                break;
        }
    }

    private void initListener() {
        // With the indicator at height 0, the selected tab is marked only by the scale animations.
        mSlidingTab.setIndicatorHeight(0f);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, moving from tab 0 to tab 1 plays animSmall on title 0 and animBig
                // on title 1, then sets currentPosition to 1.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                viewPager.setCurrentItem(position);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
                // Showing the second tab clears its badge, whether reached by a tap or, below, by
                // a swipe.
                if (position==1){
                    mSlidingTab.hideMsg(1);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Covers swipes, which change the page without a tab tap, using the same shrink, grow and
        // badge steps.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
                if (position==1){
                    mSlidingTab.hideMsg(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        relaSocialPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token, the user is sent to login instead.
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                } else {
                    // The real-name status is compared as a string with "3". Any other value shows
                    // the verification dialog instead of opening the publish screen.
                    if (!StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
                        verifyDialog.showDialog();
                    } else {
                        JugeAndOpenActivity(PublishDynamicActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the badge again on every resume.
        getFollowDot();
    }
}
