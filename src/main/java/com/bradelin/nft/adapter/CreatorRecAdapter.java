/*
 * Binds the recommended-creator cards. Each card loads the creator's avatar with a placeholder and
 * shows their nickname and artist description. Tapping a card opens that creator's detail page by
 * user id.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.views.RoundImageview;

/**
 * @desc 推荐创作者
 */
public class CreatorRecAdapter extends BaseQuickAdapter<HomeSquareModel.UserBean, BaseViewHolder> {

    public CreatorRecAdapter() {
        super(R.layout.item_creator_rec);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSquareModel.UserBean bean) {
        RoundImageview imageView = helper.getView(R.id.riv_creator_head);
        // The icon_invite_head placeholder shows while the avatar loads.
        Glide.with(mContext).load(bean.getAvatar()).placeholder(R.mipmap.icon_invite_head).into(imageView);
        helper.setText(R.id.tv_creator_name, bean.getNickName());
        helper.setText(R.id.tv_creator_intro, bean.getArtistDescription());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CreatorDetailActivity looks the creator up by the "creator_id" extra, taken from
                // getUserID.
                mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class).putExtra("creator_id", bean.getUserID()));
            }
        });
    }
}
