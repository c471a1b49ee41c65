/*
 * Shows the detail page for one collectible work, identified by the id in the launching Intent,
 * and lets the user buy, like, collect, share and follow its artist. After views are bound,
 * initPageLayout builds the presenter, the recommendation grid, the share button and the verify
 * dialog. Each onResume asks the presenter for the detail, which returns through
 * onGetNftsDetailSuccess into UpdateUI and then getRecommendList. Click handlers check the login
 * token, real-name status and the cached status strings before calling the presenter. Its success
 * callbacks update those strings and the counts. An unpaid order (buy state 6) opens a
 * continue-pay dialog and then a password dialog, and success from that dialog, an EventBus event,
 * onActivityResult or the global HuiFu flag ends in the same success tip dialog.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bradelin.nft.adapter.SubjectRelateAdapter;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.order.OrderCommitActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.SubjectRecModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.ui.presenter.NftDetailRelativePresenter;
import com.bradelin.nft.utils.EnterPwdDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.utils.VerifyDialog;
import com.bradelin.nft.views.dialog.ConfinuePayDialog;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.bradelin.nft.views.dialog.GoodNftsTransDialog;
import com.bradelin.nft.views.dialog.ShareBottomDialog;
import com.bradelin.nft.widget.FrescoImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品详情
 */

public abstract class BaseSubjectActivity extends BaseActivity implements INftDetailRelativeView,
        GoodAnchorShowDialog.OnCallBackListener {
    /**
     * Intent extra key for the work id, read in onCreateNew and onNewIntent and forwarded to
     * OrderCommitActivity together with IS_SUBJECT set to true.
     */
    public static final String FLOW_ID = "flow_id";
    public static final String IS_SUBJECT = "is_subject";

    /*  ----------------------- 页面 UI ---------------------*/
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.iv_goods_attr)
    ImageView ivGoodsAttr;
    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_follow_anchor)
    LinearLayout llFollowAnchor;
    @BindView(R.id.tv_follow_anchor)
    TextView tvFollowAnchor;
    @BindView(R.id.tv_relative_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;

    @BindView(R.id.tv_limit_buy)
    TextView tvLimitPerNum;
    @BindView(R.id.tv_limit_sell)
    TextView tvLimitNum;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_des)
    ImageView ivDes;

    /*赞*/
    @BindView(R.id.iv_love)
    ImageView ivPrise;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;

    /*收藏*/
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_to_buy)
    TextView tvBuy;

    /**
     * Like and collect counts kept as decimal strings. UpdateUI seeds them from the model, and the
     * like/collect callbacks parse them with Integer.valueOf and write back the adjusted value, so
     * they must hold plain digits.
     */
    protected String prise_num,collet_num;
    /**
     * Recreated by every initPageLayout call, so getRecommendList's fill-only-when-empty check
     * starts fresh for each work.
     */
    private SubjectRelateAdapter adapter;// 推荐列表
    /**
     * Null until the first detail response arrives; share, creator, follow and trade clicks return
     * early while it is null.
     */
    protected NftsDetailModel nftsDetailModel;

    /**
     * Sent with every presenter and request call on this page; onNewIntent replaces it when the
     * activity is reused for another work.
     */
    protected String id ;// 作品详情ID
    /**
     * "0" means not followed and any other value is shown as followed; UpdateUI overwrites it from
     * the model's IsFollowed on every refresh.
     */
    protected String strFollowStatue = "0";//"关注状态"
    /**
     * "0" means not liked; the like click chooses likeSubject or cancelLikeSubject by comparing
     * against "0".
     */
    protected String strClickStatus;// 点赞状态
    /**
     * Same rule as strClickStatus, but it picks collectSubject or cancelCollectSubjecct.
     */
    protected String strCollectStatus;// 收藏状态
    protected NftDetailRelativePresenter nftDetailRelativePresenter;
    /**
     * Shown by the buy click when the real-name status is not "3"; its button opens
     * VerifiedInfoActivity.
     */
    private VerifyDialog verifyDialog;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Registration must come before any payment event can arrive; it is undone in onDestroy,
        // and events reach onEventBusCallBack on the main thread.
        EventBus.getDefault().register(this);
        // Null when the extra is absent; onResume then skips the detail request because it checks
        // the id for emptiness first.
        id = getIntent().getStringExtra(FLOW_ID);
        initPageLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reusing the activity for another work replaces the id and rebuilds the page setup. The
        // detail itself is reloaded by the onResume that Android runs after the new intent is
        // delivered.
        id = intent.getStringExtra(FLOW_ID);
        initPageLayout();
    }

    /**
     * Runs once per create and once per new intent. Each call makes a new presenter and adapter,
     * rebinds the share button, records one more view for the current id and builds a new verify
     * dialog.
     */
    private void initPageLayout() {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.goods_detail);
        setShowSubTitle2(true);// 是否显示分享功能
        nftDetailRelativePresenter = new NftDetailRelativePresenter(this);
        // The presenter reports results back through this activity's INftDetailRelativeView
        // methods, such as onGetNftsDetailSuccess and onLikeSuccess.
        nftDetailRelativePresenter.setmINftDetailRelativeView(this);
        // Two columns laid out vertically give the staggered waterfall grid for recommended works.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);// 瀑布流
        adapter = new SubjectRelateAdapter();
        adapter.bindToRecyclerView(mRecycler);
        // The text is cleared so that only the share icon set as background shows on the subtitle
        // view.
        mSubtitle2.setText("");
        mSubtitle2.setBackgroundResource(R.mipmap.icon_goods_title_share);
        mSubtitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "分享");
                // Sharing needs the model's id, cover and title, so taps before the first detail
                // load only log and do nothing.
                if (nftsDetailModel==null){
                    Log.i(TAG, "空的");
                    return;
                }
                showDialog();
            }
        });
        // 查看作品详情,增加查看次数
        RequestClient.getInstance().recordSubjectDetail(id);

        // The dialog's verify button opens VerifiedInfoActivity through JugeAndOpenActivity and
        // then closes the dialog.
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });
    }

    /*----------------------------------生命周期--------------------- */
    @Override
    protected void onResume() {
        // Re-fetching on every resume refreshes buy state, counts and follow status after the user
        // returns from login, order or payment screens.
        super.onResume();
        Log.i(TAG, "onResume" );
        if (StringUtils.isNotEmpty(id,true)) {
            nftDetailRelativePresenter.getSubjectWorkDetail(id);
        }
        // PUBLIC_ORDERID and isHuiFuState are global static state set outside this page; the buy
        // click clears isHuiFuState before opening the order screen. The length check rejects
        // null, empty and one-character ids, and neither value is changed here, so the query
        // repeats on every resume while both conditions hold.
        if(Constant.PUBLIC_ORDERID!=null && Constant.PUBLIC_ORDERID.length()>1 && Constant.isHuiFuState){
            RequestClient.getInstance().paySandUnionOrderHuiFu(Constant.PUBLIC_ORDERID).subscribe(new ProgressSubscriber<BaseResponseModel>(this,true) {
                @Override
                public void onNext(BaseResponseModel responseModel) {
                    // Posting to the UI thread lets the dialog be built on the main thread
                    // whatever thread the subscriber delivers on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTipDialog();
                        }
                    });
                }
                @Override
                public void onError(Throwable e) {
                    // Any error from the payment query is reported to the user as a cancelled
                    // payment, and the progress dialog is closed.
                    ToastUtils.showToastShort("支付取消");
                    dissMissDialog();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause" );
        // Stops the countdown and closes the continue-pay dialog when the page leaves the
        // foreground. The detail reload on the next resume can reopen it through waitPay if the
        // order is still unexpired.
        if (payDialog!=null && payDialog.isShowing()){
            Log.i(TAG, "dismiss" );
            payDialog.stopTimer();
            payDialog.dismiss();
        }
    }

    /**
     * Kept as a field holding the last share sheet shown; each share tap replaces it.
     */
    ShareBottomDialog bottomDialog;
    /**
     * Fetches the share_domain config value and appends the work path to it. For domain D and work
     * id 12 the link is D/subjectInfo?id=12. When the user model has a non-empty phone and mine
     * code, both are added as the fphone and fcode query parameters.
     */
    private void showDialog() {
        RequestClient.getInstance().GetConfigValue("share_domain").
                subscribe(new ProgressSubscriber<ValueModel>(this,false) {
            @Override
            public void onNext(ValueModel model) {
                String shareUrl;
                if (UserData.getInstance().getUserModel()!=null &&
                        !StringUtils.isEmpty(UserData.getInstance().getUserModel().getPhone()) &&
                        !StringUtils.isEmpty(UserData.getInstance().getUserModel().getMineCode())){
                    shareUrl = model.getValue()+"/subjectInfo?id="+nftsDetailModel.getID()+"&"+"fphone="+
                            UserData.getInstance().getUserModel().getPhone()+"&" +
                            "fcode="+UserData.getInstance().getUserModel().getMineCode();
                }else{
                    shareUrl =  model.getValue()+"/subjectInfo?id="+nftsDetailModel.getID();
                }
                String title = "【UTONMOS】开启你的社交元宇宙";
                // addShareCount is handed to the share sheet as its callback, so the share counter
                // is only reported through the dialog.
                bottomDialog = ShareBottomDialog.newInstance(nftsDetailModel.getCoverUrl(),shareUrl,nftsDetailModel.getTitle(),
                        title, BaseSubjectActivity.this::addShareCount);
                bottomDialog.show(BaseSubjectActivity.this.getSupportFragmentManager(),"share");
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Reports one share for this work. Users without a token are skipped, a successful response is
     * ignored, and an error only closes the progress dialog.
     */
    private void addShareCount() {
        // 未登录用户分享不计数
        if (StringUtils.isEmpty(UserData.getInstance().getToken()) ){
            return;
        }

        RequestClient.getInstance().addNftShareCount(1, nftsDetailModel.getID()).
                subscribe(new ProgressSubscriber<Object>(this,true) {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                dissMissDialog();
            }
        });
    }


    /*-----------------------------推荐列表---------------*/
    protected void getRecommendList() {
        // Requests page 1 with 10 items related to this id. An empty or null list hides the
        // recommendation header. Because every detail refresh calls this method, the adapter is
        // only filled while it is still empty, so later reloads do not replace the grid.
        RequestClient.getInstance().getSubjectRecList(1,10,id).
                subscribe(new ProgressSubscriber<SubjectRecModel>(this,false) {
            @Override
            public void onNext(SubjectRecModel subjectRecModel) {
                if (subjectRecModel.getList()==null || subjectRecModel.getList().size()==0 ){
                    tvRecommend.setVisibility(View.GONE);
                    return;
                }
                if (adapter.getData().size()==0){
                    adapter.replaceData(subjectRecModel.getList());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request hides the header as well, so no empty section title is left on
                // screen.
                tvRecommend.setVisibility(View.GONE);
            }
        });
    }

    /*-----------------------------绑定-----------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field and attaches the @OnClick handler; no view
        // field may be used before this runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * The annotation lists the views wired to onViewClicked, while the switch matches R.id
     * constants. A view has to be in both for its case to run.
     */
    @OnClick({2131296919, 2131296923, 2131297267, 2131296920, 2131297617, 2131296938, 2131296913, 2131296994,
            2131297842})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_buy:
                // Buying proceeds only when the button reads exactly "立即购买", which UpdateUI sets
                // only for buy state 1. In every other state the tap does nothing.
                if (!tvBuy.getText().equals("立即购买")) {
                    return;
                }
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }

                // State 7 means another buyer holds the pay order. The page shows a toast and
                // reloads the detail instead of opening the order screen.
                if (nftsDetailModel != null && nftsDetailModel.getDetailAllowBuy() == 7) {
                    ToastUtils.showToastShort("作品被抢先下单，请稍后再试");
                    nftDetailRelativePresenter.getSubjectWorkDetail(id);
                    return;
                }
                // The real-name status is turned into a string whatever its type, and only "3"
                // counts as verified; any other value shows the verify dialog.
                if (!StringUtils.equals("3", UserData.getInstance().getRealNameStatus() + "")) {
                    verifyDialog.showDialog();
                    return;
                }
                // Clearing the global flag stops onResume from running the HuiFu payment query
                // when the user returns from the order flow.
                Constant.isHuiFuState = false;
                // The order screen gets the id, IS_SUBJECT set to true and the whole model under
                // the key "NftsDetailModel".
                startActivity(new Intent(this, OrderCommitActivity.class).
                        putExtra(FLOW_ID, id).putExtra(IS_SUBJECT, true).putExtra("NftsDetailModel", nftsDetailModel));
                break;
            case R.id.rl_love:// 点赞
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                // The counter and icon are changed only in onLikeSuccess or onCancelLikeSuccess,
                // after the presenter reports success, not here.
                if (StringUtils.equals("0", strClickStatus)) { // 点赞
                    nftDetailRelativePresenter.likeSubject(id);
                } else {// 取消点赞
                    nftDetailRelativePresenter.cancelLikeSubject(id);
                }
                break;
            case R.id.ll_collect:
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                if (StringUtils.equals("0", strCollectStatus)) {// 收藏
                    nftDetailRelativePresenter.collectSubject(id);
                } else {// 取消收藏
                    nftDetailRelativePresenter.cancelCollectSubjecct(id);
                }
                break;
            /*查看创作者主页*/
            case R.id.ll_anchor:
                // Opens the creator page with the model's user id under "creator_id"; taps before
                // the detail loads are ignored.
                if (nftsDetailModel==null) return;
                startActivity(new Intent(this, CreatorDetailActivity.class)
                        .putExtra("creator_id",nftsDetailModel.getUserId()));
                break;
            case R.id.ll_follow_anchor:// 关注
            case R.id.tv_follow_anchor:// 关注
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    JugeAndOpenActivity(CodeLoginActivity.class);
                    return;
                }
                if (nftsDetailModel == null) return;
                // The look set here is temporary. After the presenter succeeds, the follow
                // callbacks reload the detail, and UpdateUI repaints the button from the server's
                // IsFollowed value.
                if (StringUtils.equals(strFollowStatue, "0")) {
                    tvFollowAnchor.setText("关注");
                    ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
                    llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);
                    nftDetailRelativePresenter.newFollowArtist(nftsDetailModel.getUserId());
                } else {// 取消关注
                    tvFollowAnchor.setText("已关注");
                    ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
                    llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);
                    nftDetailRelativePresenter.newCancleFollowArtist(nftsDetailModel.getUserId());
                }
                break;
            case R.id.ll_trade:// 交易流转
                if (nftsDetailModel == null) return;
                // Opens the transfer-history dialog for this work's id.
                GoodNftsTransDialog.newInstance(nftsDetailModel.getID()).show(
                        getSupportFragmentManager(), "share_img");
                break;
        }
    }

    /*-------------- INftDetailRelativeView --------*/
    @Override
    public void onLikeSuccess(Object o) {
        // Marks the work liked and adds one to the cached count, so "5" becomes 6 on screen and in
        // prise_num.
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        ivPrise.setImageDrawable(getResources().getDrawable( R.mipmap.ic_like));
        int ll = 1+ Integer.valueOf(prise_num);
        prise_num = String.valueOf(ll);
        tvPriseNun.setText(String.valueOf(ll));
    }

    @Override
    public void onCancelLikeSuccess(Object o) {
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        ivPrise.setImageDrawable(getResources().getDrawable( R.mipmap.icon_goods_uncollect));
        ToastUtils.showCenterToast("取消点赞");
        // Subtracts one but never goes below zero: "7" becomes 6, "1" becomes 0 and "0" stays 0.
        int ll = Integer.valueOf(prise_num) > 1 ? Integer.valueOf(prise_num)-1 : 0;
        prise_num = String.valueOf(ll);
        tvPriseNun.setText(String.valueOf(ll));
    }

    @Override
    public void onCollectSuccess(Object o) {
        // Mirrors onLikeSuccess for collections, so "3" becomes 4.
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
        tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        int ll = 1+ Integer.valueOf(collet_num);
        collet_num = String.valueOf(ll);
        tvCollectNun.setText(String.valueOf(ll));
    }

    @Override
    public void onCancelCollectSuccess(Object o) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        // Same floor as for likes: "1" becomes 0 and "0" stays 0.
        int ll = Integer.valueOf(collet_num) > 1 ? Integer.valueOf(collet_num)-1 : 0;
        collet_num = String.valueOf(ll);
        tvCollectNun.setText(String.valueOf(ll));
        ToastUtils.showCenterToast("取消收藏");
    }

    @Override
    public void onNewFollowArtistSuccess(Object o) {
        // The detail is reloaded instead of flipped locally, so strFollowStatue and the button
        // take the server's value.
        ToastUtils.showCenterToast("已关注");
        nftDetailRelativePresenter.getSubjectWorkDetail(id);
    }

    @Override
    public void onNewCancleFollowArtistSuccess(Object o) {
        ToastUtils.showCenterToast("取消关注");
        nftDetailRelativePresenter.getSubjectWorkDetail(id);
    }

    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel model) {
        // A null model is ignored, so the page keeps whatever it last showed.
        if (model != null) {
            this.nftsDetailModel = model;
            // Turns the escaped ampersand text in the play URL into a real "&" before the model is
            // stored.
            String systemPlayUrl = nftsDetailModel.getPlayUrl().replace("\\u0026","&");
            nftsDetailModel.setPlayUrl(systemPlayUrl);
            // UpdateUI runs before the limit and rule fields are set and before the
            // recommendations are requested, so each refresh repaints the whole page first.
            UpdateUI();
            tvLimitNum.setText(model.getIssueNum()+"份");// 限售
            tvLimitPerNum.setText(model.getAllowBuyNum() + "份/人");// 限购
            tvRule.setText(model.getIssueDescription());
            getRecommendList();
        }
    }

    /**
     * Repaints the page from nftsDetailModel. Apart from the title, every step reads the model
     * directly, so it must only run after a model has been stored.
     */
    protected void UpdateUI() {
        String strTitle = "";
        if (nftsDetailModel != null) {
            strTitle = nftsDetailModel.getTitle() + "";
        }
        tvTitle.setText(StringUtils.isEmpty(strTitle) ? "暂无标题" : strTitle);
        tvPrice.setText("￥"+StringUtils.substringPrice(""+nftsDetailModel.getPrice()));
        tvPriceNum.setText("￥"+StringUtils.substringPrice(""+nftsDetailModel.getPrice()));
        tvCateglog.setText(nftsDetailModel.getCategory());
        tvTradeNum.setText("已转藏"+nftsDetailModel.getNFTFlowNum()+"次");
                // Issue states other than 1, 2 and 3 leave the previous badge in place.
                switch (nftsDetailModel.getIssueState()){ //作品系列发行状态  1 发行中,2 未开始,3 已结束
            case 1:
                ivGoodsAttr.setBackgroundResource(R.mipmap.subject_state_selling);
                break;
            case 2:
                ivGoodsAttr.setBackgroundResource(R.mipmap.subject_state_wait);// 待发行 // 未开始
                break;
            case 3:
                ivGoodsAttr.setBackgroundResource(R.mipmap.subject_state_selled2);// 售罄 // 已结束
                break;
        }
        // The bottom bar is shown first so that a refresh can undo an earlier hide. State 5 and
        // the own-work check at the end can hide it again.
        llButtom.setVisibility(View.VISIBLE);
        // State 6 opens the continue-pay dialog through waitPay. State 7 leaves the button text
        // from the previous refresh unchanged.
        switch (nftsDetailModel.getDetailAllowBuy()){  // 作品是否允许购买 1 允许购买 2 待发行 3 已售罄 4 已达上限 5 已下架 6 待支付(用户已抢支付单) 7 暂不允许(被别人抢支付单) 8 预购不符合条件
            case 1:
                tvBuy.setText("立即购买");
                tvBuy.setBackground(getResources().getDrawable(R.drawable.gen_btn_bg));
                break;
            case 2:
                tvBuy.setText("待发行");
                tvBuy.setBackground(getResources().getDrawable(R.drawable.button_shape_grey));
                break;
            case 3:
                tvBuy.setText("已售罄");
                tvBuy.setBackground(getResources().getDrawable(R.drawable.button_shape_grey));
                break;
            case 4:
                tvBuy.setText("购买已上限");
                tvBuy.setBackground(getResources().getDrawable(R.drawable.button_shape_grey));
                break;
            case 5: // 已下架
                llButtom.setVisibility(View.GONE);
                break;
            case 6://待支付
                waitPay();
                break;
            case 7://暂不允许
                break;
            case 8://预购不符合条件
                tvBuy.setText("暂不符合抢购条件");
                tvBuy.setBackground(getResources().getDrawable(R.drawable.button_shape_grey));
                break;
        }
        // An empty avatar URL falls back to a bundled resource image.
        if (StringUtils.isNotEmpty(nftsDetailModel.getArtistAvatar(),true)){
            fivAnchorIcon.setImageURI(nftsDetailModel.getArtistAvatar());
        }else{
            fivAnchorIcon.setImageURI("res:///2131558474");
        }
        String strAnchorName = "";
        String strAnchorDes = "";
        if (nftsDetailModel != null) {
            strAnchorName = nftsDetailModel.getArtistName() + "";
            strAnchorDes = nftsDetailModel.getArtistDescription() + "";
            strFollowStatue = nftsDetailModel.getIsFollowed() + "";
        }
        tvAnchorName.setText(StringUtils.isEmpty(strAnchorName) ? "暂无昵称" : strAnchorName);
        tvAnchorDes.setText(StringUtils.isEmpty(strAnchorDes) ? "暂无描述" : strAnchorDes);
        // Any follow value other than "0" shows the followed look.
        if (StringUtils.equals(strFollowStatue, "0")) {
            tvFollowAnchor.setText("关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);
        } else {
            tvFollowAnchor.setText("已关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);
        }

        // Type 2 means the description is an image URL. It is loaded at its original size in
        // ARGB_8888 with full disk caching, and the text view is hidden.
        if (nftsDetailModel.getDescriptionType() == 2){// 作品描述类型(支持两种模式，文本，图片)
            tvDes.setVisibility(View.GONE);
            ivDes.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888);
            Glide.with(this) .setDefaultRequestOptions(options).load(nftsDetailModel.getDescription()).into(ivDes);
            Log.e("bradelin","作品详情。。。。。BaseSubjectActivity");
        }else{
            tvDes.setText(nftsDetailModel.getDescription());
        }

        // Shows the price increase in percent and the start price, formatted by substringPrice.
        tvTrade.setText("涨幅" + nftsDetailModel.getIncrease() + "%           起始价：￥ " +
                StringUtils.substringPrice(String.valueOf(nftsDetailModel.getOriginPrice())));
        strCollectStatus = String.valueOf(nftsDetailModel.getIsCollect()); // 是否收藏
        if (StringUtils.equals("0",strCollectStatus)){
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        }else{
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
            tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        }
        // The like count is stored as text here and later parsed by the like callbacks.
        prise_num = String.valueOf(nftsDetailModel.getLikeNumber());// 得到 喜欢数
        if (StringUtils.isNotEmpty(prise_num,true)){
            tvPriseNun.setText(prise_num);
        }
        // "0" selects the grey not-liked icon; any other value shows the gold liked look.
        strClickStatus = String.valueOf(nftsDetailModel.getIsLike());//  "是否点赞",
        Log.d("updateUI","strClickStatus "+strClickStatus);
        if (StringUtils.equals("0",strClickStatus)){
            ivPrise.setImageDrawable(getResources().getDrawable( R.mipmap.icon_goods_uncollect));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        }else{
            ivPrise.setImageDrawable(getResources().getDrawable( R.mipmap.ic_like));
            tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        }
        // Seeds collet_num, which onCollectSuccess and onCancelCollectSuccess adjust locally.
        collet_num = String.valueOf(nftsDetailModel.getCollectNumber());// 得到 收藏数
        if (StringUtils.isNotEmpty(collet_num,true)){
            tvCollectNun.setText(collet_num);
        }
        // At most three tags are shown; from a list of five, only the first three appear.
        if (nftsDetailModel.getTags().size()>0){
            llGoodsTag.setVisibility(View.VISIBLE);
            if (nftsDetailModel.getTags().size()>2){
                tvTag3.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0));
                tvTag2.setText(nftsDetailModel.getTags().get(1));
                tvTag3.setText(nftsDetailModel.getTags().get(2));
            }else if (nftsDetailModel.getTags().size()>1){
                tvTag3.setVisibility(View.GONE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0));
                tvTag2.setText(nftsDetailModel.getTags().get(1));
            }else if (nftsDetailModel.getTags().size() == 1){
                tvTag3.setVisibility(View.GONE);
                tvTag2.setVisibility(View.GONE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0));
            }
        }else{
            llGoodsTag.setVisibility(View.GONE);
        }
        //  是自己的作品 底部隐藏
        if (StringUtils.equals(nftsDetailModel.getOwnerID(), UserData.getInstance().getUID())) {
            llButtom.setVisibility(View.GONE);
        }
        nftsDetailModel.getFileType();
    }
   /**
    * Set from the model's pay order id only in waitPay. onActivityResult uses it to confirm a
    * "success" result with the server, so it stays empty if waitPay never ran.
    */
   private String OrderID = "";
    private void waitPay() {
        // ExpireTimeThirdParty is in seconds and is multiplied by 1000 to compare with the
        // millisecond clock; an expiry of 100 becomes 100000. Expired orders get no dialog, and
        // one that is already showing is not opened again on repeated reloads.
        if (nftsDetailModel.getExpireTimeThirdParty() * 1000L > System.currentTimeMillis()){
            if (payDialog!=null && payDialog.isShowing()) return;
                OrderID = nftsDetailModel.getPayOrderID();
                payDialog = new ConfinuePayDialog(this, nftsDetailModel.getExpireTimeThirdParty(),
                        nftsDetailModel.getPayResultData(), nftsDetailModel.getPayMethod(),
                        nftsDetailModel.getPayOrderID(), new ConfinuePayDialog.OnCallBack() {
                    @Override
                    public void callBack() {
                        showPwdDialog();
                    }
                });
                // The dialog cannot be closed by back or an outside tap, so the user leaves it
                // through its own buttons; its callback opens the password dialog.
                payDialog.setCanceledOnTouchOutside(false);
                payDialog.setCancelable(false);
                payDialog.show();
        }
    }

    private EnterPwdDialog pwdDialog;
    private void showPwdDialog() {
        // Passes the pay order id, the price as a string, "2", true and the pay data. Only
        // callbackCode 0 leads to paySuccess, and any other code is ignored.
        pwdDialog = new EnterPwdDialog(this, nftsDetailModel.getPayOrderID(),
                String.valueOf(nftsDetailModel.getPrice()), "2", true, nftsDetailModel.getPayResultData(),(callbackCode, msg) -> {
            if (callbackCode == 0){
                // 支付成功
                paySuccess();
            }
        });
        pwdDialog.showDialog();
    }

    ConfinuePayDialog payDialog;

    /**
     * A "APY_SUCCESS" event posted anywhere in the app finishes payment on this page the same way
     * the password dialog does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean eventBusBean) {
        if (eventBusBean != null) {
            String type = eventBusBean.getType();
            switch (type) {
                case "APY_SUCCESS"://支付成功
                    paySuccess();
                    break;
            }
        }
    }

    /**
     * Acts only while the continue-pay dialog is showing. A success that arrives after it was
     * closed, for example on pause, shows no tip.
     */
    private void paySuccess() {
        if (payDialog != null && payDialog.isShowing()) {
            Log.i(TAG, "dismiss");
            payDialog.stopTimer();
            payDialog.dismiss();
            showTipDialog();
        }
    }

    /**
     * Single-button dialog telling the user the work is still being certified; its only button
     * just closes it.
     */
    private void showTipDialog() {
        TwoLineDialog finishDialog = new TwoLineDialog(this);
        finishDialog.setTitle("恭喜您已支付成功");
        finishDialog.setButtonTitle("知道啦");
        finishDialog.setMessage("当前作品，正在上链制证中，请您稍等1-3分钟后，在“收藏作品”里进行查看哦~");
        finishDialog.setMessageColor(Color.parseColor("#79797a"));
        finishDialog.setOneButton();
        finishDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                finishDialog.dissmissDialog();
            }
            @Override
            public void onSecondBtnClick(View view) { }
        });
        finishDialog.setCancelable();
        finishDialog.showDialog();
    }

    /**
     * Called back from GoodAnchorShowDialog; the position is not used, and the detail is reloaded
     * whenever the id is non-empty.
     */
    @Override
    public void callBack(int position) {
        if (StringUtils.isNotEmpty(id,true)) {
            nftDetailRelativePresenter.getSubjectWorkDetail(id);
        }
    }

    /**
     * 处理支付结果
     */
    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not examined, so any returned Intent with extras is read
        // as a payment result.
        if (data==null){
            return;
        }
        Bundle bundle = data.getExtras();
        // A missing key gives the default "", which matches none of the three branches, so nothing
        // happens.
        String pay_result = bundle.getString("pay_result","");

        if(pay_result.equalsIgnoreCase("success")){
            // A "success" result is confirmed with the server for OrderID before the tip dialog
            // appears; "fail" and "cancel" only show a toast.
            RequestClient.getInstance().paySandUnionOrder(OrderID).subscribe(new ProgressSubscriber<BaseResponseModel>(this,true) {
                @Override
                public void onNext(BaseResponseModel responseModel) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTipDialog();
                        }
                    });
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }else if(pay_result.equalsIgnoreCase("fail")){
            ToastUtils.showToastShort("支付失败！");
        }else if(pay_result.equalsIgnoreCase("cancel")){
            ToastUtils.showToastShort("支付取消");
        }
    }

    @Override
    public int getContentViewId() {
        // Layout that must contain every view id named in @BindView and @OnClick.
        return R.layout.activity_picture_subject_detail;
    }

    @Override
    public void getInitData() {

    }
}
