/*
 * Fragment that shows the fragment_mall_search layout and opens SearchActivity when tv_search is
 * tapped, on top of FilterFragment. newInstance stores two strings in the arguments Bundle, and
 * onCreate copies them into the inherited columnId and mParam2. The fragment must be created
 * through newInstance for those fields to be set. MallSearchFragment_ViewBinding routes tv_search
 * clicks to onViewClicked.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.mall.SearchActivity;

public class MallSearchFragment extends FilterFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static MallSearchFragment newInstance(String param1, String param2) {
        MallSearchFragment fragment = new MallSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @OnClick({ R.id.tv_search })
    @Override
    public void onViewClicked(View view) {
        // super runs first, so any click handling in FilterFragment happens before SearchActivity
        // is started.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_search:
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
                 break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mall_search;
    }
}
