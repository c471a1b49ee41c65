/*
 * Binds each transaction record into an item_transaction list row: it formats the timestamp, signs
 * and colours the amount, picks a label and icon from the record's kind, and opens
 * TransDetailActivity for that record when the row is tapped. BaseQuickAdapter calls convert once
 * per row bind and reuses row views between records. So each call must reset every view it may
 * have set for an earlier record.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.arts.TransDetailActivity;
import com.bradelin.nft.ui.bean.TransactionRecordModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionAdapter extends BaseQuickAdapter<TransactionRecordModel.TransactionBean, BaseViewHolder> {
    /**
     * Every row uses the single item_transaction layout; there are no other view types.
     */
    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionRecordModel.TransactionBean item) {

        // The formatter uses the device's default locale and default time zone, so the same record
        // reads differently on devices set to different zones.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // getTime() is multiplied by 1000 before it becomes a Date, so it is read as seconds since
        // the epoch; a value of 60 becomes 60000 ms.
        holder.setText(R.id.tv_date, simpleDateFormat2.format(new Date(item.getTime() * 1000)));
        // Only amounts above zero get an explicit plus sign: 5 shows "+5", 0 shows "0", and -3
        // shows "-3" with its own minus sign.
        holder.setText(R.id.tv_beans_num, item.getAmount() > 0 ? "+" + item.getAmount() : item.getAmount() + "");
        // Uses the same above-zero test as the text, so zero and negative amounts share the second
        // colour.
        holder.setTextColor(R.id.tv_beans_num, item.getAmount() > 0 ? Color.parseColor("#f02d3c") : Color.parseColor("#ddbc92"));
        // Kind 30 shows the server-supplied name and no icon. Kinds not listed
        // show no label and no icon.
        ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(null);
        // The icon was cleared just above because a recycled row would otherwise keep the picture
        // of the record it showed before.
        switch (item.getKind()) {
            case 30://30自定义账变类型
                holder.setText(R.id.record_type, item.getCustomKindName());
                break;
            case 1://1充值类型
                holder.setText(R.id.record_type, "余额充值");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_recharge));
                break;
            case 2:
                holder.setText(R.id.record_type, "购买作品");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_buy));
                break;
            case 3:
                holder.setText(R.id.record_type, "出售作品");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_sell));
                break;
            case 4:
                holder.setText(R.id.record_type, "版权收益");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_copyright));
                break;
            case 5:
                holder.setText(R.id.record_type, "制证作品");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_build));
                break;
            // Kind 6 reuses kind 5's icon and differs only in its label; kinds 9 and 11 pair with
            // 8 and 10 the same way.
            case 6:
                holder.setText(R.id.record_type, "制证失败");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_build));
                break;
            case 7:
                holder.setText(R.id.record_type, "转卖作品");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_sell_second));
                break;
            case 8:
                holder.setText(R.id.record_type, "账户提现");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_withdraw));
                break;
            case 9:
                holder.setText(R.id.record_type, "提现失败");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_withdraw));
                break;
            case 10:
                holder.setText(R.id.record_type, "版权存证");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_evidence));
                break;
            case 11:
                holder.setText(R.id.record_type, "存证失败");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_evidence));
                break;
            case 12:
                holder.setText(R.id.record_type, "合成奖励");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_compose));

                break;
            case 13:
                holder.setText(R.id.record_type, "活动奖励");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_activity));

                break;
            case 14:
                holder.setText(R.id.record_type, "系统补偿");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_compensate));
                break;
            case 15:
                holder.setText(R.id.record_type, "其他奖励");
                ((ImageView) holder.getView(R.id.iv_record_type)).setImageDrawable(mContext.getDrawable(R.mipmap.record_otherreward));

                break;
            default:
                // Blank text clears any label left over from a recycled row.
                holder.setText(R.id.record_type, "");
                break;

        }
        // The listener captures this bind's item, so rebinding a recycled row replaces it; the
        // record ID is passed under the TRANS_ID extra key.
        holder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, TransDetailActivity.class).putExtra("TRANS_ID", item.getID()));
        });


    }
}
