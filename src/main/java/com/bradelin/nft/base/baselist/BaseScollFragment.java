/*
 * Abstract scroll list fragment usable as a scrollable container; subclasses supply
 * pull-to-refresh and refresh-complete behaviour.
 */
package com.bradelin.nft.base.baselist;

import com.bradelin.nft.widget.scollorlayout.ScrollableHelper;

public abstract class BaseScollFragment extends CommListScrollFragment implements ScrollableHelper.ScrollableContainer {

    public abstract void pullToRefresh();

    public abstract void refreshComplete();
}
