/*
 * Shows one creator's profile. It reads the creator id from the launching intent, fetches the
 * profile once, and fills the header, follower counts, follow button, optional 3D-space card and a
 * tab pager from that single response. The follow button and the count text share state:
 * followState decides whether a tap follows or unfollows, and each successful request updates the
 * button and moves the displayed count by one. The tab strip and the ViewPager are linked both
 * ways. The tabs can only be built after the profile arrives, because every page fragment needs
 * the user id taken from the response.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.activity.home.WebViewShowroomActivity;
import com.bradelin.nft.ui.activity.setting.MyCreatorActivity;
import com.bradelin.nft.ui.activity.setting.MyFansActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.CreatorInfoModel;
import com.bradelin.nft.ui.fragment.creator.CreatorDetailFragment;
import com.bradelin.nft.ui.fragment.creator.CreatorSocialFragment;
import com.bradelin.nft.ui.fragment.creator.CreatorSubjectFragment;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TextViewSuffixWrapper;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundImageview;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CreatorDetailActivity extends BaseActivity {

    @BindView(R.id.iv_creator_head)
    RoundImageview rivHead;
    @BindView(R.id.tv_creator_name)
    TextView tvName;
    @BindView(R.id.tv_follower)
    TextView tvFollowNum;
    @BindView(R.id.tv_creator_des)
    TextView tvCreatorDes;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.iv_verified)
    ImageView ivVerified;

    @BindView(R.id.tv_followed)
    TextView tvFollowed;

    @BindView(R.id.rely_dimensional_space)
    RelativeLayout relyDimensionalSpace;


    @BindView(R.id.tv_dimen_spacenumber)
    TextView tvDimenSpacenumber;

    @BindView(R.id.tv_dimenspace_friends)
    TextView tvDimenspaceFriends;

    /**
     * Last profile response. The 3D-space click handler reads it later, so it stays null until the
     * profile request succeeds.
     */
    private CreatorInfoModel mPublicmodel;

    /**
     * True when the viewer currently follows this creator. Only the success callbacks of follow
     * and cancelFollow change it after loading, so a failed request leaves it as it was.
     */
    private boolean followState; //初始化关注

    /**
     * Set only when the profile reports mutual follow (isFollow 2) and never cleared. After an
     * unfollow and a new follow, the button therefore reads 互相关注 again.
     */
    private boolean beFollowed; //初始化被关注

    /**
     * Id passed in as the creator_id extra. The profile request uses it, and the follower and
     * following lists open only when it is empty.
     */
    private String userId;

    /**
     * User id taken from the profile response. Every tab fragment and both follow requests use
     * this value rather than userId.
     */
    private String innerUserId;

    /**
     * initTab appends pages and titles in the same order, so index i of mTitles names the fragment
     * at index i of mFragments.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    /**
     * Index of the selected page, kept in step by both the tab-select listener and the page-change
     * listener.
     */
    private int currentPosition = 0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The layout supplies its own back button (iv_back), so the default title bar is turned
        // off.
        setShowTitleBar(false);
        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(false).init();

        userId = getIntent().getStringExtra("creator_id");
        // The listeners only link the tab strip and the pager, so they can be attached before any
        // tabs exist; initTab gives the pager its adapter later.
        setListener();
    }

    /**
     * 设置是否开启查看更多功能
     *
     * @param content
     */
    private void setEnableMore(String content) {
        // Wraps the description view so long text can be shortened with a "...全部" suffix. A tap
        // anywhere on the description calls toggle to switch between the two forms.
        TextViewSuffixWrapper wrapper = new TextViewSuffixWrapper(tvCreatorDes);
        wrapper.setMainContent(content);
        wrapper.setSuffix("...全部");
        // Positions 3 to 5 of the suffix fall on the two characters after the three dots, so only
        // 全部 is coloured white. Its own click listener does nothing, which leaves taps to the
        // text-view listener below.
        wrapper.suffixColor(3, 5, R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        wrapper.collapse(false);
        tvCreatorDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrapper.toggle();
            }
        });
    }

    @Override
    public void getInitData() {
        getCreatorInfo();
    }

    /**
     * Loads the profile for userId and binds every header view from the one response. Nothing else
     * in the class triggers a reload.
     */
    private void getCreatorInfo() {
        RequestClient.getInstance().getUserHomeInfo(userId)
                .subscribe(new ProgressSubscriber<CreatorInfoModel>(this, false) {
                    @Override
                    public void onNext(CreatorInfoModel model) {
                        mPublicmodel = model; //对临时变量值赋值 方便跳转UTONMOS 3D空间传参

                        Glide.with(CreatorDetailActivity.this).load(model.getAvatar()).error(R.drawable.icon_default_head)
                                .placeholder(R.drawable.icon_default_head).into(rivHead);
                        tvName.setText(model.getNickName());
                        // Only artistState 1 keeps the verified badge. Any other value hides it,
                        // and no code here shows it again.
                        if (model.getArtistState() != 1) {
                            ivVerified.setVisibility(View.GONE);
                        }
                        // innerUserId must be assigned before initTab runs, because initTab passes
                        // it to every fragment it creates.
                        innerUserId = model.getUserId();
                        initTab(model.getIsArtist());

                        // tv_follower shows attentionTotal and tv_followed shows followTotal.
                        // follow and cancelFollow later add or subtract one from the tv_follower
                        // text.
                        tvFollowNum.setText(model.getAttentionTotal() + "");
                        tvFollowed.setText(model.getFollowTotal() + "");

                        tvCreatorDes.setText(model.getDescription());
                        // The text is set directly and then handed to the suffix wrapper, which
                        // works on the same view.
                        setEnableMore(model .getDescription());
                        //1 表示已关注 2 表示互相关注 4 不显示关注按钮 其余表示未关注
                        if (model.getIsFollow() == 1) {
                            // Following only: beFollowed stays false, so an unfollow followed by a
                            // new follow shows 已关注.
                            followState = true;
                            btnFollow.setText("已关注");
                            btnFollow.setBackground(getResources().getDrawable(R.drawable.shape_79797a_radius_13));
                        } else if (model.getIsFollow() == 2) {
                            beFollowed = true;
                            followState = true;
                            btnFollow.setText("互相关注");
                            btnFollow.setBackground(getResources().getDrawable(R.drawable.shape_79797a_radius_13));
                        } else if (model.getIsFollow() == 4) {
                            // The button is hidden and followState keeps its default false, but
                            // the button can no longer be tapped.
                            btnFollow.setVisibility(View.GONE);
                        } else {
                            followState = false;
                            btnFollow.setText("关注");
                            btnFollow.setBackground(getResources().getDrawable(R.drawable.shape_gold_radius_13));
                        }

                        // The 3D-space card appears only when spaceViewUrl has more than one
                        // character, spaceSeenType is "2" and spaceIsDown is "1". Every other
                        // combination hides it.
                        if (model.getSpaceViewUrl() != null && model.getSpaceViewUrl().length() > 1) {
                            if (StringUtils.equals("2", mPublicmodel.getSpaceSeenType()) && StringUtils.equals("1", mPublicmodel.getSpaceIsDown())) {
                                relyDimensionalSpace.setVisibility(View.VISIBLE);
                                tvDimenSpacenumber.setText("NO:"+model.getSpaceNumber());
                                // Nicknames longer than 8 characters are cut to their first 8 and
                                // followed by "...". A 10-character name, for example, shows 8
                                // characters, then "...的3D空间".
                                if (model !=null && model.getUserNickName() != null && model.getUserNickName().length()>8) {
                                    tvDimenspaceFriends.setText("藏友"+model.getUserNickName().substring(0, 8) + "...的3D空间");
                                } else {
                                    tvDimenspaceFriends.setText("藏友"+model.getUserNickName() + "的3D空间");
                                }
                            } else relyDimensionalSpace.setVisibility(View.GONE);
                        } else {
                            relyDimensionalSpace.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to ProgressSubscriber's own handling, and the views keep
                        // whatever they showed before.
                        super.onError(e);
                    }
                });
    }

    private void setListener() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; a swipe reaches currentPosition through
                // onPageSelected below.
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

    /**
     * Builds three tabs for every creator and a fourth, 发行作品, only when isArtist is 1. The second
     * and third pages are the same fragment type, told apart by its boolean flag (false for
     * collected works, true for created works).
     */
    private void initTab(int isArtist) {
        mTitles.add("作者动态");
        mTitles.add("收藏作品");
        mTitles.add("创作作品");
        if (isArtist == 1) {
            mTitles.add("发行作品");
        }
        mFragments.add(CreatorSocialFragment.newInstance(innerUserId));
        mFragments.add(CreatorDetailFragment.newInstance(innerUserId, false));
        mFragments.add(CreatorDetailFragment.newInstance(innerUserId, true));
        if (isArtist == 1) {
            mFragments.add(CreatorSubjectFragment.newInstance(innerUserId, false));
        }
        // The adapter receives both lists together, so their lengths must stay equal.
        HsScrollViewPagerAdapter adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // The pager must already have its adapter when setViewPager links the tab strip to it. The
        // first page is then selected and currentPosition reset to match.
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
    }

    /**
     * Five views route here. This list must match the click listeners set up in
     * CreatorDetailActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.btn_follow, R.id.tv_follower, R.id.tv_followed,R.id.rely_dimensional_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_followed://关注数量
                // The following list opens only when no creator_id extra was given; when an id is
                // set, the tap does nothing.
                if (StringUtils.isEmpty(userId)) {
                    openActivity(MyCreatorActivity.class);
                }
                break;
            case R.id.tv_follower://被关注数量

                // Same rule as above. The fans list receives innerUserId from the profile
                // response.
                if (StringUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, MyFansActivity.class).putExtra("userId", innerUserId ));
                }
                break;
            case R.id.btn_follow:
                // Without a login token, the tap goes to the login screen and returns before any
                // follow request, so followState is untouched.
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    startActivity(new Intent(this, CodeLoginActivity.class));
                    return;
                }
                // followState decides the direction: true sends an unfollow, false sends a follow.
                if (followState) {
                    cancelFollow();
                } else {
                    follow();
                }
                break;
                case R.id.rely_dimensional_space:
                // The showroom opens only when spaceStatus is "3"; any other status shows a toast
                // asking the user to try later. isFollow is sent in string form, so 2 becomes "2".
                if (StringUtils.equals("3",mPublicmodel.getSpaceStatus())){
                    startActivity(new Intent(this, WebViewShowroomActivity.class)
                            .putExtra("url", mPublicmodel.getSpaceViewUrl())
                            .putExtra("title", "UTONMOS-3D数字空间")
                            .putExtra("IsFollow", mPublicmodel.getIsFollow()+"")
                            .putExtra("SpaceEditUrl", mPublicmodel.getSpaceEditUrl()));
                }else ToastUtils.showToastShort("正在为您建造专属3D空间，首次登录，数据正在同步中，请稍后再试哦！");
                break;
                default:
                    break;
        }
    }

    /**
     * Sends a follow for innerUserId. Only on success does it mark the state as followed, pick the
     * label from beFollowed and add one to the count shown in tvFollowNum, so "12" becomes "13".
     */
    private void follow() {
        RequestClient.getInstance().followCreator(innerUserId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        followState = true;
                        if (beFollowed) {
                            btnFollow.setText("互相关注");
                        } else {
                            btnFollow.setText("已关注");
                        }
                        // The count is rebuilt from the view's own text, so that text must still
                        // hold a plain integer string at this point.
                        tvFollowNum.setText((Integer.valueOf(tvFollowNum.getText().toString()) + 1) + "");
                        btnFollow.setBackground(getResources().getDrawable(R.drawable.shape_79797a_radius_13));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The reverse of follow. On success it clears followState, restores the gold 关注 button and
     * subtracts one from the displayed count, so "13" becomes "12". beFollowed is left as it was.
     */
    private void cancelFollow() {
        RequestClient.getInstance().cancelFollowCreator(innerUserId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        followState = false;
                        btnFollow.setText("关注");
                        tvFollowNum.setText((Integer.parseInt(tvFollowNum.getText().toString()) - 1) + "");
                        btnFollow.setBackground(getResources().getDrawable(R.drawable.shape_gold_radius_13));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Layout id for this screen. It must contain every id looked up in
     * CreatorDetailActivity_ViewBinding, or binding fails.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_creator_detail;
    }
}
