/*
 * Shows each picture URL of a social post in a grid cell. Tapping a cell opens a PhotoPreview of
 * the whole list, starting at the tapped picture.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.zhihu.matisse.ui.photoview.PhotoPreview;

import java.util.List;

public class SocialPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The same list handed to the constructor, used as the full preview set for every cell.
     */
    List<String> pics;
    public SocialPicAdapter(List<String> data) {
        super(R.layout.item_social_pic);
        this.pics = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic_item);
        Glide.with(NftApplication.getContext())
                .load(item)
                .into(ivPic);
        String[] picsArr = new String[pics.size()];
        pics.toArray(picsArr);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's adapter position picks the first picture shown; the third cell
                // opens at index 2.
                new PhotoPreview(mContext,pics, helper.getAdapterPosition(),false).show();
            }
        });
    }
}
