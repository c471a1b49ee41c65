// Stand-in for SmartRefreshLayout 1.0.x: a SwipeRefreshLayout around one content view (pull down at
// the top = refresh) that adds load-more on an up-pull at the bottom, with the 1.0.x "Loadmore" API.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Unlike the library's SmartRefreshLayout, which is its own ViewGroup that draws header and footer
 * views, this stub extends SwipeRefreshLayout, so a refresh shows only its spinner and a load-more
 * shows nothing on screen.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // The spinner SwipeRefreshLayout adds as its own first child; every other child is content.
    private final View spinnerView;
    private final int touchSlop;

    // Written out in full: inside this class the simple name means SwipeRefreshLayout's listener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loading;
    private boolean noMoreData;

    private float downY;
    private boolean loadmoreFiredThisGesture;

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    private final Runnable finishLoadmoreTask = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinnerView = getChildCount() > 0 ? getChildAt(0) : null;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dispatchRefresh();
            }
        });
        updateRefreshGesture();
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        updateRefreshGesture();
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        updateRefreshGesture();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finishRefreshTask);
        if (delayed <= 0) {
            finishRefreshTask.run();
        } else {
            postDelayed(finishRefreshTask, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        removeCallbacks(finishLoadmoreTask);
        if (delayed <= 0) {
            finishLoadmoreTask.run();
        } else {
            postDelayed(finishLoadmoreTask, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        // Only a flag is set here, so later pulls stop firing load-more until resetNoMoreData();
        // the library also shows a no-more-data text in its footer.
        finishLoadmore(0);
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    // The pull-down gesture of SwipeRefreshLayout only runs while the view is enabled.
    private void updateRefreshGesture() {
        setEnabled(enableRefresh && refreshListener != null);
    }

    private void dispatchRefresh() {
        if (!enableRefresh || refreshListener == null || loading) {
            setRefreshing(false);
            return;
        }
        refreshListener.onRefresh(this);
    }

    private boolean canLoadmore() {
        return enableLoadmore && loadmoreListener != null && !noMoreData && !loading && !isRefreshing();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                loadmoreFiredThisGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Load-more fires only on an upward drag past the touch slop while the content
                // cannot scroll further down; unlike the library's default, reaching the end of
                // the list by scrolling alone loads nothing.
                if (!loadmoreFiredThisGesture && downY - ev.getY() > touchSlop && canLoadmore()) {
                    View target = findScrollTarget();
                    if (target == null || !target.canScrollVertically(1)) {
                        loadmoreFiredThisGesture = true;
                        loading = true;
                        loadmoreListener.onLoadmore(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canChildScrollUp() {
        View target = findScrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    // The view that scrolls the content: the content child itself, or the first visible
    // scrolling view inside it.
    private View findScrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinnerView) {
                View found = findScrollable(child);
                return found != null ? found : child;
            }
        }
        return null;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
