/*
 * Binds the material cards used for composing: a cover image with placeholder and error drawables,
 * the name, the price, and a selection icon. The icon is driven by each item's select state, where
 * 0 is unselected, 1 is selected and 2 is unavailable. When a material model is set, some items
 * are forced to state 2 and show a tip: those not in the selection map but whose name already
 * appears among the selected names. The caller sets the model through setMaterialModel and must
 * refresh rows for it to take effect.
 */
package com.bradelin.nft.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.ComposeMaterialModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

public class ComposeMaterialAdapter extends BaseQuickAdapter<ComposeMaterialModel.ListDTO.NFTListDTO, BaseViewHolder> {

    /**
     * Null until setMaterialModel is called. While it is null, each icon follows only the item's
     * own state.
     */
    private ComposeMaterialModel materialModel;

    public ComposeMaterialAdapter() {
        super(R.layout.item_compose_material);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComposeMaterialModel.ListDTO.NFTListDTO item) {
        //state:0未选中；1已选中；2已选中灰色不可用
        ImageView iv_choose = helper.getView(R.id.iv_select_state);
        TextView tv_tip = helper.getView(R.id.tv_choosen);
        // Hidden on every bind so a recycled row does not keep the tip. Only the state-2 branch
        // shows it again.
        tv_tip.setVisibility(View.GONE);
        if (materialModel != null){
            // The item test uses the item's equals, while the second test compares names only. For
            // example, if one item named "A" is selected, a different item also named "A" becomes
            // state 2.
            if (!materialModel.getSelectMap().containsValue(item)
                    && materialModel.getSelectNameMap().containsValue(item.getName())){
                Log.i("王明","2,position"+helper.getAdapterPosition());
                // Writes the state into the item itself, so it remains 2 on later binds unless
                // other code resets it.
                item.setSelectState(2);
                tv_tip.setVisibility(View.VISIBLE);
                iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_unselectable));
            }else {
                // Only state 1 shows the selected icon; 0, 2 and any other value show the
                // unselected one.
                if (item.getSelectState()==1){
                    iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_selected));
                }else if (item.getSelectState()==0){
                    iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_unselect));
                }else {
                    iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_unselect));
                }
            }
        }else {
            if (item.getSelectState()==1){
                iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_selected));
            }else if (item.getSelectState()==0){
                iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_unselect));
            }else {
                iv_choose.setImageDrawable(mContext.getDrawable(R.mipmap.icon_material_unselect));
            }
        }
        RoundCornerImageview roundCornerImageview = helper.getView(R.id.iv_art_pic);
        // Loads with the application context. A wide failure drawable shows while loading, and a
        // separate failure drawable shows if the load fails.
        Glide.with(NftApplication.getContext())
                .load(item.getCoverURL())
                .placeholder(mContext.getDrawable(R.drawable.load_failure_wide))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(roundCornerImageview);
        // The price is turned into a string before being passed to substringPrice, and the result
        // is prefixed with the yuan sign.
        helper.setText(R.id.tv_art_name, item.getName())
              .setText(R.id.tv_beans_num, "￥"+StringUtils.substringPrice(item.getPrice()+""));
    }

    public ComposeMaterialModel getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(ComposeMaterialModel materialModel) {
        this.materialModel = materialModel;
    }
}
