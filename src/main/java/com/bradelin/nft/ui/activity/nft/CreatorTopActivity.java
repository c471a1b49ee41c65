/*
 * Lists top creators. onCreateNew sets up the RecyclerView with a vertical list layout and binds
 * the adapter to it, and getInitData fetches the ranking and appends the returned list to that
 * adapter.
 */
package com.bradelin.nft.ui.activity.nft;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.CreatorTopAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.CreatorListModel;

public class CreatorTopActivity extends BaseActivity {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(false).init();
        // The adapter is created here, so getInitData must not run before onCreateNew; otherwise
        // adapter is still null.
        adapter = new CreatorTopAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRecycler);
    }

    private CreatorTopAdapter adapter;

    @Override
    public void getInitData() {
        // Each successful response is appended with addData rather than replacing earlier rows.
        // Errors are left to ProgressSubscriber.
        RequestClient.getInstance().getCreatorTop()
                .subscribe(new ProgressSubscriber<CreatorListModel>(this, false) {
                    @Override
                    public void onNext(CreatorListModel model) {
                        adapter.addData(model.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_creator_top;
    }
}
