/*
 * Help-center screen. It lists help items fetched from the server in a vertical RecyclerView, with
 * a shared footer view below the items. onCreateNew sets up the adapter and footer. getInitData
 * starts one fetch, and its results are appended to the adapter.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.HelperItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.HelperListModel;

public class HelperActivity extends BaseActivity {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private HelperItemAdapter adapter;
    private View mFooterView;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.helper_center);
        setShowTitleBar(true);
        setShowBack(true);

        // Inflated with no parent and not attached, so the adapter places the footer itself.
        mFooterView = getLayoutInflater().inflate(R.layout.layout_common_footerview, null, false);
        adapter = new HelperItemAdapter();
        adapter.setFooterView(mFooterView);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRecycler);

    }

    @Override
    public void getInitData() {
        getHelperList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_helper;
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getHelperList() {
        RequestClient.getInstance().getHelperList().subscribe(new ProgressSubscriber<HelperListModel>(this, false) {
            @Override
            public void onNext(HelperListModel data) {
                // addData appends, so a second fetch would add the items again rather than replace
                // them.
                adapter.addData(data.getList());
            }

            // Only delegates to the default error handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
