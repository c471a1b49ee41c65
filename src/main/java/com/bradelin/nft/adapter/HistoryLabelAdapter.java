/*
 * Binds a list of strings to rows of item_history_label, one history keyword per row.
 */
package com.bradelin.nft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;

/**
 * 搜索历史标签列表，每项显示一条历史关键字
 */
public class HistoryLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryLabelAdapter() {
        super(R.layout.item_history_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // Puts the keyword into tv_history_label exactly as given, without trimming or shortening.
        holder.setText(R.id.tv_history_label, s);
    }
}
