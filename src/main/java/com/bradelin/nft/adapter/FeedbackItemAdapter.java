/*
 * Renders the selectable feedback-category chips and keeps a single selection. A tap stores the
 * row's position and item id, then rebinds every row so only the selected chip gets the gold
 * style. getSelectId reports the chosen id, falling back to the first item's id when no chip has
 * been tapped.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.FeedbackModel;

/**
 * @decs:问题反馈详情
 */
public class FeedbackItemAdapter extends BaseQuickAdapter<FeedbackModel.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first chip is shown as selected before any tap.
     */
    private int position;
    /**
     * 0 means no chip has been tapped yet, which getSelectId treats as "use the first item".
     */
    private int id;

    public FeedbackItemAdapter() {
        super(R.layout.item_feedback);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackModel.ListBean item) {
        helper.setText(R.id.tv_filter_item_name, item.getName());
        TextView textView = helper.getView(R.id.tv_filter_item_name);
        // Compared on every bind, so the highlight follows position even after rows are recycled.
        if (helper.getAdapterPosition() == position) {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_gold));
            textView.setBackground(mContext.getDrawable(R.drawable.border_gold_radius_12));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            textView.setBackground(mContext.getDrawable(R.drawable.shape_1a1b20_radius_13));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = helper.getAdapterPosition();
                id = item.getiD();
                // A full refresh is used so the previously highlighted row is also rebound and
                // loses its gold style.
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectId() {
        // With no tap, this returns the first item's id; e.g. items with ids 7 and 9 give 7. An
        // empty list makes get(0) throw IndexOutOfBoundsException. A tapped item whose id is 0
        // also falls back to the first item.
        return id == 0 ? getData().get(0).getiD() : id;
    }
}
