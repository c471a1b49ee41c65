/*
 * Shows an FAQ list in which at most one row shows its answer text. selectPosition holds the open
 * row, or -1 for none. Tapping a closed row makes it the open one and rebinds all rows so the
 * previous row closes. Tapping the open row collapses it directly, with no rebind.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.HelperListModel;

/**
 *
 * 帮助问题列表适配器
 */
public class HelperItemAdapter extends BaseQuickAdapter<HelperListModel.ListBean, BaseViewHolder> {
    /**
     * 选中的选项num
     */
    private int selectPosition = -1;

    public HelperItemAdapter() {
        super(R.layout.item_helper);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelperListModel.ListBean bean) {
        ImageView ivExpand = helper.getView(R.id.iv_expand);
        helper.setText(R.id.tv_question, bean.getQuestionTitle());
        helper.setText(R.id.tv_attention_text, bean.getContent());
        TextView tvAttention = helper.getView(R.id.tv_attention_text);
        // Example: with selectPosition 2, tapping row 0 sets it to 0. The rebind then shows row 0
        // expanded and row 2 collapsed.
        if (helper.getAdapterPosition() == selectPosition) {
            ivExpand.setImageResource(R.mipmap.expand_open);
            tvAttention.setVisibility(View.VISIBLE);
        }else {
            ivExpand.setImageResource(R.mipmap.expand_close);
            tvAttention.setVisibility(View.GONE);

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open row collapses it in place and clears selectPosition, so a
                // later rebind of that row, for example on scroll, keeps it closed.
                if (helper.getAdapterPosition() == selectPosition && tvAttention.getVisibility() == View.VISIBLE) {
                    selectPosition = -1;
                    ivExpand.setImageResource(R.mipmap.expand_close);
                    tvAttention.setVisibility(View.GONE);
                } else {
                    // A full rebind is needed here because the previously open row must switch its
                    // icon and hide its text as well.
                    selectPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }

            }
        });
    }

}
