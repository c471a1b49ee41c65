/*
 * Searches a remote subject list by the text in the search field and shows the results page by
 * page. The editor's search action, pull-to-refresh and load-more each set the shared page counter
 * and then call getDataFromNet, which requests pageSize items for that page and the current query.
 * A success hands the list to addData, which replaces the adapter's contents on page 1 and appends
 * to them on later pages. A failure steps the page back, so the next load-more asks for the same
 * page again. The empty view shows only when page 1 comes back empty.
 */
package com.bradelin.nft.ui.activity.subject;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.SubjectListAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.SubjectListModel;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchSubjectActivity extends BaseActivity implements TextView.OnEditorActionListener,
        OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.et_search_subject)
    EditText etSearch;
    @BindView(R.id.iv_clear_search_subject)
    ImageView ivClearText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler_result)
    RecyclerView searchResult;
    @BindView(R.id.search_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    /**
     * Created in onCreateNew and bound to the list; onRefresh replaces it with a fresh instance
     * set on the same RecyclerView.
     */
    private SubjectListAdapter adapter;
    /**
     * 1-based page index shared by the trigger methods and the async callbacks; onNext reads it
     * when the response arrives, not when the request was made.
     */
    public int page = 1;
    /**
     * Number of items requested per page, sent with every request.
     */
    public int pageSize = 10;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_subject;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        etSearch.setOnEditorActionListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; clearing the field also hides the
                // empty view, so a "no results" state from an earlier query does not stay over an
                // empty field.
                if (s.length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.GONE);
                }
            }
        });
        searchResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectListAdapter();
        adapter.bindToRecyclerView(searchResult);
    }

    @Override
    public void getInitData() {
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before the request; onError undoes this on failure, e.g. page 3 failing drops
        // back to 2.
        page++;
        getDataFromNet();
        // Ends the load-more indicator as soon as the request starts, without waiting for its
        // response.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes addData replace the list rather than append to it.
        page = 1;
        getDataFromNet();
        adapter = new SubjectListAdapter();
        searchResult.setAdapter(adapter);
    }

    @OnClick({R.id.iv_clear_search_subject, R.id.tv_cancel_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_search_subject:
                // Setting empty text fires afterTextChanged with length 0, which hides the icon
                // and the empty view.
                etSearch.setText("");
                break;
            case R.id.tv_cancel_subject:
                CommonUtils.hideSoftKeyboard(this, etSearch);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LogUtils.i("onEditorAction");
        // Only the search action is handled; returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // an empty query is consumed without searching
            if (StringUtils.isEmpty(etSearch.getText().toString())) {
                return true;
            }
            // A new query starts from page 1, so its results replace the previous list.
            page = 1;
            hideKeyboard(etSearch);
            getDataFromNet();
            return true;
        }
        return false;
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void getDataFromNet() {
        // The query text is read at request time, so a load-more uses whatever the field holds at
        // that moment.
        RequestClient.getInstance().getSubjectList(page, pageSize, etSearch.getText().toString()).subscribe(new ProgressSubscriber<SubjectListModel>(this, true) {

            @Override
            public void onNext(SubjectListModel subjectListModel) {
                addData(subjectListModel.getList(), page);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the refresh indicator on failure, as addData does on success.
                smartRefreshLayout.finishRefresh();
                // Page never goes below 1, so a failed first page leaves it at 1.
                if (page > 1) {
                    page--;
                }

            }
        });
    }

    public void addData(List<SubjectListModel.ListBean> data, int page) {
        smartRefreshLayout.finishRefresh();
        // A null or empty page 1 shows the empty view; the next check then returns. An empty later
        // page returns there too and leaves the shown list untouched.
        if (page == 1 && (data == null || data.size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        }
        if (data == null || data.size() == 0) {
            return;
        }
        llEmptyView.setVisibility(View.GONE);
        llContentView.setVisibility(View.VISIBLE);
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
    }
}
