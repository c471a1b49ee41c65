/*
 * Binds the withdrawal-account list. Row 0 is always the WeChat account and row 1 always the
 * Alipay account, filled from fixed resources and the cached user model; from row 2 on, each row
 * shows the bank card in its data item. The data entries at positions 0 and 1 still take up those
 * rows, but their fields are not read. Bank-card rows can be long-pressed to show a delete control
 * that sends a delete request and removes the row on success. getUserInfo refreshes the cached
 * user and rebinds row 0.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.bean.BankListModel;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundImageview;

public class MyBankAdapter extends BaseQuickAdapter<BankListModel.BankBean, BaseViewHolder> {
    public MyBankAdapter() {
        super(R.layout.item_my_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListModel.BankBean item) {
        //长按点击
        TextView tvDelete = helper.getView(R.id.tv_delete);
        //取消点击
        ImageView ivCancelDelete = helper.getView(R.id.iv_cancel_delete);
        RoundImageview rivBank = helper.getView(R.id.riv_bank);
        TextView tvBankTip = helper.getView(R.id.tv_bank_tip);
        // Rows are recycled, so the delete controls and listeners are reset on every bind. Without
        // this, a long-press handler from an earlier bank-card binding would stay active on the
        // WeChat or Alipay row.
        tvDelete.setVisibility(View.GONE);
        ivCancelDelete.setVisibility(View.GONE);
        helper.itemView.setOnLongClickListener(null);
        tvDelete.setOnClickListener(null);
        // The row kind is chosen by adapter position, not by any field of the item.
        if(helper.getAdapterPosition() == 0){
            //微信提现
            Glide.with(NftApplication.getContext())
                    .load(R.mipmap.cash_out_wx)
                    .into(rivBank);
            helper.setText(R.id.tv_bank_name,"微信提现账户");
            helper.getView(R.id.tv_bank_num).setVisibility(View.GONE);
            tvBankTip.setVisibility(View.VISIBLE);
            // The WeChat row reads the nickname from the cached user model; an empty nickname
            // shows the not-bound text.
            if(StringUtils.isEmpty(UserData.getInstance().getUserModel().getWxNickName())){
                tvBankTip.setText("暂未绑定");
            }else{
                tvBankTip.setText(UserData.getInstance().getUserModel().getWxNickName());
            }

        }else if(helper.getAdapterPosition() == 1){
            //支付宝提现
            Glide.with(NftApplication.getContext())
                    .load(R.mipmap.cash_out_ali)
                    .into(rivBank);
            helper.setText(R.id.tv_bank_name,"支付宝提现账户");
            // The tip is hidden for this row.
            helper.getView(R.id.tv_bank_num).setVisibility(View.GONE);
            tvBankTip.setVisibility(View.GONE);
        }else{
            // The card-number view is hidden by the fixed rows, so bank rows must show it again
            // when recycled.
            helper.getView(R.id.tv_bank_num).setVisibility(View.VISIBLE);
            // Only isComplete == 2 shows the prompt to complete the card details; every other
            // value hides the tip.
            if(item.getIsComplete() == 2){
                tvBankTip.setVisibility(View.VISIBLE);
                tvBankTip.setText("请完善信息");
            }else{
                tvBankTip.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_bank_name, item.getBankName());
            helper.setText(R.id.tv_bank_num, item.getCardID() );
            Glide.with(NftApplication.getContext())
                    .load(item.getBankLogo())
                    .placeholder(mContext.getDrawable(R.drawable.load_failure))
                    .into(rivBank);

            // Long-press reveals both the delete and cancel controls, and returning true marks the
            // long press as handled.
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    tvDelete.setVisibility(View.VISIBLE);
                    ivCancelDelete.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the card's id; the row stays visible until the server confirms.
                    RequestClient.getInstance()
                            .deleteBank(item.getiD())
                            .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,false){
                                @Override
                                public void onNext(BaseResponseModel baseResponseModel) {
                                    // The item is looked up in the data when the response arrives,
                                    // so rows that moved in the meantime are still handled.
                                    int position = getData().indexOf(item);
                                    // indexOf returns -1 when the item is no longer in the data,
                                    // for example after an earlier deletion, and then nothing is
                                    // removed.
                                    if(position != -1){
                                        remove(position);
                                    }
                                    ToastUtils.showToastShort("删除成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }
            });
            // Cancel only hides the two controls; no request is sent.
            ivCancelDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivCancelDelete.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Stores the fetched user as the cached model. Row 0 is rebound only when the new WeChat
     * nickname is non-empty, since row 0 is the only row that reads it.
     */
    public void getUserInfo(){
        RequestClient.getInstance().getUserInfo()
                .subscribe(new ProgressSubscriber<UserModel>(mContext,false){
                    @Override
                    public void onNext(UserModel userModel) {
                        UserData.getInstance().setUserModel(userModel);
                        if(!StringUtils.isEmpty(userModel.getWxNickName())){
                            notifyItemChanged(0);
                        }
                    }
                });
    }
}
