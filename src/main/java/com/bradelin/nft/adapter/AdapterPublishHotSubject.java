/*
 * Shows a list of hot-subject tags. Each tag's selected flag decides its text color and its
 * background drawable. The caller owns both the list and the flags, and the adapter only reads
 * them when binding. After changing a flag, the caller must notify the adapter so the row
 * repaints. Row taps go to an optional listener, along with the row's current position.
 */
package com.bradelin.nft.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.PublishHotSubjectBean;

import java.util.List;

public class AdapterPublishHotSubject extends RecyclerView.Adapter<AdapterPublishHotSubject.myHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference, so the item count and contents follow whatever the caller does to this
     * list.
     */
    private List<PublishHotSubjectBean> list_data;

    public AdapterPublishHotSubject(Context context, List<PublishHotSubjectBean> mlist) {
        this.mContext = context;
        list_data = mlist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_adapter_publishhotsubject, parent, false);
        myHolder holder = new myHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final myHolder holder, int position) {
        holder.tv_title.setText(list_data.get(position).getName());

        // Both branches set the color and the background. This matters because holders are
        // recycled: a row reused from a selected item would otherwise keep the highlighted look.
        if (list_data.get(position).getSelected()) {
            holder.tv_title.setTextColor(Color.parseColor("#ffddbc92"));
            holder.line_flex_flag.setBackgroundResource(R.drawable.hotflex_item_bg);
        } else {
            holder.tv_title.setTextColor(Color.parseColor("#ff79797a"));
            holder.line_flex_flag.setBackgroundResource(R.drawable.hotflex_item_bg_default);
        }
        // The handler is attached only if a listener was already set when this row was bound.
        // Setting a listener later affects only rows bound after that.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using the bind-time position.
                    // The reported index then stays right after items shift without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
        }

    }

    /**
     * Looks up the title and background views once per inflated row, so binding does not repeat
     * findViewById.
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

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public interface OnItemClickLitener {
        void OnItemClick(View view, int pos);
    }

    /**
     * Null until setOnItemClickLitener is called. While it is null, rows get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
