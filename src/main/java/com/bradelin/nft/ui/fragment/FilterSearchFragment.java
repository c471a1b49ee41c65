package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.mall.SearchActivity;

/**
 * The filtered NFT list of FilterFragment with a search bar on top. Tapping the search bar opens
 * SearchActivity for the same column; the sort and filter controls are handled by FilterFragment.
 */
public class FilterSearchFragment extends FilterFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public FilterSearchFragment() {
    }

    /**
     * param1 is the column id used by FilterFragment's list and filter options.
     */
    public static FilterSearchFragment newInstance(String param1, String param2) {
        FilterSearchFragment fragment = new FilterSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @OnClick({R.id.tv_search})
    @Override
    public void onViewClicked(View view) {
        // FilterFragment handles its own ids; tv_search is the only one added here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_search:
                // The search screen keeps to this list's column.
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class)
                        .putExtra("columnId", columnId));
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_filter_search;
    }
}
