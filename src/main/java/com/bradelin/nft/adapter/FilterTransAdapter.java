/*
 * Lists the recharge filter entries and marks the entry whose name equals pickName with gold text
 * and a visible tick. pickItem needs a RechargeActivity as the context: it clears the activity's
 * type, records the picked name, hands the item's type to the activity and redraws. clearType
 * resets only this adapter's mark.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.data.FilterTranBean;
import com.bradelin.nft.ui.activity.mine.RechargeActivity;

/**
 *
 * 充值页筛选项列表
 */
public class FilterTransAdapter extends BaseQuickAdapter<FilterTranBean, BaseViewHolder> {
    private String pickName;

    public FilterTransAdapter() {
        super(R.layout.item_filter_trans);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterTranBean bean) {
        TextView tvName = holder.getView(R.id.tv_filter_item_name);
        tvName.setText(bean.getName());
        ImageView ivPick = holder.getView(R.id.iv_pick);
        // Rows are matched by name, not by position, so two entries with the same name are marked
        // together. While pickName is null, no row is marked.
        String pickName = this.pickName;
        if (pickName != null && pickName.equals(bean.getName())) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            ivPick.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            ivPick.setVisibility(View.GONE);
        }
    }

    /**
     * Casts mContext to RechargeActivity, so calling this from any other host throws
     * ClassCastException. The activity's type is cleared before the new type is set.
     */
    public void pickItem(int position) {
        ((RechargeActivity)mContext).clearType();
        pickName = getItem(position).getName();   //保存筛选中的每个item的名字，对每个item选中与否做判断
        ((RechargeActivity)mContext).setType(getItem(position).getType());
        notifyDataSetChanged();
    }

    public void clearType() {
        pickName = "";
        notifyDataSetChanged();
    }
}
