/*
 * Renders history strings as grey chips in the item_filter layout that FilterItemAdapter also
 * uses. It has no selection state and sets no click listener of its own.
 */
package com.bradelin.nft.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;

/**
 *
 * 历史记录列表
 */
public class HistoryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryItemAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_filter_item_name, s);
        TextView tvName = holder.getView(R.id.tv_filter_item_name);
        // Set on every bind, so every history chip keeps the same grey background.
        tvName.setBackground(mContext.getDrawable(R.drawable.shape_gray_radius_15));
    }
}
