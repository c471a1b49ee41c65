/*
 * Activity base for a paged list in the comm_list layout. onCreateNew finds the recycler, the
 * refresh layout and the loading layout, registers itself for refresh and load-more, then calls
 * getData, setAdapter and initRecycler in that order. Subclasses fetch data and build the adapter,
 * and once a request ends call refreshFinish, finishLoadmore or finishLoadmoreWithNoMoreData to
 * stop the refresh layout, and setEmpty to switch the loading layout between the empty and success
 * states.
 */
package com.bradelin.nft.base.baselist;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.widget.HnLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class CommListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener{

    protected RecyclerView mRecycler;
    protected SmartRefreshLayout mRefreshLayout;
    protected HnLoadingLayout mLoadingLayout;
    public CommRecyclerAdapter mAdapter;
    /**
     * Starts at 1 with 10 items per page; this class only holds these values for subclasses to use
     * in requests.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Read only once, in initRecycler, so setGridManager has to be called before onCreateNew to
     * take effect.
     */
    private boolean isGrid = false;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRecycler = (RecyclerView) findViewById(R.id.mRecycler);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        // Overwrites any pageSize assigned before onCreateNew, leaving it at 10.
        pageSize = 10;
        mLoadingLayout = findViewById(R.id.mHnLoadingLayout);
        // getData runs before setAdapter, so mAdapter is still null during this call and setEmpty
        // called synchronously from it returns without changes.
        getData();
        mAdapter = setAdapter();
        initRecycler();
    }

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }

    public void setGridManager(boolean isHot){
        isGrid = isHot;
    }

    private void initRecycler() {

        // Grid mode lays items out in 2 columns with HnRecyclerGridDecoration(8) spacing;
        // otherwise a vertical linear list.
        if (isGrid) {
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(8));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }

        // Tells RecyclerView its own size does not change with adapter contents, so item changes
        // do not trigger relayout of the recycler itself.
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);

    }


    @Override
    public void getInitData() {

    }

    protected abstract void getData();

    protected abstract CommRecyclerAdapter setAdapter();


    /**
     * Decides from the adapter's item count: with 0 items the loading layout shows the empty text
     * and image, otherwise the success state; it does nothing while the adapter is null.
     */
    protected void setEmpty(String emptyText,int emptyImage){

        if (mAdapter == null){
            return;
        }
        if (mAdapter.getItemCount() < 1) {
            mLoadingLayout.setStatus(HnLoadingLayout.EMPTY);
            mLoadingLayout.setEmptyText(emptyText)
                    .setEmptyImage(emptyImage);
        } else {
            mLoadingLayout.setStatus(HnLoadingLayout.SUCCESS);
        }
    }
    protected void refreshFinish(){
        if (mRefreshLayout != null) {
            // Ends the refresh animation after a 500 ms delay, and resetNoMoreData lets load-more
            // trigger again after an earlier finishLoadmoreWithNoMoreData.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.resetNoMoreData();
        }
    }
    protected void finishLoadmore(){

        if (mRefreshLayout != null){
            mRefreshLayout.finishLoadmore(500);
        }
    }
    protected void finishLoadmoreWithNoMoreData(){

        if(mRefreshLayout != null) {
            // Marks the list as fully loaded so load-more stops firing until refreshFinish resets
            // it.
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }
}
