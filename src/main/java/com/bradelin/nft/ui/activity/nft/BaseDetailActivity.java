/*
 * Shows one NFT's detail page and lets the user like it, collect it, follow its artist, share it,
 * view its chain and transfer info, and start a purchase. The flow id from the launching intent is
 * passed to the presenter, and the presenter answers through onGetNftsDetailSuccess. That callback
 * stores the model, fills every view in UpdateUI, records the view, and loads recommendations.
 * UpdateUI also fills the status and count fields that the click handler and the success callbacks
 * read later, so those actions only work as intended after the first detail load. The detail is
 * loaded again on restart, on a new intent, after a follow change, and when the anchor dialog
 * calls back.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.HomeWaterfallAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.order.OrderCommitActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.MallListModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.ui.presenter.NftDetailRelativePresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.VerifyDialog;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.bradelin.nft.views.dialog.GoodNftsInfoDialog;
import com.bradelin.nft.views.dialog.GoodNftsTransDialog;
import com.bradelin.nft.views.dialog.ShareBottomDialog;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * Serves as the presenter's view and as the anchor dialog's listener. It is abstract and UpdateUI
 * is protected, so subclasses can extend or override how the loaded model is shown.
 */
public abstract class BaseDetailActivity extends BaseActivity implements INftDetailRelativeView, GoodAnchorShowDialog.OnCallBackListener {

    /**
     * Intent extra key for the flow id. It is read when the screen opens and passed on unchanged
     * to the order commit screen.
     */
    public static final String FLOW_ID = "flow_id";

    /**
     * These view fields are injected by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;
    @BindView(R.id.tv_follow_anchor)
    TextView tvFollowAnchor;
    @BindView(R.id.ll_follow_anchor)
    LinearLayout llFollowAnchor;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_anchor)
    RelativeLayout llAnchor;

    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_num)
    TextView tvOwnerNum;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.ll_categlog)
    LinearLayout llCateglog;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_love)
    ImageView ivPrise;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.rl_love)
    LinearLayout rlLove;
    @BindView(R.id.iv_goods_attr)
    ImageView ivGoodsAttr;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_nfu_number)
    TextView tvNfuNumber;

    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;

    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.ll_layout_buy)
    LinearLayout llLayoutBuy;
    @BindView(R.id.tv_relative_recommend)
    TextView tvRecommend;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_nft_num)
    LinearLayout llNftNum;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;

    //标签
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;


    /**
     * Set to the model's NFT id on each detail load. The collect and like requests send it, so it
     * stays null until the first load succeeds.
     */
    protected String goods_id;
    protected NftsDetailModel nftsDetailModel;
    /**
     * Every detail request uses this id. When it is null or empty, no detail request is made.
     */
    protected String flowId;
    /**
     * Created again on each initPageLayout call, so it is replaced when a new intent arrives.
     */
    protected NftDetailRelativePresenter nftDetailRelativePresenter;//相关操作
    private HomeWaterfallAdapter adapter;

    /**
     * The status fields are only compared against "0": "0" means not set, and any other value
     * counts as set. The counts are stored as strings and parsed back to int in the success
     * callbacks.
     */
    protected String strCollectStatus;// 是否收藏 1：已收藏  0：未收藏
    protected String strClickStatus;// 是否点赞 1：已点赞  0：未点赞
    protected String collet_num;//收藏数据
    protected String prise_num;//点赞数量
    /**
     * Starts at "0", so a follow tap before the first load takes the follow branch.
     */
    protected String strFollowStatue = "0";//关注状态
    ShareBottomDialog bottomDialog;
    private VerifyDialog verifyDialog;
    /**
     * Holds the buy button's original background so it can be restored after a limited item has
     * made it grey.
     */
    private Drawable buyBackground;
    /**
     * Assigned after UpdateUI on each load. The share count and the recommendation request send
     * it.
     */
    protected String nftId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_nfts_picture_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // A missing extra leaves flowId null, and initPageLayout then skips the detail request.
        flowId = getIntent().getStringExtra(FLOW_ID);
        initPageLayout();
    }

    @Override
    protected void onRestart() {
        // Coming back to the screen (for example from the order or login screens) reloads the
        // detail so that status, counts and the buy state are current.
        super.onRestart();
        //刷新详情
        if (StringUtils.isNotEmpty(flowId, true)) {
            nftDetailRelativePresenter.getNftsDetail(flowId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new flow id replaces the old one, and the whole page setup runs again, with a fresh
        // presenter and adapter. The previous model stays shown until the new response arrives.
        flowId = intent.getStringExtra(FLOW_ID);
        initPageLayout();
    }

    private void initPageLayout() {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.goods_detail);
        setShowSubTitle2(true);
        // The presenter gets its view before any request, so results from getNftsDetail have
        // somewhere to go.
        nftDetailRelativePresenter = new NftDetailRelativePresenter(this);
        nftDetailRelativePresenter.setmINftDetailRelativeView(this);
        // Recommendations show as a two-column vertical staggered grid.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(gridLayoutManager);
        adapter = new HomeWaterfallAdapter(false);
        adapter.bindToRecyclerView(mRecycler);
        // The second subtitle slot becomes an icon-only share button: its text is cleared and a
        // background image is set.
        mSubtitle2.setText("");
        mSubtitle2.setBackgroundResource(R.mipmap.icon_goods_title_share);
        mSubtitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "分享");
                // Taps before the detail has loaded are ignored, because showDialog reads the
                // model's id, thumbnail and title.
                if (nftsDetailModel == null) {
                    Log.i(TAG, "空的");
                    return;
                } else {
                    showDialog();
                }
            }
        });
        if (StringUtils.isNotEmpty(flowId, true)) {
            nftDetailRelativePresenter.getNftsDetail(flowId);
        }
        // The verification dialog is shown by the buy flow when real-name status is not 3. Its
        // button opens the verification screen and closes the dialog.
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View v) {
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks for the "share_domain" config value each time, then builds the share link from that
     * value, the detail path and the model id. When the logged-in user has both a phone and a
     * code, they are added as extra query parameters. Example: domain D and id 42 with no user
     * data give D followed by the path and id=42. Picking a share item reports the share through
     * addShareCount.
     */
    private void showDialog() {
        RequestClient.getInstance().GetConfigValue("share_domain").subscribe(new ProgressSubscriber<ValueModel>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ValueModel response) {
                String url = "";
                if (UserData.getInstance().getUserModel() != null && !StringUtils.isEmpty(UserData.getInstance().getUserModel().getPhone()) && !StringUtils.isEmpty(UserData.getInstance().getUserModel().getMineCode())) {
                    url = response.getValue() + "/mallInfo?id=" + nftsDetailModel.getID() + "&fphone=" + UserData.getInstance().getUserModel().getPhone() + "&fcode=" + UserData.getInstance().getUserModel().getMineCode();
                } else {
                    url = response.getValue() + "/mallInfo?id=" + nftsDetailModel.getID();
                }
                bottomDialog = ShareBottomDialog.newInstance(nftsDetailModel.getThumbnailUrl(), url, nftsDetailModel.getTitle(), "【UTONMOS】开启你的社交元宇宙", new ShareBottomDialog.onItemClickListener() {
                    @Override
                    public void onItemClick() {
                        addShareCount();
                    }
                });
                bottomDialog.show(getSupportFragmentManager(), "share");
            }

        });
    }

    /**
     * Guests skip the report without any message. The request sends type 2 with nftId, ignores the
     * response, and on error only dismisses the progress dialog.
     */
    private void addShareCount() {
        if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
            return;
        }
        RequestClient.getInstance().addNftShareCount(2, nftId).subscribe(new ProgressSubscriber<Object>(this, true) {
            @Override
            public void onError(Throwable e) {
                dissMissDialog();
            }

            @Override
            public void onNext(Object model) {

            }
        });
    }

    /**
     * 请求其他数据
     */
    protected void getDataFromNet() {
        // Asks for the first page of 10 recommendations for the current nftId. A null or empty
        // list, or an error, hides the recommendation heading. A non-empty list replaces the
        // adapter data.
        RequestClient.getInstance().getRecommendList(1, 10, nftId).subscribe(new ProgressSubscriber<MallListModel>(this, false) {
            @Override
            public void onNext(MallListModel response) {
                if (response.getList() != null && response.getList().size() != 0) {
                    adapter.replaceData(response.getList());
                } else {
                    tvRecommend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvRecommend.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void getInitData() {

    }

    /**
     * Binds the annotated views right after the base onCreate, so the fields are injected before
     * anything uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all the annotated views and dispatches on the clicked view's id. Actions
     * that need an account first check the token; with no token they open login and return without
     * sending any request.
     */
    @OnClick({2131296919, 2131296923, 2131297267, 2131296920, 2131297617, 2131296938, 2131296913, 2131296958,
            2131296994, 2131297842})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_anchor:
                // Opening the creator page needs the loaded model for the creator id.
                if (nftsDetailModel != null) {
                    startActivity(new Intent(this, CreatorDetailActivity.class).putExtra("creator_id", nftsDetailModel.getUserId()));
                }

                break;
            case R.id.ll_follow_anchor:
            case R.id.tv_follow_anchor:
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                //请求网络
                if (StringUtils.equals(strFollowStatue, "0")) {
                    tvFollowAnchor.setText("关注");
                    ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
                    llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);
                    //关注主播
                    if (nftsDetailModel != null) {
                        nftDetailRelativePresenter.newFollowArtist(nftsDetailModel.getUserId());
                    }

                } else {
                    tvFollowAnchor.setText("已关注");
                    ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
                    llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);
                    //取消关注主播
                    if (nftsDetailModel != null) {
                        nftDetailRelativePresenter.newCancleFollowArtist(nftsDetailModel.getUserId());
                    }
                }

                break;
            case R.id.ll_collect:
                //收藏商品
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                // A status of "0" collects the item; any other value cancels. The count and icon
                // change in the success callbacks, not here.
                if (StringUtils.equals("0", strCollectStatus)) {
                    nftDetailRelativePresenter.newCollectNfts(goods_id);
                } else {
                    nftDetailRelativePresenter.newCancleCollectNfts(goods_id);
                }

                break;
            case R.id.ll_nft_num:
                if (nftsDetailModel != null) {
                    // The info dialog and the transfer dialog below are both keyed by the NFT id
                    // and use the same fragment tag.
                    GoodNftsInfoDialog.newInstance(nftsDetailModel.getNFTID()).show(getSupportFragmentManager(), "share_img");
                }
                break;
            case R.id.ll_trade:
                if (nftsDetailModel != null) {
                    GoodNftsTransDialog.newInstance(nftsDetailModel.getNFTID()).show(getSupportFragmentManager(), "share_img");
                }
                break;
            case R.id.rl_love:
                //点赞商品
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                if (StringUtils.equals("0", strClickStatus)) {
                    nftDetailRelativePresenter.newPriseNfts(goods_id);
                } else {
                    nftDetailRelativePresenter.newCanclePriseNfts(goods_id);
                }

                break;
            case R.id.tv_to_buy:
                //立即购买
                if (!tvToBuy.getText().equals("立即购买")) {
                    return;
                }
                if (!CommonUtils.isUsableClick()) {
                    return;
                }
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                if (!StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
                    verifyDialog.showDialog();
                    return;
                }
                // The global flag is cleared just before the order commit screen opens, which
                // receives the flow id and the whole model.
                Constant.isHuiFuState = false;
                startActivity(new Intent(this, OrderCommitActivity.class).putExtra(FLOW_ID, flowId).putExtra("NftsDetailModel", nftsDetailModel));
                break;
        }
    }

    /**
     * 点赞成功
     *
     * @param response
     */
    @Override
    public void onLikeSuccess(Object response) {
        // Updates locally without reloading. Example: prise_num "5" becomes 6 and is stored back
        // as "6" for the next toggle.
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
        int current = Integer.valueOf(prise_num) + 1;
        prise_num = String.valueOf(current);
        tvPriseNun.setText(String.valueOf(current));
    }

    /**
     * 取消点赞成功
     *
     * @param response
     */
    @Override
    public void onCancelLikeSuccess(Object response) {
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_uncollect));
        ToastUtils.showCenterToast("取消点赞");
        // The decrement floors at zero: "3" becomes 2, and both "1" and "0" become 0.
        int current = Integer.valueOf(prise_num);
        if (current > 1) {
            current -= 1;
        } else {
            current = 0;
        }

        prise_num = String.valueOf(current);
        tvPriseNun.setText(String.valueOf(current));
    }

    /**
     * 商品收藏成功
     *
     * @param response
     */
    @Override
    public void onCollectSuccess(Object response) {
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
        tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));

        // Same local update as for likes. Example: collet_num "12" becomes "13".
        int current = Integer.valueOf(collet_num) + 1;
        collet_num = String.valueOf(current);
        tvCollectNun.setText(String.valueOf(current));
    }

    /**
     * 取消藏品成功
     *
     * @param response
     */
    @Override
    public void onCancelCollectSuccess(Object response) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        // Floors at zero in the same way as the like cancel: "1" gives 0 and "0" stays 0.
        int current = Integer.valueOf(collet_num);
        if (current > 1) {
            current -= 1;
        } else {
            current = 0;
        }
        collet_num = String.valueOf(current);
        tvCollectNun.setText(String.valueOf(current));
        ToastUtils.showCenterToast("取消收藏");
    }

    // 关注艺术家成功
    @Override
    public void onNewFollowArtistSuccess(Object response) {
        // A follow change reloads the full detail instead of toggling locally, so the button shows
        // the server's follow value.
        ToastUtils.showCenterToast("已关注");
        nftDetailRelativePresenter.getNftsDetail(flowId);
    }

    @Override
    public void onNewCancleFollowArtistSuccess(Object response) {
        ToastUtils.showCenterToast("取消关注");
        nftDetailRelativePresenter.getNftsDetail(flowId);
    }

    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel response) {
        // A null response is ignored and the page keeps whatever it showed before.
        if (response != null) {
            nftsDetailModel = response;
            goods_id = nftsDetailModel.getNFTID();
            String playUrl = nftsDetailModel.getPlayUrl();
            if (playUrl != null) {
                playUrl = playUrl.replace("\\u0026", "&");
            }
            nftsDetailModel.setPlayUrl(playUrl);
            UpdateUI();
            // nftId is set after UpdateUI. The view record and the recommendations then use the
            // new id.
            nftId = response.getNFTID();
            RequestClient.getInstance().recordNftDetail(nftId);
            getDataFromNet();

        }
    }

    /**
     * Fills every section of the page from nftsDetailModel, which must not be null. It also resets
     * the follow, collect and like status and count fields that later clicks and callbacks depend
     * on.
     */
    protected void UpdateUI() {
        String title = String.valueOf(nftsDetailModel.getTitle());
        String price = String.valueOf(nftsDetailModel.getPrice());
        tvTitle.setText(StringUtils.isEmpty(title) ? "暂无标题" : title);
        // The price text is kept for reuse in the trade section further down.
        tvPrice.setText(!StringUtils.isEmpty(price) ? "￥ " + StringUtils.substringPrice(price) : "￥ 0");
        tvNfuNumber.setText(nftsDetailModel.getNFTID());
        //品类

        tvCateglog.setText(nftsDetailModel.getCategory());

        tvTradeNum.setText("已转藏" + nftsDetailModel.getNFTFlowNum() + "次");

        //NFT状态
        llButtom.setVisibility(View.VISIBLE);
        // The bottom bar is made visible first, and the state then decides. States 4 and 6 show
        // the on-sale icon. States 5 and 7 show the sold icon and hide the bar. State 8 hides the
        // bar only, and state 9 shows the unsold icon and hides it. Any other state keeps the bar
        // and leaves the icon as it was.
        switch (nftsDetailModel.getState()) {
            case 4:
            case 6:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_on_sell);
                break;

            case 5:
            case 7:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_had_selled);
                llButtom.setVisibility(View.GONE);
                break;
            case 8:
                llButtom.setVisibility(View.GONE);
                break;
            case 9:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_sell_state_unsell);
                llButtom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The background is captured only on the first call, before any grey background is set, so
        // later non-limited loads restore the true original.
        if (buyBackground == null) {
            buyBackground = tvToBuy.getBackground();
        }
        // isLimit 1 overrides the state icon and changes the label. The buy click then returns
        // early because the label no longer matches.
        if (nftsDetailModel.getIsLimit() == 1) {
            ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_wait_sell);
            tvToBuy.setText("待出售");
            tvToBuy.setBackground(getResources().getDrawable(R.drawable.button_shape_grey));
        } else {
            tvToBuy.setText("立即购买");
            tvToBuy.setBackground(buyBackground);
        }
        // With no avatar, the icon falls back to a bundled resource URI.
        if (StringUtils.isNotEmpty(nftsDetailModel.getArtistAvatar(), true)) {
            fivAnchorIcon.setImageURI(nftsDetailModel.getArtistAvatar());
        } else {
            fivAnchorIcon.setImageURI("res:///2131558474");
        }

        String a_name = String.valueOf(nftsDetailModel.getArtistName());
        String a_des = String.valueOf(nftsDetailModel.getArtistDescription());
        tvAnchorName.setText(StringUtils.isEmpty(a_name) ? "暂无昵称" : a_name);
        tvAnchorDes.setText(StringUtils.isEmpty(a_des) ? "暂无描述" : a_des);
        // The same "0" rule as the follow click applies: "0" shows the unfollowed style, and any
        // other value shows followed.
        strFollowStatue = String.valueOf(nftsDetailModel.getIsFollowed());
        if (StringUtils.equals(strFollowStatue, "0")) {
            tvFollowAnchor.setText("关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);

        } else {
            tvFollowAnchor.setText("已关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);
        }
        tvOwnerNum.setText(nftsDetailModel.getHolder());
        tvOwnerName.setText(nftsDetailModel.getArtistName());

        tvDes.setText(nftsDetailModel.getDescription());
        // Description type 2 means the description is an image source. Glide loads it at full size
        // with ARGB_8888 and caches it to disk, and the text view is hidden.
        if (nftsDetailModel.getDescriptionType() == 2) {
            tvDes.setVisibility(View.GONE);
            ivDes.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888);
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(nftsDetailModel.getDescription())
                    .into(ivDes);
            Log.e("bradelin", "作品详情。。。。。BaseDetailActivity");
        } else {
            tvDes.setText(nftsDetailModel.getDescription());
        }

        // Shows the increase percentage and the formatted starting price on one line.
        tvTrade.setText("涨幅" + nftsDetailModel.getIncrease() + "%           " + "起始价：￥ " + StringUtils.substringPrice(String.valueOf(nftsDetailModel.getOriginPrice())));
        tvPriceNum.setText(!StringUtils.isEmpty(price) ? "￥ " + StringUtils.substringPrice(price) : "￥ 0");

        // The stored collect status decides which icon and color the collect button starts with.
        strCollectStatus = String.valueOf(nftsDetailModel.getIsCollect());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
            tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        }

        // The like and collect counts stored here are the baselines that the success callbacks
        // raise or lower.
        prise_num = String.valueOf(nftsDetailModel.getLikeNumber());
        if (StringUtils.isNotEmpty(prise_num, true)) {
            tvPriseNun.setText(prise_num);
        }
        // The like status is read back from the model and drives the initial icon and color.
        strClickStatus = String.valueOf(nftsDetailModel.getIsLike());
        Log.d("updateUI", "strClickStatus " + strClickStatus);
        if (StringUtils.equals("0", strClickStatus)) {
            ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_uncollect));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        } else {
            ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
            tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        }

        collet_num = String.valueOf(nftsDetailModel.getCollectNumber());
        if (StringUtils.isNotEmpty(collet_num, true)) {
            tvCollectNun.setText(collet_num);
        }

        // At most three tags are shown, and extra tags are ignored. Tag views are hidden first so
        // a later load with fewer tags shows only its own.
        tvTag1.setVisibility(View.GONE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);
        if (nftsDetailModel.getTags().size() > 0) {
            llGoodsTag.setVisibility(View.VISIBLE);
            // Example: with two tags, only the first two views are shown, filled with elements 0
            // and 1, and the third stays hidden.
            if (nftsDetailModel.getTags().size() > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0).toString());
                tvTag2.setText(nftsDetailModel.getTags().get(1).toString());
                tvTag3.setText(nftsDetailModel.getTags().get(2).toString());
            } else if (nftsDetailModel.getTags().size() > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0).toString());
                tvTag2.setText(nftsDetailModel.getTags().get(1).toString());
            } else if (nftsDetailModel.getTags().size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0).toString());
            }

        } else {
            llGoodsTag.setVisibility(View.GONE);
        }
        // When the viewer owns the item, the bar is hidden whatever the state. This runs last, so
        // it overrides the earlier visibility.
        if (StringUtils.equals(nftsDetailModel.getOwnerID(), UserData.getInstance().getUID())) {
            llButtom.setVisibility(View.GONE);
        }

    }

    @Override
    public void callBack(int action) {
        //刷新详情
        if (StringUtils.isNotEmpty(flowId, true)) {
            nftDetailRelativePresenter.getNftsDetail(flowId);
        }
    }

}
