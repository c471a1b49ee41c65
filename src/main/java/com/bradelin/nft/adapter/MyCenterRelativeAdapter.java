/*
 * Binds each MineRelativeBean into item_mine_relative_layout, showing its name as the label and
 * its icon as the image. No click handling is set up here.
 */
package com.bradelin.nft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.MineRelativeBean;

public class MyCenterRelativeAdapter extends BaseQuickAdapter<MineRelativeBean, BaseViewHolder> {

    public MyCenterRelativeAdapter() {
        super(R.layout.item_mine_relative_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRelativeBean mineRelativeBean) {
        helper.setText(R.id.tv_cataglog, mineRelativeBean.getName());
        // getIcon must return a drawable resource id, because setImageResource takes one.
        helper.setImageResource(R.id.iv_cataglog, mineRelativeBean.getIcon());
    }
}
