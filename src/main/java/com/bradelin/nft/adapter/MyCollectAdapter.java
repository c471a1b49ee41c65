/*
 * Binds each collected NFT row: the cover, name, description, formatted price, collect and like
 * counts, a file-type badge and a sell-state badge. Tapping a row opens a detail screen chosen by
 * file type, unless the item is in state 9. The public collectNft, cancelCollect, likeNft and
 * cancelLike methods each call the matching RequestClient endpoint. On success each one changes
 * the count in the given TextView by one and swaps its icon. The like pair also updates the
 * model's isLike flag, and cancelCollect removes the row that indexOfNft finds. Counts are parsed
 * back from the view's text, so that text must stay a plain integer.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.text.TextUtils;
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

public class MyCollectAdapter extends BaseQuickAdapter<CollectionModel.ListBean, BaseViewHolder> {

    public MyCollectAdapter() {
        // Every row is inflated from item_my_collect.
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel.ListBean myNft) {
        RoundCornerImageview imageview = helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext())
                .load(myNft.getCoverUrl())
                .into(imageview);
        helper.setText(R.id.tv_art_name, myNft.getNftName());
        helper.setText(R.id.tv_art_info, myNft.getDescription());
        // The price is turned into a string, passed through StringUtils.substringPrice, and shown
        // with a yuan sign in front.
        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(myNft.getPrice() + ""));
        helper.setText(R.id.tv_collect_num, myNft.getCollectTotal() + "");
        helper.setText(R.id.tv_like_number, myNft.getLikeTotal() + "");
        TextView tvSelled = helper.getView(R.id.tv_selled);
        ImageView ivType = (ImageView) helper.getView(R.id.iv_file_type);
        // setTypeImg sets a badge only for types 1 to 5. Any other value leaves the image view as
        // it was.
        setTypeImg(myNft.getFileType(), ivType);
        // Type 3 items, which open the audio screen on tap, load the cover a second time with the
        // music drawable as the placeholder shown while the cover loads.
        if (myNft.getFileType() == 3) {
            Glide.with(NftApplication.getContext())
                    .load(myNft.getCoverUrl())
                    .placeholder(this.mContext.getDrawable(com.bradelin.nft.R.drawable.music))
                    .into(imageview);
        }
        ImageView imageViewState = (ImageView) helper.getView(R.id.iv_sell_state);
        // setSellState sets an icon for states 4 to 7 and clears it for 9. The icon is cleared
        // first, so any other state shows none. An isLimit of 1 then overrides it with the waiting icon.
        imageViewState.setImageDrawable(null);
        setSellState(myNft.getSellState(), imageViewState);
        if (myNft.getIsLimit() == 1) {
            imageViewState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_wait));
        }
        // State 9 shows the tv_selled label, and a tap on such a row only shows an off-shelf
        // toast. All other states hide the label.
        if (myNft.getSellState() == 9) {
            tvSelled.setVisibility(View.VISIBLE);
        } else {
            tvSelled.setVisibility(View.GONE);
        }

        TextView tvCollect = helper.getView(R.id.tv_collect_num);
        int isCollect = myNft.getCollectTotal();
        String nftId = myNft.getnFTID();

        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(myNft.getPrice() + ""));

        TextView tvLikeNumber = helper.getView(R.id.tv_like_number);
        // The like count is hidden for every row. Its colour and icon still follow isLike: 1 gets
        // gold text and the liked icon, any other value gets grey text and the unliked icon.
        tvLikeNumber.setVisibility(View.GONE);
        if (myNft.getIsLike() == 1) {
            tvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            tvLikeNumber.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_like), null, null, null);
        } else {
            tvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            tvLikeNumber.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_dislike), null, null, null);
        }
        // Each detail screen receives the sell flow id as a string extra named "flow_id". Types 1,
        // 4 and 5 open the picture screen, 2 the video screen and 3 the audio screen. Any other
        // type does nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myNft.getSellState()==9){
                    ToastUtils.showToastShort("该作品已下架");
                    return;
                }
                switch (myNft.getFileType()){
                    case 1:
                    case 4:
                    case 5:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                                .putExtra("flow_id",String.valueOf(myNft.getSellFlowId())));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                                .putExtra("flow_id",String.valueOf(myNft.getSellFlowId())));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                                .putExtra("flow_id",String.valueOf(myNft.getSellFlowId())));
                        break;
                }
            }
        });
    }

    /**
     * On success the count is read from tvCollect's current text, incremented and written back,
     * and the collected icon is set; for example, "12" becomes "13". The model is not changed.
     * Integer.valueOf throws NumberFormatException if the text is not an integer.
     */
    public void collectNft(String nftId, TextView tvCollect) {
        RequestClient.getInstance().collectNft(nftId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        Integer i = Integer.valueOf(tvCollect.getText().toString());
                        i++;
                        tvCollect.setText("" + i);
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_collected), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Mirrors collectNft: on success it decrements the shown count (for example "13" becomes "12")
     * and sets the uncollected icon. It then removes the item's row from the adapter.
     */
    public void cancelCollect(String nftId, TextView tvCollect, BaseViewHolder helper) {
        RequestClient.getInstance().cancelCollect(nftId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        Integer i = Integer.valueOf(tvCollect.getText().toString());
                        i--;
                        tvCollect.setText("" + i);
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_uncollect), null, null, null);
                        // The row is looked up by id when the response arrives, not at bind time,
                        // because earlier removals may have shifted rows or the holder been recycled.
                        int pos = indexOfNft(nftId);
                        // indexOfNft returns -1 when no row has that id, for example because it
                        // was already removed, and the removal is skipped then.
                        if (pos != -1) {
                            remove(pos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * A linear search that returns the first position whose getnFTID matches. TextUtils.equals
     * also counts two nulls as a match, so a null id matches the first row with a null id.
     */
    private int indexOfNft(String nftId) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(nftId, getData().get(i).getnFTID())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Setting isLike to 1 on the model keeps a later rebind consistent with the gold text and
     * liked icon applied here. The count is parsed from tvLike's text and incremented, for example
     * "4" to "5".
     */
    public void likeNft(CollectionModel.ListBean data, TextView tvLike) {
        RequestClient.getInstance().likeNft(data.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        data.setIsLike(1);
                        Integer i = Integer.valueOf(tvLike.getText().toString());
                        i++;
                        tvLike.setText("" + i);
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
     * Mirrors likeNft: isLike becomes 0, the shown count drops by one, and the grey text and
     * unliked icon are applied.
     */
    public void cancelLike(CollectionModel.ListBean data, TextView tvLike) {
        RequestClient.getInstance().cancelLike(data.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        data.setIsLike(0);
                        Integer i = Integer.valueOf(tvLike.getText().toString());
                        i--;
                        tvLike.setText("" + i);
                        tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_dislike), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Types 1 and 5 get the picture badge, 2 the video badge, 3 the music badge and 4 the
     * icon_nft_type_music_tarnce badge.
     */
    private void setTypeImg(int type, ImageView imageView) {
        switch (type) {
            case 1:
            case 5: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            }

            case 2: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            }

            case 3: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            }

            case 4: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
            }

        }
    }

    /**
     * States 4 and 6 get the selling icon, states 5 and 7 the sold icon, and state 9 clears the
     * image. Any other state leaves the view as it was.
     */
    private void setSellState(int type, ImageView imageView) {
        switch (type) {
            case 4: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            }

            case 5: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            }

            case 6: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            }

            case 7: {
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            }

            case 9: {
                imageView.setImageDrawable(null);
                break;
            }

        }
    }
}
