/*
 * Binds ranked user entries: the avatar, a medal or numeric rank from the adapter position, a
 * count and a nickname. Tapping a row opens that user's creator page. A non-empty buttonText given
 * to the second constructor replaces the amount display with that label; with the no-argument
 * constructor the spent amount is shown.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.bean.UserRankModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

public class RankUserAdapter extends BaseQuickAdapter<UserRankModel.ListBean, BaseViewHolder> {
    /**
     * Set only by the constructor, so the display mode is fixed for the adapter's lifetime. When
     * StringUtils.isEmpty reports it empty, rows show the money amount.
     */
    private String buttonText;

    public RankUserAdapter() {
        super(R.layout.item_rank_collector);
    }

    public RankUserAdapter(String buttonText) {
        super(R.layout.item_rank_collector);
        this.buttonText = buttonText;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRankModel.ListBean item) {
        RoundCornerImageview mRivArtistHead = helper.getView(R.id.riv_artist_head);
        Glide.with(NftApplication.getContext()).load(item.getAvatar()).into(mRivArtistHead);
        ImageView mTvMedal = helper.getView(R.id.iv_medal);
        TextView tvMedal = helper.getView(R.id.tv_medal);
        // Both rank views are reset first because holders are recycled, so a holder that showed a
        // numeric rank does not keep its medal image hidden.
        tvMedal.setVisibility(View.GONE);
        mTvMedal.setVisibility(View.VISIBLE);
        // 根据下标设置对应标识
        if (helper.getAdapterPosition() == 0) {
            mTvMedal.setImageDrawable(mContext.getDrawable(R.mipmap.icon_user_first));
        } else if (helper.getAdapterPosition() == 1) {
            mTvMedal.setImageDrawable(mContext.getDrawable(R.mipmap.icon_user_second));
        } else if (helper.getAdapterPosition() == 2) {
            mTvMedal.setImageDrawable(mContext.getDrawable(R.mipmap.icon_user_third));
        } else {
            mTvMedal.setVisibility(View.GONE);
            tvMedal.setVisibility(View.VISIBLE);
            // Positions from 3 on show their rank as text, so position 9 prints 10.
            helper.setText(R.id.tv_medal, "" + (helper.getAdapterPosition() + 1));
        }
        if (StringUtils.isEmpty(buttonText)) {
            helper.setText(R.id.tv_buy_amount, "￥" + item.getMoney());
        } else {
            // These views are hidden only in this branch. Rows from an adapter without buttonText
            // never hide them.
            helper.getView(R.id.tv_second_text).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy_amount).setVisibility(View.GONE);
            helper.setText(R.id.tv_first_text, buttonText);
        }
        helper.setText(R.id.tv_buy_num, "" + item.getNum());
        helper.setText(R.id.tv_collector_name, item.getNickName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creator_id extra carries getUserID's value unchanged, so its type decides
                // which Intent.putExtra overload runs.
                mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class)
                        .putExtra("creator_id", item.getUserID())
                );
            }
        });
    }
}
