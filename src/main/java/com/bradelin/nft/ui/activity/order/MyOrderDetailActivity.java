/*
 * Shows one order's NFT record, with the data source and action buttons chosen by the "type"
 * string from the launching intent. onResume asks MyOrderPresenter for the record each time the
 * screen resumes: getMyOrderDetail for "0" or "2", getMySellOrderDetail for "1" or "3". The
 * presenter answers through the IMyOrderView callbacks, which store the model and call updateUI.
 * The click handlers read that stored nftDetailModel, so each record-dependent action returns
 * early until a load has succeeded. Image saving runs on a worker thread and reports back through
 * a main-thread Handler; resale and cancellation go back to the presenter, whose success callbacks
 * show a toast and, for cancel and delete, close the screen.
 */
package com.bradelin.nft.ui.activity.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.CreateOrderModel;
import com.bradelin.nft.ui.bean.MyOrderListModel;
import com.bradelin.nft.ui.bean.NFTDetailModel;
import com.bradelin.nft.ui.callback.IMyOrderView;
import com.bradelin.nft.ui.fragment.NftTransFragment;
import com.bradelin.nft.ui.fragment.PayDetailDialogFragment;
import com.bradelin.nft.ui.fragment.RechargeDialogFragment;
import com.bradelin.nft.ui.presenter.MyOrderPresenter;
import com.bradelin.nft.utils.ImageSaveUtil;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.views.dialog.CommonInputPriceDialog;
import com.bradelin.nft.widget.FrescoImageView;

import java.util.concurrent.ExecutionException;

/**
 * Implements IMyOrderView so the presenter can push results here; only the detail, create, cancel
 * and delete callbacks do any work on this screen.
 */
public class MyOrderDetailActivity extends BaseActivity implements IMyOrderView {

    @BindView(R.id.fiv_icon)
    FrescoImageView fivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_go_goods_detail)
    LinearLayout llGoGoodsDetail;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.ll_categlog)
    LinearLayout llCateglog;
    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;
    @BindView(R.id.ll_anchor)
    RelativeLayout llAnchor;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.fiv_cover_certi)
    FrescoImageView fivCoverCerti;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_attention_text)
    TextView tvAttentionText;
    @BindView(R.id.rl_attention_text)
    RelativeLayout rlAttentionText;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_to_resell)
    TextView tvToResell;
    @BindView(R.id.tv_cancle_resell)
    TextView tvCancleResell;
    @BindView(R.id.tv_had_resell)
    TextView tvHadResell;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;

    /**
     * Read from the "order_id" intent extra in getInitData and passed unchanged to whichever
     * detail request onResume picks.
     */
    private String order_id;
    /**
     * Selects all type-dependent behaviour: "0" and "2" read the nested getSell() record, while
     * "1" and "3" read the top-level fields. Any other value, including null, makes onResume
     * request nothing, so updateUI is not reached.
     */
    private String type;
    private MyOrderPresenter myOrderPresenter;
    /**
     * Holds the last record delivered by either detail callback and stays null until then; the
     * click handlers test for that null.
     */
    private NFTDetailModel nftDetailModel;
    private NftTransFragment nftTransFragment;
    /**
     * Built in onCreateNew, with its button listener attached in getInitData; its second button
     * opens rechargeDialogFragment, and both buttons dismiss it.
     */
    private TwoLineDialog balanceDialog;
    private RechargeDialogFragment rechargeDialogFragment;
    private PayDetailDialogFragment payDetailDialogFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_order_detail;
    }

    /**
     * Creates the dialogs and the presenter and registers this activity as the presenter's view.
     * getInitData attaches a listener to balanceDialog, so this method must run before it.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.order_detail);
        balanceDialog = new TwoLineDialog(this);
        balanceDialog.setMessage("当前余额"+UserData.getInstance().getBalance());
        rechargeDialogFragment = new RechargeDialogFragment();
        payDetailDialogFragment = new PayDetailDialogFragment();
        myOrderPresenter = new MyOrderPresenter(this);
        // Without this registration the presenter has no view to deliver the IMyOrderView
        // callbacks to.
        myOrderPresenter.setIMyOrderView(this);
    }

    /**
     * Reads the intent extras that onResume and updateUI depend on, and wires the balance dialog's
     * two buttons.
     */
    @Override
    public void getInitData() {
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        // Created once and reused for every tap on the trade row; only its id is replaced before
        // each show.
        nftTransFragment = new NftTransFragment();
        balanceDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                balanceDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                rechargeDialogFragment.show(getSupportFragmentManager(), "order_detail");
                balanceDialog.dissmissDialog();
            }
        });
    }

    /**
     * Refetches on every resume, so the record is requested again after returning from any dialog
     * or screen. For example, type "2" calls getMyOrderDetail(order_id) and type "3" calls
     * getMySellOrderDetail(order_id).
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.equals("0", type) || StringUtils.equals("2", type)) {
            myOrderPresenter.getMyOrderDetail(order_id);
        } else if (StringUtils.equals("1", type) || StringUtils.equals("3", type)) {
            myOrderPresenter.getMySellOrderDetail(order_id);
        }
    }

    /**
     * A single handler for the eight bound clickable views, dispatched on view id.
     * ll_go_goods_detail and ll_anchor fall through to the default branch.
     */
    @OnClick({R.id.ll_go_goods_detail, R.id.ll_anchor, R.id.ll_trade, R.id.rl_attention_text, R.id.tv_save_img, R.id.tv_to_resell, R.id.tv_cancle_resell, R.id.tv_had_resell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attention_text:
                // Toggles the notice text and swaps the arrow icon to match. An INVISIBLE state
                // matches neither branch and is left as it is.
                if (tvAttentionText.getVisibility() == View.GONE) {
                    ivExpand.setImageResource(R.mipmap.expand_open);
                    tvAttentionText.setVisibility(View.VISIBLE);
                } else if (tvAttentionText.getVisibility() == View.VISIBLE) {
                    ivExpand.setImageResource(R.mipmap.expand_close);
                    tvAttentionText.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_trade:
                // The trade history needs the record's ID, so taps before the first load are
                // ignored.
                if (null == nftDetailModel) return;
                nftTransFragment.setId(nftDetailModel.getID());
                nftTransFragment.show(getSupportFragmentManager(), "trans_detail");
                break;
            case R.id.tv_save_img:
                if (null == nftDetailModel) return;
                // Stays non-clickable until the Handler receives a success or failure message,
                // which prevents repeated taps from starting parallel downloads.
                tvSaveImg.setClickable(false);
                // Uses the same type split as updateUI: "0" and "2" take the nested sell record's
                // URL, and all other types take the top-level one.
                final String nftUrl = (StringUtils.equals("0", type) || StringUtils.equals("2", type)) ? nftDetailModel.getSell().getNFTUrl() : nftDetailModel.getNFTUrl();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Glide's get() blocks until the full-size bitmap is decoded, which is
                            // why this runs on its own thread; a failed load surfaces as
                            // ExecutionException.
                            Bitmap bitmap = Glide.with(NftApplication.getContext()).asBitmap().load(nftUrl).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            // A non-null result from saveAlbum counts as success, and null counts
                            // as failure.
                            if (null != ImageSaveUtil.saveAlbum(MyOrderDetailActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true))
                                sendSuccess();
                            else
                                sendFailed();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            sendFailed();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            sendFailed();
                        }
                    }
                }.start();
                break;
            case R.id.tv_to_resell:
                if (null == nftDetailModel) return;
                // Disabled while the price dialog is open and enabled again only inside its
                // callback.
                tvToResell.setEnabled(false);
                String nftDescription = nftDetailModel.getNFTDescription();
                new CommonInputPriceDialog(this, nftDescription, nftDetailModel.getPrice(), 0, new CommonInputPriceDialog.OnCallBack() {
                    @Override
                    public void callBack(int type, String value) {
                        tvToResell.setEnabled(true);
                        // The value entered in the dialog is sent as a string, together with the
                        // record's ID and description.
                        myOrderPresenter.createSellOrder(String.valueOf(nftDetailModel.getID()), value, String.valueOf(nftDetailModel.getNFTDescription()));
                    }
                }).show();
                break;
            case R.id.tv_cancle_resell:
                if (null == nftDetailModel) return;
                // Enabled again when the confirmation dialog calls back, whichever choice was
                // made.
                tvCancleResell.setEnabled(false);
                String msg2 = getString(R.string.cancle_sell_2);
                new CommonDialogTip(MyOrderDetailActivity.this, msg2, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int type) {
                        tvCancleResell.setEnabled(true);
                        // Only a callback value of 1 sends the cancel request; any other value
                        // just closes the prompt.
                        if (1 == type) {
                            myOrderPresenter.cancleSellOrder(String.valueOf(nftDetailModel.getID()));
                        }
                    }
                }).show();
                break;
            case R.id.tv_had_resell:
                // Shows a fixed toast and sends no request.
                ToastUtils.showCenterToast("稍后操作");
                break;
            default:
                break;
        }
    }

    /**
     * Binds the annotated view fields and routes their clicks to onViewClicked. None of the bound
     * fields may be used before this binding has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * First fills the images, name, description, price and detail text from the record, then sets
     * the visibility of the four action buttons. Both steps are keyed on type, so for an unknown
     * type nothing changes.
     */
    private void updateUI(NFTDetailModel nftDetailModel) {
        // Types "0" and "2" read every field through getSell(), so that nested record must be
        // present for them.
        if (StringUtils.equals("0", type) || StringUtils.equals("2", type)) {
            fivIcon.setImageURI(nftDetailModel.getSell().getNFTUrl());
            fivCoverCerti.setImageURI(nftDetailModel.getSell().getNFTCertURL());
            // A blank name or description falls back to placeholder text instead of leaving the
            // view empty.
            tvName.setText(StringUtils.isNotEmpty(nftDetailModel.getSell().getNFTName(), true) ? nftDetailModel.getSell().getNFTName() : "暂无名称");
            tvContent.setText(StringUtils.isNotEmpty(nftDetailModel.getSell().getDescription(), true) ? nftDetailModel.getSell().getDescription() : "暂无描述");
            tvMoney.setText(String.valueOf(nftDetailModel.getSell().getPrice()));
            fivAnchorIcon.setImageURI(nftDetailModel.getSell().getNFTUrl());
            // For example, width 800, height 600 and block height 12 produce text starting
            // "800*600", followed by the block height, hash and owner lines, each separated by a
            // blank line.
            tvDes.setText(nftDetailModel.getSell().getNFTPixelWidth() + "*" + nftDetailModel.getSell().getNFTPixelHeight() + "像素\n\n区块高度：" + nftDetailModel.getSell().getNFTBlockHeight() + "\n\n哈希值:" + nftDetailModel.getSell().getNFTHash() + "\n\n持有者：" + nftDetailModel.getSell().getNFTOwnerAddress());
        } else if (StringUtils.equals("1", type) || StringUtils.equals("3", type)) {
            fivIcon.setImageURI(nftDetailModel.getNFTUrl());
            fivCoverCerti.setImageURI(nftDetailModel.getNFTCertURL());
            tvName.setText(StringUtils.isNotEmpty(nftDetailModel.getNFTName(), true) ? nftDetailModel.getNFTName() : "暂无名称");
            tvContent.setText(StringUtils.isNotEmpty(nftDetailModel.getText(), true) ? nftDetailModel.getText() : "暂无描述");
            tvMoney.setText(String.valueOf(nftDetailModel.getPrice()));
            fivAnchorIcon.setImageURI(nftDetailModel.getNFTUrl());
            // For the top-level record, the text lists only the size and the hash, without block
            // height or owner.
            tvDes.setText(nftDetailModel.getNFTPixelWidth() + "*" + nftDetailModel.getNFTPixelHeight() + "像素\n\n哈希值:" + nftDetailModel.getNFTHash());
        }
        // Button table: "0" and "1" show save and resell, "2" shows save and cancel, and "3" shows
        // only the had-resell button.
        if (StringUtils.equals("0", type)) {
            tvSaveImg.setVisibility(View.VISIBLE);
            tvToResell.setVisibility(View.VISIBLE);
            tvCancleResell.setVisibility(View.GONE);
            tvHadResell.setVisibility(View.GONE);
        } else if (StringUtils.equals("1", type)) {
            tvSaveImg.setVisibility(View.VISIBLE);
            tvToResell.setVisibility(View.VISIBLE);
            tvCancleResell.setVisibility(View.GONE);
            tvHadResell.setVisibility(View.GONE);
        } else if (StringUtils.equals("2", type)) {
            tvSaveImg.setVisibility(View.VISIBLE);
            tvToResell.setVisibility(View.GONE);
            tvCancleResell.setVisibility(View.VISIBLE);
            tvHadResell.setVisibility(View.GONE);
        } else if (StringUtils.equals("3", type)) {
            tvSaveImg.setVisibility(View.GONE);
            tvToResell.setVisibility(View.GONE);
            tvCancleResell.setVisibility(View.GONE);
            tvHadResell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the download thread; it posts what = 1 so that the view changes happen on the
     * Handler's thread.
     */
    private void sendSuccess() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);

    }

    /**
     * Posts what = 2. It is reached when saveAlbum returns null or when either exception is
     * caught.
     */
    private void sendFailed() {
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which is the main thread. This lets the worker thread trigger toasts. what == 1
     * reports success and what == 2 reports failure; both make the save button clickable again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvSaveImg.setClickable(true);
                ToastUtils.showCenterToast("已成功保存到相册");
            } else if (msg.what == 2) {
                tvSaveImg.setClickable(true);
                ToastUtils.showCenterToast("保存失败");
            }
        }
    };

    @Override
    public void onGetMyNFTListSuccess(MyOrderListModel myOrderListModel) {

    }

    @Override
    public void onGetMyOrderSuccess(MyOrderListModel myOrderListModel) {

    }

    /**
     * A null model is ignored, which leaves any earlier record and display in place.
     */
    @Override
    public void onGetMyOrderDetailSuccess(NFTDetailModel nftDetailModel) {
        if (null != nftDetailModel) {
            this.nftDetailModel = nftDetailModel;
            updateUI(nftDetailModel);
        }
    }

    /**
     * Shows a toast but keeps the screen open.
     */
    @Override
    public void onCreateMyOrderSuccess(CreateOrderModel createOrderModel) {
        ToastUtils.showCenterToast("操作成功");
    }

    /**
     * Closes the screen after the toast, like the other cancel and delete callbacks.
     */
    @Override
    public void onCancleMyOrderSuccess(BaseResponseModel baseResponseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }


    @Override
    public void onDeleteMyOrderSuccess(BaseResponseModel baseResponseModel) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onGetMySellOrderSuccess(MyOrderListModel myOrderListModel) {

    }

    /**
     * Handled the same way as onGetMyOrderDetailSuccess, so updateUI picks the layout from type
     * and not from which callback delivered the record.
     */
    @Override
    public void onGetMySellOrderDetailSuccess(NFTDetailModel nftDetailModel) {
        if (null != nftDetailModel) {
            this.nftDetailModel = nftDetailModel;
            updateUI(nftDetailModel);
        }
    }

    @Override
    public void onCreateMySellOrderSuccess(BaseResponseModel baseResponseModel) {
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onCancleMySellOrderSuccess(Object o) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }

    @Override
    public void onDeleteMySellOrderSuccess(Object o) {
        ToastUtils.showCenterToast("操作成功");
        finish();
    }
}
