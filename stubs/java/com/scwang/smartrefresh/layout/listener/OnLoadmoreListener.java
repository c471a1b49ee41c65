// Stand-in for SmartRefreshLayout 1.0.x: listener fired when the user pulls up at the bottom to
// load more (1.0.x lower-case "Loadmore" spelling).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
