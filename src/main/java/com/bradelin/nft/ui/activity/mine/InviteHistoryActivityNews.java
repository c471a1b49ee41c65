/*
 * Shows invite records as two tabs, each an InviteHistoryFragmentNews built with type 0 or 3,
 * under a shared search box. initTab asks for page 1 with type 0 and, inside that success, with
 * type 3, using only each total for the tab titles. initTabMain builds the pager only after both
 * requests succeed, so if either fails no tabs are set up. Search text is never sent from here
 * directly: it is posted on the default EventBus as an EventBusBean tagged
 * "InviteHistoryFragmentNews". currentPosition follows tab taps and swipes, so a rebuild of the
 * tabs reselects the same page.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.InviteModel;
import com.bradelin.nft.ui.callback.IInviteHistoryNewsView;
import com.bradelin.nft.ui.fragment.mine.InviteHistoryFragmentNews;
import com.bradelin.nft.ui.presenter.InviteHistoryNewsPresenter;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InviteHistoryActivityNews extends BaseActivity implements TextView.OnEditorActionListener, IInviteHistoryNewsView {

    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search_subject)
    ImageView ivClearText;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();// 标题

    private InviteHistoryNewsPresenter inviteHistoryNewsPresenter;

    /**
     * Updated by tab taps and swipes, and read by initTabMain so a rebuilt pager, e.g. after
     * onNewIntent, reopens the same page.
     */
    private int currentPosition = 0;//当前页面下标

    /**
     * These titles are used as they are only until initTab replaces them with the title followed
     * by the total in full-width parentheses.
     */
    private String titleStr1 = "邀请人数";
    private String titleStr2 = "已实名";

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("邀请记录");

        // The presenter is created and handed this view here, but nothing else in this class calls
        // it.
        inviteHistoryNewsPresenter = new InviteHistoryNewsPresenter(this);
        inviteHistoryNewsPresenter.setMIInviteHistoryNewsView(this);
        initTab();
        setListener();
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box posts an event, with an empty keyword; typed text is posted
                // only when the search action fires.
                if (editable.length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                    //搜索框为空时显示所有数据
                    EventBus.getDefault().post(new EventBusBean("InviteHistoryFragmentNews", etSearch.getText().toString()));
                }
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running initTab fetches both totals again and rebuilds the tabs, so the counts are
        // refreshed each time a new intent arrives.
        initTab();
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting position 2 without a stored token opens CodeLoginActivity and returns,
                // so neither the pager nor currentPosition changes.
                if (position == 2 && StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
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
                // Swipes update currentPosition as well, so it matches the visible page however
                // the page was changed.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                // setText("") also fires afterTextChanged, which posts an event with the same
                // empty keyword.
                EventBus.getDefault().post(new EventBusBean("InviteHistoryFragmentNews", etSearch.getText().toString()));
            }
        });
    }


    private void initTab() {
        // Page 1 with size 10 and an empty keyword; only getTotal is read from the response and
        // the list itself is ignored.
        RequestClient.getInstance().getInviteList(1, 10, "", 0)
                .subscribe(new ProgressSubscriber<InviteModel>(this, true) {
                    @Override
                    public void onNext(InviteModel inviteModel) {
                        titleStr1 = "邀请人数（" + inviteModel.getTotal() + "）";
                        // Nesting the second request means titleStr1 is set before titleStr2, and
                        // initTabMain runs only after both requests have succeeded.
                        RequestClient.getInstance().getInviteList(1, 10, "", 3)
                                .subscribe(new ProgressSubscriber<InviteModel>(InviteHistoryActivityNews.this, true) {
                                    @Override
                                    public void onNext(InviteModel inviteModel) {
                                        titleStr2 = "已实名（" + inviteModel.getTotal() + "）";
                                        // runOnUiThread makes the pager and tab changes run on the
                                        // main thread, whichever thread delivers onNext.
                                        InviteHistoryActivityNews.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                initTabMain();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initTabMain() {
        // Clearing both lists first keeps repeated calls from onNewIntent from doubling the tabs;
        // titles and fragments are added in the same order so index 0 pairs type 0 with titleStr1,
        // and index 1 pairs type 3 with titleStr2.
        mTitles.clear();
        mFragments.clear();
        mTitles.add(titleStr1);
        mTitles.add(titleStr2);

        mFragments.add(InviteHistoryFragmentNews.newInstance(0, false));
        mFragments.add(InviteHistoryFragmentNews.newInstance(3, false));

        HsScrollViewPagerAdapter adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(adapter);
        mSlidingTab.setTabSpaceEqual(true);
        mSlidingTab.setViewPager(viewPager);
        // Reselects the stored page, which is 0 on first load.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_history_new;
    }

    /**
     * Left empty because the first load is started by initTab from onCreateNew.
     */
    @Override
    public void getInitData() {
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LogUtils.i("onEditorAction");
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty box consumes the action without posting; emptying the box already posts an
            // empty keyword through afterTextChanged.
            if (StringUtils.isEmpty(etSearch.getText().toString())) {
                return true;
            }
            // 关闭键盘
            hideKeyboard(etSearch);

            EventBus.getDefault().post(new EventBusBean("InviteHistoryFragmentNews", etSearch.getText().toString()));
            return true;
        }
        return false;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
