/*
 * Binds each invite-income transaction into a row showing its time, a signed and coloured amount,
 * and a label and icon chosen by kind. Tapping a row opens the transaction detail screen.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.arts.TransDetailActivity;
import com.bradelin.nft.ui.bean.InviteTransModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InviteTransAdapter extends BaseQuickAdapter<InviteTransModel.ListBean, BaseViewHolder> {
    public InviteTransAdapter() {
        super(R.layout.item_transaction);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteTransModel.ListBean item) {
        // createdAt is numeric epoch seconds, scaled by 1000 to milliseconds before formatting to
        // the second.
        helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(item.getCreatedAt() * 1000L)));
        // Only positive amounts get an added "+". Negatives keep their own minus sign and zero
        // prints bare, so 5 gives "+5", -5 gives "-5" and 0 gives "0".
        helper.setText(R.id.tv_beans_num, item.getAmount() > 0 ? "+" + item.getAmount() : item.getAmount() + "");
        // Positive amounts use the first colour, and zero or negative amounts use the second.
        helper.setTextColor(R.id.tv_beans_num,
                Color.parseColor(item.getAmount() > 0 ? "#f02d3c" : "#ddbc92"));
        // Only kinds 29, 8 and 9 set the label and icon. Any other kind clears the row's text
        // and icon.
        switch (item.getKind()) {
            case 29:
                helper.setText(R.id.record_type, "邀请收益");
                ImageView rivIcon = helper.getView(R.id.iv_record_type);
                rivIcon.setImageDrawable(mContext.getDrawable(R.mipmap.icon_invite_tran));
                break;
            case 8:
                helper.setText(R.id.record_type, "收益提现");
                ImageView riv2 = helper.getView(R.id.iv_record_type);
                riv2.setImageDrawable(mContext.getDrawable(R.mipmap.record_recharge));
                break;
            case 9:
                helper.setText(R.id.record_type, "提现失败");
                ImageView riv1 = helper.getView(R.id.iv_record_type);
                riv1.setImageDrawable(mContext.getDrawable(R.mipmap.record_recharge));
                break;
            default:
                helper.setText(R.id.record_type, "");
                ImageView rivNone = helper.getView(R.id.iv_record_type);
                rivNone.setImageDrawable(null);
                break;
        }
        // The detail screen gets the transaction id and an INVITE_TYPE flag of true.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TransDetailActivity.class)
                .putExtra("TRANS_ID", item.getiD())
                .putExtra("INVITE_TYPE", true)));
    }
}
