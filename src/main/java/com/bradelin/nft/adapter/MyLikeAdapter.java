/*
 * Binds rows of a liked-works list: cover image, name, description, price, like count, a file-type
 * badge and a sale-state badge. A row tap opens a detail screen picked by file type, passing the
 * sell flow ID as the flow_id extra. Rows whose sale state is 9 show the tv_selled label and only
 * show a toast when tapped. The public methods collectNft, cancelCollect, likeNft and cancelLike
 * each send one request and, on success, parse the like-count TextView's current text and add or
 * subtract one. likeNft and cancelLike also write the new isLike flag back to the bean.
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
import com.bradelin.nft.ui.bean.CollectionModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

public class MyLikeAdapter extends BaseQuickAdapter<CollectionModel.ListBean, BaseViewHolder> {

    public MyLikeAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel.ListBean myNft) {
        RoundCornerImageview img = (RoundCornerImageview) helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext())
                .load(myNft.getCoverUrl())
                .into(img);
        helper.setText(R.id.tv_art_name, myNft.getNftName());
        helper.setText(R.id.tv_art_info, myNft.getDescription());
        // The price goes through String.valueOf and then substringPrice, and the result is shown
        // after a currency sign.
        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(String.valueOf(myNft.getPrice())));
        // Appending an empty string turns the count into text, because passing a bare int to
        // setText would be read as a string resource ID instead.
        helper.setText(R.id.tv_like_number, myNft.getLikeTotal() + "");
        TextView tvSelled = (TextView) helper.getView(R.id.tv_selled);
        ImageView imgType = (ImageView) helper.getView(R.id.iv_file_type);
        setTypeImg(myNft.getFileType(), imgType);
        // For file type 3 the cover is loaded a second time, with the music drawable as
        // placeholder. Glide replaces the earlier request on the same view, so this load is the
        // one that shows.
        if (myNft.getFileType() == 3) {
            Glide.with(NftApplication.getContext())
                    .load(myNft.getCoverUrl())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(img);
        }
        ImageView imgSell = (ImageView) helper.getView(R.id.iv_sell_state);
        // Order matters here: setSellState picks the badge first, then an isLimit of 1 overrides
        // it with the waiting icon whatever the state.
        setSellState(myNft.getSellState(), imgSell);
        if (myNft.getIsLimit() == 1) {
            imgSell.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_wait));
        }
        // State 9 clears the badge inside setSellState and also shows the separate tv_selled
        // label; the else branch hides that label again for recycled rows.
        if (myNft.getSellState() == 9) {
            tvSelled.setVisibility(View.VISIBLE);
        } else {
            tvSelled.setVisibility(View.GONE);
        }
        TextView tvCollect = (TextView) helper.getView(R.id.tv_collect_num);
        // The collect count view is hidden on every row.
        tvCollect.setVisibility(View.GONE);

        myNft.getCollectTotal().intValue();
        myNft.getnFTID();

        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(String.valueOf(myNft.getPrice())));
        TextView likeCount = (TextView) helper.getView(R.id.tv_like_number);
        // Colour and left icon follow isLike: 1 gives text_gold with ic_like, and any other value
        // gives color_79797A with ic_dislike. These are the same pairs that likeNft and cancelLike
        // apply on success.
        if (myNft.getIsLike() == 1) {
            likeCount.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            likeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_like), null, null, null);
        } else {
            likeCount.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            likeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_dislike), null, null, null);
        }


        helper.itemView.setOnClickListener(v -> {
            // A state-9 row returns after the toast, so no detail screen opens.
            if (myNft.getSellState() == 9) {
                ToastUtils.showToastShort("该作品已下架");
                return;
            }
            // File types 1, 4 and 5 share the picture screen; any type outside 1 to 5 matches no
            // case, and the tap does nothing.
            switch (myNft.getFileType()) {
                case 2:
                    //视频
                    mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(myNft.getSellFlowId()))
                    );
                    break;
                case 3:
                    //音乐
                    mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(myNft.getSellFlowId()))
                    );
                    break;
                case 1:
                case 4:
                case 5:
                    //图片
                    mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(myNft.getSellFlowId()))
                    );
                    break;
            }

        });


    }

    public void collectNft(String id, TextView likeCount) {
        RequestClient.getInstance().collectNft(id)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        // The new count comes from the label, not from the bean: a label of 12
                        // becomes 13. Text that does not parse as an integer makes Integer.valueOf
                        // throw NumberFormatException here.
                        int LikeNum = Integer.valueOf(likeCount.getText().toString()) + 1;
                        likeCount.setText(LikeNum + "");
                        likeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_collected), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void cancelCollect(String id, TextView likeCount, BaseViewHolder helper) {
        RequestClient.getInstance().cancelCollect(id)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        int LikeNum = Integer.valueOf(likeCount.getText().toString()) - 1;
                        likeCount.setText(LikeNum + "");
                        likeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_uncollect), null, null, null);
                        // The row is removed at the holder's adapter position as read when the
                        // response arrives, so it follows any shift in the list since the request
                        // was sent.
                        remove(helper.getAdapterPosition());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void likeNft(CollectionModel.ListBean bean, TextView likeCount) {
        RequestClient.getInstance().likeNft(bean.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        // The bean is updated too, so a rebind of this row through convert shows
                        // the liked style without a reload. The label itself goes up by one, 7
                        // becoming 8.
                        bean.setIsLike(1);
                        int LikeNum = Integer.valueOf(likeCount.getText().toString()) + 1;
                        likeCount.setText(LikeNum + "");
                        likeCount.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                        likeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_like), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void cancelLike(CollectionModel.ListBean bean, TextView likeCount) {
        RequestClient.getInstance().cancelLike(bean.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        // Mirror of likeNft: the flag drops to 0 and the label's count goes down
                        // by one, 8 becoming 7, with the grey colour and ic_dislike icon restored.
                        bean.setIsLike(0);
                        int LikeNum = Integer.valueOf(likeCount.getText().toString()) - 1;
                        likeCount.setText(LikeNum + "");
                        likeCount.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
                        likeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_dislike), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Types 1 and 5 share the picture badge, and 4 has its own music variant; any other type
     * leaves the view's current drawable as it was.
     */
    private void setTypeImg(int type, ImageView imgType) {
        switch (type) {
            case 2:
                imgType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 1:
            case 5:
                imgType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 4:
                imgType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
            case 3:
                imgType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
        }
    }

    /**
     * 4 and 6 share the selling icon, 5 and 7 share the sold icon, and 9 clears it. Any other
     * state clears it too.
     */
    private void setSellState(int state, ImageView imgSell) {
        switch (state) {
            case 4:
                imgSell.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 6:
                imgSell.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 5:
                imgSell.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 7:
                imgSell.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 9:
            default:
                imgSell.setImageDrawable(null);
                break;
        }
    }

}
