package com.bradelin.nft.base.baselist;

/**
 * A tap on a row of a CommRecyclerAdapter list, with the row's position at tap time.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
