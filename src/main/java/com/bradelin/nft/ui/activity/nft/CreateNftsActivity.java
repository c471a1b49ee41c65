package com.bradelin.nft.ui.activity.nft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.server.SearchOptionManager;
import com.bradelin.nft.ui.activity.arts.ArtPublishActivity;
import com.bradelin.nft.ui.activity.arts.PublishSuccessActivity;
import com.bradelin.nft.ui.activity.cloud.MyFileActivity;
import com.bradelin.nft.ui.activity.mine.PayPasswordActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.GetVideoIdModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.RemakeNftDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.UserColumnModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.bean.requestBean.ConvertNftsParams;
import com.bradelin.nft.ui.bean.requestBean.MakeNftsParams;
import com.bradelin.nft.ui.bean.requestBean.ReMakeNftsParams;
import com.bradelin.nft.ui.callback.IMakeNftsView;
import com.bradelin.nft.ui.callback.IPayRelativeView;
import com.bradelin.nft.ui.fragment.RechargeDialogFragment;
import com.bradelin.nft.ui.fragment.TypeDialogFragment;
import com.bradelin.nft.ui.presenter.MakeNftsPresenter;
import com.bradelin.nft.ui.presenter.PayRelativePresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.EnterPwdDialog;
import com.bradelin.nft.utils.HnDateUtils;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.views.MaskingProgressView;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.views.dialog.NftsChanceTagsListDialog;
import com.zalteren.mediapicker.data.bean.MediaInfo;
import com.zalteren.mediapicker.data.config.MediaPickerConfig;
import com.zalteren.mediapicker.data.constants.MediaPickerType;
import com.zalteren.mediapicker.feature.picker.MediaPicker;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters, so their success callbacks land in the methods below.
 * All form state lives in the fields, and the dialog, upload and network callbacks read and write
 * those fields directly.
 */
public class CreateNftsActivity extends BaseActivity implements IMakeNftsView, IPayRelativeView {
    @BindView(R.id.et_works_name)
    EditText etWorksName;
    @BindView(R.id.tv_works_type)
    TextView tvWorksType;
    @BindView(R.id.tv_works_tag)
    TextView tvWorksTag;
    @BindView(R.id.et_works_des_content)
    EditText etWorksDesContent;
    @BindView(R.id.ll_price)
    LinearLayout llPirce;
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;
    @BindView(R.id.iv_upload_type)
    ImageView ivUploadType;
    @BindView(R.id.et_sell_price)
    EditText etSellPrice;
    @BindView(R.id.tv_onwer_money)
    TextView tvOnwerMoney;
    @BindView(R.id.tv_show_discount)
    TextView tvShowDiscount;
    @BindView(R.id.tv_warm_tip)
    TextView tvWarmTip;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_works_des)
    TextView tvWorksDes;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_attention_text)
    TextView tvAttentionText;
    @BindView(R.id.rl_attention_text)
    RelativeLayout rlAttentionText;
    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @BindView(R.id.ll_nft_kind)
    LinearLayout llNftKind;
    @BindView(R.id.fiv_video_cover)
    MaskingProgressView fivVideoCover;
    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;
    @BindView(R.id.rl_video_cover)
    RelativeLayout rlVideoCover;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.tv_show_discount_rate)
    TextView tvShowDiscountRate;
    @BindView(R.id.ll_build_cost)
    LinearLayout llBuildCost;
    @BindView(R.id.tv_show_tip)
    TextView tvShowTip;
    @BindView(R.id.tv_verify_cost)
    TextView tvVerifyCost;
    @BindView(R.id.ll_evidence_tip)
    LinearLayout llEvidenceTip;
    @BindView(R.id.tv_cost_name)
    TextView tvCostName;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;


    /**
     * Region handed to the VOD upload client in initUploadResource before init is called.
     */
    public static String VOD_REGION = "cn-shanghai";
    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
    /**
     * True while no video or audio upload is in progress. The first progress callback sets it
     * false, and a successful upload or clearFile sets it true again; submit is refused while it
     * is false.
     */
    private boolean isFinnishUploadVideo = true;
    /**
     * Name of the picked video or audio file. It is sent when requesting upload credentials, and
     * again when the upload token expires.
     */
    private String vodName = "";
    /**
     * Video id returned with the upload credentials, or the file id loaded in re-apply mode. It is
     * the file reference sent for local video and audio, and the back handlers count it as entered
     * data.
     */
    private String vodId;
    /**
     * Local path of the picked media; uploadVideo adds this path to the upload client.
     */
    private String vodPath = "";
    /**
     * Cover URL loaded in re-apply mode. getVodInfo appends it to the cover URL base.
     */
    private String resourceCover = "";

    private PayRelativePresenter payRelativePresenter;
    private MakeNftsPresenter makeNftsPresenter;
    /**
     * Kind of file expected: 1 picture, 2 video, 3 audio. It is set from the chosen category, from
     * a cloud pick or from the re-apply detail, and it decides both which picker opens and which
     * submit path runs.
     */
    private int fileType = 1;
    /**
     * Name of the chosen category. selectFile refuses to open any picker while this is empty.
     */
    private String catagloyName;
    /**
     * Path of a chosen cloud file. While non-empty, submit skips the local-file checks and pays
     * through payCloudFile.
     */
    private String remotePath;
    private String categoryId;
    /**
     * Column that selects fee, fee rate and categories from optionModel. It is set from the user
     * column list, the evidence detail or the re-apply detail.
     */
    private String columnId;
    private String mediaType = "2";
    public static String RELEASE_TYPE = "release_type";
    /**
     * Mode from the RELEASE_TYPE extra, defaulting to 1. Most branches in this class test it for
     * 2, 3 or 4.
     */
    private int releaseType = 1;
    /**
     * Ids of the selected tags, filled by the tag dialog or the re-apply detail. Changing the
     * category or column sets it back to null, which fails the tag check on submit.
     */
    private String[] tagIds;
    private List<SearchOptionModel.CategoryTagsBean.TagsBean> tagsBeans = new ArrayList<>();

    /**
     * Category, tag and column data. It is read from the cache at start and replaced once the
     * network refresh arrives.
     */
    private SearchOptionModel optionModel;
    private TwoLineDialog balanceDialog;
    private RechargeDialogFragment rechargeDialogFragment;
    private EnterPwdDialog pwdDialog;
    private OneLineDialog setPwdDialog;
    private boolean isWxPay = true;
    private boolean isCloud = false;


    private String nftPicPath;
    private VODUploadClient uploader;
    private String uploadAuth;
    private String uploadAddress;
    private VODUploadCallback callback;
    private String nftId;
    private String nftName;
    private String nftPrice;
    private String nftDes;
    private String n_id;
    private String tagsName;
    private TypeDialogFragment dialog;
    /**
     * Fixed evidence fee of the current column as a decimal string. It stays "0" until
     * setEvideceFee runs with both optionModel and columnId set.
     */
    private String evidenceFee = "0";
    private double evidenceCost;//存证详情中的费用，转铸造时抵扣
    /**
     * Last fee computed by setCostFee from the price field. The price watcher compares it with the
     * balance.
     */
    private double feeTip;
    /**
     * Kept only when the user has more than one column. While it is null, tapping the column row
     * does nothing.
     */
    private UserColumnModel columnModel;
    /**
     * Fraction of the price charged as the build fee. It is replaced by the column's rate in
     * setBuildFeeRate; for example, 0.01 on a price of 100 gives a fee of 1.
     */
    private double feeRate = 0.01;
    /**
     * The balance checks on submit and in the price watcher run only while this is zero.
     */
    private int freeTime = 0;
    /**
     * Upload sources the user may use, from the column response: 1 both local and cloud, 2 local
     * only, 3 cloud only. It stays 0 until that response arrives, and 0 leads straight to the
     * local picker.
     */
    private int uploadType = 0;

    /**
     * Registers for EventBus payment events, wires both presenters to this view and prepares the
     * upload client before the text watchers are attached. The unregister call in onDestroy
     * balances this registration.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.apply_my_works);
        payRelativePresenter = new PayRelativePresenter(this);
        payRelativePresenter.setmIPayRelativeView(this);
        makeNftsPresenter = new MakeNftsPresenter(this);
        makeNftsPresenter.setIMakeNftsView(this);
        initUploadResource();
        setLiseners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_nfts;
    }

    /**
     * Reads the intent extras first, because changeUi, the re-apply detail load and
     * getUserColumnList all branch on releaseType and nftId.
     */
    @Override
    public void getInitData() {
        nftId = getIntent().getStringExtra("nft_id");
        n_id = getIntent().getStringExtra("n_id");
        releaseType = getIntent().getIntExtra(RELEASE_TYPE, 1);
        // Cached options are used at once so the dialogs have data; the request below swaps in
        // fresh options when it answers.
        optionModel = SearchOptionManager.getInstance().asyncGetOptionModel();
        RequestClient.getInstance().getSearchOption().
                subscribe(new ProgressSubscriber<SearchOptionModel>(NftApplication.getContext(), false) {
                    @Override
                    public void onNext(SearchOptionModel searchOptionModel) {
                        Log.i("HomeSquarePresenter", "getMallList");
                        optionModel = searchOptionModel;
                    }
                });

        // Low-balance dialog; its second button opens the recharge sheet, creating it only once
        // and sharing it with the recharge link.
        balanceDialog = new TwoLineDialog(this);
        balanceDialog.setMessage("当前余额" + UserData.getInstance().getBalance());
        balanceDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                balanceDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                if (rechargeDialogFragment == null) {
                    rechargeDialogFragment = new RechargeDialogFragment();
                }
                rechargeDialogFragment.show(getSupportFragmentManager(), "order_detail");
                balanceDialog.dissmissDialog();
            }
        });
        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button works like the hardware back key in onKeyDown. If any
                // of name, category, price, description or video id is non-blank, a confirm dialog
                // appears and only a callback type of 1 finishes the activity.
                CommonUtils.hintKbTwo(CreateNftsActivity.this);
                nftName = etWorksName.getText().toString();
                nftPrice = etSellPrice.getText().toString();
                nftDes = etWorksDesContent.getText().toString();
                if (StringUtils.isNotEmpty(nftName, true) || StringUtils.isNotEmpty(categoryId, true)
                        || StringUtils.isNotEmpty(nftPrice, true) || StringUtils.isNotEmpty(nftDes, true) || StringUtils.isNotEmpty(vodId, true)) {
                    new CommonDialogTip(CreateNftsActivity.this, "现在返回填好的信息将丢失，确认要返回吗?", new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            if (1 == type) {
                                finish();
                            }
                        }
                    }).show();
                } else {
                    CreateNftsActivity.this.finish();
                }
            }
        });
        // Adjusts the layout for the mode before the re-apply detail and column requests fill in
        // the values.
        changeUi();

        // Re-apply mode needs an nft id to load the existing work. Without one the form starts
        // empty.
        if (releaseType == 4 && StringUtils.isNotEmpty(nftId, true)) {
            makeNftsPresenter.newGetRemakeNftsDetail(nftId);
        }
        getUserColumnList();
    }

    /**
     * Switches labels and visibility for the mode. Because the config request in getAttentionText
     * answers later, its value replaces the local tip text set here whenever it succeeds.
     */
    private void changeUi() {
        getAttentionText();
        // Evidence mode has no price, tags or build fee, so those rows are hidden and the fixed
        // verify cost is shown in their place.
        if (releaseType == 2) {
            setTitle("版权存证");
            tvSubmit.setText("确认存证");
            tvCostName.setText("认证费用");
            tvWorksDes.setCompoundDrawables(null, null, null, null);
            llBuildCost.setVisibility(View.GONE);
            tvShowTip.setVisibility(View.GONE);
            tvVerifyCost.setVisibility(View.VISIBLE);
            llTag.setVisibility(View.GONE);
            llEvidenceTip.setVisibility(View.VISIBLE);
            llPirce.setVisibility(View.GONE);
            tvAttentionText.setText(getString(R.string.make_nft_tip1));
        }
        // Conversion mode takes title, description, category and column from the evidence detail,
        // so the kind and post rows are hidden.
        if (releaseType == 3) {
            llNftKind.setVisibility(View.GONE);
            rlPost.setVisibility(View.GONE);
            tvAttentionText.setText(getString(R.string.make_nft_tip2));
            RequestClient.getInstance().getEviDetail(nftId).subscribe(new ProgressSubscriber<NftsDetailModel>(this, false) {
                @Override
                public void onNext(NftsDetailModel nftsDetailModel) {
                    etWorksName.setText(nftsDetailModel.getTitle());
                    etWorksDesContent.setText(nftsDetailModel.getDescription());
                    // The fee already paid for the evidence. setCostFee and the submit branch
                    // subtract it from the build fee.
                    evidenceCost = nftsDetailModel.getCastingFee();
                    categoryId = nftsDetailModel.getCategoryID();
                    // The column is filled in only when the detail names one. Only then are the
                    // fee and the rate recalculated for it.
                    if (!StringUtils.isEmpty(nftsDetailModel.getColumnName())) {
                        columnId = nftsDetailModel.getColumnID();
                        tvColumn.setText(nftsDetailModel.getColumnName());
                        tvColumn.setCompoundDrawables(null, null, null, null);
                        setEvideceFee();
                        setBuildFeeRate();
                    }

                }
            });
        }
        if (releaseType == 4) {
            setTitle(R.string.reapply_my_works);
        }

    }

    /**
     * Evidence mode and the other modes read different notice keys from the config service. On
     * success the reply text goes into the attention area.
     */
    private void getAttentionText() {
        String configKey;
        if (releaseType == 2) {
            configKey = "nft-evidence-notice";
        } else {
            configKey = "nft-casting-notice";
        }
        RequestClient.getInstance().GetConfigValue(configKey).subscribe(new ProgressSubscriber<ValueModel>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ValueModel valueModel) {
                tvAttentionText.setText(valueModel.getValue());
            }
        });

    }

    /**
     * Refreshes the balance on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        payRelativePresenter.getBalance();
        // When a pending order id is stored globally, the type dialog exists and the flag is set,
        // the order is confirmed with the server. On success the balance is refreshed and the
        // dialog is closed.
        if (Constant.PUBLIC_ORDERID != null && Constant.PUBLIC_ORDERID.length() > 1 && dialog != null && Constant.isHuiFuState) {
            RequestClient.getInstance().paySandUnionOrderHuiFu(Constant.PUBLIC_ORDERID).subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                @Override
                public void onError(Throwable e) {
                    dissMissDialog();
                }

                @Override
                public void onNext(BaseResponseModel model) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            payRelativePresenter.getBalance();
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }
                    });
                }
            });
        }
    }

    /**
     * Each watcher caches the name and price fields, and recolours the submit button from its own
     * field only.
     */
    private void setLiseners() {
        etWorksName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nftName = etWorksName.getText().toString();
                nftPrice = etSellPrice.getText().toString();
                // The button turns gold as soon as the name is non-blank, whatever the other
                // fields hold.
                if (StringUtils.isNotEmpty(s.toString(), true)) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_gold_radius_5);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // An empty field resets the shown fee to 0 and returns before the warning and button
            // updates run, as text that is not yet a number (".") does. A non-positive price is
            // cleared, which fires this watcher again with empty text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    setCostFee("0");
                    return;
                } else {
                    try {
                        // This call only checks that the text parses. Partial input such as "."
                        // returns here, leaving the fee shown from the last valid price.
                        Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    setCostFee(s.toString());
                }
                // From here on, the price has parsed.
                nftName = etWorksName.getText().toString();
                nftPrice = etSellPrice.getText().toString();
                if (Double.valueOf(nftPrice) <= 0) {
                    ToastUtils.showCenterToast("输入金额必须大于0元");
                    etSellPrice.setText("");
                    return;
                }
                // The low-balance warning shows only when no free uses remain and the fee exceeds
                // the cached balance.
                if (freeTime <= 0 && feeTip > UserData.getInstance().getBalance()) {
                    tvWarmTip.setVisibility(View.VISIBLE);
                } else {
                    tvWarmTip.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(s.toString(), true) && StringUtils.isNotEmpty(nftName, true)) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_gold_radius_5);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etWorksDesContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nftName = etWorksName.getText().toString();
                nftPrice = etSellPrice.getText().toString();
                nftDes = etWorksDesContent.getText().toString();
                if (StringUtils.isNotEmpty(s.toString(), true)) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_gold_radius_5);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_grey_radius_5_1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Computes the build fee for a price string and shows it with two decimals. For example, a
     * price of 100 at rate 0.01 gives 1.00. In conversion mode with 0.40 already paid, this
     * becomes 0.60, and any result below zero becomes 0.
     */
    private void setCostFee(String price) {
        // An empty price leaves feeTip and the label as they were.
        if (StringUtils.isEmpty(price)) {
            return;
        }
        feeTip = Double.valueOf(price) * feeRate;
        if (releaseType == 3) {//存证作品转铸造，扣除已付费用
            feeTip = feeTip - evidenceCost > 0 ? feeTip - evidenceCost : 0;
        }
        // The text ends with an opening bracket because the rate label next to it completes the
        // phrase.
        tvShowDiscount.setText("￥" + String.format("%.2f", feeTip) + "（售价的");
    }

    /**
     * One ButterKnife handler serves every clickable control, dispatching on the view id.
     */
    @OnClick({R.id.iv_delete_img, R.id.tv_submit, R.id.tv_works_type, R.id.tv_works_tag, R.id.rl_attention_text, R.id.tv_charge_money,
            R.id.iv_video_add, R.id.tv_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_works_type://选择作品类型
                selectNftType();
                break;
            case R.id.tv_works_tag://选择作品标签
                // Tags belong to a category, so the tag list cannot be built until a category is
                // chosen.
                if (StringUtils.isEmpty(categoryId)) {
                    ToastUtils.showToastShort("请先选择作品类型");
                } else {
                    selectTags();
                }

                break;
            case R.id.rl_attention_text://点击箭头展开内容
                changeAttentionText();
                break;
            case R.id.tv_charge_money://充值
                if (rechargeDialogFragment == null) {
                    rechargeDialogFragment = new RechargeDialogFragment();
                }
                rechargeDialogFragment.show(getSupportFragmentManager(), "order_detail");
                break;
            case R.id.iv_delete_img://删除已选文件
                clearFile();
                break;
            case R.id.iv_video_add://点击文件选择区域
                selectFile();
                break;
            case R.id.tv_column:
                // In conversion and re-apply modes the column is fixed by the loaded detail, so
                // the column row does nothing.
                if (releaseType == 3 || releaseType == 4) {
                    return;
                }
                selectColumn();

                break;
            // Submit runs its checks in a fixed order, and each failure shows a toast and stops.
            // The order is: name, description, upload finished, price, tags, conversion branch,
            // category, file, balance, then pay password.
            case R.id.tv_submit:
                nftName = etWorksName.getText().toString();
                nftDes = etWorksDesContent.getText().toString();
                nftPrice = etSellPrice.getText().toString();
                if (StringUtils.isEmpty(nftName)) {
                    ToastUtils.showCenterToast("请填写作品名称");
                    return;
                }
                // The name has already been checked as non-empty, so in practice only the
                // 48-character upper limit can trigger here.
                if (nftName.length() < 1 || nftName.length() > 48) {
                    ToastUtils.showCenterToast("请输入1-48位的作品名称");
                    return;
                }

                // A description is required in every mode except evidence.
                if (releaseType != 2 && StringUtils.isEmpty(nftDes)) {
                    ToastUtils.showCenterToast("请填写作品描述");
                    return;
                }
                // A video or audio upload still in progress blocks submit.
                if (!isFinnishUploadVideo) {
                    ToastUtils.showCenterToast("请等待文件上传完成");
                    return;
                }
                // Only the listing and conversion modes ask for a price; re-apply may keep an
                // empty one.
                if (releaseType == 1 || releaseType == 3) {
                    if (StringUtils.isEmpty(nftPrice)) {
                        ToastUtils.showCenterToast("请填写出售价格");
                        return;
                    }
                }
                if (releaseType != 2) {
                    if (tagIds == null || tagIds.length == 0) {
                        ToastUtils.showCenterToast("请选择标签");
                        return;
                    }
                }
                // When no price is set, the fee is the column's evidence fee. Otherwise it is
                // price times rate as a raw double string; for example, "200" at 0.01 becomes
                // "2.0".
                String paycost;
                if (StringUtils.isEmpty(nftPrice)) {
                    paycost = evidenceFee;
                } else {
                    paycost = (Double.valueOf(nftPrice) * feeRate) + "";
                }
                // An empty price becomes "0" so that the later Double.valueOf calls in the pay
                // callbacks can parse it.
                if (StringUtils.isEmpty(nftPrice)) {
                    nftPrice = "0";
                }
                // The conversion fee is the difference between price * feeRate and the
                // evidence fee already paid, floored at zero like the fee shown by
                // setCostFee. This branch returns before the category and file checks because the
                // category and file come from the evidence detail.
                if (releaseType == 3) {//存证作品转铸造，扣除已付费用
                    copyrightToPublish(String.valueOf(Math.max(0, Double.parseDouble(paycost) - evidenceCost)));
                    return;
                }

                // The category and file checks apply to every mode except conversion, which
                // returned above.
                if (StringUtils.isEmpty(categoryId)) {
                    ToastUtils.showCenterToast("请选择作品类型");
                    return;
                }
                if (StringUtils.isEmpty(remotePath)) {//非云端文件
                    // Re-apply may go ahead without a new picture, because the existing file is
                    // reused.
                    if (fileType == 1 && StringUtils.isEmpty(nftPicPath) && releaseType != 4) {
                        ToastUtils.showCenterToast("请选择作品图片");
                        return;
                    }
                    if (fileType == 2 && StringUtils.isEmpty(vodId)) {
                        ToastUtils.showCenterToast("请选择作品视频");
                        return;
                    }
                    if (fileType == 3 && StringUtils.isEmpty(vodId)) {
                        ToastUtils.showCenterToast("请选择作品音频");
                        return;
                    }
                }

                //费用超过余额时弹窗提示充值
                if (freeTime == 0 && Double.valueOf(paycost) > UserData.getInstance().getBalance()) {
                    balanceDialog.showDialog();
                    return;
                }

                // In evidence mode the fee charged is always the evidence fee, whatever the price
                // field holds.
                if (releaseType == 2) {
                    paycost = evidenceFee;
                }

                // Without a pay password, the user is asked to set one instead of paying.
                // Otherwise a cloud file takes precedence, and after that the file type picks the
                // picture path or the video and audio path.
                if (!UserData.getInstance().getPayPwdExisting()) {
                    showPwdDialog();
                } else {
                    //云端文件
                    if (!StringUtils.isEmpty(remotePath)) {
                        payCloudFile(paycost);
                        return;
                    }
                    //手机列表文件
                    if (fileType == 1) {
                        payOssPic(paycost);
                    } else {
                        payVideo2Audio(paycost);
                    }
                }

                break;
        }
    }

    //选择本地文件
    private void selectFile() {
        // A category must be chosen first, because fileType comes from it and decides which picker
        // opens.
        if (StringUtils.isEmpty(catagloyName)) {
            ToastUtils.showCenterToast("请先选择作品类型");
            return;
        }
        // When cloud uploads are allowed, the cloud picker opens first. It can hand back to the
        // local picker through its "local" result extra.
        if (uploadType == 1 || uploadType == 3) {
            chooseCloudFile();
            return;
        }
        chooseLocalFile();
    }

    /**
     * Pictures use the system gallery with request code 104. Video and audio first ask for storage
     * permission with request code 4000, and the matching listener then opens the media picker.
     */
    public void chooseLocalFile() {
        //图片
        if (fileType == 1) {
            //从本地获取图片
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 104);
        } else if (fileType == 2) {
            AndPermission.with(this).requestCode(4000).permission(Permission.STORAGE).callback(permissionListener1).start();
        } else if (fileType == 3) {
            AndPermission.with(this).requestCode(4000).permission(Permission.STORAGE).callback(permissionListener2).start();
        }
    }

    //选择云盘文件
    public void chooseCloudFile() {
        // The "hasLocal" extra tells the cloud picker whether to offer local files, which is true
        // for upload types 1 and 2. The result arrives with request code 101.
        startActivityForResult(new Intent(this, MyFileActivity.class).putExtra("isUpload", true)
                .putExtra("hasLocal", uploadType == 1 || uploadType == 2), 101);
    }

    /**
     * Lists the categories of the current column. Picking a different category clears the chosen
     * file and always clears the tags, because tags depend on the category.
     */
    private void selectNftType() {
        dialog = TypeDialogFragment.newInstance(optionModel.getColumnBean(columnId).getCategoryStrings());
        dialog.show(getSupportFragmentManager(), "recharge_dialog");
        dialog.setListener( (text) -> {
            if (!StringUtils.equals(catagloyName,  text)) {
                //改变文件类型清空文件
                clearFile();
            }
            // These locals shadow the fields of the same names, so the fields are written below
            // through CreateNftsActivity.this.
            int fileType;
            String categoryId;
            String categoryName;
            fileType = optionModel.getColumnBean(columnId).getCategory( text).getType();
            categoryId = optionModel.getColumnBean(columnId).getCategory( text).getiD();
            categoryName = optionModel.getColumnBean(columnId).getCategory( text).getName();
            setFileType(fileType);
            tagsBeans = null;
            tagIds = null;
            tagsName = null;
            tvWorksTag.setText(null);

            CreateNftsActivity.this.categoryId = categoryId;
            CreateNftsActivity.this.catagloyName = categoryName;
            CreateNftsActivity.this.fileType = fileType;
            tvWorksType.setText( categoryName);
        });
    }

    /**
     * Any value other than 1 or 2 shows the music icon.
     */
    private void setFileType(int fileType) {
        if (fileType == 1) {
            ivUploadType.setImageResource(R.mipmap.icon_nft_type_pic);
        } else if (fileType == 2) {
            ivUploadType.setImageResource(R.mipmap.icon_nft_type_video);
        } else {
            ivUploadType.setImageResource(R.mipmap.icon_nft_type_music);
        }
    }

    /**
     * Offers the tags of the current category and marks the names already in tagStringList as
     * selected.
     */
    private void selectTags() {
        tagsBeans = optionModel.getTagsOfCategory(categoryId);
        new NftsChanceTagsListDialog(CreateNftsActivity.this, tagStringList, tagsBeans,
                new NftsChanceTagsListDialog.OnCallBack() {
                    @Override
                    public void callBack(int type, String[] selectedNameStringamp, String[] selectedIDStringamp) {
                        // A callback of type 0, or a confirm with no ids, leaves the current tags
                        // unchanged.
                        if (type != 0) {
                            if (selectedIDStringamp.length == 0) {
                                return;
                            }
                            tagIds = selectedIDStringamp;
                            // Arrays.toString gives "[a, b]"; removing the first and last
                            // characters leaves "a, b" for the label.
                            String textName = Arrays.toString(selectedNameStringamp);
                            String selectedNames = textName.substring(1, textName.length() - 1);
                            tagsName = selectedNames;
                            tvWorksTag.setText(selectedNames);
                            tagStringList = Arrays.asList(selectedNameStringamp);
                        }
                    }
                }).show();
    }

    /**
     * Names of the selected tags, passed back to the tag dialog as its preselection; the re-apply
     * detail appends to it.
     */
    List<String> tagStringList = new ArrayList<>();


    /**
     * Toggles the notice text and its arrow icon. Other visibility states, such as INVISIBLE, are
     * left alone.
     */
    private void changeAttentionText() {
        if (tvAttentionText.getVisibility() == View.GONE) {
            ivExpand.setImageResource(R.mipmap.expand_open);
            tvAttentionText.setVisibility(View.VISIBLE);
        } else if (tvAttentionText.getVisibility() == View.VISIBLE) {
            ivExpand.setImageResource(R.mipmap.expand_close);
            tvAttentionText.setVisibility(View.GONE);
        }
    }

    /**
     * Choosing another column resets the file, category, file type and tags, because all of them
     * depend on the column. It then reloads the evidence fee and the build rate.
     */
    private void selectColumn() {
        if (columnModel == null) {
            return;
        }
        dialog = TypeDialogFragment.newInstance(columnModel.getColumnNames(), tvColumn.getText().toString());
        dialog.show(getSupportFragmentManager(), "recharge_dialog");
        dialog.setListener(text -> {
            // Picking the name already shown ends here, leaving the form untouched.
            if (text.equals(tvColumn.getText())) {
                return;
            }
            clearFile();
            categoryId = "";
            catagloyName = "";
            fileType = 1;
            tvWorksType.setText(null);
            tagsBeans = null;
            tagIds = null;
            tagsName = null;
            tvWorksTag.setText(null);
            tvColumn.setText(text);
            columnId = columnModel.getColumnId(text);
            setEvideceFee();
            setBuildFeeRate();
        });
    }

    /**
     * Resets every piece of file and upload state, so the next pick starts fresh. Category and
     * fileType are kept.
     */
    private void clearFile() {
        isCloud = false;
        // Allows submit again even if an upload was still running.
        isFinnishUploadVideo = true;
        remotePath = "";
        rlVideoCover.setVisibility(View.GONE);
        ivVideoAdd.setVisibility(View.VISIBLE);
        uploadAuth = "";
        uploadAddress = "";
        nftPicPath = "";
        vodId = "";
        vodName = "";
        vodPath = "";
        resourceCover = "";
    }

    /**
     * 上传OSS图片
     *
     * @param paycost 支付金额
     */
    private void payOssPic(String paycost) {
        // The dialog shows the amount, and a callback of type 0 passes the entered pay code.
        // Re-apply sends the picture path with n_id; the other modes send the column and the mode.
        pwdDialog = new EnterPwdDialog(this, "", paycost, "3", new EnterPwdDialog.OnCallBack() {
            @Override
            public void callBack(int type, String payCode) {
                if (type == 0) {
                    if (releaseType == 4) {
                        makeNftsPresenter.remakeOssNfts(nftPicPath, n_id, nftName, categoryId,
                                tagIds, nftDes, nftPrice, payCode);
                    } else {
                        makeNftsPresenter.makeOssNft(nftPicPath, columnId, releaseType, nftName, categoryId,
                                tagIds, nftDes, nftPrice, payCode);
                    }
                }
            }
        });
        pwdDialog.showDialog();

    }

    /**
     * 上传视频，音频
     *
     * @param paycost 支付金额
     */
    private void payVideo2Audio(String paycost) {
        // Same flow as payOssPic, but the file reference is the video id obtained with the upload
        // credentials.
        pwdDialog = new EnterPwdDialog(this, "", paycost, "3", new EnterPwdDialog.OnCallBack() {
            @Override
            public void callBack(int type, String payCode) {
                if (type == 0) {
                    if (releaseType == 4) {
                        // nftPrice is never empty here, because submit replaces an empty price
                        // with "0".
                        ReMakeNftsParams params = new ReMakeNftsParams(1, nftName, categoryId,
                                tagIds, nftDes, vodId, fileType, Double.valueOf(nftPrice), payCode, n_id);
                        makeNftsPresenter.remakeNfts(params);
                    } else {
                        MakeNftsParams params = new MakeNftsParams(releaseType, columnId, nftName, categoryId,
                                tagIds, nftDes, vodId, fileType, Double.valueOf(nftPrice), payCode);
                        makeNftsPresenter.makeNft(params);
                    }

                }
            }
        });
        pwdDialog.showDialog();

    }

    /**
     * 云端文件
     *
     * @param paycost 支付金额
     */
    private void payCloudFile(String paycost) {
        // Same flow again, with the cloud file's remote path in the file-reference position.
        pwdDialog = new EnterPwdDialog(this, "", paycost, "3", new EnterPwdDialog.OnCallBack() {
            @Override
            public void callBack(int type, String payCode) {
                if (type == 0) {
                    if (releaseType == 4) {
                        ReMakeNftsParams params = new ReMakeNftsParams(1, nftName, categoryId,
                                tagIds, nftDes, remotePath, fileType, Double.valueOf(nftPrice), payCode, n_id);
                        makeNftsPresenter.remakeNfts(params);
                    } else {
                        MakeNftsParams params = new MakeNftsParams(releaseType, columnId, nftName, categoryId,
                                tagIds, nftDes, remotePath, fileType, Double.valueOf(nftPrice), payCode);
                        makeNftsPresenter.makeNft(params);
                    }

                }
            }
        });
        pwdDialog.showDialog();

    }

    /**
     * Pays for turning an evidence record into a minted work, using the nftId from the intent. The
     * amount passed in already has the paid evidence fee subtracted.
     */
    private void copyrightToPublish(String paycost) {
        if (tagIds == null || tagIds.length == 0) {
            ToastUtils.showToastShort("请选择标签");
            return;
        }
        //费用超过余额时弹窗提示充值
        if (freeTime == 0 && Double.parseDouble(paycost) > UserData.getInstance().getBalance()) {
            // As in submit, the recharge prompt appears only when there are no free uses left.
            balanceDialog.showDialog();
            return;
        }
        if (!UserData.getInstance().getPayPwdExisting()) {
            showPwdDialog();
        } else {
            pwdDialog = new EnterPwdDialog(this, "", paycost, "3", new EnterPwdDialog.OnCallBack() {
                @Override
                public void callBack(int type, String payCode) {
                    if (type == 0) {
                        ConvertNftsParams params = new ConvertNftsParams(nftName, tagIds, nftDes,
                                nftId, Double.valueOf(nftPrice), payCode);
                        makeNftsPresenter.convertNft(params);
                    }
                }
            });
            pwdDialog.showDialog();
        }
    }

    /**
     * Listing success carries no success_type. Evidence and conversion pass their mode number so
     * the success screen can tell them apart.
     */
    @Override
    public void onMakeNftsSuccess(BaseResponseModel model) {
        Bundle bundle = new Bundle();
        if (releaseType == 2 || releaseType == 3) {
            bundle.putInt("success_type", releaseType);
        }
        JugeAndOpenActivity(PublishSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onRemakeSuccess(BaseResponseModel model) {
        Bundle bundle = new Bundle();
        bundle.putInt("success_type", 4);
        JugeAndOpenActivity(PublishSuccessActivity.class, bundle);
        finish();
    }

    /**
     * Stores the upload credentials and the video id. The upload starts only when a video id came
     * back.
     */
    @Override
    public void onGetUploadResourseReturnSuccess(GetVideoIdModel model) {
        if (model != null) {
            uploadAuth = model.getUploadAuth();
            uploadAddress = model.getUploadAddress();
            vodId = model.getVideoId();
            if (StringUtils.isNotEmpty(vodId, true)) {
                uploadVideo();
            }
        }
    }

    /**
     * Needs both optionModel and columnId; otherwise the previous fee stays. A column fee of 10 is
     * stored and shown as "10.0".
     */
    public void setEvideceFee() {
        if (optionModel == null || columnId == null) {
            return;
        }
        evidenceFee = String.valueOf(optionModel.getColumnBean(columnId).getFee().doubleValue());
        tvVerifyCost.setText("￥" + evidenceFee);
    }

    /**
     * Evidence mode has no build fee. A rate of 0.05 is shown as "5.0%", and a rate of 0 replaces
     * the cost row with the free label.
     */
    public void setBuildFeeRate() {
        if (releaseType == 2) {//版权认证
            return;
        }
        if (optionModel == null) {
            return;
        }
        feeRate = optionModel.getColumnBean(columnId).getFeeRate();
        tvShowDiscountRate.setText(feeRate * 100 + "%");
        if (feeRate == 0) {
            llBuildCost.setVisibility(View.GONE);
            tvShowTip.setVisibility(View.VISIBLE);
            tvShowTip.setText("限时免费");
        } else {
            llBuildCost.setVisibility(View.VISIBLE);
            tvShowTip.setVisibility(View.GONE);
            // Recomputes the fee for any price already entered, so it uses the new rate.
            setCostFee(etSellPrice.getText().toString());
        }
    }

    /**
     * Fills the form from the work being re-applied. The file id is kept as vodId, so submit can
     * go ahead without picking a new file.
     */
    @Override
    public void onGetRemakeNftsDetailSuccess(RemakeNftDetailModel model) {
        catagloyName = model.getCategory();
        categoryId = model.getCategoryID();
        fileType = model.getFileType();
        resourceCover = model.getCoverUrl();
        nftId = model.getNFTID();
        vodId = model.getFileID();
        // Tag ids and names are copied in parallel, so index i in both arrays refers to the same
        // tag.
        String[] tagid = new String[model.getTags().size()];
        String[] tagName = new String[model.getTags().size()];
        for (int i = 0; i < model.getTags().size(); i++) {
            tagid[i] = model.getTags().get(i).getID();
            tagName[i] = model.getTags().get(i).getName();
            tagStringList.add(model.getTags().get(i).getName());
        }
        // An empty tag list leaves the tag label blank, but tagIds is still set to the empty
        // array.
        if (model.getTags().size() > 0) {
            String textName = Arrays.toString(tagName);
            String selectedNames = textName.substring(1, textName.length() - 1);
            tvWorksTag.setText(selectedNames);
        }
        tagIds = tagid;
//        根据文件类型，显示对应布局
        switch (model.getFileType()) {
            // Types 1, 4 and 5 are all shown with the picture icon, and only when a cover URL is
            // present.
            case 1:
            case 4:
            case 5:
                if (StringUtils.isNotEmpty(model.getCoverUrl(), true)) {
                    rlVideoCover.setVisibility(View.VISIBLE);
                    ivVideoAdd.setVisibility(View.GONE);
                    ivUploadType.setImageResource(R.mipmap.icon_goods_type_picture);

                    Glide.with(this).load(model.getCoverUrl()).into(fivVideoCover);
                }
                break;
            case 2:
                if (StringUtils.isNotEmpty(model.getCoverUrl(), true)) {
                    ivVideoAdd.setVisibility(View.GONE);
                    rlVideoCover.setVisibility(View.VISIBLE);
                    Glide.with(this).load(model.getCoverUrl()).into(fivVideoCover);
                    ivUploadType.setImageResource(R.mipmap.icon_goods_type_video);
                }
                break;
            // Audio has no cover image, so the preview area is shown with just the audio icon.
            case 3:
//                下面是音频显示区域
                ivVideoAdd.setVisibility(View.GONE);
                rlVideoCover.setVisibility(View.VISIBLE);
                ivUploadType.setImageResource(R.mipmap.icon_goods_type_audio);

                break;
        }
        etWorksName.setText(model.getTitle());
        etWorksDesContent.setText(model.getDescription());
        // Setting the price text triggers the price watcher, which computes the fee shown for it.
        etSellPrice.setText(String.valueOf(model.getPrice()));
        tvWorksType.setText(model.getCategory());
        // As in conversion mode, the column and rate are taken from the detail only when it names
        // a column.
        if (!StringUtils.isEmpty(model.getColumnName())) {
            columnId = model.getColumnID();
            tvColumn.setText(model.getColumnName());
            tvColumn.setCompoundDrawables(null, null, null, null);
            setBuildFeeRate();
        }
    }

    /**
     * Caches the balance in UserData, where the fee checks read it. Only evidence mode warns here,
     * comparing against the fixed evidence fee.
     */
    @Override
    public void onGetBalanceSuccess(BalanceModel model) {
        UserData.getInstance().setBalance(model.getBalance());
        if (StringUtils.isNotEmpty(model.getBalance(), true)) {
            tvOnwerMoney.setText("  " + model.getBalance());
        }
        if (releaseType == 2) {//版权存证，显示余额不足
            if (model.getBalance() < Double.valueOf(evidenceFee)) {
                tvWarmTip.setVisibility(View.VISIBLE);
            } else {
                tvWarmTip.setVisibility(View.GONE);
            }
        } else {
            tvWarmTip.setVisibility(View.GONE);
        }
    }

    /**
     * Offers to open the pay-password screen in "set" mode. Cancelling only closes the dialog.
     */
    private void showPwdDialog() {
        setPwdDialog = new OneLineDialog(this);
        setPwdDialog.setMessage("支付前请先设置密码");
        setPwdDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        setPwdDialog.setLeftButtonText("取消");
        setPwdDialog.setRightButtonText("立即设置");
        setPwdDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                setPwdDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("setType", "set");
                intent.setClass(CreateNftsActivity.this, PayPasswordActivity.class);
                startActivity(intent);
                setPwdDialog.dissmissDialog();
            }
        });
        setPwdDialog.showDialog();
    }

    private OneLineDialog notCompleteDialog;

    /**
     * Both buttons only close this dialog.
     */
    private void showNotCompleteDialog() {
        notCompleteDialog = new OneLineDialog(this);
        notCompleteDialog.setMessage("订单支付未完成");
        notCompleteDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        notCompleteDialog.setLeftButtonText("取消");
        notCompleteDialog.setRightButtonText("继续支付");
        notCompleteDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                notCompleteDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                notCompleteDialog.dissmissDialog();
            }
        });
        notCompleteDialog.showDialog();
    }

    //封装文件数据
    private void uploadVideo() {
        // Must run after the credentials arrive. onUploadStarted then hands them to the client for
        // this file.
        uploader.addFile(vodPath, getVodInfo());
        uploader.start();
    }

    /**
     * Null data or a result other than OK is ignored. Request codes: 104 gallery picture, 101
     * cloud file, 1 media picker list. Any other code is forwarded to the recharge sheet.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.w("resultCode:", resultCode + "");
        Log.w("requestCode:", requestCode + "");

        if (data == null) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case 104:
                rlVideoCover.setVisibility(View.VISIBLE);
                ivVideoAdd.setVisibility(View.GONE);
                ivUploadType.setImageResource(R.mipmap.icon_goods_type_picture);
                Glide.with(this).load(data.getData()).into(fivVideoCover);
                // The content URI is turned into a file path, which payOssPic later uploads.
                nftPicPath = ArtPublishActivity.getRealPathFromUri(CreateNftsActivity.this, data.getData());
                Log.i(TAG, "image path:" + nftPicPath);
                break;
            case 101:
                // The cloud picker may ask to switch to local files, in which case the local
                // picker opens instead.
                if (data.getBooleanExtra("local", false)) {
                    chooseLocalFile();
                    break;
                }
                ivVideoAdd.setVisibility(View.GONE);
                rlVideoCover.setVisibility(View.VISIBLE);
                isCloud = true;
                // A cloud pick sets the file type from the result, defaulting to 1. It can
                // therefore replace the type implied by the category.
                remotePath = data.getStringExtra("result");
                fileType = data.getIntExtra("fileType", 1);
                setFileType(fileType);
                if (fileType == 1) {
                    Glide.with(this).load(remotePath).into(fivVideoCover);
                } else if (fileType == 2) {
                    fivVideoCover.setImageResource(R.mipmap.icon_cloud_video);
                } else if (fileType == 3) {
                    fivVideoCover.setImageResource(R.drawable.music);
                }
                if (rechargeDialogFragment != null) {
                    rechargeDialogFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            // The picked list is used only when its first item matches the expected type; a video
            // is needed for type 2 and audio for type 3. Any other pick is ignored.
            case 1:
                ArrayList<MediaInfo> list = data.getParcelableArrayListExtra("EXTRA_picked_media_list");
                if (list != null && list.size() > 0) {
                    if (fileType == 2) {
                        if (list.get(0).getType().equals(MediaPickerType.TYPE_VIDEO)) {
                            vodPath = list.get(0).getFilePath();
                            vodName = list.get(0).getName();
                            String keyPrefix1 = HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase();
                            String keyPrefix2 = CommonUtils.createRandom(false, 5);
                            String keyPrefix3 = HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase();
                            String keyPrefix4 = CommonUtils.createRandom(false, 5);
                            final String vodFormat = vodName.substring(vodName.lastIndexOf(""));
                            // Asks for upload credentials named after the file. The upload itself
                            // starts in onGetUploadResourseReturnSuccess.
                            if (StringUtils.isNotEmpty(vodName, true)) {
                                makeNftsPresenter.newGetUploadResourseReturn(vodName);
                            }
                            //视频截图
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            Bitmap bitmap;
                            // A frame from the video becomes the preview. The retriever is
                            // released in finally even when reading fails, and a failed release is
                            // only logged.
                            try {
                                mmr.setDataSource(vodPath);
                                bitmap = mmr.getFrameAtTime();
                            } finally {
                                try {
                                    mmr.release();
                                } catch (Exception e) {
                                    Log.w(TAG, "retriever release failed", e);
                                }
                            }
                            ivVideoAdd.setVisibility(View.GONE);
                            rlVideoCover.setVisibility(View.VISIBLE);
                            fivVideoCover.setImageBitmap(bitmap);
                            ivUploadType.setImageResource(R.mipmap.icon_goods_type_video);
                        }
                    } else if (fileType == 3) {
                        // Audio follows the same steps as video but shows a fixed music image,
                        // since it has no frame.
                        if (list.get(0).getType().equals(MediaPickerType.TYPE_AUDIO)) {
                            vodPath = list.get(0).getFilePath();
                            vodName = list.get(0).getName();
                            String keyPrefix1 = HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase();
                            String keyPrefix2 = CommonUtils.createRandom(false, 5);
                            String keyPrefix3 = HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase();
                            String keyPrefix4 = CommonUtils.createRandom(false, 5);
                            final String audioFormat = vodName.substring(vodName.lastIndexOf(""));
                            if (StringUtils.isNotEmpty(vodName, true)) {
                                makeNftsPresenter.newGetUploadResourseReturn(vodName);
                            }
                            ivVideoAdd.setVisibility(View.GONE);
                            rlVideoCover.setVisibility(View.VISIBLE);
                            fivVideoCover.setImageResource(R.drawable.music);
                        }
                    }
                }
                break;
            default:
                if (rechargeDialogFragment != null) {
                    rechargeDialogFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }

    }

    //获取用户可用栏目及上传方式
    private void getUserColumnList() {
        // Conversion and re-apply take the column from their loaded details, so the user's columns
        // are not fetched.
        if (releaseType == 3 || releaseType == 4) {
            return;
        }
        // Starts with a default column so the fee and rate show before the column list answers.
        columnId = "szcp";
        setEvideceFee();
        setBuildFeeRate();
        RequestClient.getInstance().getUserColumn().subscribe(new ProgressSubscriber<UserColumnModel>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(UserColumnModel userColumnModel) {
                // Maps the two upload flags to uploadType: both allowed gives 1, local only 2,
                // cloud only 3. If neither is set, the value stays as it was.
                if (userColumnModel.getUploadByLocal() == 1 && userColumnModel.getUploadBySmartcloud() == 1) {
                    uploadType = 1;
                } else if (userColumnModel.getUploadByLocal() == 1) {
                    uploadType = 2;
                } else if (userColumnModel.getUploadBySmartcloud() == 1) {
                    uploadType = 3;
                }
                // With one column or none there is nothing to choose between, so columnModel stays
                // null and the column row stays inactive.
                if (userColumnModel.getList().size() > 1) {
                    columnModel = userColumnModel;
                }
            }
        });
    }

    /**
     * Builds the metadata attached to each upload. Title and description embed the local path, and
     * the cover URL ends with resourceCover.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题：" + vodPath);
        vodInfo.setDesc("描述：" + vodPath);
        vodInfo.setCateId(0);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("http://media.example/" + resourceCover);
        List<String> tagList = new ArrayList<>();
        tagList.add("标签");
        vodInfo.setTags(tagList);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * Called from onCreateNew before any upload. Every callback reads the shared credential fields
     * and updates the submit lock.
     */
    private void initUploadResource() {
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.setRegion(VOD_REGION);
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        callback = new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) { //上传成功
                // Lets submit go ahead once the upload has finished.
                isFinnishUploadVideo = true;
            }

            // A failure leaves isFinnishUploadVideo as the last progress callback set it. Submit
            // stays blocked until a later upload succeeds or the file is cleared.
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) { //上传失败
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {//进度更新
                // Integer arithmetic truncates the percentage; for example, 999 of 1000 bytes
                // gives 99.
                isFinnishUploadVideo = false;
                fivVideoCover.setPercentage((int) (uploadedSize * 100 / totalSize));

            }

            @Override
            public void onUploadTokenExpired() {  // upload auth 和 address 过期，需要刷新
                // Asks for fresh credentials, then resumes 1500 ms later with whatever uploadAuth
                // holds at that moment.
                if (StringUtils.isNotEmpty(vodName, true)) {
                    makeNftsPresenter.newGetUploadResourseReturn(vodName);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uploader.resumeWithAuth(uploadAuth);
                    }
                }, 1500);
            }

            @Override
            public void onUploadRetry(String code, String message) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Reads the credential fields, which onGetUploadResourseReturnSuccess filled
                // before calling uploadVideo.
                uploader.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }
        };
        uploader.init(callback);

    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same unsaved-data check as the title-bar back button. The back key is always reported as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.hintKbTwo(this);
            nftName = etWorksName.getText().toString();
            nftPrice = etSellPrice.getText().toString();
            nftDes = etWorksDesContent.getText().toString();
            if (StringUtils.isNotEmpty(nftName, true) || StringUtils.isNotEmpty(categoryId, true)
                    || StringUtils.isNotEmpty(nftPrice, true) || StringUtils.isNotEmpty(nftDes, true) || StringUtils.isNotEmpty(vodId, true)) {
                new CommonDialogTip(CreateNftsActivity.this, "现在返回填好的信息将丢失，确认要返回吗?", new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int type) {
                        if (1 == type) {
                            finish();
                        }
                    }
                }).show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread; a payment success event refreshes the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            switch (bean.getType()) {
                case "APY_SUCCESS":
                    payRelativePresenter.getBalance();
                    break;
            }
        }
    }

    /**
     * Grant callback for the video permission request: it opens the media picker for a single
     * video up to the given size limit. A denial does nothing.
     */
    private PermissionListener permissionListener1 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 4000) {
                MediaPicker.init(CreateNftsActivity.this)
                        .setMediaPickerConfig(new MediaPickerConfig.Builder().setMediaPickerType(MediaPickerType.TYPE_VIDEO)
                                .setMaxSelectMediaCount(1).setLimitSize(3221225472L).build()).pick();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };
    /**
     * Same as permissionListener1, but the picker is set for a single audio file.
     */
    private PermissionListener permissionListener2 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 4000) {
                MediaPicker.init(CreateNftsActivity.this)
                        .setMediaPickerConfig(new MediaPickerConfig.Builder().setMediaPickerType(MediaPickerType.TYPE_AUDIO)
                                .setLimitSize(3221225472L).setMaxSelectMediaCount(1).build()).pick();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };


}
