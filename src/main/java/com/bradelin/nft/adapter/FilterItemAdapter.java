/*
 * Shows filter labels as chips and highlights the row at selectPosition. A tap records the tapped
 * position and label, reports the position to the listener, and then rebinds every row so the old
 * highlight clears. resetSelectNum moves the highlight back to the first row and clears the stored
 * label.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;

/**
 *
 * 筛选项列表适配器
 */
public class FilterItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 选中的选项num
     */
    private int selectPosition;
    /**
     * Set only by a click and cleared by resetSelectNum, so getSelectItem returns null until
     * the first tap.
     */
    private String selectText;
    /**
     * Called on each tap with the tapped adapter position. The constructor stores it unchecked, so
     * it must not be null.
     */
    private onSelectListener mListener;
    public FilterItemAdapter(onSelectListener listener) {
        super(R.layout.item_filter);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String name) {
        helper.setText(R.id.tv_filter_item_name, name);
        TextView tvName = helper.getView(R.id.tv_filter_item_name);
        // selectPosition starts at 0, so the first row is highlighted before any tap, even though
        // selectText is still null.
        if (helper.getAdapterPosition() == selectPosition) {
            tvName.setBackground(mContext.getDrawable(R.drawable.border_gold_radius_12));
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_gold));
        }else {
            tvName.setBackground(mContext.getDrawable(R.drawable.shape_1a1b20_radius_13));
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_79797A));

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are set before the listener runs, so a listener that calls
                // getSelectItem already sees the new label. The full rebind then restyles the old
                // and the new rows.
                selectPosition = helper.getAdapterPosition();
                selectText = name;
                mListener.onSeclect(helper.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }
    
    public String getSelectItem() {
        return selectText;
    }

    /**
     * 重置selectPosition
     */
    public void resetSelectNum() {
        // Returns to the starting state: the first row is highlighted and there is no selected
        // label.
        selectPosition = 0;
        selectText = null;
        notifyDataSetChanged();
    }


    public interface onSelectListener {

        void onSeclect(int position);
    }

}
