/*
 * Binds the material rows on the finished-composition detail screen. Each row shows the NFT cover
 * through Fresco, its name, its price prefixed with a yuan sign and the material name, with no
 * click handling.
 */
package com.bradelin.nft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.NftComFinishTaskDetailsModel;
import com.bradelin.nft.widget.FrescoImageView;

public class ComposeTaskFinishDetailsAdapter extends BaseQuickAdapter<NftComFinishTaskDetailsModel.MaterialBean, BaseViewHolder> {

    public ComposeTaskFinishDetailsAdapter() {
        super(R.layout.item_composetask_finishdetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, NftComFinishTaskDetailsModel.MaterialBean item) {
        FrescoImageView ivPic = helper.getView(R.id.fiv_icon);
        // The cover URL string is handed straight to the Fresco view.
        ivPic.setImageURI(item.getNFTCoverURL());
        helper.setText(R.id.tv_title, item.getNFTName());
        // The price is concatenated as returned, so a price of 12.5 shows as "￥ 12.5".
        helper.setText(R.id.tv_money, "￥ " + item.getNFTPrice());
        helper.setText(R.id.tv_material_name, item.getMaterialName());
    }
}
