/*
 * Binds each item of a mall list into a waterfall card showing cover image, name, file-type badge,
 * sale-state badge, owner avatar and nickname, price and like count. Tapping a card opens a screen
 * picked by two things: whether the item has a sell flow id, and its file type. likeNft and
 * cancelLike send a like or unlike request for one item. On success they update that item's like
 * flag and the given like TextView's count, colour and icon. Whether the like count shows is fixed
 * when the adapter is built.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.nft.AudioSubjectActivity;
import com.bradelin.nft.ui.activity.nft.NftsAudioDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsPictureDetailActivity;
import com.bradelin.nft.ui.activity.nft.NftsVideoDetailActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.bean.MallListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.RoundImageview;

public class HomeWaterfallAdapter extends BaseQuickAdapter<MallListModel.ListBean, BaseViewHolder> {
    /**
     * Set only by the constructors, so it holds for every row. The no-argument constructor keeps
     * it true, and convert hides the like count when it is false.
     */
    private boolean isLikeVisible = true;

    public HomeWaterfallAdapter() {
        super(R.layout.item_new_waterfall);
    }

    public HomeWaterfallAdapter(boolean isLikeVisible) {
        super(R.layout.item_new_waterfall);
        this.isLikeVisible = isLikeVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallListModel.ListBean item) {
        RoundCornerImageview ivArtPic = helper.getView(R.id.iv_art_pic);
        LinearLayout llUserInfo = helper.getView(R.id.ll_user_info);
        // An empty owner nickname hides the whole user-info block, avatar included, and a
        // non-empty one shows it again on a recycled row.
        if (StringUtils.isEmpty(item.getOwnerNickName())) {
            llUserInfo.setVisibility(View.GONE);
        } else {
            llUserInfo.setVisibility(View.VISIBLE);
        }
        // The same failure drawable serves as both the loading placeholder and the error image.
        Glide.with(NftApplication.getContext())
                .load(item.getCoverUrl())
                .placeholder(mContext.getDrawable(R.drawable.load_failure))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivArtPic);
        helper.setText(R.id.tv_art_name, item.getnFTName());

        RoundImageview ivArtInfo = helper.getView(R.id.riv_creator_head);
        ImageView ivFileTyoe = helper.getView(R.id.iv_file_type);
        setTypeImg(item.getFileType(), ivFileTyoe);

        // For file type 3 the cover is requested a second time into the same view with the music
        // placeholder; Glide replaces the earlier request on that view, so audio cards show the
        // music drawable while loading and have no error drawable.
        if(item.getFileType() == 3){
            Glide.with(NftApplication.getContext())
                    .load(item.getCoverUrl())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(ivArtPic);
        }

        ImageView ivSellState = helper.getView(R.id.iv_sell_state);
        // Sell states without a case show no icon.
        ivSellState.setImageDrawable(null);
        // The order matters: the sale-state icon is set first, then isLimit == 1 overrides it, so
        // a card with sellState 4 and isLimit 1 shows the wait icon, not the selling one.
        setSellState(item.getSellState(),ivSellState);
        if(item.getIsLimit() == 1){
            ivSellState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_wait));
        }

        Glide.with(NftApplication.getContext())
                .load(item.getOwnerAvatar())
                .into(ivArtInfo);
        helper.setText(R.id.tv_art_info, item.getOwnerNickName());
        helper.setText(R.id.tv_beans_num, "￥" + StringUtils.substringPrice(item.getPrice()));
        // Appending the empty string turns the like total into text for the view.
        helper.setText(R.id.tv_like_number, item.getLikeTotal() + "");
        // Only ever hides the count, never shows it again; that is enough because isLikeVisible
        // cannot change for this adapter.
        if (!isLikeVisible) {
            helper.getView(R.id.tv_like_number).setVisibility(View.GONE);
        }
        TextView tvLikeNumber = helper.getView(R.id.tv_like_number);

        // With no sell flow id the subject screen gets the subject id, converted to a string, as
        // "flow_id". Otherwise the detail screen gets the sell flow id under the same key. Types
        // 1, 4 and 5 share the picture screens, 2 goes to video and 3 to audio, and any other type
        // does nothing on tap.
        helper.itemView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(item.getSellFlowId())) {
                switch (item.getFileType()) {
                    case 1:
                    case 4:
                    case 5:
                        mContext.startActivity(new Intent(mContext, PictureSubjectActivity.class)
                                .putExtra("flow_id", item.getSubjectId() + ""));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, VideoSubjectActivity.class)
                                .putExtra("flow_id", item.getSubjectId() + ""));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, AudioSubjectActivity.class)
                                .putExtra("flow_id", item.getSubjectId() + ""));
                        break;
                }
            } else {
                switch (item.getFileType()) {
                    case 1:
                    case 4:
                    case 5:
                        mContext.startActivity(new Intent(mContext, NftsPictureDetailActivity.class)
                                .putExtra("flow_id", item.getSellFlowId()));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NftsVideoDetailActivity.class)
                                .putExtra("flow_id", item.getSellFlowId()));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, NftsAudioDetailActivity.class)
                                .putExtra("flow_id", item.getSellFlowId()));
                        break;
                }
            }
        });

    }

    /**
     * Types 1 and 5 share one badge, and 2, 3 and 4 each have their own; any other type sets
     * nothing, so the view keeps whatever drawable it already held.
     */
    private void setTypeImg(int fileType,ImageView ivFileTyoe){
        switch (fileType){
            case 1:
            case 5:
                //图片
                ivFileTyoe.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 2:
                //视频
                ivFileTyoe.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                ivFileTyoe.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            case 4:
                ivFileTyoe.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
        }
    }

    /**
     * States 4 and 6 share the selling icon and 5 and 7 share the sold icon, while 9 shows the
     * unsold icon.
     */
    private void setSellState(int sellState,ImageView sellIcon){
        switch (sellState){
            case 4:
                sellIcon.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 5:
                sellIcon.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 6:
                sellIcon.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selling));
                break;
            case 7:
                sellIcon.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_selled));
                break;
            case 9:
                sellIcon.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sell_state_unsell));
                break;
        }


    }

    /**
     * After a successful like, the new count comes from the TextView's current text rather than
     * from the bean. For example, "12" becomes "13", and the text then turns gold with the liked
     * icon. The bean's like flag becomes 1, but its like total is not changed here.
     */
    public void likeNft(MallListModel.ListBean bean, TextView tvLike) {
        RequestClient.getInstance().likeNft(bean.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        bean.setIsLike(1);
                        int likeNumber = Integer.valueOf(tvLike.getText().toString()) + 1;
                        tvLike.setText(likeNumber + "");
                        tvLike.setTextColor(mContext.getResources().getColor(R.color.text_gold));
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_like), null, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to ProgressSubscriber; the bean and the view
                        // stay as they were.
                        super.onError(e);
                    }
                });
    }

    /**
     * The reverse of likeNft: on success the bean's like flag becomes 0 and the text count drops
     * by one, so "13" becomes "12". The text turns grey and shows the unliked icon.
     */
    public void cancelLike(MallListModel.ListBean bean, TextView tvLike) {
        RequestClient.getInstance().cancelLike(bean.getnFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        bean.setIsLike(0);
                        int likeNumber = Integer.valueOf(tvLike.getText().toString()) - 1;
                        tvLike.setText(likeNumber + "");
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
