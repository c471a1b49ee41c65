/*
 * Shows a three-page tabbed screen of compose-task lists, with a rules button in the title bar.
 * initTab fills the parallel title and fragment lists and binds them to the pager and the sliding
 * tab. setListener then keeps currentPosition in step with both taps and swipes. The third tab
 * needs a login token: a tap without one opens the code-login screen instead, and onResume moves
 * the pager back to page 0 if page 2 is current and there is still no token. The rules text is
 * fetched from the server on each tap of the subtitle.
 */
package com.bradelin.nft.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.fragment.compose.ComposeTaskFragment;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.dialog.ComposeRuleDialog;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ComposeTaskActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;

    /**
     * Index-aligned with mTitles: entry i is the fragment shown under title i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Last selected page, 0 to 2. initTab restores it, so a rebuild from onNewIntent keeps the
     * user on the same tab.
     */
    private int currentPosition = 0;

    /**
     * Replaced by a new dialog on each successful rule fetch.
     */
    private ComposeRuleDialog ruleDialog;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setShowSubTitle(true);
        setTitle("合成任务");
        initTab();
        setListener();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_nfts_list;
    }

    @Override
    public void getInitData() {
        // Turns the subtitle slot into a gray 14sp "rules" button with an icon on its left.
        mSubtitle.setText("规则");
        mSubtitle.setTextColor(Color.parseColor("#999999"));
        mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_compose_title);
        mSubtitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mSubtitle.setCompoundDrawablePadding(4);
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRule();
            }
        });
    }

    /**
     * Fetches the config value stored under "merge_rule" and shows it in a ComposeRuleDialog.
     * Errors go to the subscriber's default handling unchanged.
     */
    private void getRule() {
        RequestClient.getInstance().GetConfigValue("merge_rule")
                .subscribe(new ProgressSubscriber<ValueModel>(this,false) {
                    @Override
                    public void onNext(ValueModel model) {
                        ruleDialog = new ComposeRuleDialog(ComposeTaskActivity.this,model.getValue());
                        ruleDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds both lists and a fresh adapter. currentPosition is kept, so the same page is
        // selected again.
        initTab();
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Page 2 is the records tab. Example: with an empty token, tapping it opens
                // CodeLoginActivity and leaves both the pager and currentPosition as they were.
                if (position==2&& StringUtils.isEmpty(UserData.getInstance().getToken())){
                    JugeAndOpenActivity(CodeLoginActivity.class);
                }else {
                    viewPager.setCurrentItem(position);
                    currentPosition = position;
                }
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
                // Swipes update currentPosition too, so onResume and initTab see the page the user
                // actually reached.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        // Clearing first keeps repeated calls from onNewIntent at exactly three entries, instead
        // of growing to six, nine and so on.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("进行中");
        mTitles.add("已结束");
        mTitles.add("合成记录");
        // The int argument matches the tab index: 0 in progress, 1 ended, 2 records.
        mFragments.add(ComposeTaskFragment.newInstance(0,false));
        mFragments.add(ComposeTaskFragment.newInstance(1,false));
        mFragments.add(ComposeTaskFragment.newInstance(2,false));

        HsScrollViewPagerAdapter mAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        if (mFragments.size() < 1) {
            return;
        }

        viewPager.setAdapter(mAdapter);
        mSlidingTab.setTabSpaceEqual(true);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Suppose page 2 is current when the screen resumes and there is still no token, for
        // example after leaving the login screen without signing in. The pager then moves to page
        // 0, and onPageSelected resets currentPosition to 0.
        if (currentPosition==2&&StringUtils.isEmpty(UserData.getInstance().getToken())){
            viewPager.setCurrentItem(0);
        }
    }
}
