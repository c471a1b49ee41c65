/*
 * Fills one row per NFT transfer record: the transfer ordinal as text such as 第3次, the time built
 * by TimeUtils.stampToDateTime2 from the timestamp's string form, the price with a yuan sign, and
 * the purchaser and order hash as strings.
 */
package com.bradelin.nft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.NftTransModel;
import com.bradelin.nft.utils.TimeUtils;

public class NftTransAdapter extends BaseQuickAdapter<NftTransModel.ListBean, BaseViewHolder> {
    public NftTransAdapter() {
        super(R.layout.item_nft_trans);
    }

    @Override
    protected void convert(BaseViewHolder helper, NftTransModel.ListBean item) {
        helper.setText(R.id.tv_trans_num, "第" + item.getTransNumber() + "次 ");
        helper.setText(R.id.tv_trans_time, TimeUtils.stampToDateTime2(String.valueOf(item.getTransTime())));
        helper.setText(R.id.tv_trans_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_purchaser, String.valueOf(item.getPurchaser()));
        helper.setText(R.id.tv_trans_hash, String.valueOf(item.getOrderHash()));
    }
}
