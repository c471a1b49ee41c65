/*
 * Binds each invited user into a row showing avatar, nickname, phone, formatted registration time
 * and a real-name badge.
 */
package com.bradelin.nft.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.InviteModel;
import com.bradelin.nft.views.RoundImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InviteAdapter extends BaseQuickAdapter<InviteModel.ListBean, BaseViewHolder> {

    public InviteAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteModel.ListBean item) {
        RoundImageview rivHead = helper.getView(R.id.riv_head);
        Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.mipmap.icon_invite_head)
                .into(rivHead);
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_user_phone, item.getPhone());
        // createdAt is a string of epoch seconds: it is parsed to a long and multiplied by 1000
        // for Date, so "60" becomes 60000 ms. It is then formatted as year-month-day hour:minute
        // in the device locale.
        helper.setText(R.id.tv_register_time, "注册时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(Long.parseLong(item.getCreatedAt()) * 1000L)));
        // Both branches set visibility, so a recycled row never keeps the badge of a previous
        // user; only state 3 shows it.
        if(item.getRealNameState() == 3){
            helper.setVisible(R.id.img_invite_ardy_real,true);
        }else{
            helper.setVisible(R.id.img_invite_ardy_real,false);
        }
    }
}
