/*
 * Shows a ranked list of collectors with avatar, nickname, count and a rank marker. The first
 * three positions get medal images and the rest get a numeric rank. Without buttonText each row
 * shows a formatted price. With buttonText the price views are hidden and buttonText replaces the
 * first label. Tapping a row opens CreatorDetailActivity with the user's id as creator_id.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

/**
 * 首页-收藏家列表
 * Collector
 */
public class HomeCollectorAdapter extends BaseQuickAdapter<HomeSquareModel.UserBean, BaseViewHolder> {
    /**
     * Fixed at construction, so every row of one adapter takes the same text branch in convert.
     */
    private String buttonText;

    public HomeCollectorAdapter() {
        super(R.layout.item_home_collector);
    }

    public HomeCollectorAdapter(String buttonText) {
        super(R.layout.item_home_collector);
        this.buttonText = buttonText;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSquareModel.UserBean userBean) {
        RoundCornerImageview rivArtistHead = holder.getView(R.id.riv_artist_head);
        Glide.with(NftApplication.getContext()).load(userBean.getAvatar()).into(rivArtistHead);

        ImageView ivMedal = holder.getView(R.id.iv_medal);
        // Both medal views are reset on every bind, because a recycled holder may still show the
        // state of another position.
        ivMedal.setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_medal).setVisibility(View.GONE);
        if (holder.getAdapterPosition() == 0) {
            ivMedal.setImageDrawable(mContext.getDrawable(R.mipmap.icon_user_first));
        }else if (holder.getAdapterPosition() == 1) {
            ivMedal.setImageDrawable(mContext.getDrawable(R.mipmap.icon_user_second));
        }else if (holder.getAdapterPosition() == 2) {
            ivMedal.setImageDrawable(mContext.getDrawable(R.mipmap.icon_user_third));
        } else {
            ivMedal.setVisibility(View.GONE);
            holder.getView(R.id.tv_medal).setVisibility(View.VISIBLE);
            // Positions are zero-based, so position 3 shows rank "4".
            holder.setText(R.id.tv_medal, "" + (holder.getAdapterPosition() + 1));
        }

        if (StringUtils.isEmpty(buttonText)) {
            // The price is prefixed with the yuan sign and formatted by
            // StringUtils.substringPrice.
            holder.setText(R.id.tv_buy_amount, "￥" + StringUtils.substringPrice("" + userBean.getPrice()));

        }else {
            // Because buttonText never changes for an adapter, these hidden views never need to be
            // shown again on rebind.
            holder.getView(R.id.tv_second_text).setVisibility(View.GONE);
            holder.getView(R.id.tv_buy_amount).setVisibility(View.GONE);
            holder.setText(R.id.tv_first_text, buttonText);
        }
        holder.setText(R.id.tv_buy_num, "" + userBean.getNum());
        holder.setText(R.id.tv_collector_name, userBean.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class)
                        .putExtra("creator_id", userBean.getUserID()));
            }
        });

    }
}
