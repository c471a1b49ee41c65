/*
 * Binds the creator ranking rows, in list order. The rank label comes from each row's adapter
 * position. Each row shows the creator's name, description, NFT count and avatar, and opens the
 * creator detail page on tap.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.bean.CreatorListModel;
import com.bradelin.nft.views.RoundImageview;

/**
 * @desc 排行榜
 */
public class CreatorTopAdapter extends BaseQuickAdapter<CreatorListModel.ListBean, BaseViewHolder> {
    public CreatorTopAdapter() {
        super(R.layout.item_creator_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatorListModel.ListBean bean) {
        //设置名次
        helper.setText(R.id.tv_creator_name, bean.getNickName());
        // The rank is derived from list position rather than from the data, so the list must
        // already be sorted; position 0 shows "No.1" and position 4 shows "No.5".
        helper.setText(R.id.tv_creator_rank, "No." + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_creator_des, bean.getArtistDescription());
        // String.valueOf is needed because passing an int to setText would be taken as a string
        // resource id.
        helper.setText(R.id.tv_deal_num, String.valueOf(bean.getNftNum()));
        RoundImageview imageView = helper.getView(R.id.riv_creator_head);
        // No placeholder or error image is set, so a failed avatar load leaves the view empty.
        Glide.with(mContext).load(bean.getAvatar()).into(imageView);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This model's id getter is getUserId, unlike getUserID in the recommended-creator
                // model.
                mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class).putExtra("creator_id", bean.getUserId()));
            }
        });
    }
}
