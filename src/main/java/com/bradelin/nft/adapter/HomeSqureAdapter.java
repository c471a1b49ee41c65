/*
 * Binds NFT cards with cover, title, type icon, sell-state badge, creator avatar and nickname,
 * price and like count. The no-argument constructor uses item_home_squre and keeps likes shown.
 * The boolean constructor uses item_new_waterfall and can hide them. Tapping a card opens the
 * picture, video or audio detail page by file type, passing the flow id as the string "flow_id".
 * likeNft and cancelLike are not called in this class; they take a bean and its like-count view
 * and update both after the server replies.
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
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.RoundImageview;

/**
 * 首页-广场列表
 */
public class HomeSqureAdapter extends BaseQuickAdapter<HomeSquareModel.NftsBean, BaseViewHolder> {
    /**
     * Defaults to true, so only the boolean constructor can hide like counts.
     */
    private boolean isLikeVisible = true;

    public HomeSqureAdapter() {
        super(R.layout.item_home_squre);
    }

    public HomeSqureAdapter(boolean isLikeVisible) {
        super(R.layout.item_new_waterfall);
        this.isLikeVisible = isLikeVisible;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSquareModel.NftsBean bean) {
        RoundCornerImageview ivArtPic = holder.getView(R.id.iv_art_pic);
        // The same drawable serves as both placeholder and error image.
        Glide.with(NftApplication.getContext()).load(bean.getCoverUrl())
                .placeholder(mContext.getDrawable(R.drawable.load_failure))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivArtPic);
        holder.setText(R.id.tv_art_name, bean.getName());
        RoundImageview rivCreatorHead = holder.getView(R.id.riv_creator_head);
        ImageView ivFileType = holder.getView(R.id.iv_file_type);
        setTypeImg(bean.getFileType(), ivFileType);
        // For audio items (type 3) the cover is requested again with the music drawable as
        // placeholder. Glide replaces the earlier request on the same view with this one.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext()).load(bean.getCoverUrl())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(ivArtPic);
        }
        ImageView ivSellState = holder.getView(R.id.iv_sell_state);
        // States other than 4, 5, 6, 7 and 9 clear the image.
        setSellState(bean.getState(), ivSellState);
        // Limited items override the badge that setSellState chose, so isLimit 1 takes priority
        // over state.
        if (bean.getIsLimit() == 1) {
            ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_wait));  //限量显示即将开售
        }
        Glide.with(NftApplication.getContext()).load(bean.getAvatar()).into(rivCreatorHead);
        holder.setText(R.id.tv_art_info, bean.getNickName());
        holder.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice("" + bean.getPrice()));
        holder.setText(R.id.tv_like_number, "" + bean.getLikeTotal());

        // Only hides the view. When likes are visible, the view keeps the visibility set by the
        // layout.
        if (!isLikeVisible) {
            holder.getView(R.id.tv_like_number).setVisibility(View.GONE);
        }
        TextView tvLike = holder.getView(R.id.tv_like_number);
        TextView tvLikeAgain = holder.getView(R.id.tv_like_number);
        holder.itemView.setOnClickListener(v -> {
            // Types 1, 4 and 5 open the picture page, 2 the video page and 3 the audio page. Any
            // other type does nothing on tap.
            switch (bean.getFileType()) {
                case 1:
                case 4:
                case 5:
                    mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getFlowId())));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getFlowId())));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getFlowId())));
                    break;
            }

        });
    }

    /**
     * Types 1 and 5 share the picture icon. For any value not listed, the view keeps its current
     * image.
     */
    private void setTypeImg(int fileType, ImageView ivFileType) {
        switch (fileType) {
            case 1:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 2:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            case 4:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
            case 5:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;

        }
    }

    /**
     * 设置售卖状态
     */
    private void setSellState(int state, ImageView ivSellState) {
        // Paired states share a badge: 4 and 6 show selling, 5 and 7 show sold.
        switch (state) {
            case 4:
            case 6:
                ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 5:
            case 7:
                ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 9:
                ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_unsell));
                break;
            default:
                ivSellState.setImageDrawable(null);
                break;
        }
    }

    /**
     * 给nft点赞
     */
    public void likeNft(HomeSquareModel.NftsBean bean, TextView tvLike) {
        // Nothing changes until the server replies.
        RequestClient.getInstance().likeNft(bean.getNftId())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        bean.setIsLike(1);
                        // Example: "7" becomes "8". Only isLike is stored in the bean; the new
                        // count is written only to the view.
                        tvLike.setText("" + (Integer.valueOf(tvLike.getText().toString()) + 1));
                        tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_like)
                                , null, null, null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the count and icon stay unchanged.
                        super.onError(e);
                    }
                });
    }

    /**
     * 取消点赞
     */
    public void cancelLike(HomeSquareModel.NftsBean bean, TextView tvLike) {
        // Mirrors likeNft: on success isLike becomes 0 and the shown count drops by one.
        RequestClient.getInstance().cancelLike(bean.getNftId())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        bean.setIsLike(0);
                        // Example: "8" becomes "7", and the text turns grey with the dislike icon.
                        tvLike.setText("" + (Integer.valueOf(tvLike.getText().toString()) - 1));
                        tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_dislike)
                                , null, null, null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
