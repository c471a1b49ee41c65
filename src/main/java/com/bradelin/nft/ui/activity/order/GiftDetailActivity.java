/*
 * Shows one order item received through the "nftDetailModel" intent extra and lets the user
 * transfer it to another user. getInitData fills the artwork views and fetches the explanatory
 * text stored under the config key "flow_give_description". The button handler checks the typed
 * recipient, getGiftInfo looks that recipient up and opens a GiftDialog, and the dialog's verify
 * callback calls confirmGiftTo with a verification code. The three requests therefore run in this
 * order and share nftBean and giftDialog. On success the activity posts a refresh event, closes
 * the dialog and finishes.
 */
package com.bradelin.nft.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.ui.bean.GiftInfoModel;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.utils.GiftDialog;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import org.greenrobot.eventbus.EventBus;

public class GiftDetailActivity extends BaseActivity {
    @BindView(R.id.iv_art_pic)
    RoundCornerImageview rivPic;
    @BindView(R.id.iv_file_type)
    ImageView ivFileType;
    @BindView(R.id.tv_art_name)
    TextView tvArtName;
    @BindView(R.id.tv_art_hash)
    TextView tvArtHash;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_giver_name)
    EditText etGiverName;
    @BindView(R.id.tv_gift_explain)
    TextView tvGiftExplain;
    /**
     * Item passed in by the intent; if the extra is absent it stays null, and getInitData stops
     * before any view is filled or any request is sent.
     */
    private NftOrderListModel.ListBean nftBean;
    /**
     * Set by getGiftInfo when the recipient lookup succeeds, and read by confirmGiftTo to dismiss
     * the dialog after the transfer completes.
     */
    private GiftDialog giftDialog;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("转赠详情");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    public void getInitData() {
        nftBean = getIntent().getParcelableExtra("nftDetailModel");
        if (nftBean == null) {
            return;
        }

        updateUi(nftBean);
        getText();
    }

    private void updateUi(NftOrderListModel.ListBean nftDetailModel) {
        // Loads the thumbnail from the nftBean field rather than the parameter; getInitData passes
        // that same object, so both refer to one item.
        Glide.with(this).load(nftBean.getThumbnail()).into(rivPic);
        tvArtName.setText(nftDetailModel.getTitle());
        tvArtHash.setText("区块编号:" + nftDetailModel.getNFTID());
        tvPrice.setText("￥" + nftDetailModel.getPrice());
        // Codes 1 and 5 share the picture icon, and 4 clears the icon with a color resource. Any
        // other code leaves whatever icon the layout already set.
        switch (nftDetailModel.getFileType()) {
            // 图片
            case 1:
            case 5:
                ivFileType.setImageResource(R.mipmap.icon_goods_type_picture);
                break;
            // 音频
            case 3:
                ivFileType.setImageResource(R.mipmap.icon_goods_type_audio);
                break;
            // 视频
            case 2:
                ivFileType.setImageResource(R.mipmap.icon_goods_type_video);
                break;
            case 4:
                ivFileType.setImageResource(R.color.translate);
                break;
        }
    }

    @OnClick(R.id.btn_gift_to)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_gift_to) {
            // Input shorter than 10 characters is rejected with a toast. For example, "123456789"
            // stops here, while a 10-character entry is sent as the userId argument of
            // getGiftInfo.
            if (etGiverName.getText().toString().length() < 10) {
                ToastUtils.showToastShort("输入错误");
            } else {
                getGiftInfo(nftBean.getID(), etGiverName.getText().toString());
            }
        }
    }

    // 获取转赠说明
    private void getText() {
        RequestClient.getInstance().GetConfigValue("flow_give_description")
                .subscribe(new ProgressSubscriber<ValueModel>(this, false) {
                    @Override
                    public void onNext(ValueModel textModel) {
                        tvGiftExplain.setText(textModel.getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 获取转赠用户
    public void getGiftInfo(String id, String userId) {
        RequestClient.getInstance().getGiftInfo(id, userId)
                .subscribe(new ProgressSubscriber<GiftInfoModel>(this, true) {
                    @Override
                    public void onNext(final GiftInfoModel model) {
                        // A new dialog is built for each successful lookup and stored so that
                        // confirmGiftTo can dismiss it later.
                        giftDialog = new GiftDialog(GiftDetailActivity.this, model);
                        giftDialog.setOnButtnClickListener(new GiftDialog.onButtnClickListener() {
                            @Override
                            public void onVerifyClick(String code) {
                                // Codes under 6 characters only raise a toast, and the dialog
                                // stays open.
                                if (code.length() < 6) {
                                    ToastUtils.showToastShort("请输入验证码");
                                } else {
                                    // Sends the user id returned by the lookup, not the typed
                                    // text, together with the item id captured from this method's
                                    // parameter.
                                    confirmGiftTo(id, model.getUserId(), code);
                                }
                            }
                        });
                        giftDialog.showDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 确认转赠
    public void confirmGiftTo(String id, String toUserId, String verifyCode) {
        RequestClient.getInstance().confirmGiftTo(id, toUserId, verifyCode)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        ToastUtils.showToastShort("转赠成功");
                        // Broadcasts the "RefreshOrderCommonFragment" tag on the default EventBus
                        // before this screen finishes.
                        EventBus.getDefault().post(new EventBusBean("RefreshOrderCommonFragment", ""));
                        giftDialog.dissmissDialog();
                        GiftDetailActivity.this.finish();
                    }
                });
    }
}
