/*
 * Binds each owned NFT record to one card in the item_art_list layout, showing the image loaded
 * with Glide, the name, text, price, collect count and a sell-state label. The same sell state
 * decides both the label and whether a tap does anything. The NFT type picks which detail activity
 * opens, and that activity receives the sell ID as the "flow_id" string extra.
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
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.views.RoundCornerImageview;

public class CollectCardAdapter extends BaseQuickAdapter<MyNftModel.MyNft, BaseViewHolder> {


    public CollectCardAdapter() {
        super(R.layout.item_art_list);


    }


    @Override
    protected void convert(BaseViewHolder holder, final MyNftModel.MyNft nftBean) {


        RoundCornerImageview artPic = holder.getView(R.id.iv_art_pic);

        // Loads through the application context rather than the item's context, so the request is
        // not tied to an activity lifecycle.
        Glide.with(NftApplication.getContext())
                .load(nftBean.getNftUrl())
                .into(artPic);


        //艺术品名
        holder.setText(R.id.tv_art_name, nftBean.getNftName());

        holder.setText(R.id.tv_art_info, nftBean.getText());

        // Appending "" passes the price to the view as text, whatever its numeric type.
        holder.setText(R.id.tv_beans_num, nftBean.getPrice() + "");

        TextView selledView = holder.getView(R.id.tv_selled);

        // States -1 and 4 show the not-for-sale label and state 3 shows the sold label. Any other
        // state hides the label with INVISIBLE, so the row keeps its space.
        if (nftBean.getSellState() == -1 || nftBean.getSellState() == 4) {
            selledView.setVisibility(View.VISIBLE);
            selledView.setText("暂不出售");
        }else if (nftBean.getSellState() == 3) {
            selledView.setVisibility(View.VISIBLE);
            selledView.setText("已拍出");
        }else {
            selledView.setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.tv_collect_num, nftBean.getCollectTotal() + "");


        // A new listener is set on every bind because a recycled view still holds the previous
        // item's listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same not-for-sale states as the label check above, so a tap on
                // those cards does nothing.
                if (nftBean.getSellState() == -1 || nftBean.getSellState() == 4) {
                    return;
                }
                // Example: sell state 3 with type 2 opens the video detail screen, with flow_id
                // set to the sell ID as a string. Types other than 1, 2 or 3 match no case, so the
                // tap opens nothing.
                switch (nftBean.getNftType()){
                    case 1:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                                .putExtra("flow_id", String.valueOf(nftBean.getSellID())));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                                .putExtra("flow_id", String.valueOf(nftBean.getSellID())));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                                .putExtra("flow_id", String.valueOf(nftBean.getSellID())));
                        break;
                }
            }
        });

    }


}
