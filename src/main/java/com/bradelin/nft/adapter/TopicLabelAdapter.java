/*
 * Shows a list of topic labels, one name per row from the list given at construction. Taps are
 * reported to an optional listener with the row's layout position at click time.
 */
package com.bradelin.nft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.PublishHotSubjectBean;

import java.util.List;

/**
 * 发帖标签适配器
 */

public class TopicLabelAdapter extends RecyclerView.Adapter<TopicLabelAdapter.myHolder> {
    /**
     * Stored by reference. The item count and names are read from this same list at bind time, so
     * a null list fails in getItemCount.
     */
    private List<PublishHotSubjectBean> list_data;
    private LayoutInflater inflater;


    public TopicLabelAdapter(Context context, List<PublishHotSubjectBean> list_data) {
        this.list_data = list_data;

        // The inflater comes from the constructor's context and is reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_adapter_social_label, parent, false);
        myHolder holder = new myHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final myHolder holder, int position) {
        holder.tv_title.setText(list_data.get(position).getName());
        //点击事件
        if (mOnItemClickLitener != null) {
            // A listener is attached only if one was set before this row binds. Rows bound earlier
            // get one only when they are rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects moves since the
                    // row was bound rather than the bind-time position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    /**
     * 标签条目
     */
    class myHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout line_flex_flag;


        public myHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            line_flex_flag = (LinearLayout) itemView.findViewById(R.id.line_flex_flag);
        }
    }

    /**
     * Null until setOnItemClickLitener is called; while null, rows get no click handler.
     */
    private TopicLabelAdapter.OnItemClickLitener mOnItemClickLitener;

    //设置条目点击监听
    public void setOnItemClickLitener(TopicLabelAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Receives the tapped row's view and its layout position.
     */
    public interface OnItemClickLitener {
        void OnItemClick(View v, int position);
    }

}
