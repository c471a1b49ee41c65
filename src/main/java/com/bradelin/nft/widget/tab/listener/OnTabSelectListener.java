package com.bradelin.nft.widget.tab.listener;

/**
 * Tab selection callbacks of the app's tab widgets. It is the Flyco listener under the app's own
 * name, so the tab layouts hand it to the Flyco base class unchanged: onTabSelect(int) for a newly
 * chosen tab, onTabReselect(int) for a tap on the tab already selected.
 */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
