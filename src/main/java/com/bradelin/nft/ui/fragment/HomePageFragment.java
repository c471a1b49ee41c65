package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseFragment;

/**
 * 首页（MainActivity 第 0 个 tab）：the square page HomeSquarFragment, which loads banners, square
 * lists and mall filter options through HomePresenter, and whose "more" buttons switch
 * MainActivity to the mall tab.
 */
public class HomePageFragment extends BaseFragment {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // After a restore the child fragment manager brings the square page back by itself.
        if (getChildFragmentManager().findFragmentById(R.id.home_page_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.home_page_container, HomeSquarFragment.newInstance("", ""))
                    .commit();
        }
    }
}
