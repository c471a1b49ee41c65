/*
 * The "mine" tab screen: it shows the user's profile, balance, order and NFT counts, invitation
 * figures and a 3D-space card, plus a four-column grid of ten shortcut tiles. The grid and a
 * MinePresenter are set up once in initView. On every resume with a stored token, the cached
 * balance is shown and the presenter is asked for user info and balance, and the results come back
 * through the IMineView methods onLoginSuccess, onGetBalance and onGetExtra. onGetExtra stores
 * meExtraModel and sets openExplainType, and the click handlers for priority purchase and the 3D
 * card read both, so their behaviour depends on that data having arrived.
 */
package com.bradelin.nft.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.MyCenterRelativeAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.activity.arts.ApplyCommonActivity;
import com.bradelin.nft.ui.activity.home.WebViewShowroomActivity;
import com.bradelin.nft.ui.activity.mine.CopyrightActivity;
import com.bradelin.nft.ui.activity.mine.InviteActivity;
import com.bradelin.nft.ui.activity.mine.InviteHistoryActivityNews;
import com.bradelin.nft.ui.activity.mine.InviteProfitActivity;
import com.bradelin.nft.ui.activity.mine.MyWalletActivity;
import com.bradelin.nft.ui.activity.mine.RechargeActivity;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.activity.nft.MyNftsListActivity;
import com.bradelin.nft.ui.activity.order.MyOrderListActivity;
import com.bradelin.nft.ui.activity.setting.AboutOursActivity;
import com.bradelin.nft.ui.activity.setting.FeedbackActivity;
import com.bradelin.nft.ui.activity.setting.HelperActivity;
import com.bradelin.nft.ui.activity.setting.MyCollectActivity;
import com.bradelin.nft.ui.activity.setting.MyCreatorActivity;
import com.bradelin.nft.ui.activity.setting.MyLikeActivity;
import com.bradelin.nft.ui.activity.setting.SettingActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedStatusActivity;
import com.bradelin.nft.ui.bean.AppSpace3dModel;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.ui.bean.MineRelativeBean;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.presenter.IMineView;
import com.bradelin.nft.ui.presenter.MinePresenter;
import com.bradelin.nft.utils.AwaitReceiveExplainDialog;
import com.bradelin.nft.utils.OpenConditionExplainDialog;
import com.bradelin.nft.utils.PriorityPurchaseDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.widget.FrescoImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Is both the IMineView the presenter reports to and the item-click listener for the shortcut
 * grid, so one instance handles data updates and taps.
 */
public class HomeMineFragment extends BaseFragment implements IMineView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.fiv_user_head)
    FrescoImageView fivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_nfts_num)
    TextView tvNftsNum;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_invite_cashout)
    TextView tvInviteCashOut;
    @BindView(R.id.tv_invite_income)
    TextView tvInviteIncome;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite_profit)
    TextView tvInviteProfit;
    @BindView(R.id.tv_my_home)
    TextView tvMyHome;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.rl_setting)
    LinearLayout rlSetting;

    private MyCenterRelativeAdapter relativeAdapter;
    /**
     * Tile models for the grid, appended to in initView from mName and mIcon; the list is not
     * cleared before appending.
     */
    private List<MineRelativeBean> mData = new ArrayList<>();
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.img_first_purchase)
    ImageView imgFirstPurchase;
    @BindView(R.id.tv_dimen_spacenumber)
    TextView tvDimenSpacenumber;
    @BindView(R.id.tv_dimenspace_friends)
    TextView tvDimenspaceFriends;
    @BindView(R.id.layout_3dspace_notopen)
    RelativeLayout layoutDspaceNotopen;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * mName and mIcon are parallel arrays, and index i of each makes tile i, which is also the
     * position onItemClick switches on, so reordering a title means reordering its icon and its
     * switch case too; initView loops over mName.length, so mIcon must be at least as long.
     */
    private String[] mName = {"制证", "版权服务", "实名认证", "账单明细", "我的关注", "关注的作品", "我的点赞", "帮助中心", "意见反馈", "关于我们"};
    private int[] mIcon = {R.mipmap.icon_mine_make, R.mipmap.icon_my_copyright, R.mipmap.icon_new_verified, R.mipmap.icon_new_pay_record, R.mipmap.icon_my_creator, R.mipmap.icon_my_collect, R.mipmap.icon_my_like, R.mipmap.icon_mine_question, R.mipmap.mine_icon_fedback, R.mipmap.icon_new_about_us};

    private MinePresenter minePresenter;
    private String inviteUrl;
    private TwoLineDialog walletPathDialog;
    private String real_name;//用户的真实姓名
    private String idcard_num;//用户的身份证号码
    /**
     * Chooses what a tap on the 3D card does: 1 fetches and shows the opening rule, 2 requests a
     * space from the presenter, 3 opens the space or asks for a refresh; it stays 1 until
     * onGetExtra sets it.
     */
    private int openExplainType = 1;
    private PriorityPurchaseDialog giftDialog;
    private MeExtraModel meExtraModel;
    private String IsFollowState = "1";
    private OpenConditionExplainDialog openConditionExplainDialog;
    private AwaitReceiveExplainDialog awaitReceiveExplainDialog;

    public static HomeMineFragment newInstance() {
        HomeMineFragment fragment = new HomeMineFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created and given this view here, before onResume uses it, so initView
        // must run before the first resume.
        minePresenter = new MinePresenter(mActivity);
        minePresenter.setView(this);
        for (int i = 0; i < mName.length; i++) {
            MineRelativeBean bean = new MineRelativeBean();
            bean.setName(mName[i]);
            bean.setIcon(mIcon[i]);
            mData.add(bean);
        }
        // Four columns, so the ten tiles fill rows of 4, 4 and 2.
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
        relativeAdapter = new MyCenterRelativeAdapter();
        // The adapter is attached to the RecyclerView first, then given the tile list, then this
        // fragment as its click listener.
        relativeAdapter.bindToRecyclerView(mRecycler);
        relativeAdapter.replaceData(mData);
        relativeAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        //判断用户是否登录
        if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
            // With no token only the home-page entry is hidden; the other fields keep whatever
            // they last showed.
            tvMyHome.setVisibility(View.GONE);
        } else {
            // The balance cached in UserData is shown at once, then the presenter is asked for
            // fresh user info and balance, which arrive later through the IMineView methods.
            onGetBalance();
            minePresenter.getUserInfo();
            minePresenter.getBalance();
        }
    }

    /**
     * Wraps content in a plain-text clip labelled "Label" and makes it the system's primary clip,
     * replacing whatever was there.
     */
    public void copyContentToClipboard(String content, Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * ButterKnife sends taps on each listed id here; an id does something only if it is both in
     * this list and handled in the switch, and tv_invite_profit is listed but its case does
     * nothing.
     */
    @OnClick({R.id.ll_invite_code, R.id.tv_invite_cashout_text,
            R.id.tv_nfts_num, R.id.tv_invite_income, R.id.ll_login, R.id.tv_wallet_num, R.id.tv_order_num, R.id.tv_invite_income_text,
            R.id.tv_order, R.id.tv_invite_num, R.id.tv_invite_cashout, R.id.tv_invite_profit, R.id.tv_invite_num_text, R.id.rl_setting, R.id.tv_my_home, R.id.tv_wallet, R.id.tv_invite, R.id.tv_nfts, R.id.layout_3dspace_notopen, R.id.img_first_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_num:
            case R.id.tv_wallet:
                JugeAndOpenActivity(MyWalletActivity.class);
                break;
            case R.id.tv_order_num:
            case R.id.tv_order:
                JugeAndOpenActivity(MyOrderListActivity.class);
                break;
            case R.id.tv_nfts_num:
            case R.id.tv_nfts:
                // The status is turned into a string before comparing with "3", so the check works
                // whatever type getRealNameStatus returns; any other value counts as not verified
                // and opens the verification form.
                if (StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
                    int applyState = UserData.getInstance().getArtistState();
                    // Creator state 1 opens the NFT list; states 21, 3 and 22 open
                    // ApplyCommonActivity with apply_state 1, 2 and 3 respectively; any other
                    // state only shows a toast.
                    if (applyState == 1) {
                        Bundle bundle = new Bundle();
                        // The total is parsed from the count text that onGetExtra writes, so the
                        // tap expects that text to be an integer; text that is not an integer
                        // makes parseInt throw NumberFormatException.
                        bundle.putInt("total", Integer.parseInt(tvNftsNum.getText().toString()));
                        JugeAndOpenActivity(MyNftsListActivity.class, bundle);

                    } else if (applyState == 21) {
                        Intent intent = new Intent();
                        intent.putExtra("apply_state", 1);
                        intent.setClass(getActivity(), ApplyCommonActivity.class);
                        startActivity(intent);
                    } else if (applyState == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("apply_state", 2);
                        intent.setClass(getActivity(), ApplyCommonActivity.class);
                        startActivity(intent);
                    } else if (applyState == 22) {
                        Intent intent = new Intent();
                        intent.putExtra("apply_state", 3);
                        intent.setClass(getActivity(), ApplyCommonActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastShort("未获取到创作者状态!");
                    }
                } else {
                    //没有实名认证
                    JugeAndOpenActivity(VerifiedInfoActivity.class);
                }
                break;
            // Shows the priority-purchase time window; showWalletPath does nothing until
            // onGetExtra has stored meExtraModel.
            case R.id.img_first_purchase:
                //点击优先购提示
                showWalletPath();
                break;
            case R.id.tv_invite:
                //邀请好友
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    // Without a token the tap goes to the code-login screen, started with the
                    // application context.
                    startActivity(new Intent(mActivity.getApplicationContext(), CodeLoginActivity.class));
                } else {
                    // inviteUrl is only set by onGetExtra, so before that data arrives, or when
                    // the server sends none, the toast is shown instead.
                    if (!StringUtils.isEmpty(inviteUrl)) {
                        mActivity.startActivity(new Intent(mActivity, InviteActivity.class).putExtra("inviteUrl", inviteUrl));
                    } else {
                        ToastUtils.showToastShort("该账号无邀请链接");
                    }
                }
                break;
            case R.id.tv_invite_income_text:
            case R.id.tv_invite_income:
            case R.id.tv_invite_cashout_text:
            case R.id.tv_invite_cashout:
                JugeAndOpenActivity(InviteProfitActivity.class);
                break;
            case R.id.tv_invite_num_text:
            case R.id.tv_invite_num:
                //邀请历史
                JugeAndOpenActivity(InviteHistoryActivityNews.class);
                break;
            case R.id.tv_invite_profit:
                break;
            case R.id.ll_invite_code:
                // Copies the code as currently displayed, which onLoginSuccess fills only when the
                // account's canInvite value is "1".
                copyContentToClipboard(tvInviteCode.getText().toString(), mActivity);
                ToastUtils.showToastShort("已复制到剪切板");
                break;
            case R.id.tv_my_home:
                //我的主页
                JugeAndOpenActivity(CreatorDetailActivity.class);
                break;
            case R.id.rl_setting:
                //设置
                JugeAndOpenActivity(SettingActivity.class);
                break;
            // Acts only while there is no token; taps from a logged-in user are ignored.
            case R.id.ll_login:
                //登录
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                }
                break;
            case R.id.layout_3dspace_notopen:
                // Dispatches on the state worked out in onGetExtra; a value other than 1, 2 or 3
                // makes the tap do nothing.
                if (openExplainType == 1) {
                    getRule();
                } else if (openExplainType == 2) {
                    minePresenter.apiAppSpace3d();
                } else if (openExplainType == 3) {
                    // Space status 3 opens the showroom web view with the view URL, a fixed title,
                    // IsFollow "4" and the edit URL; any other status asks the presenter for user
                    // info again and tells the user the space is still being built.
                    if (meExtraModel.getSpaceStatus() == 3) {
                        mActivity.startActivity(new Intent(mActivity, WebViewShowroomActivity.class).putExtra("url", meExtraModel.getSpaceViewUrl()).putExtra("title", "UTONMOS-3D数字空间").putExtra("IsFollow", "4").putExtra("SpaceEditUrl", meExtraModel.getSpaceEditUrl()));
                    } else {
                        minePresenter.getUserInfo();
                        ToastUtils.showToastShort("正在为您建造专属3D空间，首次登录，数据正在同步中，请稍后再试哦！");
                    }
                }
                break;
        }
    }


    @Override
    public void onLoginSuccess(UserModel userModel) {
        // Fills the header from the user model and keeps the real name and ID number in fields so
        // that grid tile 2 can pass them on.
        tvMyHome.setVisibility(View.VISIBLE);
        fivUserHead.setImageURI(userModel.getAvatar());
        tvUserName.setText(userModel.getNickName());
        this.real_name = userModel.getRealName();
        this.idcard_num = userModel.getIDCardNumber();
        // The balance is formatted to two decimals, so 12.5 becomes "12.50"; String.format uses
        // the default locale, so some locales show a comma as the separator.
        tvWalletNum.setText(String.format("%.2f", Double.valueOf(UserData.getInstance().getBalance())));
        // Only shows the invite row when the value is "1"; nothing hides it otherwise, so a row
        // shown earlier stays visible.
        if (userModel.getCanInvite().equals("1")) {
            llInviteCode.setVisibility(View.VISIBLE);
            tvInviteCode.setVisibility(View.VISIBLE);
            tvInviteCode.setText(userModel.getMineCode());
        }

        // Both values go into the UserData singleton, where the NFT tap and grid tile 2 read the
        // real-name state back.
        UserData.getInstance().setExistsSignPassword(userModel.isExistsSignPassword());

        //本地保存实名认证状态
        UserData.getInstance().setRealNameStatus(userModel.getRealNameState());
    }

    @Override
    public void onGetBalance() {
        // Reads the balance from UserData rather than from an argument, so the cached value must
        // be updated before this is called.
        tvWalletNum.setText(String.format("%.2f", Double.valueOf(UserData.getInstance().getBalance())));
    }

    @Override
    public void onGetExtra(MeExtraModel meExtraModel) {
        // Kept for the later taps: the priority-purchase dialog, the 3D card and the await-receive
        // dialog all read this model.
        this.meExtraModel = meExtraModel;
        tvOrderNum.setText(String.valueOf(meExtraModel.getOrderCount()));
        tvNftsNum.setText(String.valueOf(meExtraModel.getnFTsCount()));

        UserData.getInstance().setHasBank(meExtraModel.getHasBank());

        tvInviteNum.setText("" + meExtraModel.getInviteeCount());
        tvInviteIncome.setText((String.format("%.2f", meExtraModel.getMineCommissionTotal())));
        tvInviteCashOut.setText((String.format("%.2f", meExtraModel.getMineCommissionWithdrawal())));
        // The commission rate is shown as the server sends it, without formatting.
        tvInviteProfit.setText(meExtraModel.getCommissionRate());
        inviteUrl = meExtraModel.getUserInviteUrl();
        // The invite URL is both kept locally for the invite tap and stored in UserData.
        UserData.getInstance().setInviteurl(inviteUrl);
        //优先购是否开启 1是
        if (meExtraModel.getPriorityPurchase() == 1) {
            // A priority-purchase flag of 1 shows the icon and hides the welcome text; any other
            // value does the reverse.
            imgFirstPurchase.setVisibility(View.VISIBLE);
            tvWelcome.setVisibility(View.GONE);
        } else {
            imgFirstPurchase.setVisibility(View.GONE);
            tvWelcome.setVisibility(View.VISIBLE);
        }

        //设置三维空间
        tvDimenSpacenumber.setText("NO:" + meExtraModel.getSpaceNumber());
        // Nicknames longer than 8 characters are cut to their first 8 followed by "...", so a
        // 10-character name loses its last 2; names of 8 or fewer appear whole.
        if (meExtraModel != null && meExtraModel.getNickName().length() > 8) {
            tvDimenspaceFriends.setText("藏友" + meExtraModel.getNickName().substring(0, 8) + "...的3D空间");
        } else {
            tvDimenspaceFriends.setText("藏友" + meExtraModel.getNickName() + "的3D空间");
        }
        // 3D ability 2 gives state 1; ability 1 gives state 2 when spaceIsDown is 0 and state 3
        // otherwise; any other ability value leaves the previous state in place.
        if (meExtraModel.getHas3dAbility() == 2) {
            openExplainType = 1;
        } else if (meExtraModel.getHas3dAbility() == 1) {
            if (meExtraModel.getSpaceIsDown() == 0) {
                openExplainType = 2;
            } else {
                openExplainType = 3;
            }
        }

        // The card background follows the state, and the number and name only appear in state 3;
        // INVISIBLE keeps their space in the layout so the card does not change size.
        if (openExplainType == 1) {
            layoutDspaceNotopen.setBackgroundResource(R.drawable.bg_3dspace_notopen);
            tvDimenSpacenumber.setVisibility(View.INVISIBLE);
            tvDimenspaceFriends.setVisibility(View.INVISIBLE);
        } else if (openExplainType == 2) {
            layoutDspaceNotopen.setBackgroundResource(R.drawable.bg_3dspace_noreceive);
            tvDimenSpacenumber.setVisibility(View.INVISIBLE);
            tvDimenspaceFriends.setVisibility(View.INVISIBLE);
        } else if (openExplainType == 3) {
            layoutDspaceNotopen.setBackgroundResource(R.drawable.icon_dimensional_space);
            tvDimenSpacenumber.setVisibility(View.VISIBLE);
            tvDimenspaceFriends.setVisibility(View.VISIBLE);
        }

    }

    /**
     * position matches the index in mName and mIcon, so tile 0 is the first title and tile 9 the
     * last.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        switch (position) {
            // Tile 0 sends users without a token to login and otherwise hands the stored creator
            // state to the host activity, a cast that only succeeds when the host is a
            // MainActivity.
            case 0:
                // 未登录则去登录，否则按创作者状态处理
                if (TextUtils.isEmpty(UserData.getInstance().getToken())) {
                    mActivity.openActivity(CodeLoginActivity.class);
                } else {
                    ((MainActivity) mActivity).onGetArtistState(UserData.getInstance().getArtistState());
                }
                break;
            case 1:
                JugeAndOpenActivity(CopyrightActivity.class);
                break;
            case 2:
                // A verified user (status "3") sees the status page with the name and ID number
                // that onLoginSuccess stored, which are null if it has not run yet; anyone else
                // gets the verification form with from_type 4.
                String realNameStatus = UserData.getInstance().getRealNameStatus();
                if (StringUtils.equals("3", String.valueOf(realNameStatus))) {
                    bundle = new Bundle();
                    bundle.putString("type", realNameStatus);
                    bundle.putString("real_name", real_name);
                    bundle.putString("idcard_num", idcard_num);
                    JugeAndOpenActivity(VerifiedStatusActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putInt("from_type", 4);
                    JugeAndOpenActivity(VerifiedInfoActivity.class, bundle);
                }
                break;
            case 3:
                // The bill-details tile opens RechargeActivity with type "1".
                bundle = new Bundle();
                bundle.putString("type", "1");
                JugeAndOpenActivity(RechargeActivity.class, bundle);

                break;
            case 4:
                JugeAndOpenActivity(MyCreatorActivity.class);
                break;
            case 5:
                JugeAndOpenActivity(MyCollectActivity.class);
                break;
            case 6:
                JugeAndOpenActivity(MyLikeActivity.class);
                break;
            case 7:
                // Help and About are started directly with startActivity instead of going through
                // JugeAndOpenActivity like the other tiles.
                startActivity(new Intent(mActivity, HelperActivity.class));
                break;
            case 8:
                JugeAndOpenActivity(FeedbackActivity.class);
                break;
            case 9:
                startActivity(new Intent(mActivity, AboutOursActivity.class));
                break;
        }
    }

    /**
     * Builds a one-button TwoLineDialog with a fixed title and message in set colours; its first
     * button closes the dialog and its second-button callback is empty.
     */
    private void showWalletPathOld() {
        walletPathDialog = new TwoLineDialog(mActivity);
        walletPathDialog.setTitle("优先购说明");
        walletPathDialog.setTitleColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setButtonTitle("知道了");
        walletPathDialog.setOneBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setMessage("成功合成作品后，将会点亮该权益图标，享有提前抢购资格。");
        walletPathDialog.setMessageColor(Color.parseColor("#79797a"));
        walletPathDialog.setSecondBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setOneButton();
        walletPathDialog.setCancelable();
        walletPathDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                walletPathDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {

            }
        });
        walletPathDialog.showDialog();
    }


    /**
     * Begin and end times come in seconds and are multiplied by 1000L in long arithmetic, so
     * 1,700,000,000 seconds becomes 1,700,000,000,000 ms without the int overflow that multiplying
     * by 1000 would cause; they are formatted in the device's default time zone.
     */
    private void showWalletPath() {
        if (meExtraModel != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String beginTime = simpleDateFormat.format(new Date(meExtraModel.getPriorityPurchaseBeginTime() * 1000L));
            String endTime = simpleDateFormat.format(new Date(meExtraModel.getPriorityPurchaseEndTime() * 1000L));
            giftDialog = new PriorityPurchaseDialog(mActivity, "开始时间：" + beginTime, "结束时间：" + endTime);
            giftDialog.showDialog();
        }
    }

    /**
     * A new dialog is created on every call and kept in the field, replacing the reference to the
     * previous one.
     */
    private void showOpenConditionExplainDialog(String content) {
        openConditionExplainDialog = new OpenConditionExplainDialog(mActivity, content);
        openConditionExplainDialog.showDialog();
    }

    /**
     * Shows the received space number; the callback's type 1 repeats the 3D card's state-3 branch,
     * and type 2 only asks the presenter for user info again.
     */
    private void showAwaitReceiveExplainDialog(String content) {
        awaitReceiveExplainDialog = new AwaitReceiveExplainDialog(mActivity, content);
        awaitReceiveExplainDialog.showDialog();
        awaitReceiveExplainDialog.setOnImageCallBack(new AwaitReceiveExplainDialog.OnImageCallBack() {
            @Override
            public void onVerifiedTypee(int type) {

                if (type == 1) {
                    if (meExtraModel.getSpaceStatus() == 3) {
                        mActivity.startActivity(new Intent(mActivity, WebViewShowroomActivity.class).putExtra("url", meExtraModel.getSpaceViewUrl()).putExtra("title", "UTONMOS-3D数字空间").putExtra("IsFollow", "4").putExtra("SpaceEditUrl", meExtraModel.getSpaceEditUrl()));
                    } else {
                        minePresenter.getUserInfo();
                        ToastUtils.showToastShort("正在为您建造专属3D空间，首次登录，数据正在同步中，请稍后再试哦！");
                    }
                } else if (type == 2) {
                    minePresenter.getUserInfo();
                }
            }
        });
    }

    /**
     * After the space request succeeds, user info is requested again so that onGetExtra can move
     * the card to its next state, and the returned number is shown in the await dialog.
     */
    @Override
    public void onapiAppSpace3dSuccess(AppSpace3dModel appSpace3dModel) {
        //领取
        minePresenter.getUserInfo();
        showAwaitReceiveExplainDialog(appSpace3dModel.getNumber());
    }

    /**
     * Fetches the server config value under the key "3d-rule" and shows its text in the
     * opening-condition dialog; errors are passed to ProgressSubscriber's own handling and nothing
     * else is done.
     */
    private void getRule() {
        RequestClient.getInstance().GetConfigValue("3d-rule").subscribe(new ProgressSubscriber<ValueModel>(mActivity, true) {
            @Override
            public void onNext(ValueModel valueModel) {
                showOpenConditionExplainDialog(valueModel.getValue());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
