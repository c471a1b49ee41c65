/*
 * Callback for a banner tap, given the raw data list and the tapped index.
 */
package com.bradelin.nft.ui.banner;

import java.util.List;

/**
 * Banner的点击事件
 */
public interface OnBannerClickListener {

    void onBannerClick(List data, int position);
}
