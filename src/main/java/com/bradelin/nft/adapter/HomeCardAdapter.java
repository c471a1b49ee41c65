/*
 * Fills the NFT card rows of a list from MallListModel.ListBean items: cover image, name,
 * file-type badge, sale-state badge, owner avatar and nickname, price and like count. The like
 * counter toggles through likeNft or cancelLike, chosen by the bean's isLike flag at click time.
 * Each successful request updates both the bean and the TextView in place, so a second tap sends
 * the opposite request. Tapping the row opens the picture, video or audio detail screen for file
 * types 1, 2 and 3, passing the sell flow id as "flow_id".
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
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.RoundImageview;

public class HomeCardAdapter extends BaseQuickAdapter<MallListModel.ListBean, BaseViewHolder> {

    public HomeCardAdapter() {
        super(R.layout.item_nft_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallListModel.ListBean bean) {

        // Glide loads into this view a second time below for audio items, and the later into()
        // call on the same view replaces this request.
        RoundCornerImageview ivArtPic = helper.getView(R.id.iv_art_pic);

        Glide.with(NftApplication.getContext())
                .load(bean.getCoverUrl())
                .placeholder(mContext.getDrawable(R.drawable.load_failure_wide))
                .dontAnimate()
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivArtPic);
        helper.setText(R.id.tv_art_name, bean.getnFTName());

        RoundImageview ivCreatorHead = helper.getView(R.id.riv_creator_head);
        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        setTypeImg(bean.getFileType(), ivFileType);

        // File type 3 swaps the wide placeholder for the music drawable and drops the error
        // drawable and dontAnimate set above.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext())
                    .load(bean.getCoverUrl())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(ivArtPic);
        }
        ImageView ivSellState = helper.getView(R.id.iv_sell_state);
        setSellState(bean.getSellState(), ivSellState);

        // Checked after setSellState, so isLimit == 1 overrides whatever sale-state icon was just
        // chosen.
        if (bean.getIsLimit() == 1) {
            ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_wait));
        }
        Glide.with(NftApplication.getContext())
                .load(bean.getOwnerAvatar())
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivCreatorHead);
        helper.setText(R.id.tv_art_info, bean.getOwnerNickName());
        helper.setText(R.id.tv_beans_num, "\uFFE5" + StringUtils.substringPrice(bean.getPrice()));

        // The like count is written as plain digits here, because likeNft and cancelLike later
        // parse this same text back to an int.
        helper.setText(R.id.tv_like_number, bean.getLikeTotal() + "");
        final TextView tvLike = helper.getView(R.id.tv_like_number);

        if (bean.getIsLike() == 1) {
            //是否点赞（0.未点赞 1已点赞）
            tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.ic_like), null, null, null);
        } else {
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.ic_dislike), null, null, null);
        }
        // The listener reads bean.getIsLike() when the tap happens, not when the row was bound, so
        // it follows the flag updated by the last successful request.
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIsLike() == 1) {//已点赞则取消点赞
                    cancelLike(bean, tvLike);
                } else {//未点赞
                    likeNft(bean, tvLike);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1, 2 and 3 open a screen; any other file type makes the tap do
                // nothing.
                switch (bean.getFileType()) {
                    case 1:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                                .putExtra("flow_id", bean.getSellFlowId()));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                                .putExtra("flow_id", bean.getSellFlowId()));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                                .putExtra("flow_id", bean.getSellFlowId()));
                        break;
                }
            }
        });
    }

    /**
     * Other type values leave the ImageView's current drawable unchanged.
     */
    private void setTypeImg(int type, ImageView ivType) {
        switch (type) {
            case 1:
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 2:
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            default:
                break;
        }
    }

    /**
     * States 4 and 6 show the selling icon and states 5 and 7 show the sold icon; every other
     * state keeps the drawable already in the view.
     */
    private void setSellState(int sellState, ImageView ivSellState) {
        switch (sellState) {
            case 4:
                ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 5:
            case 7:
                ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 6:
                ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            default:
                break;
        }
    }

    /**
     * NFT点赞
     */
    public void likeNft(final MallListModel.ListBean bean, final TextView tvLike) {
        // Sends the like request for bean's NFT id; the UI only changes in onNext, so a failed
        // request leaves both the flag and the count as they were.
        RequestClient.getInstance().likeNft(bean.getnFTID()).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel model) {
                //点赞成功
                bean.setIsLike(1);
                // The new count comes from the displayed text, not from the bean. For example,
                // "12" becomes 13. The text must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                int num = Integer.valueOf(tvLike.getText().toString()).intValue() + 1;
                tvLike.setText(num + "");
                tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_like), null, null, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Mirror of likeNft: on success it clears the flag, lowers the shown count by one (for example
     * "13" becomes 12) and restores the grey colour and dislike icon.
     */
    public void cancelLike(final MallListModel.ListBean bean, final TextView tvLike) {
        RequestClient.getInstance().cancelLike(bean.getnFTID()).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel model) {
                //取消点赞成功
                bean.setIsLike(0);
                int num = Integer.valueOf(tvLike.getText().toString()).intValue() - 1;
                tvLike.setText(num + "");
                tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
                tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_dislike), null, null, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
