/*
 * Binds a material category card for the first compose step. It shows the cover image, a chosen or
 * not-chosen label and icon taken from isChoosed, and a caption that pairs the name with the
 * usable count.
 */
package com.bradelin.nft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.ComposeMaterialModel;
import com.bradelin.nft.views.RoundCornerImageview;

public class ComposeStep1Adapter extends BaseQuickAdapter<ComposeMaterialModel.ListDTO, BaseViewHolder> {

    public ComposeStep1Adapter() {
        super(R.layout.item_compose_step1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComposeMaterialModel.ListDTO item) {
        RoundCornerImageview img = helper.getView(R.id.riv_pic_item);
        Glide.with(mContext)
             .load(item.getCoverURL())
             .into(img);

        ImageView iv_choose = helper.getView(R.id.iv_check_state);
        TextView tv_choose = helper.getView(R.id.tv_check_state);
        // Both branches set the label and the icon, so a recycled card never keeps the previous
        // item's state. The labels read "chosen" or "please choose".
        if (item.isChoosed()){
            tv_choose.setText("已选择");
            iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_selected_white));
        }else {
            tv_choose.setText("请选择");
            iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_unselect_white));
        }
        // For example, the name "Gem" with 4 usable gives "Gem (4)".
        helper.setText(R.id.tv_material_num, String.format("%s (%d)", item.getName(), item.getCanUseNum()));

    }
}
