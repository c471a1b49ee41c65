/*
 * Binds NFTBean items into item_art_list cells. Each cell shows the Glide thumbnail, name,
 * description, price and a sold label for state 3, and the collect count is hidden. A tap opens
 * the picture, video or audio detail screen for NFTType 1, 2 or 3, and passes the item ID as the
 * "flow_id" string extra. Other types ignore the tap.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.nft.NftsAudioDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsPictureDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsVideoDetailActivity;
import com.bradelin.nft.ui.bean.NFTBean;
import com.bradelin.nft.views.RoundCornerImageview;

public class SquareCardAdapter extends BaseQuickAdapter<NFTBean, BaseViewHolder> {

    public SquareCardAdapter() {
        super(R.layout.item_art_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NFTBean nftBean) {
        RoundCornerImageview imageview = holder.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext()).load(nftBean.getNFTThumbnailURL()).into(imageview);
        holder.setText(R.id.tv_art_name, nftBean.getNFTName());
        holder.setText(R.id.tv_art_info, nftBean.getDesText());
        // The price is shown as plain text with no currency prefix.
        holder.setText(R.id.tv_beans_num, "" + nftBean.getPrice());
        TextView tv_selled = holder.getView(R.id.tv_selled);
        // Hidden on every bind, so no item in this list ever shows a collect count.
        holder.getView(R.id.tv_collect_num).setVisibility(View.GONE);
        // Visibility is set in both branches so that a recycled cell does not keep an old sold
        // label. INVISIBLE keeps the label's space, so cell layout stays the same.
        if (nftBean.getState() == 3) {
            tv_selled.setVisibility(View.VISIBLE);
        } else {
            tv_selled.setVisibility(View.INVISIBLE);
        }

        // Reset on each bind, so the tap always refers to the current nftBean and not to an item
        // the recycled view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (nftBean.getNFTType()) {
                    case 1:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class).putExtra(
                                "flow_id", String.valueOf(nftBean.getID())));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class).putExtra(
                                "flow_id", String.valueOf(nftBean.getID())));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class).putExtra(
                                "flow_id", String.valueOf(nftBean.getID())));
                        break;
                }
            }
        });
    }
}
