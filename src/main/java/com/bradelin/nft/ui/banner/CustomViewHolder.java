/*
 * A banner page that shows a single image. createView inflates the item layout and keeps its
 * ImageView in a field, and onBind loads the item's image URL into that stored view with Glide.
 * createView must run before onBind, because onBind reads the field it sets.
 */
package com.bradelin.nft.ui.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;

public class CustomViewHolder implements BannerViewHolder<CustomData> {

    /**
     * 图片
     */
    private ImageView iv_background;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        // Kept so that onBind can reach the image without looking it up again; each holder
        // therefore serves one page view.
        iv_background = view.findViewById(R.id.iv_background);
        return view;
    }

    @Override
    public void onBind(Context context, int position, CustomData data) {
        // 数据绑定
        Glide.with(NftApplication.getContext()).load(data.getImgUrl()).into(iv_background);
    }
}
