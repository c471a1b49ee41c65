package com.bradelin.nft.widget.scollorlayout;

import android.view.View;

/**
 * Support for pages placed inside a scrollable header layout: each page names the view that
 * scrolls its content, so the outer layout can tell whether the page is at its top.
 */
public class ScrollableHelper {

    /**
     * Implemented by pages (fragments) that hold the scrolling content.
     */
    public interface ScrollableContainer {

        /**
         * The view that scrolls this page's content, for example its RecyclerView.
         */
        View getScrollableView();
    }
}
