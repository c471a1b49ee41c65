/*
 * Contract for one banner page: createView builds the page's view, and onBind then fills it with
 * the item at the given position.
 */
package com.bradelin.nft.ui.banner;

import android.content.Context;
import android.view.View;

/**
 * Banner的holder
 */
public interface BannerViewHolder<T> {

    View createView(Context context);

    //更新ui
    void onBind(Context context, int position, T data);
}
