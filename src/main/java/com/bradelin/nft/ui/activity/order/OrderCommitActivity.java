/*
 * Runs the checkout screen for one work. It loads the work's details, the user's balance, the
 * configured pay methods and the purchase notes, then places the order with the chosen pay method.
 * Balance payment (payType 1) goes through a password dialog. payType 2 to 5 go through the pay
 * presenter, whose callbacks either start the UnionPay control or open another app by a VIEW
 * intent. Results come back through onActivityResult, through onResume (keyed by the static
 * Constant.PUBLIC_ORDERID and Constant.isHuiFuState) and through EventBus events this activity
 * posts to itself.
 */
package com.bradelin.nft.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.NfrPayMethodAdapter;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.mine.PayPasswordActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.PayMethodModel;
import com.bradelin.nft.ui.bean.PayModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.ui.callback.IPayRelativeUnionpayView;
import com.bradelin.nft.ui.callback.IPayRelativeView;
import com.bradelin.nft.ui.fragment.RechargeDialogFragment;
import com.bradelin.nft.ui.presenter.NftDetailRelativePresenter;
import com.bradelin.nft.ui.presenter.PayRelativePresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.EnterPwdDialog;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.views.RoundCornerImageview;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the three presenter callback interfaces so that detail, balance, order creation and
 * UnionPay or HuiFu results all land back on this screen's views and fields.
 */
public class OrderCommitActivity extends BaseActivity implements INftDetailRelativeView, IPayRelativeView, IPayRelativeUnionpayView {

    @BindView(R.id.fiv_goods_icon)
    RoundCornerImageview fivGoodsIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_goods_type)
    ImageView ivGoodsType;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.iv_pay_balance)
    ImageView ivPayBalance;
    @BindView(R.id.tv_pay_balance_num)
    TextView tvPayBalanceNum;
    @BindView(R.id.ll_layout_buy)
    LinearLayout llLayoutBuy;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.rl_attention_text)
    RelativeLayout rlAttentionText;
    @BindView(R.id.tv_attention_text)
    TextView tvAttentionText;
    @BindView(R.id.iv_pay_wechat)
    ImageView ivPayWechat;
    @BindView(R.id.rl_pay_wechat)
    RelativeLayout rlPayWechat;
    @BindView(R.id.iv_pay_alipay)
    ImageView ivPayAlipay;
    @BindView(R.id.rl_pay_alipay)
    RelativeLayout rlPayAlipay;
    @BindView(R.id.iv_pay_cloudflashpay)
    ImageView ivPayCloudflashpa;
    @BindView(R.id.rl_pay_cloudflashpay)
    RelativeLayout rlPayCloudflashpay;
    @BindView(R.id.iv_pay_alipay_huifu)
    ImageView ivAliPayHuifu;
    @BindView(R.id.rl_pay_alipay_huifu)
    RelativeLayout rlPayAlipayHuifu;
    @BindView(R.id.rl_pay_balance)
    RelativeLayout rlPayBalance;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;

    /**
     * Its results arrive in onGetNftsDetailSuccess; it is wired in onCreateNew.
     */
    private NftDetailRelativePresenter nftDetailRelativePresenter;
    private NfrPayMethodAdapter adapter;
    private String nft_id;
    private RechargeDialogFragment rechargeDialogFragment;
    /**
     * Either passed in through the intent extra "NftsDetailModel", which skips the network fetch,
     * or filled by onGetNftsDetailSuccess; tv_to_buy does nothing while it is null.
     */
    private NftsDetailModel nftsDetailModel;
    /**
     * Last balance parsed in onGetBalanceSuccess; compared with price to grey out and disable
     * tv_to_buy when balance payment cannot cover the work.
     */
    private double balanceNum = 0;
    private double price = 0;
    /**
     * Selected pay method: 1 balance, 2 the rl_pay_alipay row, 3 the rl_pay_wechat row, 4 the
     * rl_pay_cloudflashpay row, 5 the rl_pay_alipay_huifu row; config-driven lists may set other
     * values from getPayMethod.
     */
    private int payType = 1;
    /**
     * Read from the intent; when true, the subject endpoints (createSubjectOrder,
     * commonPaySubject, getSubjectWorkDetail) are used instead of the plain ones.
     */
    private boolean isSubject;
    private TwoLineDialog balanceDialog;
    private EnterPwdDialog pwdDialog;
    private PayRelativePresenter payRelativePresenter;
    private String OrderID = "";
    /**
     * Passed to commonPay and commonPaySubject together with the pay type for the external pay
     * flows.
     */
    private String OrderCommitSchemeStr = "scheme://heshunft/cloudpayordercommit";
    /**
     * Order id and sign from createSubjectOrder; kept so that a second tap on tv_to_buy for a
     * subject reuses them instead of creating another order.
     */
    private String orderId;
    private String sign;
    /**
     * 区分订单购买与余额充值
     */
    private boolean isOrderPurchaseState = true;

    /**
     * Replaced wholesale by the parsed config in getPayMothod, so the item click handlers and
     * UpdateUI work on whatever instance was parsed last.
     */
    private List<PayMethodModel> payMethodModelList = new ArrayList<>();
    private OneLineDialog setPwdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_commit;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; it is what lets the
        // APY_SUCCESS and cancel events this activity posts reach onEventBusCallBack.
        EventBus.getDefault().register(this);
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.order_commit);
        nftDetailRelativePresenter = new NftDetailRelativePresenter(this);
        nftDetailRelativePresenter.setmINftDetailRelativeView(this);
        payRelativePresenter = new PayRelativePresenter(this);
        payRelativePresenter.setmIPayRelativeView(this);
        payRelativePresenter.setmIPayRelativeUnionpayView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NfrPayMethodAdapter();
        adapter.bindToRecyclerView(mRecycler);
        // Row tap makes that row the single default: every model is cleared first, then the tapped
        // one is set, so exactly one row shows as selected after notifyDataSetChanged.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethodModel payMethodModel = (PayMethodModel) adapter.getItem(position);
                payType = payMethodModel.getPayMethod();
                for (int i = 0; i < payMethodModelList.size(); i++) {
                    payMethodModelList.get(i).setDefaultState(false);
                }
                payMethodModel.setDefaultState(true);
                adapter.notifyDataSetChanged();
            }
        });
        // Tapping the tv_pick_name child of the balance row (pay method 1) opens the recharge
        // dialog instead of selecting a method.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethodModel payMethodModel = (PayMethodModel) adapter.getItem(position);
                if (view.getId() == R.id.tv_pick_name) {
                    if (payMethodModel.getPayMethod() == 1) {
                        if (rechargeDialogFragment == null) {
                            rechargeDialogFragment = new RechargeDialogFragment();
                        }
                        // Marks the next completed payment as a recharge, so onResume and
                        // onActivityResult refresh the balance instead of treating it as a
                        // purchase.
                        isOrderPurchaseState = false;
                        rechargeDialogFragment.show(getSupportFragmentManager(), "recharge_dialog");
                    }
                }
            }
        });
    }

    @Override
    public void getInitData() {
        // The work id travels under the extra key "flow_id"; onResume only loads details and
        // balance when it is non-empty.
        nft_id = getIntent().getStringExtra("flow_id");
        isSubject = getIntent().getBooleanExtra("is_subject", false);
        balanceDialog = new TwoLineDialog(this);
        // The text is set once here, so it shows the balance as it was at this call, not later
        // updates.
        balanceDialog.setMessage("当前余额" + UserData.getInstance().getBalance());
        balanceDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                balanceDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                if (rechargeDialogFragment == null) {
                    rechargeDialogFragment = new RechargeDialogFragment();
                }
                rechargeDialogFragment.show(getSupportFragmentManager(), "order_detail");
                balanceDialog.dissmissDialog();
            }
        });
        getAttentionText();
        getPayMothod();
        // Read after the two config requests are started; onResume, which follows, then finds it
        // and renders it without a network call.
        nftsDetailModel = (NftsDetailModel) getIntent().getSerializableExtra("NftsDetailModel");

    }

    /**
     * Reads the "pay-method" config value, which holds a JSON array of PayMethodModel, and shows
     * it in the list with the first entry preselected.
     */
    private void getPayMothod() {
        RequestClient.getInstance().GetConfigValue("pay-method").subscribe(new ProgressSubscriber<ValueModel>(this, true) {
            @Override
            public void onNext(ValueModel valueModel) {
                payMethodModelList = new Gson().fromJson(valueModel.getValue(), new TypeToken<ArrayList<PayMethodModel>>() {
                }.getType());
                // A null or empty parse leaves payType at its default of 1 and adds nothing, so
                // the list stays empty.
                if (payMethodModelList != null && payMethodModelList.size() > 0) {
                    payType = payMethodModelList.get(0).getPayMethod();
                    payMethodModelList.get(0).setDefaultState(true);
                    adapter.addData(payMethodModelList);
                }
            }

        });
    }

    /**
     * Loads the "purchase-notes" config text into the collapsible notes view toggled by
     * rl_attention_text.
     */
    private void getAttentionText() {
        RequestClient.getInstance().GetConfigValue("purchase-notes").subscribe(new ProgressSubscriber<ValueModel>(this, false) {
            @Override
            public void onNext(ValueModel valueModel) {
                tvAttentionText.setText(valueModel.getValue());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details and balance are reloaded on every resume, but only while balance payment is
        // selected, so returning from recharge or password setup refreshes the buy button state.
        if (StringUtils.isNotEmpty(nft_id, true) && payType == 1) {
            getNftDetail();
            payRelativePresenter.getBalance();
        }

        Log.e("TAGXYS", "汇付钱包onResume-PUBLIC_ORDERID:" + Constant.PUBLIC_ORDERID);
        Log.e("TAGXYS", "汇付钱包onResume-payType:" + payType);
        Log.e("TAGXYS", "汇付钱包onResume-isHuiFuState:" + Constant.isHuiFuState);
        Log.e("TAGXYS", "汇付钱包onResume-isOrderPurchaseState:" + isOrderPurchaseState);
        // HuiFu return path: after orderCommitHuiFuSkipZhiBao opened the other app and the user
        // comes back, the stored order id is queried on the server. An id of length 1 or less is
        // skipped.
        if (Constant.PUBLIC_ORDERID != null && Constant.PUBLIC_ORDERID.length() > 1 && Constant.isHuiFuState) {
            RequestClient.getInstance().paySandUnionOrderHuiFu(Constant.PUBLIC_ORDERID).subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                @Override
                public void onNext(BaseResponseModel baseResponseModel) {
                    // The UI work is posted to the main thread because the dialog dismissal and
                    // toast must run there whatever thread delivers onNext.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A recharge completion refreshes the balance and closes the recharge
                            // dialog. A purchase completion posts APY_SUCCESS, which
                            // onEventBusCallBack turns into the success dialog.
                            if (!isOrderPurchaseState) {
                                payRelativePresenter.getBalance();
                                if (rechargeDialogFragment != null) {
                                    rechargeDialogFragment.dismiss();
                                }
                            } else {
                                ToastUtils.showToastShort("支付成功!");
                                EventBus.getDefault().post(new EventBusBean(0, "APY_SUCCESS", ""));
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // A failed query counts as a cancelled purchase and posts cancel, which closes
                    // this screen; during a recharge only the progress dialog is dismissed.
                    if (isOrderPurchaseState) {
                        ToastUtils.showToastShort("支付取消");
                        EventBus.getDefault().post(new EventBusBean(0, "cancel", ""));
                    }
                    dissMissDialog();
                }
            });
        } else if (Constant.PUBLIC_ORDERID != null && Constant.PUBLIC_ORDERID.length() > 1 && Constant.isHuiFuState && isOrderPurchaseState) {
            RequestClient.getInstance().paySandUnionOrderHuiFu(Constant.PUBLIC_ORDERID).subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                @Override
                public void onNext(BaseResponseModel baseResponseModel) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            payRelativePresenter.getBalance();
                            if (rechargeDialogFragment != null) {
                                rechargeDialogFragment.dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    dissMissDialog();
                }
            });
        }
    }

    /**
     * A cached model is rendered directly; otherwise the subject or plain detail request is made
     * and onGetNftsDetailSuccess renders the result.
     */
    private void getNftDetail() {
        if (nftsDetailModel != null) {
            UpdateUI();
            return;
        }
        if (isSubject) {
            nftDetailRelativePresenter.getSubjectWorkDetail(nft_id);
        } else {
            nftDetailRelativePresenter.getNftsDetail(nft_id);
        }
    }

    @Override
    public void onGetBalanceSuccess(BalanceModel model) {
        // The raw balance string is cached globally, and tv_to_buy later subtracts the price from
        // UserData's balance to decide whether to show balanceDialog.
        UserData.getInstance().setBalance(model.getBalance());
        tvPayBalanceNum.setText("余额支付(" + model.getBalance() + ")");
        // With balance payment, e.g. balance 50 and price 99.9, 50 < 99.9 so the button is greyed
        // and disabled; with any other payType it stays enabled.
        if (StringUtils.isNotEmpty(model.getBalance(), true)) {
            balanceNum = Double.valueOf(model.getBalance());
            if (balanceNum < price && payType == 1) {
                tvToBuy.setBackgroundResource(R.drawable.button_shape_grey);
                tvToBuy.setEnabled(false);
            } else {
                tvToBuy.setBackgroundResource(R.drawable.button_shape);
                tvToBuy.setEnabled(true);
            }
        }
    }

    /**
     * Presenter callback after createSubjectOrder; the stored pair is what showInputPwdDialog and
     * a later retry reuse.
     */
    @Override
    public void onCreateOrderSuccess(String orderId, String sign) {
        this.orderId = orderId;
        this.sign = sign;
        showInputPwdDialog();
    }

    private void showInputPwdDialog() {
        // Needs nftsDetailModel, orderId and sign to be set; status 0 from the dialog means the
        // payment went through and shows the success dialog.
        pwdDialog = new EnterPwdDialog(this, orderId, String.valueOf(nftsDetailModel.getPrice()), "2", isSubject, sign, (status, orderID) -> {
            if (status == 0) {
                showTipDialog();
            }
        });
        pwdDialog.showDialog();
    }

    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel nftsDetailModel) {
        if (nftsDetailModel != null) {
            this.nftsDetailModel = nftsDetailModel;
            // Sets price before the button check so that a balance already loaded is compared
            // against the new price.
            price = Double.valueOf(nftsDetailModel.getPrice());
            if (balanceNum < price && payType == 1) {
                tvToBuy.setBackgroundResource(R.drawable.button_shape_grey);
                tvToBuy.setEnabled(false);
            } else {
                tvToBuy.setBackgroundResource(R.drawable.button_shape);
                tvToBuy.setEnabled(true);
            }
            UpdateUI();
        }
    }

    /**
     * Resetting both makes the next subject purchase through tv_to_buy call createSubjectOrder
     * again rather than reuse the stored pair.
     */
    public void clearOrderInfo() {
        this.orderId = null;
        this.sign = null;
    }

    /**
     * Renders title, price, id, type icon, up to three tags and the cover from nftsDetailModel,
     * then narrows the pay methods for free works.
     */
    private void UpdateUI() {
        String title = String.valueOf(nftsDetailModel.getTitle());
        String prices = String.valueOf(nftsDetailModel.getPrice());
        tvTitle.setText(StringUtils.isEmpty(title) ? "暂无标题" : title);
        tvPrice.setText(!StringUtils.isEmpty(prices) ? "￥ " + prices : "￥ 0.00");
        tvPriceNum.setText(!StringUtils.isEmpty(prices) ? "￥ " + prices : "￥ 0.00");
        tvOrderNum.setText(String.valueOf(nftsDetailModel.getID()));
        // File types 1 and 5 both use the picture icon, 2 video, 3 audio; any other value leaves
        // the icon unchanged.
        switch (nftsDetailModel.getFileType()) {
            case 1:
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_picture);
                break;
            case 2:
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_video);
                break;
            case 3:
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_audio);
                break;
            case 5:
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_picture);
                break;
        }
        // At most three tag views exist, so with five tags only the first three are shown; with
        // two, tvTag1 and tvTag2.
        if (nftsDetailModel.getTags().size() > 0) {
            llGoodsTag.setVisibility(View.VISIBLE);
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
        if (StringUtils.isNotEmpty(nftsDetailModel.getCoverUrl(), true)) {
            Glide.with(this)
                    .load(nftsDetailModel.getCoverUrl())
                    .placeholder(getDrawable(R.drawable.load_failure))
                    .error(getDrawable(R.drawable.load_failure))
                    .into(fivGoodsIcon);
        }

        if (StringUtils.isNotEmpty((double) nftsDetailModel.getPrice(), true)) {
            price = Double.valueOf(nftsDetailModel.getPrice());
        }

        // 免费作品只保留余额支付
        if (nftsDetailModel.getPrice() > 0) {
            // Paid works keep every configured method, so only works priced 0 or less reach the
            // filtering below.
            return;
        }
        if (payMethodModelList != null && payMethodModelList.size() > 0) {
            // Walks backwards so removing an entry does not shift the ones not yet checked; e.g.
            // methods [1, 3, 2] become [1] after removing index 2 then index 1.
            for (int i = payMethodModelList.size() - 1; i >= 0; i--) {
                if (payMethodModelList.get(i).getPayMethod() != 1) {
                    payMethodModelList.remove(i);
                }
            }
            if (!payMethodModelList.isEmpty()) {
                // The first surviving entry becomes the default, as in getPayMothod.
                payType = payMethodModelList.get(0).getPayMethod();
                payMethodModelList.get(0).setDefaultState(true);
                adapter.addData(payMethodModelList);
            }
        }
    }


    @OnClick({R.id.rl_attention_text, R.id.rl_pay_wechat, R.id.rl_pay_alipay, R.id.rl_pay_balance,
            R.id.tv_to_buy, R.id.tv_pay_balance_num, 2131296947, R.id.rl_pay_cloudflashpay, R.id.rl_pay_alipay_huifu})
    public void onViewClicked(View view) {
        // The five pay rows each set payType, show only their own check icon and mark the flow as
        // a purchase. Only balance payment can disable tv_to_buy, using the cached balanceNum and
        // price.
        switch (view.getId()) {
            case R.id.rl_pay_balance:
                isOrderPurchaseState = true;
                payType = 1;
                ivPayBalance.setImageResource(R.mipmap.icon_order_pay_check);
                ivPayWechat.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayAlipay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayCloudflashpa.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_uncheck);

                if (balanceNum < price) {
                    tvToBuy.setBackgroundResource(R.drawable.button_shape_grey);
                    tvToBuy.setEnabled(false);
                } else {
                    tvToBuy.setBackgroundResource(R.drawable.button_shape);
                    tvToBuy.setEnabled(true);
                }
                break;
            case R.id.rl_pay_wechat:
                isOrderPurchaseState = true;
                payType = 3;
                ivPayBalance.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayWechat.setImageResource(R.mipmap.icon_order_pay_check);
                ivPayAlipay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayCloudflashpa.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_uncheck);

                tvToBuy.setBackgroundResource(R.drawable.button_shape);
                tvToBuy.setEnabled(true);

                break;
            case R.id.rl_pay_alipay:
                isOrderPurchaseState = true;
                payType = 2;
                ivPayBalance.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayWechat.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayAlipay.setImageResource(R.mipmap.icon_order_pay_check);
                ivPayCloudflashpa.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_uncheck);
                tvToBuy.setBackgroundResource(R.drawable.button_shape);
                tvToBuy.setEnabled(true);
                break;
            case R.id.rl_pay_cloudflashpay:
                isOrderPurchaseState = true;
                payType = 4;
                ivPayBalance.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayWechat.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayAlipay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayCloudflashpa.setImageResource(R.mipmap.icon_order_pay_check);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_uncheck);
                tvToBuy.setBackgroundResource(R.drawable.button_shape);
                tvToBuy.setEnabled(true);
                break;
            case R.id.rl_pay_alipay_huifu:
                isOrderPurchaseState = true;
                payType = 5;
                ivPayBalance.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayWechat.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayAlipay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPayCloudflashpa.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_check);
                tvToBuy.setBackgroundResource(R.drawable.button_shape);
                tvToBuy.setEnabled(true);
                break;
            case R.id.tv_pay_balance_num:
                if (rechargeDialogFragment == null) {
                    rechargeDialogFragment = new RechargeDialogFragment();
                }
                // Opening recharge from the balance label marks the flow as a recharge for the
                // result handlers.
                isOrderPurchaseState = false;
                rechargeDialogFragment.show(getSupportFragmentManager(), "recharge_dialog");
                break;
            case R.id.tv_to_buy:
                // Debounced so that rapid taps cannot create duplicate orders or dialogs.
                if (!CommonUtils.isUsableClick()) {
                    return;
                }
                if (nftsDetailModel == null) return;
                if (payType == 1) {
                    // E.g. balance 20 and price 30 gives -10, so the recharge prompt is shown and
                    // no order is placed.
                    if (UserData.getInstance().getBalance() - nftsDetailModel.getPrice() < 0) {
                        balanceDialog.showDialog();
                        return;
                    }
                }
                // Every pay method requires a payment password; without one the user is offered
                // PayPasswordActivity and the purchase stops here.
                if (!UserData.getInstance().getPayPwdExisting()) {
                    showPwdDialog();
                    return;
                }

                // External methods are handed to the presenter, whose callbacks start the UnionPay
                // control or the HuiFu intent.
                if (payType == 2 || payType == 3 || payType == 4 || payType == 5) {
                    if (isSubject) {
                        payRelativePresenter.commonPaySubject(nftsDetailModel.getID(), payType, OrderCommitSchemeStr);
                    } else {
                        payRelativePresenter.commonPay(nftsDetailModel.getID(), payType, OrderCommitSchemeStr);
                    }

                } else {
                    if (isSubject) {
                        // After createSubjectOrder succeeds, onCreateOrderSuccess stores the id
                        // and sign and opens the password dialog itself, so this branch returns
                        // either way.
                        if (orderId != null) {
                            showInputPwdDialog();
                        } else {
                            // 已有订单时复用订单ID与签名，否则先创建订单
                            payRelativePresenter.createSubjectOrder(nftsDetailModel.getID());

                        }
                        return;
                    }

                    // Plain balance purchases pass the work id, not an order id, and no sign;
                    // status 0 shows the success dialog.
                    pwdDialog = new EnterPwdDialog(this, nftsDetailModel.getID(), String.valueOf(nftsDetailModel.getPrice()), "2", isSubject, (i, s) -> {
                        if (i == 0) {
                            showTipDialog();
                        }
                    });
                    pwdDialog.showDialog();
                }
                break;

            case R.id.rl_attention_text:
                // Toggles the purchase notes and flips the arrow icon; other visibility states are
                // left alone.
                if (tvAttentionText.getVisibility() == View.GONE) {
                    ivExpand.setImageResource(R.mipmap.expand_open);
                    tvAttentionText.setVisibility(View.VISIBLE);
                } else if (tvAttentionText.getVisibility() == View.VISIBLE) {
                    ivExpand.setImageResource(R.mipmap.expand_close);
                    tvAttentionText.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Single-button success dialog; its button clears Constant.isHuiFuState so the HuiFu check in
     * onResume stops firing for this order, then closes the screen.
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
            public void onFirstBtnClick(View v) {
                Constant.isHuiFuState = false;
                finishDialog.dissmissDialog();
                finish();
            }

            @Override
            public void onSecondBtnClick(View v) {

            }
        });
        finishDialog.setCancelable();
        finishDialog.showDialog();
    }

    /**
     * Offers to open PayPasswordActivity with setType "set"; after returning, onResume reloads
     * while balance payment is selected.
     */
    private void showPwdDialog() {
        setPwdDialog = new OneLineDialog(this);
        setPwdDialog.setMessage("支付前请先设置密码");
        setPwdDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        setPwdDialog.setLeftButtonText("取消");
        setPwdDialog.setRightButtonText("立即设置");

        setPwdDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                setPwdDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                Intent detailIn = new Intent();
                detailIn.putExtra("setType", "set");
                detailIn.setClass(OrderCommitActivity.this, PayPasswordActivity.class);
                startActivity(detailIn);
                setPwdDialog.dissmissDialog();
            }
        });
        setPwdDialog.showDialog();

    }

    /**
     * Receives the events this activity posts: APY_SUCCESS shows the success dialog; cancel clears
     * the HuiFu flag and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean event) {
        if (event != null) {
            switch (event.getType()) {
                case "APY_SUCCESS":
                    showTipDialog();
                    break;
                case "cancel":
                    Constant.isHuiFuState = false;
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void unionpayBuySubjctSuccess(PayModel payModel) {
        // Result is used as the transaction number for the UnionPay control; the order id is
        // stored statically so onActivityResult can confirm it after the control returns.
        if (payModel.getResult() != null) {
            OrderID = payModel.getOrderID();
            Constant.PUBLIC_ORDERID = payModel.getOrderID();
            /**
             * 调起银联支付控件，Result为生成订单时获得的支付交易号
             */
            UPPayAssistEx.startPay(OrderCommitActivity.this,
                    null, null, payModel.getResult(), "00");
        }
    }

    @Override
    public void unionpayBuySuccess(PayModel payModel) {
        if (payModel != null) {
            // The order id is stored before the control starts, since onActivityResult reads
            // Constant.PUBLIC_ORDERID to confirm the payment.
            Constant.PUBLIC_ORDERID = payModel.getOrderID();
            UPPayAssistEx.startPay(OrderCommitActivity.this,
                    null, null, payModel.getResult(), "00");
        }
    }

    @Override
    public void paySandUnionOrderSuccess(BaseResponseModel baseResponseModel) {
        // Reached after paySandUnionOrder confirms a UnionPay payment; the posted event is handled
        // by onEventBusCallBack on the main thread.
        ToastUtils.showToastShort("支付成功!");
        EventBus.getDefault().post(new EventBusBean(0, "APY_SUCCESS", ""));
    }

    @Override
    public void unionpayBuySubjctSuccessHuiFu(PayModel payModel) {
        // Subject and plain HuiFu orders share the same handling.
        orderCommitHuiFuSkipZhiBao(payModel);
    }

    @Override
    public void unionpayBuySuccessHuiFu(PayModel payModel) {
        orderCommitHuiFuSkipZhiBao(payModel);
    }

    /**
     * 汇付支付
     */
    private void orderCommitHuiFuSkipZhiBao(PayModel payModel) {
        // The static order id is only replaced when the server returned a result, and the Intent
        // is started only then, with the result value as the qrcode parameter.
        if (payModel.getResult() != null) {
            OrderID = payModel.getOrderID();
            Constant.PUBLIC_ORDERID = payModel.getOrderID();

        } else {
            ToastUtils.showToastShort(getString(R.string.pay_failed));
            return;
        }
        // The server result is appended unencoded as the qrcode parameter, so it must already be
        // URI-safe for Uri.parse to keep it intact.
        String strUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + payModel.getResult();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(strUrl);
        intent.setData(uri);
        startActivity(intent);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, e.g. when the called activity set no result data, is ignored.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result", "");
        // A result with the recharge flag set and a recharge dialog already created is not handled
        // here; purchases confirm success with the server and post cancel on cancellation.
        if (isOrderPurchaseState || rechargeDialogFragment == null) {
            if (str.equalsIgnoreCase("success")) {
                payRelativePresenter.paySandUnionOrder(Constant.PUBLIC_ORDERID);
            } else if (str.equalsIgnoreCase("fail")) {
                ToastUtils.showToastShort("支付失败！");
            } else if (str.equalsIgnoreCase("cancel")) {
                ToastUtils.showToastShort("支付取消");
                EventBus.getDefault().post(new EventBusBean(0, "cancel", ""));
            }
        }
    }
}
