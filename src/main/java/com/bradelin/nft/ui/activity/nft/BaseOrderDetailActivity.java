/*
 * Shows the detail screen for one collectible order and switches its action buttons by the state
 * the server reports. onCreate binds views, onCreateNew builds the dialogs and presenter,
 * getInitData reads the intent extras, and each onResume asks the presenter again for search
 * options and the detail. onGetNftOrderDetail stores the returned model, which the click handlers
 * then read; their dialogs call presenter actions, and each of the five action success callbacks
 * shows a toast and closes the screen. Saving a file runs from newGetFileResource through
 * onNewGetFileResourceSuccess, the handler and goToDownload into DownFileService, whose listener
 * callbacks keep isDownloading current.
 */
package com.bradelin.nft.ui.activity.nft;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.server.DownFileService;
import com.bradelin.nft.ui.activity.order.GiftDetailActivity;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.requestBean.NftsOrderSellParams;
import com.bradelin.nft.ui.callback.INewMyOrderView;
import com.bradelin.nft.ui.fragment.NftTransFragment;
import com.bradelin.nft.ui.fragment.RechargeDialogFragment;
import com.bradelin.nft.ui.presenter.NewMyOrderPresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.utils.VerifyDialog;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.views.dialog.CommonInputPriceDialog;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.bradelin.nft.views.dialog.GoodNftsInfoDialog;
import com.bradelin.nft.views.dialog.GoodNftsTransDialog;
import com.bradelin.nft.views.dialog.MyNftsOnSellDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Abstract base that receives both presenter results (INewMyOrderView) and download progress
 * (DownFileService.IDownFile), so every asynchronous result for the screen returns to this one
 * instance.
 */
public abstract class BaseOrderDetailActivity extends BaseActivity implements INewMyOrderView, DownFileService.IDownFile {
    @BindView(R.id.img_works_flag)
    ImageView imgWorksFlag;

    /**
     * Created in onCreateNew and registered as its own view there; onResume and every click
     * handler use it, so it must exist before the first resume.
     */
    private NewMyOrderPresenter myOrderPresenter;
    @BindView(R.id.ll_nft)
    LinearLayout llNft;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_num)
    TextView tvOwnerNum;
    @BindView(R.id.tv_nfu_number)
    TextView tvNfuNumber;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.tv_cancle_sell)
    TextView tvCancleSell;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_on_sell)
    TextView tvOnSell;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_to_resell)
    TextView tvToResell;
    @BindView(R.id.tv_had_sell)
    TextView tvHadSell;
    @BindView(R.id.tv_on_audit)
    TextView tvOnAudit;
    @BindView(R.id.tv_audit_fail)
    TextView tvAuditFail;
    @BindView(R.id.tv_audit_fail_tip)
    TextView tvAuditFailTip;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.tv_cancle_resell)
    TextView tvCancleResell;
    @BindView(R.id.tv_had_resell)
    TextView tvHadResell;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.ll_categlog)
    LinearLayout llCateglog;
    /**
     * Null until the first non-null detail reply arrives; the handlers that check it return early
     * while it is null, and updateUI is only ever called with it.
     */
    private NftsDetailModel nftDetailModel;
    /**
     * Starts as the app's own external files folder and is passed to the service as the save
     * location; onDownFinish replaces it with a public folder, so any later download from the same
     * screen is sent that folder instead.
     */
    String savePath = NftApplication.getContext().getExternalFilesDir("/download_path/")
                        .getAbsolutePath();
    /**
     * Set when a download link arrives and on each progress tick, cleared on error or finish; the
     * save tap refuses to start while it is true.
     */
    private boolean isDownloading = false;
    /**
     * Cached search options from onGetSearchOptionSuccess; the on-sell dialog needs them to look
     * up the tags allowed for the item's category.
     */
    private SearchOptionModel model;
    /**
     * Filled on each on-sell tap from the cached options for the item's category ID.
     */
    private List<SearchOptionModel.CategoryTagsBean.TagsBean> tagsBeans = new ArrayList<>();
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;
    @BindView(R.id.ll_nft_num)
    LinearLayout llNftNum;
    @BindView(R.id.ll_go_goods_detail)
    LinearLayout llGoGoodsDetail;
    @BindView(R.id.tv_gift_to)
    TextView tvGiftTo;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_disabled)
    TextView tvDisabled;
    /**
     * File type of the most recent file-resource reply, parsed from its string form.
     */
    private int downloadType;
    private RechargeDialogFragment rechargeDialogFragment;
    private TwoLineDialog balanceDialog;
    private VerifyDialog verifyDialog;
    /**
     * Comes from the "order_bean" extra but is replaced on a gift tap by a new bean built from the
     * loaded detail.
     */
    private NftOrderListModel.ListBean orderBean;
    private NftTransFragment nftTransFragment;
    /**
     * Order ID from the intent, sent with every detail request in onResume.
     */
    private String order_id;
    private String type;
    /**
     * "0" shows the order layout and "1" the NFT layout in onResume; any other value leaves both
     * as the layout file sets them.
     */
    private String tag;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs here, after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Builds the dialogs once per activity; the balance text is taken from UserData now and
        // only refreshed later by the payment query in onResume.
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.order_detail);
        balanceDialog = new TwoLineDialog(this);
        balanceDialog.setMessage("当前余额"+ UserData.getInstance().getBalance());
        rechargeDialogFragment = new RechargeDialogFragment();
        myOrderPresenter = new NewMyOrderPresenter(this);
        // The presenter reports back through this activity's INewMyOrderView methods, so results
        // arrive in the onGet... and onNew... callbacks below.
        myOrderPresenter.setINewMyOrderView(this);
    }

    @Override
    public void getInitData() {
        // Reads the extras and wires balanceDialog, so it relies on onCreateNew having built that
        // dialog first.
        order_id=getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        tag=getIntent().getStringExtra("tag");
        orderBean=getIntent().getParcelableExtra("order_bean");
        nftTransFragment=new NftTransFragment();
        // The first button only closes the dialog; the second opens the recharge sheet and then
        // closes the dialog.
        balanceDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                balanceDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                rechargeDialogFragment.show(getSupportFragmentManager(), "order_detail");
                balanceDialog.dissmissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so coming back from another screen reloads the
        // options and the order state and redraws the buttons.
        myOrderPresenter.getSearchOption();
        myOrderPresenter.getNftOrderDetail(order_id);
        if (StringUtils.equals("0", tag)){//藏品订单0
            llOrder.setVisibility(View.VISIBLE);
            llNft.setVisibility(View.GONE);
        }else if (StringUtils.equals("1", tag)){//NFT
            llNft.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.GONE);
        }
        // A shared pending payment order ID longer than one character, with the isHuiFuState flag
        // set, triggers a payment query on resume; success refreshes the balance text on the UI
        // thread and an error only dismisses the progress dialog.
        if (Constant.PUBLIC_ORDERID!=null&&Constant.PUBLIC_ORDERID.length()>1 && rechargeDialogFragment != null) {
            if (Constant.isHuiFuState) {
                RequestClient.getInstance().paySandUnionOrderHuiFu(Constant.PUBLIC_ORDERID)
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(this,true) {
                            @Override
                            public void onNext(BaseResponseModel baseResponseModel) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        balanceDialog.setMessage("当前余额"+ UserData.getInstance().getBalance());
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
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_nfts_order_detail;
    }

    @OnClick({R.id.tv_gift_to, R.id.tv_to_resell, R.id.tv_had_resell, R.id.tv_had_sell, R.id.tv_cancle_resell,
              R.id.tv_on_sell, R.id.tv_save_img, R.id.ll_trade, R.id.ll_nft_num, R.id.tv_cancle_sell,
              R.id.tv_audit_fail, R.id.tv_delete, R.id.ll_go_goods_detail,R.id.ll_anchor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gift_to:
                // 赠送好友
                orderBean = new NftOrderListModel.ListBean();
                orderBean.setThumbnail(nftDetailModel.getThumbnailUrl());
                orderBean.setID(nftDetailModel.getID());
                orderBean.setTitle(nftDetailModel.getTitle());
                orderBean.setNFTID(nftDetailModel.getNFTID());
                orderBean.setPrice((int) nftDetailModel.getPrice());
                orderBean.setFileType(nftDetailModel.getFileType());
                // The next allowed gift time is compared with the current time in seconds
                // (milliseconds / 1000); while it lies ahead the notice dialog shows it, otherwise
                // the gift screen opens and this one closes.
                if (nftDetailModel.getNextCanGiveTime() > (System.currentTimeMillis() / 1000)){
                    showVerifyDialog(nftDetailModel.getNextCanGiveTime());
                }else {
                    startActivity(new Intent(this, GiftDetailActivity.class).putExtra("nftDetailModel", orderBean));
                    finish();
                }


                break;
            case R.id.ll_anchor:
                // Opens the artist dialog with the artist ID and user ID, only when isUsableClick
                // allows the tap and the detail is loaded.
                if (CommonUtils.isUsableClick()) {
                    if (nftDetailModel != null) {
                        GoodAnchorShowDialog.newInstance(nftDetailModel.getArtistID(),nftDetailModel.getUserId()).show(getSupportFragmentManager(), "share_img");
                    }
                }
                break;
            case R.id.tv_audit_fail:
                if (CommonUtils.isUsableClick()) {
                    if (nftDetailModel != null) {
                        // Reopens the create screen for a failed item, passing both IDs and
                        // release_type 4.
                        startActivity(new Intent(this, CreateNftsActivity.class)
                                              .putExtra("nft_id", nftDetailModel.getID())
                                              .putExtra("n_id", nftDetailModel.getNFTID())
                                              .putExtra("release_type", 4));
                    }
                }
                break;
            case R.id.tv_delete:
                if (nftDetailModel == null) return;
                // The button stays disabled while the confirm dialog is open and is re-enabled on
                // any result; only result 1 sends the delete request.
                tvDelete.setEnabled(false);
                String delete = getString(R.string.delete_order_tip);

                CommonDialogTip dialogTip = new CommonDialogTip(this, delete, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int result) {
                        tvDelete.setEnabled(true);
                        if (1 == result) {
                            myOrderPresenter.newDeleteMyNfts(String.valueOf(nftDetailModel.getID()));
                        }
                    }
                });
                dialogTip.show();
                break;
            case R.id.tv_cancle_sell:
                if (nftDetailModel == null) return;
                // Same confirm pattern as delete: disabled until the dialog answers, and only
                // result 1 cancels the sale.
                tvCancleSell.setEnabled(false);
                String cancledelete = getString(R.string.cancle_sell);

                CommonDialogTip dialogTip1 = new CommonDialogTip(this, cancledelete, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int result) {
                        tvCancleSell.setEnabled(true);
                        if (1 == result) {
                            myOrderPresenter.newCancleSellMyNfts(String.valueOf(nftDetailModel.getID()));
                        }
                    }
                });
                dialogTip1.show();
                break;
            case R.id.tv_cancle_resell:
                // Same confirm pattern for withdrawing a resale; only result 1 calls
                // newCancleResellMyOrder with the item ID.
                tvCancleResell.setEnabled(false);
                String cancleReSell = getString(R.string.cancle_sell_2);

                CommonDialogTip dialogTip2 = new CommonDialogTip(this, cancleReSell, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int result) {
                        tvCancleResell.setEnabled(true);
                        if (1 == result) {
                            myOrderPresenter.newCancleResellMyOrder(String.valueOf(nftDetailModel.getID()));
                        }
                    }
                });
                dialogTip2.show();
                break;
            case R.id.tv_on_sell:
                if (nftDetailModel == null) return;
                // Without the search options there are no tags for the dialog, so they are
                // requested again and the tap is ignored.
                if (model == null) {
                    myOrderPresenter.getSearchOption();
                    return;
                }
                tvOnSell.setEnabled(false);
                // Offers the tags allowed for the item's category together with its current title,
                // description and tags; the dialog returns the edited values.
                tagsBeans = model.getTagsOfCategory(nftDetailModel.getCategoryID());
                MyNftsOnSellDialog onSellDialog = new MyNftsOnSellDialog(this,
                                                                         nftDetailModel.getTitle(),
                                                                         nftDetailModel.getDescription(),
                                                                         nftDetailModel.getTags(),
                                                                         tagsBeans,
                                                                         new MyNftsOnSellDialog.OnCallBack() {
                                                                             @Override
                                                                             public void callBack(int result,
                                                                                                  String[] tags, String title, String description) {
                                                                                 tvOnSell.setEnabled(true);
                                                                                 // Any non-zero result submits the edited title,
                                                                                 // description and tags as sale parameters for this
                                                                                 // item ID.
                                                                                 if (result != 0) {
                                                                                     NftsOrderSellParams oneParams = new NftsOrderSellParams(String.valueOf(nftDetailModel.getID()),
                                                                                                                                             description,
                                                                                                                                             title,
                                                                                                                                             tags);
                                                                                     myOrderPresenter.newSellMyNfts(oneParams);
                                                                                 }
                                                                             }
                                                                         });
                onSellDialog.show();
                break;
            case R.id.tv_save_img:
                if (CommonUtils.isUsableClick()) {
                    if (nftDetailModel != null) {
                        if (!nftDetailModel.isCanDownloadFile()) {
                            ToastUtils.showCenterToast("该文件不允许下载");
                            return;
                        }
                        // The flag is set once a download link arrives, so a second tap is refused
                        // during the download. Only onDownErrors and onDownFinish clear it.
                        if (isDownloading) {
                            ToastUtils.showCenterToast("文件下载中...");
                            return;
                        }
                        // The permission request below does not wait for the user's answer; the
                        // file-resource request is sent in the same tap either way.
                        String[] permissions = {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };

                        // Request storage permissions if write access has not been granted.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, permissions, 1);
                        }
                        if (nftDetailModel != null) {
                            // Only asks for the download link; the download itself starts when
                            // onNewGetFileResourceSuccess receives a non-empty URL.
                            myOrderPresenter.newGetFileResource(nftDetailModel.getNFTID());
                        }
                    }
                }
                break;
            case R.id.tv_to_resell:
                if (nftDetailModel == null) return;
                // Disabled until the price dialog answers; the dialog receives the current price
                // and the platform fee ratio.
                tvToResell.setEnabled(false);
                String sellDes = nftDetailModel.getDescription();
                CommonInputPriceDialog inputPriceDialog = new CommonInputPriceDialog(this, sellDes, nftDetailModel.getPrice(),nftDetailModel.getPlatformFeeRatio(),
                                                                                     new CommonInputPriceDialog.OnCallBack() {
                                                                                         @Override
                                                                                         public void callBack(int result,
                                                                                                              String price) {
                                                                                             tvToResell.setEnabled(true);
                                                                                             // On result 1 the entered text is parsed with
                                                                                             // Double.valueOf, which throws NumberFormatException
                                                                                             // on text that is not a number.
                                                                                             if (result == 1) {
                                                                                                 myOrderPresenter.newReSellMyOrder(String.valueOf(nftDetailModel.getID()), Double.valueOf(price));
                                                                                             }                         }
                                                                                     });
                inputPriceDialog.show();
                break;
            case R.id.ll_trade:
                if (CommonUtils.isUsableClick()) {
                    if (nftDetailModel != null) {
                        // Opens the transaction history dialog for this NFT ID, subject to the
                        // same click gate and loaded-detail check.
                        GoodNftsTransDialog.newInstance(nftDetailModel.getNFTID()).show(getSupportFragmentManager(), "share_img");
                    }
                }
                break;
            case R.id.ll_nft_num:
                if (CommonUtils.isUsableClick()) {
                    if (nftDetailModel != null) {
                        // Opens the info dialog for this NFT ID under the same conditions.
                        GoodNftsInfoDialog.newInstance(nftDetailModel.getNFTID()).show(getSupportFragmentManager(), "share_img");
                    }
                }
                break;
            case R.id.tv_had_resell:
                // The sold-out resale button only shows a toast.
                ToastUtils.showCenterToast("已售出");
                break;
            case R.id.ll_go_goods_detail:
                if (nftDetailModel == null) {
                    return;
                }
                // Chooses the detail screen by file type: 2 video, 3 audio, and 1, 4 or 5 picture;
                // any other type opens nothing.
                switch (nftDetailModel.getFileType()) {
                    case 2://视频
                        {
                            startActivity(new Intent(this, NftsVideoDetailActivity.class)
                                                  .putExtra("flow_id", String.valueOf(nftDetailModel.getID())));
                        }
                        break;
                    case 3://音频
                        startActivity(new Intent(this, NftsAudioDetailActivity.class)
                                              .putExtra("flow_id", String.valueOf(nftDetailModel.getID())));
                        break;
                    case 1://图片
                    case 4:
                    case 5:
                        startActivity(new Intent(this, NftsPictureDetailActivity.class)
                                              .putExtra("flow_id", String.valueOf(nftDetailModel.getID())));
                        break;
                }
                break;
        }
    }

    /**
     * Shows when gifting becomes possible; startTime is in epoch seconds and is multiplied by 1000
     * because Date takes milliseconds.
     */
    private void showVerifyDialog(long startTime) {
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setMessage("温馨提示");
        verifyDialog.setBtnText("知道啦");
        // Month, day and time only, formatted in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        String endTimeStr = sdf.format(new Date(startTime * 1000));
        verifyDialog.setTitle(String.format("本藏品将于%s后可转赠",endTimeStr));
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                verifyDialog.dissmissDialog();
            }
        });
        verifyDialog.showDialog();
        // Called after showDialog, so the close icon is hidden on a dialog that is already
        // showing.
        verifyDialog.hideCloseIv();
    }

    /**
     * Redraws the whole screen from one detail reply: texts first, then a reset and state switch
     * for the first button group, then overrides for disabled and remark, then a reset and state
     * switch for the resale group, then gift, disabled, invalid, tags and the reward flag; later
     * steps overwrite earlier ones.
     */
    protected void updateUI(NftsDetailModel detailModel) {

        // Description type 2 treats the description as an image address, loaded at full original
        // size with 32-bit ARGB decoding into ivDes instead of the text view.
        if (detailModel.getDescriptionType() == 2){
            tvDes.setVisibility(View.GONE);
            ivDes.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888);
            Glide.with(this).setDefaultRequestOptions(requestOptions).load(detailModel.getDescription()).into(ivDes);

            Log.e("bradelin", "作品详情。。。BaseOrderDetailActivity。。");
        }else {
            tvDes.setText(detailModel.getDescription());
        }
        // Each empty text field falls back to a fixed placeholder; the trade line combines the
        // increase percentage and the origin price.
        tvName.setText(StringUtils.isNotEmpty(detailModel.getTitle(), true) ? detailModel.getTitle() : "暂无名称");
        tvMoney.setText("￥ " + detailModel.getPrice());
        tvDes.setText(StringUtils.isNotEmpty(detailModel.getDescription(), true) ? detailModel.getDescription() : "暂无描述");
        tvOwnerName.setText(StringUtils.isNotEmpty(detailModel.getArtistName(), true) ? detailModel.getArtistName() : "暂无昵称");
        tvOwnerNum.setText(StringUtils.isNotEmpty(String.valueOf(detailModel.getHolder()), true) ? String.valueOf(detailModel.getHolder()) : "暂无持有者");
        tvTrade.setText("涨幅" + detailModel.getIncrease() + "%" + "           起始价：￥ " + detailModel.getOriginPrice());
        tvNfuNumber.setText(detailModel.getNFTID());
        tvCateglog.setText(detailModel.getCategory());
        tvTradeNum.setText("已转藏" + detailModel.getNFTFlowNum() + "次");
        //更新下底部按钮
        //还原
        tvDelete.setVisibility(View.GONE);
        tvOnSell.setVisibility(View.GONE);
        tvCancleSell.setVisibility(View.GONE);
        tvHadSell.setVisibility(View.GONE);
        tvOnAudit.setVisibility(View.GONE);
        tvAuditFail.setVisibility(View.GONE);
        tvAuditFailTip.setVisibility(View.GONE);
        llTrade.setVisibility(View.GONE);
        // First group by state: 1 under audit plus delete, 3 failed plus delete and reason, 4
        // cancel sale, 5 sold, 9 put on sale; any other state leaves the group hidden.
        switch (detailModel.getState()) {
            case 1:
                tvOnAudit.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvAuditFail.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvAuditFailTip.setVisibility(View.VISIBLE);
                tvAuditFailTip
                        .setText(StringUtils.isEmpty(detailModel.getFailedReason()) ? "失败原因：不符合平台标" : "失败原因：" + detailModel.getFailedReason());
                CommonUtils.setContentColor(tvAuditFailTip, this, 0, 5, "#F02D3C");
                break;
            case 4:
                tvCancleSell.setVisibility(View.VISIBLE);
                // A limit value of 1 swaps the cancel button for the sold label showing
                // pending-sale text.
                if (detailModel.getIsLimit() == 1) {//受限时显示待出售
                    tvCancleSell.setVisibility(View.GONE);

                    tvHadSell.setVisibility(View.VISIBLE);
                    tvHadSell.setText("待出售");
                }
                break;
            case 5://已售出
                tvHadSell.setVisibility(View.VISIBLE);
                break;
            case 9:
                tvOnSell.setVisibility(View.VISIBLE);
                break;
        }
        // Disabled (value 2) overrides the state switch above: the audit label is reused for the
        // disabled text and the tip shows the disabled reason.
        if (detailModel.getIsDisabled() == 2) {
            tvDelete.setVisibility(View.GONE);
            tvOnSell.setVisibility(View.GONE);
            tvCancleSell.setVisibility(View.GONE);
            tvHadSell.setVisibility(View.GONE);
            tvOnAudit.setVisibility(View.VISIBLE);
            tvAuditFail.setVisibility(View.GONE);
            tvAuditFailTip.setVisibility(View.VISIBLE);
            tvOnAudit.setText("已禁用");
            tvAuditFailTip
                    .setText(StringUtils.isEmpty(detailModel.getDisabledReason()) ? "禁用原因：不符合平台标准" : "禁用原因：" + detailModel.getDisabledReason());
            CommonUtils.setContentColor(tvAuditFailTip, this, 0, 5, "#F02D3C");
        }
        // A non-empty remark replaces whatever tip text the earlier steps set and switches it to
        // the red color resource.
        if (!StringUtils.isEmpty(detailModel.getRemark())) {
            tvAuditFailTip.setVisibility(View.VISIBLE);
            tvAuditFailTip.setTextColor(getResources().getColor(R.color.red_color_l));
            tvAuditFailTip.setText(detailModel.getRemark());
        }
        //更新底部按钮显示情况
        hideOrderButton();
        // Resale group by state: 6 save plus cancel resale, 7 resold, 8 and 13 save plus resell;
        // hideOrderButton has just hidden all four first.
        switch (detailModel.getState()) {
            case 6:
                tvSaveImg.setVisibility(View.VISIBLE);
                tvCancleResell.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvHadResell.setVisibility(View.VISIBLE);
                break;
            case 13:
            case 8:
                tvSaveImg.setVisibility(View.VISIBLE);
                tvToResell.setVisibility(View.VISIBLE);
                break;
        }
        // When the item cannot be sold, resell stays hidden even in states 8 and 13.
        if (!detailModel.isCanSell()) {//再次出售
            tvToResell.setVisibility(View.GONE);
        }
        // The gift button is only ever shown here; the disabled branch below is the only place
        // that hides it.
        if (detailModel.getCanGive() == 1) {//可赠送
            tvGiftTo.setVisibility(View.VISIBLE);
        }
        // Runs after the gift and resale steps so it can hide their buttons; its tip text
        // overwrites the disabled reason and remark set above.
        if (detailModel.getIsDisabled() == 2) {

            tvDisabled.setVisibility(View.VISIBLE);
            tvToResell.setVisibility(View.GONE);
            tvCancleResell.setVisibility(View.GONE);
            tvHadResell.setVisibility(View.GONE);
            tvGiftTo.setVisibility(View.GONE);
            tvAuditFailTip.setVisibility(View.VISIBLE);
            tvAuditFailTip
                    .setText(StringUtils.isEmpty(detailModel.getDisabledReason()) ? "失败原因：不符合平台标准" : "失败原因：" + detailModel.getDisabledReason());
            CommonUtils.setContentColor(tvAuditFailTip, this, 0, 5, "#F02D3C");

        }
        // Invalid (value 2) hides the resale group again, forces the NFT layout visible and shows
        // the server's message in the sold label.
        if (detailModel.getInvalid() == 2) {
            hideOrderButton();
            llNft.setVisibility(View.VISIBLE);
            tvHadSell.setVisibility(View.VISIBLE);
            tvHadSell.setText(detailModel.getInvalidMessage());
        }
        // Shows up to three tags in order and ignores the rest; getTags() must not return null,
        // since it is read without a check.
        if (detailModel.getTags().size() > 0) {
            llGoodsTag.setVisibility(View.VISIBLE);
            if (detailModel.getTags().size() > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(detailModel.getTags().get(0).toString());
                tvTag2.setText(detailModel.getTags().get(1).toString());
                tvTag3.setText(detailModel.getTags().get(2).toString());
            } else if (detailModel.getTags().size() > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(detailModel.getTags().get(0).toString());
                tvTag2.setText(detailModel.getTags().get(1).toString());
            } else if (detailModel.getTags().size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(detailModel.getTags().get(0).toString());
            }
        } else {
            llGoodsTag.setVisibility(View.GONE);
        }
        // Reward flag values other than 0 to 3 leave the icon as it was.
        int flowTag = detailModel.getFlowTag();
        //藏品标签0-无、1-空投奖励、2-合成奖励、3-积分兑换
        switch (flowTag){
            case 0:
                imgWorksFlag.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imgWorksFlag.setVisibility(View.VISIBLE);
                imgWorksFlag.setImageResource(R.drawable.icon_airdrop_reward);
                break;
            case 2:
                imgWorksFlag.setVisibility(View.VISIBLE);
                imgWorksFlag.setImageResource(R.drawable.icon_compose_reward);
                break;
            case 3:
                imgWorksFlag.setVisibility(View.VISIBLE);
                imgWorksFlag.setImageResource(R.drawable.icon_integral_convert);
                break;
        }
    }

    /**
     * Hides only the four resale-group buttons; the gift and disabled views are not reset here.
     */
    private void hideOrderButton() {
        tvSaveImg.setVisibility(View.GONE);
        tvToResell.setVisibility(View.GONE);
        tvCancleResell.setVisibility(View.GONE);
        tvHadResell.setVisibility(View.GONE);

    }


    @Override
    public void onGetNftOrderDetail(NftsDetailModel detailModel) {
        // A null reply is ignored, so the previous model and screen stay as they were.
        if (detailModel != null) {
            nftDetailModel = detailModel;

            updateUI(detailModel);
        }
    }

    @Override
    public void onNewCancleSellMyNftsSuccess(BaseResponseModel responseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onNewDeleteMyNftsSuccess(BaseResponseModel responseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onNewSellMyNftsSuccess(BaseResponseModel responseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onNewReSellMyOrderSuccess(BaseResponseModel responseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onNewCancleResellMyOrderSuccess(BaseResponseModel responseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onGetSearchOptionSuccess(SearchOptionModel searchOptionModel) {
        // A null reply keeps the previously cached options.
        if (searchOptionModel != null) {
            model = searchOptionModel;

        }
    }

    /**
     * A reply without a URL starts nothing, and isDownloading stays clear.
     */
    @Override
    public void onNewGetFileResourceSuccess(GetFileBean getFileBean) {
        if (getFileBean != null && StringUtils.isNotEmpty(getFileBean.getURL(), true)) {
            // Packs the URL into obj, the file type (parsed with Integer.valueOf, which throws on
            // non-numeric text) into what, and the extension into the bundle, then posts it to the
            // main-thread handler.
            Message msg = new Message();
            msg.obj = getFileBean.getURL();
            msg.what = Integer.valueOf(getFileBean.getFileType());
            Bundle b = new Bundle();// 存放数据
            b.putString("fileSuffix", getFileBean.getFileExt());
            msg.setData(b);
            handler.sendMessage(msg);
            // Set right after posting; the message is handled later on the same thread, so the
            // flag is already true before the download starts.
            isDownloading = true;
            downloadType = Integer.valueOf(getFileBean.getFileType());
        }
    }

    /**
     * Passes URL, save path, name, extension and category to DownFileService and registers this
     * activity as its listener.
     */
    private void goToDownload(String name, String url, String ext, String category) {
        Intent intent1 = new Intent(this, DownFileService.class);
        intent1.putExtra("file_url", url);
        intent1.putExtra("save_path", savePath);
        intent1.putExtra("name", name);
        intent1.putExtra("ext", ext);
        intent1.putExtra("category", category);
        startService(intent1);
        DownFileService.setDownFileListener(this);
        // The progress dialog is skipped when the activity is already finishing.
        if (!isFinishing()) {
            CustomProgress.show(this, "下载中", false, null);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String fileSuffix = b.getString("fileSuffix");
            // The file name is the current timestamp with the extension appended directly, with no
            // separator added here.
            String name = TimeUtils.getTimeStamp() + fileSuffix;
            String url = (String) msg.obj;
            // The extension argument is always "JPG"; the category is the file type carried in
            // msg.what.
            goToDownload(name, url, "JPG", String.valueOf(msg.what));
        }
    };

    @Override
    public void onDownErrors() {
        // Clears the flag so the save button works again after a failed download.
        isDownloading = false;
    }

    @Override
    public void onDownloading(int progress) {
        // Each progress tick sets the flag again, so it stays true while data is still arriving.
        isDownloading = true;
    }

    @Override
    public void onDownFinish(String fileName) {
        // Clears the flag, then picks a public folder for the message: /download/ when FileUtils
        // reports an SD card, otherwise the camera folder on one device brand or /DCIM/ elsewhere.
        isDownloading = false;
        if (FileUtils.isHasSdcard()) {
            savePath = Environment.getExternalStorageDirectory() + "/download/";
        } else {
            if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                Log.v("qwe", "002");
                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
        }

        ToastUtils.showToastLong("已下载至:" + savePath);

        File file = new File(savePath, fileName);
        // Only if the file is found under that folder is a media-scan broadcast sent, so the file
        // can appear in gallery apps.
        if (file.exists()) {
            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent1.setData(uri);
            sendBroadcast(intent1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the recharge sheet, which onCreateNew created before
        // any result can arrive.
        rechargeDialogFragment.onActivityResult(requestCode, resultCode, data);
    }
}
