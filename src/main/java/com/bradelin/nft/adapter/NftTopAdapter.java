/*
 * Binds ranked NFT entries to list cards. Each card loads its cover and owner avatar with Glide,
 * shows a medal image for the first three adapter positions and a numeric rank after that, marks
 * the file type with an icon, and opens the detail screen for that type when tapped. Because the
 * rank comes from the holder's adapter position, the list order is the ranking. collectNft and
 * cancelCollect send a collect or uncollect request for a MallListModel entry; on success they
 * update the entry's flag, change the count in the given TextView by one and swap its icon.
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
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.nft.NftsAudioDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsPictureDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsVideoDetailActivity;
import com.bradelin.nft.ui.bean.MallListModel;
import com.bradelin.nft.ui.bean.NftRankModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.RoundImageview;

public class NftTopAdapter extends BaseQuickAdapter<NftRankModel.ListBean, BaseViewHolder> {
    public NftTopAdapter() {
        // Every row inflates this layout. The base class supplies mContext, which every
        // getDrawable and startActivity call in this adapter uses.
        super(R.layout.item_nft_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, NftRankModel.ListBean item) {
        RoundCornerImageview mIvArtPic = helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext()).load(item.getCoverUrl()).into(mIvArtPic);
        ImageView mIvMedal = helper.getView(R.id.iv_medal);
        TextView mTvMedal = helper.getView(R.id.tv_medal);
        // Holders are recycled, so both medal views are reset first. Without this, a holder that
        // last showed a numeric rank would keep the medal image hidden.
        mTvMedal.setVisibility(View.GONE);
        mIvMedal.setVisibility(View.VISIBLE);
        // 头像
        RoundImageview mRivOwnerHead = helper.getView(R.id.riv_owner_head);
        Glide.with(NftApplication.getContext()).load(item.getAvatar()).into(mRivOwnerHead);
        // 根据下标设置对应标识
        if (helper.getAdapterPosition() == 0) {
            mIvMedal.setImageDrawable(mContext.getDrawable(R.mipmap.medal_first));
        } else if (helper.getAdapterPosition() == 1) {
            mIvMedal.setImageDrawable(mContext.getDrawable(R.mipmap.medal_second));
        } else if (helper.getAdapterPosition() == 2) {
            mIvMedal.setImageDrawable(mContext.getDrawable(R.mipmap.medal_third));
        } else {
            mIvMedal.setVisibility(View.GONE);
            mTvMedal.setVisibility(View.VISIBLE);
            // Ranks shown as text are 1-based, so position 3 prints 4 and position 9 prints 10.
            helper.setText(R.id.tv_medal, "" + (helper.getAdapterPosition() + 1));
        }

        // nft类型标识 1:图片 2:视频 3:音频
        ImageView mIvFileType = helper.getView(R.id.iv_file_type);
        setTypeImg(item.getFileType(), mIvFileType);
        // Audio entries (type 3) set a fixed music drawable on the cover view in place of the
        // cover image.
        if (item.getFileType() == 3) {
            mIvArtPic.setImageDrawable(mContext.getDrawable(R.drawable.music));
        }
        ImageView mIvSellState = helper.getView(R.id.iv_sell_state);
        helper.setText(R.id.tv_art_name, item.getName());
        helper.setText(R.id.tv_art_info, item.getNickName());
        // The raw price is turned into a string, passed through StringUtils.substringPrice, and
        // prefixed with the yuan sign.
        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice("" + item.getPrice()));
        helper.setText(R.id.tv_like_number, "" + item.getNum());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 4 and 5 open the picture detail screen, 2 the video one and 3 the audio
                // one. Each gets the flow id as a String extra under "flow_id", and any other type
                // ignores the tap.
                switch (item.getFileType()) {
                    case 1:
                    case 4:
                    case 5:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                                .putExtra("flow_id", String.valueOf(item.getFlowId()))
                        );
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                                .putExtra("flow_id", String.valueOf(item.getFlowId()))
                        );
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                                .putExtra("flow_id", String.valueOf(item.getFlowId()))
                        );
                        break;
                }
            }
        });
    }

    /**
     * Asks the server to collect the entry by its nFTID. On success the entry is marked collected
     * (1), the number in mTvCollect goes up by one (7 becomes 8), and the collected icon is placed
     * on its left. The parse needs mTvCollect to hold a plain integer.
     */
    public void collectNft(MallListModel.ListBean item, TextView mTvCollect) {
        RequestClient.getInstance().collectNft(item.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel t) {
                        item.setIsCollect(1);
                        mTvCollect.setText("" + (Integer.valueOf(mTvCollect.getText().toString()) + 1));
                        mTvCollect.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_collected), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to ProgressSubscriber's own handling, and the entry and
                        // counter stay unchanged.
                        super.onError(e);

                    }
                });
    }

    /**
     * Mirror of collectNft: on success it sets the flag to 0, lowers the count by one (8 becomes
     * 7), and shows the uncollected icon.
     */
    public void cancelCollect(MallListModel.ListBean item, TextView mTvCollect) {
        RequestClient.getInstance().cancelCollect(item.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel t) {
                        item.setIsCollect(0);
                        mTvCollect.setText("" + (Integer.valueOf(mTvCollect.getText().toString()) - 1));
                        mTvCollect.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_uncollect), null, null, null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Maps the file type to its corner icon: 1 and 5 get the picture icon, 2 video, 3 music, and 4
     * a separate music icon. Any other value leaves the drawable the view already had.
     */
    private void setTypeImg(int type, ImageView mIvFileType) {
        switch (type) {
            case 1:
            case 5:
                mIvFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 2:
                mIvFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                mIvFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            case 4:
                mIvFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
        }
    }

    /**
     * Statuses 4 and 6 show the selling icon, 5 and 7 the sold icon, and any other status clears
     * the image.
     */
    private void setSellState(int status, ImageView mIvSellState) {
        switch (status) {
            case 4:
                mIvSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 5:
                mIvSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 6:
                mIvSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 7:
                mIvSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            default:
                mIvSellState.setImageDrawable(null);
                break;
        }
    }
}
