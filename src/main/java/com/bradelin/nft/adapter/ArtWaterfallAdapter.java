/*
 * Binds NFTBean items into item_art_waterfall cells through BaseQuickAdapter. Each cell shows the
 * thumbnail loaded by Glide, the name, the description, the price and a sold label. A tap opens
 * the picture, video or audio detail screen based on NFTType 1, 2 or 3, and passes the item's ID
 * as the "flow_id" string extra.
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

public class ArtWaterfallAdapter extends BaseQuickAdapter<NFTBean, BaseViewHolder> {

    public ArtWaterfallAdapter() {
        super(R.layout.item_art_waterfall);
    }

    @Override
    protected void convert(BaseViewHolder helper, NFTBean article) {
        RoundCornerImageview imageview = helper.getView(R.id.iv_art_pic);
        TextView tv_selled = helper.getView(R.id.tv_selled);
        // State 3 shows the sold label. Both branches set visibility because cell views are
        // recycled, and INVISIBLE keeps the label's space, so every cell keeps the same layout.
        if (article.getState() == 3) {
            tv_selled.setVisibility(View.VISIBLE);
        } else {
            tv_selled.setVisibility(View.INVISIBLE);
        }
        Glide.with(NftApplication.getContext()).load(article.getNFTThumbnailURL()).into(imageview);
        helper.setText(R.id.tv_art_name, article.getNFTName());
        helper.setText(R.id.tv_art_info, article.getDesText());
        helper.setText(R.id.tv_beans_num, "" + article.getPrice());
        // The listener is replaced on every bind, so a recycled view always opens the item it is
        // showing now.
        helper.itemView.setOnClickListener(v -> {
            // NFTType values other than 1, 2 or 3 match no case, and the tap does nothing.
            switch (article.getNFTType()){
                case 1:
                    mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(article.getID())));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(article.getID())));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(article.getID())));
                    break;
            }
        });
    }
}
