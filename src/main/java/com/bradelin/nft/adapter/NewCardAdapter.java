/*
 * Binds NewHomeListModel.ListBean rows into item_nft_card cards. Each card shows the cover, name,
 * file-type badge, sell-state badge, owner avatar and nickname, a price with a ¥ prefix, and a
 * like count. The like count is also a toggle. A tap reads the bean's isLike flag and calls
 * likeNft or cancelLike, and their success callbacks update the bean first and then restyle the
 * same TextView. convert draws the like style from the bean, so the bean is the state that
 * survives rebinds. Tapping the card opens a detail screen chosen by fileType.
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

public class NewCardAdapter extends BaseQuickAdapter<NewHomeListModel.ListBean, BaseViewHolder> {

    public NewCardAdapter() {
        super(R.layout.item_nft_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeListModel.ListBean bean) {
        RoundCornerImageview imageview = helper.getView(R.id.iv_art_pic);
        // Shows the wide failure image while loading and the plain one on error. dontAnimate skips
        // Glide's crossfade.
        Glide.with(NftApplication.getContext()).load(bean.getCoverUrl()).placeholder(mContext.getDrawable(R.drawable.load_failure_wide)).dontAnimate()
                .error(mContext.getDrawable(R.drawable.load_failure)).into(imageview);

        helper.setText(R.id.tv_art_name, bean.getnFTName());

        RoundImageview createHead = helper.getView(R.id.riv_creator_head);
        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        setTypeImg(bean.getFileType(), ivFileType);
        // For audio items (fileType 3), a second Glide request goes to the same view with the
        // music placeholder. Glide cancels the earlier request on that target, so this one decides
        // what shows.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext()).load(bean.getCoverUrl()).placeholder(mContext.getDrawable(R.drawable.music)).into(imageview);

        }

        ImageView sellState = helper.getView(R.id.iv_sell_state);
        setSellState(bean.getSellState(), sellState);
        Glide.with(NftApplication.getContext()).load(bean.getOwnerAvatar()).error(
                mContext.getDrawable(R.drawable.load_failure)).into(createHead);
        helper.setText(R.id.tv_art_info, bean.getOwnerNickName());
        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(bean.getPrice()));
        helper.setText(R.id.tv_like_number, "" + bean.getLikeTotal());

        TextView tvLike = helper.getView(R.id.tv_like_number);
        // isLike 1 draws the gold liked style, and any other value draws the grey unliked one.
        // Both branches set colour and icon because rows are recycled.
        if (bean.getIsLike() == 1) {
            tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            Drawable drawable = mContext.getDrawable(R.mipmap.ic_liked);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            Drawable drawable = mContext.getDrawable(R.mipmap.ic_unlike);
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // This is the same view as tvLike, so the tap target and the view that likeNft and
        // cancelLike update are one widget.
        TextView tvLikeNum = helper.getView(R.id.tv_like_number);
        tvLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, not at bind time. After each successful request,
                // the next tap therefore sends the opposite request.
                if (bean.getIsLike() == 1) {  // 已喜欢
                    cancelLike(bean, tvLike);
                } else {
                    likeNft(bean, tvLike);
                }
            }
        });

        // Navigation keys on sellFlowId, while the like calls send nFTID. File types other than 1,
        // 2 or 3 open nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.getFileType()) {
                    case 1:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class).putExtra(
                                "flow_id", String.valueOf(bean.getSellFlowId())));
                        break;
                    case 2:
                        mContext.startActivity(
                                new Intent(mContext, NftsVideoDetailActivity.class).putExtra("flow_id",
                                        String.valueOf(bean.getSellFlowId())));
                        break;
                    case 3:
                        mContext.startActivity(
                                new Intent(mContext, NftsAudioDetailActivity.class).putExtra("flow_id",
                                        String.valueOf(bean.getSellFlowId())));
                        break;
                }
            }
        });
    }

    /**
     * Values other than 1, 2 or 3 leave whatever image the view already had.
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
     * Despite the parameter name, this receives the sell state. 4 and 6 show selling, 5 and 7 show
     * sold, and any other value clears the image.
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
            default:
                ivFileType.setImageDrawable(null);
                break;
        }
    }

    /**
     * On success the bean's flag and likeTotal change, and the view shows them, so "12" becomes
     * "13" and stays so when the row is bound again. On error nothing local changes.
     */
    public void likeNft(NewHomeListModel.ListBean bean, TextView tvLike) {
        // The request is keyed by nFTID. Only onNext changes local state, so the display follows
        // the server's accepted result.
        RequestClient.getInstance().likeNft(bean.getnFTID()).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseModel) {
                // The flag is set before the count is redrawn, so a tap that comes after this
                // callback sends cancelLike.
                bean.setIsLike(1);
                bean.setLikeTotal(bean.getLikeTotal() + 1);
                tvLike.setText("" + bean.getLikeTotal());
                tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_liked);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left to ProgressSubscriber. The bean and the view keep their
                // earlier values.
                super.onError(e);
            }
        });
    }

    /**
     * Mirror of likeNft: it clears the flag and lowers likeTotal, so "13" becomes "12".
     */
    public void cancelLike(NewHomeListModel.ListBean bean, TextView tvLike) {
        // Uses the same nFTID as likeNft. The flag and the count change only after the server
        // accepts.
        RequestClient.getInstance().cancelLike(bean.getnFTID()).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseModel) {
                bean.setIsLike(0);
                bean.setLikeTotal(bean.getLikeTotal() - 1);
                tvLike.setText("" + bean.getLikeTotal());

                // Restores the grey unliked style that convert uses for isLike values other than
                // 1.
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
