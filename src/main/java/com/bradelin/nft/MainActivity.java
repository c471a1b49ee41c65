/*
 * Hosts the app's four bottom tabs and the media players. onCreateNew builds or restores the four
 * tab fragments into an ordered list, hands it to FragmentTabAdapter and registers a listener that
 * restyles the tab bar, while onSaveInstanceState stores those fragments under fixed keys for the
 * next restore. getInitData sets up the video and music players and the verification dialog,
 * onResume refetches the user profile each time the screen returns, and onDestroy releases the
 * players. Back works as press-twice-to-exit, and onGetArtistState routes a creator state to the
 * create or apply screens.
 */
package com.bradelin.nft;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.adapter.FragmentTabAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.arts.ApplyCommonActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.activity.nft.NftsAudioDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsVideoDetailActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.callback.IMainView;
import com.bradelin.nft.ui.fragment.HomeMallFragment;
import com.bradelin.nft.ui.fragment.HomeMineFragment;
import com.bradelin.nft.ui.fragment.HomePageFragment;
import com.bradelin.nft.ui.fragment.social.HomeSocialFragment;
import com.bradelin.nft.ui.presenter.MainPresenter;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.PrefUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.VerifyDialog;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicInitializeCallBack;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.model.MusicPlayerConfig;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.manager.VideoWindowManager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements IMainView {

    /**
     * Bundle keys under which onSaveInstanceState stores each tab fragment and onCreateNew reads
     * it back; the social fragment uses SUBJECT_KEY.
     */
    private static final String HOME_KEY = "homePageFragment";
    private static final String MALL_KEY = "homeMallFragment";
    private static final String MINE_KEY = "homeMineFragment";
    private static final String SUBJECT_KEY = "homeSubjectFragment";

    private HomePageFragment homePageFragment;
    private HomeMallFragment homeMallFragment;
    private HomeSocialFragment homeSocialFragment;
    private HomeMineFragment homeMineFragment;

    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.iv_tab_home_page)
    ImageView ivTabHomePage;
    @BindView(R.id.tv_tab_home_page)
    TextView tvTabHomePage;
    @BindView(R.id.ll_tab_home_page)
    LinearLayout llTabHomePage;
    @BindView(R.id.iv_tab_home_mall)
    ImageView ivTabHomeMall;
    @BindView(R.id.tv_tab_home_mall)
    TextView tvTabHomeMall;

    @BindView(R.id.iv_tab_home_social)
    ImageView ivTabHomeSocial;
    @BindView(R.id.tv_tab_home_social)
    TextView tvTabHomeSocial;

    @BindView(R.id.iv_tab_home_mine)
    ImageView ivTabHomeMine;
    @BindView(R.id.tv_tab_home_mine)
    TextView tvTabHomeMine;
    @BindView(R.id.ll_tab_home_mine)
    LinearLayout llTabHomeMine;
    @BindView(R.id.ll_bottomLayout)
    LinearLayout llBottomLayout;
    /**
     * Tab fragments in tab-index order; if this is empty when onResume runs, the activity
     * relaunches itself.
     */
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    private MainPresenter presenter;
    /**
     * Real name and ID number copied from the latest profile response in getUserInfo.
     */
    private String real_name;

    private String idcard_num;
    private VerifyDialog verifyDialog;
    /**
     * Static, so the pending-exit state is shared by every instance; it is set on the first back
     * press and cleared by mHandler two seconds later.
     */
    private static boolean isExit = false;
    /**
     * Marks that onResume is replacing this instance with a new one.
     */
    private boolean isRelaunching = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(false).init();
        // The list order must be page, mall, social, mine, because the list index is the tab index
        // used by setCurrentFragment and OnTabChanged. A tab never shown is not saved, so it is
        // created anew on restore and the indices never shift.
        fragments = new ArrayList<>();
        // Any exception during fragment setup is printed and swallowed; if that leaves the list
        // empty, onResume relaunches the activity.
        try {
            // A restore pulls each fragment back from the fragment manager by key and creates a
            // fresh one for any key that was not saved, so all four are added.
            if (savedInstanceState != null) {
                homePageFragment = (HomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, HOME_KEY);
                homeMallFragment = (HomeMallFragment) getSupportFragmentManager().getFragment(savedInstanceState, MALL_KEY);
                homeSocialFragment = (HomeSocialFragment) getSupportFragmentManager().getFragment(savedInstanceState, SUBJECT_KEY);
                homeMineFragment = (HomeMineFragment) getSupportFragmentManager().getFragment(savedInstanceState, MINE_KEY);
                if (homePageFragment == null) homePageFragment = new HomePageFragment();
                if (homeMallFragment == null) homeMallFragment = new HomeMallFragment();
                if (homeSocialFragment == null) homeSocialFragment = new HomeSocialFragment();
                if (homeMineFragment == null) homeMineFragment = new HomeMineFragment();
                addToList(homePageFragment);
                addToList(homeMallFragment);
                addToList(homeSocialFragment);
                addToList(homeMineFragment);
            } else {
                createFragments();
            }
            // The adapter shows the fragments inside fl_layout and starts on index 0, the home
            // page.
            tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_layout);
            tabAdapter.setCurrentFragment(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();
        presenter = new MainPresenter(this);
        presenter.setiApplyView(this);
        presenter.initOss();
    }

    /**
     * On a fresh start the add order, not the creation order, sets the tab indices: page 0, mall
     * 1, social 2, mine 3.
     */
    private void createFragments() {
        homePageFragment = new HomePageFragment();
        homeMallFragment = new HomeMallFragment();
        homeMineFragment = new HomeMineFragment();
        homeSocialFragment = new HomeSocialFragment();
        fragments.add(homePageFragment);
        fragments.add(homeMallFragment);
        fragments.add(homeSocialFragment);
        fragments.add(homeMineFragment);
    }

    /**
     * 只有在fragment不为null的情况才添加
     */
    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }

    /**
     * Delegates to the two-argument form with a null persistable bundle, so both system entry
     * points save the same fragments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        onSaveInstanceState(outState, null);
    }

    /*保存当前界面状态*/
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outState) {
        // isAdded guards each putFragment, which needs a fragment attached to this fragment
        // manager.
        if (homePageFragment != null && homePageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState, HOME_KEY, homePageFragment);
        }
        if (homeMineFragment != null && homeMineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState, MINE_KEY, homeMineFragment);
        }
        if (homeMallFragment != null && homeMallFragment.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState, MALL_KEY, homeMallFragment);
        }
        if (homeSocialFragment != null && homeSocialFragment.isAdded()) {
            getSupportFragmentManager().putFragment(savedInstanceState, SUBJECT_KEY, homeSocialFragment);
        }
        // This calls the parent's one-argument save, not this class's, so control does not loop
        // back into the delegating override.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void getInitData() {
        // The players configured here are the ones onDestroy releases.
        initConfig();
        verifyDialog = new VerifyDialog(this);
        // Tapping verify in the dialog opens VerifiedInfoActivity and closes the dialog; the
        // dialog itself is shown from getUserInfo.
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View v) {
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });
    }

    @OnClick({R.id.ll_tab_home_page, R.id.ll_tab_home_mall, R.id.ll_tab_home_social, R.id.ll_tab_home_mine})
    public void onViewClicked(View view) {
        // Maps each bottom tab layout to its fragment index in the list built by onCreateNew.
        switch (view.getId()) {
            case R.id.ll_tab_home_page:
                tabAdapter.setCurrentFragment(0);
                break;
            case R.id.ll_tab_home_mall:
                tabAdapter.setCurrentFragment(1);
                break;
            case R.id.ll_tab_home_social:
                tabAdapter.setCurrentFragment(2);
                break;
            case R.id.ll_tab_home_mine:
                tabAdapter.setCurrentFragment(3);
                break;
        }
    }

    /**
     * Lets other code switch tabs with the same 0 to 3 indices used by the bottom bar.
     */
    public void changeTab(int tab) {
        tabAdapter.setCurrentFragment(tab);
    }

    /**
     * 打开申请页面
     */
    public void openApplyActivity(int errorCode) {
        // The code travels as the apply_state extra; onGetArtistState sends 1, 2 or 3.
        Intent intent = new Intent();
        intent.putExtra("apply_state", errorCode);
        intent.setClass(this, ApplyCommonActivity.class);
        startActivity(intent);
    }

    protected void initListener() {
        // On each change all four tabs are reset to grey text and unselected icons, then only the
        // one matching the new index gets the highlight colour and selected icon; an index outside
        // 0 to 3 leaves every tab unselected.
        tabAdapter.setOnTabChangeListener(new FragmentTabAdapter.OnTabChangeListener() {
            @Override
            public void OnTabChanged(int id) {
                tvTabHomePage.setTextColor(getResources().getColor(R.color.color_79797A));
                tvTabHomeMall.setTextColor(getResources().getColor(R.color.color_79797A));
                tvTabHomeSocial.setTextColor(getResources().getColor(R.color.color_79797A));
                tvTabHomeMine.setTextColor(getResources().getColor(R.color.color_79797A));
                ivTabHomePage.setImageResource(R.mipmap.icon_home_page_unselect);
                ivTabHomeMall.setImageResource(R.mipmap.icon_home_mall_unselect);
                ivTabHomeSocial.setImageResource(R.mipmap.icon_home_social_unselect);
                ivTabHomeMine.setImageResource(R.mipmap.icon_home_mine_unselsect);
                switch (id) {
                    case 0:
                        tvTabHomePage.setTextColor(getResources().getColor(R.color.color_ffdfbf97));
                        ivTabHomePage.setImageResource(R.mipmap.icon_home_page_select);
                        break;
                    case 1:
                        tvTabHomeMall.setTextColor(getResources().getColor(R.color.color_ffdfbf97));
                        ivTabHomeMall.setImageResource(R.mipmap.icon_home_mall);
                        break;
                    case 2:
                        tvTabHomeSocial.setTextColor(getResources().getColor(R.color.color_ffdfbf97));
                        ivTabHomeSocial.setImageResource(R.mipmap.icon_home_social_select);
                        break;
                    case 3:
                        tvTabHomeMine.setTextColor(getResources().getColor(R.color.color_ffdfbf97));
                        ivTabHomeMine.setImageResource(R.mipmap.icon_home_mine_select);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to the default handling; exit decides between warning and closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: back at 0 s shows the toast and sets isExit; back again at 1.5 s finishes the
        // splash activity and this one; a press at 2.5 s would only show the toast again, because
        // the handler has already cleared the flag.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, getString(R.string.return_desktop_tip), Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManagerUtils.getInstance().finishSpalshActivity();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is refetched on every resume, so returning from another screen such as
        // verification refreshes the cached user.
        getUserInfo();
        // An empty fragment list means setup failed in onCreateNew; the activity replaces itself,
        // and isRelaunching keeps onDestroy from tearing down the players the new instance will
        // use.
        if (fragments == null || fragments.size() == 0) {
            isRelaunching = true;
            finish();
            openActivity(MainActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the players that initConfig sets up from getInitData, unless a relaunch hands
        // them to the new instance.
        super.onDestroy();
        if (isRelaunching) {
            return;
        }
        // 视频播放器
        VideoPlayerManager.getInstance().onDestroy();
        VideoWindowManager.getInstance().onDestroy();
        // unInitialize receives this activity, the same one passed to initialize in initConfig.
        MusicPlayerManager.getInstance().unInitialize(this);

    }

    /**
     * These calls assume homeMallFragment is set, as onCreateNew always leaves it.
     */
    public void changeMallTab(int currentindex) {
        homeMallFragment.changeTab(currentindex);
    }

    public void getSellingHot() {
        homeMallFragment.getSellingHot();
    }

    public void getWaitNew() {
        homeMallFragment.getWaitNew();
    }

    public void getSellingNew() {
        homeMallFragment.getSellingNew();
    }

    @Override
    public void onGetArtistState(int state) {
        // Status is compared as text, so an int or string 3 both count as verified; any other
        // status gets a toast and is sent to VerifiedInfoActivity with from_type 1.
        if (StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
            // Creator state codes: 1 opens creation with release_type 1, while 21, 3 and 22 open
            // the apply screen with apply_state 1, 2 and 3; any other value only shows a toast.
            if (state == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("release_type", 1);
                JugeAndOpenActivity(CreateNftsActivity.class, bundle);
            } else if (state == 21) {
                openApplyActivity(1);
            } else if (state == 3) {
                openApplyActivity(2);
            } else if (state == 22) {
                openApplyActivity(3);
            } else {
                ToastUtils.showToastShort("未获取到创作者状态!");
            }
        } else {
            ToastUtils.showCenterToast("请您先完成实名验证");
            Bundle bundle = new Bundle();
            bundle.putInt("from_type", 1);
            JugeAndOpenActivity(VerifiedInfoActivity.class, bundle);
        }
    }

    public void getUserInfo() {
        // Only success is handled: onNext stores the model in UserData and caches its fields and
        // invite URL, while errors are ignored and the previous values stay.
        RequestClient.getInstance().getUserInfo()
                .subscribe(new ProgressSubscriber<UserModel>(this, false) {
                    @Override
                    public void onNext(UserModel model) {
                        UserData.getInstance().setUserModel(model);
                        real_name = model.getRealName();
                        idcard_num = model.getIDCardNumber();
                        Constant.UserInviteUrl = model.getUserInviteUrl();
                        // The first-entry flag is cleared when the prompt fires, so an unverified
                        // user sees the verify dialog once per flag; verifyDialog must already
                        // exist from getInitData when a response reaches this branch.
                        if (PrefUtils.getBoolean("EXISTS_FIRST_INTO", false) && !StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
                            PrefUtils.setBoolean("EXISTS_FIRST_INTO", false);
                            // Skipped if the activity has been destroyed by the time the response
                            // arrives, so no dialog is shown on a dead screen.
                            if (!isDestroy(MainActivity.this))
                                verifyDialog.showDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Configures both player singletons: video loops and uses NftsVideoDetailActivity as its
     * player screen; each track reported by the music player is written to the history cache; and
     * after initialization the floating jukebox window appears only if a track is already current.
     */
    private void initConfig() {
        // 视频播放器
        VideoPlayerManager.getInstance().setLoop(true).setPlayerActivityClassName(NftsVideoDetailActivity.class.getCanonicalName());

        // 音频播放器
        MusicPlayerConfig config = MusicPlayerConfig.Build().setDefaultAlarmModel(0).setDefaultPlayModel(0);
        MusicPlayerManager.getInstance().init(getApplicationContext()).setMusicPlayerConfig(config)
                .setNotificationEnable(true).setLockForeground(true)
                .setPlayerActivityName(NftsAudioDetailActivity.class.getCanonicalName())
                .setLockActivityName(null)
                .setPlayInfoListener(new MusicPlayerInfoListener() {
                    @Override
                    public void onPlayMusiconInfo(BaseAudioInfo info, int all) {
                        SqlLiteCacheManager.getInstance().insertHistroyAudio(info);
                    }
                })
                .initialize(this, new MusicInitializeCallBack() {
                    @Override
                    public void onSuccess() {
                        if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                            MusicPlayerManager.getInstance().createWindowJukebox();
                        }
                    }
                });
    }
}
