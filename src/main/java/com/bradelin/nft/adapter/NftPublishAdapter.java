/*
 * Binds rows of the user's NFTs with a single action button whose behaviour depends on ownership
 * and sale state. When author and owner differ, the button is shown disabled with the
 * nft_had_selled string, and binding stops there. Otherwise sale state -1 offers to publish: it
 * calls createNftSell and stores the returned sell ID. States 1 and 2 offer to hide, which asks
 * for confirmation and then calls cancelNftSell with that stored sell ID. Each success updates the
 * bean's sale state and restyles the same button, so the next tap takes the other path.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.bean.SellModel;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

public class NftPublishAdapter extends BaseQuickAdapter<MyNftModel.MyNft, BaseViewHolder> {


    /**
     * Holds the most recent confirmation dialog. It is replaced on each hide tap, and the dialog's
     * buttons dismiss whatever it points to at click time.
     */
    private OneLineDialog hideDialog;

    public NftPublishAdapter() {
        super(R.layout.item_my_nft_bought);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNftModel.MyNft nft) {
        RoundCornerImageview img = (RoundCornerImageview) helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext())
                .load(nft.getNftUrl())
                .into(img);
        helper.setText(R.id.tv_art_name, nft.getNftName());
        helper.setText(R.id.tv_art_info, nft.getText());
        helper.setText(R.id.tv_beans_num, nft.getPrice() + "");
        Button button = (Button) helper.getView(R.id.btn_sell);
        // The download button is hidden on every row of this list.
        helper.getView(R.id.btn_download).setVisibility(View.GONE);
        if (!nft.isAuthorEqOwner()) {
            button.setText(R.string.nft_had_selled);
            button.setTextColor(mContext.getResources().getColor(R.color.color_1d2029));
            button.setBackground(mContext.getDrawable(R.drawable.shape_79797a_radius_15));
            button.setEnabled(false);
            // Returning here skips setting a click listener; the button stays disabled, so taps on
            // it are ignored.
            return;
        }
        // Re-enabling is needed because a recycled holder may come from a disabled, non-owner row.
        button.setEnabled(true);
        // Only -1, 1 and 2 change the label here. Other states keep whatever text the view already
        // had, and a tap then does nothing.
        if (nft.getSellState() == -1) {
            button.setText("公开");
        } else if (nft.getSellState() == 1 || nft.getSellState() == 2) {
            button.setText("隐藏");
            button.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            button.setBackground(mContext.getDrawable(R.drawable.border_gold_radius_12));
        }
        button.setOnClickListener(v -> {
            if (nft.getSellState() == -1) {
                openNft(nft, button);
            } else if (nft.getSellState() == 1 || nft.getSellState() == 2) {
                showPwdDialog(nft, button);
            }
        });
    }

    private void openNft(MyNftModel.MyNft nftBean, Button button) {
        RequestClient.getInstance().createNftSell(nftBean.getID(), nftBean.getPrice(), nftBean.getText())
                .subscribe(new ProgressSubscriber<SellModel>(mContext, true) {
                    @Override
                    public void onNext(SellModel baseResponseModel) {
                        ToastUtils.showToastShort("公开成功");
                        // The hide path later passes this returned sell ID to cancelNftSell. State
                        // 1 makes the next tap open the confirmation dialog instead of publishing
                        // again.
                        nftBean.setSellID(baseResponseModel.getSellID());
                        nftBean.setSellState(1);
                        button.setText("隐藏");
                        button.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                        button.setBackground(mContext.getDrawable(R.drawable.border_gold_radius_12));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 隐藏作品确认框
     */
    private void showPwdDialog(MyNftModel.MyNft myNft, Button btnSell) {
        // A new dialog is built on each call and assigned to the shared field before its listener
        // is set.
        hideDialog = new OneLineDialog(mContext);
        hideDialog.setMessage("确认要将该作品对外隐藏吗？");
        hideDialog.setTextDrawable(mContext.getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        hideDialog.setLeftButtonText("点错了");
        hideDialog.setRightButtonText("确定隐藏");
        hideDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                hideDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                RequestClient.getInstance().cancelNftSell(myNft.getSellID())
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                            @Override
                            public void onNext(BaseResponseModel baseResponseModel) {
                                // Back to -1, so the next tap publishes again through openNft.
                                myNft.setSellState(-1);
                                ToastUtils.showToastShort("隐藏成功");
                                btnSell.setText("公开");
                                btnSell.setTextColor(mContext.getResources().getColor(R.color.color_1d2029));
                                btnSell.setBackground(mContext.getDrawable(R.drawable.shape_gold_radius_13));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                // The dialog closes as soon as the request is subscribed, without waiting for the
                // response; the button changes only in onNext.
                hideDialog.dissmissDialog();
            }
        });
        hideDialog.showDialog();
    }
}
