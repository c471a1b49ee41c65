/*
 * Adapter base whose view type is a layout resource id: getItemViewType asks the subclass for the
 * layout of a position, and onCreateViewHolder inflates that id directly into a BaseViewHolder.
 * onBindViewHolder attaches the optional item click listener, then hands the holder to the
 * subclass's onBindView.
 */
package com.bradelin.nft.base.baselist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CommRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Keeps the layout id from the most recent getItemViewType call; it is only written in this
     * class.
     */
    private int itemID;
    private OnItemClickListener onItemClickListener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout id, so getLayoutID must return a valid layout resource
        // for every position.
        return new BaseViewHolder((LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        // A listener is attached only if one is set when the row is bound; setting it later
        // affects rows bound after that.
        if (null != onItemClickListener) {
            holder.getmConvertView().setClickable(true);
            holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so clicks report the row's current
                    // position after inserts or removals.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
            // Passes getAdapterPosition rather than the position argument, so subclasses receive
            // the holder's current adapter position.
            onBindView(holder, holder.getAdapterPosition());

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type means positions with the same layout share
        // recycled holders.
        itemID = getLayoutID(position);
        return itemID;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected abstract void onBindView(BaseViewHolder helper, int position);

    protected abstract int getLayoutID(int position);
}
