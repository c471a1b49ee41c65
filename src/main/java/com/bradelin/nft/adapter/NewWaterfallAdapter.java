/*
 * Binds NewHomeListModel.ListBean rows into item_new_waterfall cells, with the same fields, like
 * toggle and file-type navigation as the card list. This adapter can also hide the like count for
 * all rows at once, shows an unsold badge for sell state 9, and loads avatars without an error
 * image. The bean is the shared state. likeNft and cancelLike change its flag and count on
 * success, and convert redraws from it on each bind.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bradelin.nft.ui.bean.NewHomeListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.RoundImageview;

public class NewWaterfallAdapter extends BaseQuickAdapter<NewHomeListModel.ListBean, BaseViewHolder> {

    /**
     * Defaults to true. Only the one-argument constructor changes it, and nothing resets it, so
     * the setting holds for the adapter's whole life.
     */
    private boolean isLikeVisible = true;

    public NewWaterfallAdapter() {
        super(R.layout.item_new_waterfall);
    }

    public NewWaterfallAdapter(boolean isLikeVisible) {
        super(R.layout.item_new_waterfall);
        // Passing false hides the like count on every row this adapter binds.
        this.isLikeVisible = isLikeVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeListModel.ListBean bean) {
        RoundCornerImageview imageview = helper.getView(R.id.iv_art_pic);
        // The same failure image serves as both placeholder and error image here. dontAnimate
        // skips the crossfade.
        Glide.with(NftApplication.getContext()).load(bean.getCoverUrl()).placeholder(mContext.getDrawable(R.drawable.load_failure)).dontAnimate()
                .error(mContext.getDrawable(R.drawable.load_failure)).into(imageview);

        helper.setText(R.id.tv_art_name, bean.getnFTName());

        RoundImageview createHead = helper.getView(R.id.riv_creator_head);

        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        setTypeImg(bean.getFileType(), ivFileType);

        // Audio items start a second Glide request into the same view with the music placeholder.
        // It replaces the request above, so its placeholder is the one shown.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext()).load(bean.getCoverUrl()).placeholder(mContext.getDrawable(R.drawable.music)).into(imageview);
        }

        ImageView sellState = helper.getView(R.id.iv_sell_state);
        setSellState(bean.getSellState(), sellState);

        // This avatar load has no placeholder or error image, so a failed load leaves the view
        // without an avatar.
        Glide.with(NftApplication.getContext()).load(bean.getOwnerAvatar()).into(createHead);
        helper.setText(R.id.tv_art_info, bean.getOwnerNickName());
        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(bean.getPrice()));
        helper.setText(R.id.tv_like_number, "" + bean.getLikeTotal());

        // Visibility is only ever set to GONE, never back to VISIBLE. This holds because the flag
        // is the same for every row.
        if (!isLikeVisible) {
            helper.getView(R.id.tv_like_number).setVisibility(View.GONE);
        }

        TextView tvLike = helper.getView(R.id.tv_like_number);
        // isLike 1 gives the gold liked style, and any other value the grey one. Both are set on
        // each bind because views are recycled.
        if (bean.getIsLike() == 1) {
            tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            Drawable drawable = mContext.getDrawable(R.mipmap.ic_liked);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            Drawable drawable = mContext.getDrawable(R.mipmap.ic_unlike);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        TextView tvLikeNum = helper.getView(R.id.tv_like_number);
        tvLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the tap happens. Because onNext flips it, taps alternate
                // between like and cancel after each success.
                if (bean.getIsLike() == 1) {  // 已喜欢
                    cancelLike(bean, tvLike);
                } else {
                    likeNft(bean, tvLike);
                }
            }
        });

        // Opens the detail screen for fileType 1, 2 or 3, with sellFlowId as "flow_id". Other
        // types ignore the tap.
        helper.itemView.setOnClickListener(v -> {
            switch (bean.getFileType()) {
                case 1:
                    mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getSellFlowId())));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getSellFlowId())));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getSellFlowId())));
                    break;
            }
        });
    }

    /**
     * A fileType outside 1 to 3 leaves the icon the recycled view already had.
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
        }
    }

    /**
     * Receives the sell state despite the name. 4 and 6 show selling, 5 and 7 show sold, and 9
     * shows unsold. Other values clear the icon.
     */
    private void setSellState(int fileType, ImageView ivFileType) {
        switch (fileType) {
            case 4:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 5:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 6:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 7:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 9:
                ivFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_unsell));
                break;
            default:
                ivFileType.setImageDrawable(null);
                break;
        }
    }

    /**
     * Updates the flag and likeTotal on the bean, and the visible count from it, so "7" becomes "8"
     * and stays so when the row is bound again. An error leaves everything as it was.
     */
    public void likeNft(NewHomeListModel.ListBean bean, TextView tvLike) {
        // The request uses nFTID. The bean and view change only in onNext, so they follow the
        // server's accepted result.
        RequestClient.getInstance().likeNft(bean.getnFTID()).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseModel) {
                bean.setIsLike(1);
                bean.setLikeTotal(bean.getLikeTotal() + 1);
                tvLike.setText("" + bean.getLikeTotal());
                tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_liked);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Mirror of likeNft: on success it sets isLike to 0 and lowers likeTotal, so "8" becomes "7".
     * An error leaves the bean and the view unchanged.
     */
    public void cancelLike(NewHomeListModel.ListBean bean, TextView tvLike) {
        RequestClient.getInstance().cancelLike(bean.getnFTID()).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseModel) {
                bean.setIsLike(0);
                bean.setLikeTotal(bean.getLikeTotal() - 1);
                tvLike.setText("" + bean.getLikeTotal());

                // Returns to the grey unliked style that convert uses for any isLike other than 1.
                tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_unlike);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
