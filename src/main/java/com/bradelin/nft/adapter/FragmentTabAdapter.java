package com.bradelin.nft.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 底部导航切换：在容器 containerId 中一次只显示 fragments 中的一个，其余隐藏。
 * A fragment is added to the container the first time its tab is shown and afterwards only
 * shown or hidden, so it keeps its state between switches.
 */
public class FragmentTabAdapter {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private OnTabChangeListener onTabChangeListener;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    /**
     * 切换到第 index 个 Fragment；越界时不做处理。The listener hears every switch, also one to
     * the tab already shown.
     */
    public void setCurrentFragment(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // now, so that the tab's views exist for a caller that goes on to use them (MainActivity.changeMallTab)
        ft.commitNowAllowingStateLoss();
        if (onTabChangeListener != null) {
            onTabChangeListener.OnTabChanged(index);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void OnTabChanged(int id);
    }
}
