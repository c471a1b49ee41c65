/*
 * Searches social moments by keyword and shows the results in pages. It also keeps a search
 * history as one comma-joined string in the "history" preferences and lists hot topics. A keyboard
 * search or a tap on a history entry resets page to 1 and calls search, which requests
 * searchMomentList. The reply goes to addResultData, which replaces the list for page 1 and
 * appends for later pages. Load-more repeats the stored keyword with the next page. Emptying the
 * text field hides the results and brings back the history and hot topics.
 */
package com.bradelin.nft.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.AdapterPublishHotSubject;
import com.bradelin.nft.adapter.HistoryLabelAdapter;
import com.bradelin.nft.adapter.SocialItemAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.NftMomentTopicListModel;
import com.bradelin.nft.ui.bean.PublishHotSubjectBean;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.ui.fragment.social.SocialTopicActivity;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, OnLoadmoreListener {

    @BindView(R.id.recycler_search_result)
    RecyclerView mRcvResult;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearText;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.ll_hot_topic)
    LinearLayout llHotTopic;
    @BindView(R.id.mRecycler_history)
    RecyclerView historyGrid;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_hot_subject)
    RecyclerView mRcvHotSubject;
    /**
     * Assigned only in showHistory; save and the clear-history dialog both use it afterwards.
     */
    private SharedPreferences sharedPreferences;
    private HistoryLabelAdapter historyAdapter;
    private View mEmptyView;
    private SocialItemAdapter resultAdapter;
    /**
     * Pages are numbered from 1. A new search resets this to 1 and each load-more adds one.
     */
    public int page = 1;
    public int pageSize = 10;
    private OneLineDialog clearHistoryDialog;
    /**
     * Kept by search so that load-more repeats the same term even if the text field has changed.
     */
    private String keyword;
    private AdapterPublishHotSubject fAdapter;
    Button btnBack;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Inflated without a parent; its button closes the search screen when no results are
        // shown.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_search_social_empty, null, false);
        btnBack = (Button) mEmptyView.findViewById(R.id.btn_go_social_home);
        btnBack.setOnClickListener(view -> finish());
        setShowTitleBar(false);
        etSearch.setOnEditorActionListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(false);
        // Pull-to-refresh stays off, and load-more is enabled only once search runs.
        smartRefreshLayout.setEnableLoadmore(false);
        mRcvResult.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        resultAdapter = new SocialItemAdapter();
        resultAdapter.setEmptyView(mEmptyView);
        resultAdapter.bindToRecyclerView(mRcvResult);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only shows the clear icon. Emptying the field restores the hot-topic
                // panel, hides the results, turns off load-more and re-reads the history, but
                // leaves the old results in the adapter.
                if (s.length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                    llHotTopic.setVisibility(View.VISIBLE);
                    mRcvResult.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                    showHistory();
                }
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Vertical scrolling is turned off for the history list so that its wrapped rows do not
        // scroll on their own.
        FlexboxLayoutManager mFlexLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mFlexLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        FlexboxLayoutManager hotLayoutManager = new FlexboxLayoutManager(this);
        hotLayoutManager.setFlexDirection(FlexDirection.ROW);
        hotLayoutManager.setFlexWrap(FlexWrap.WRAP);
        hotLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historyGrid.setLayoutManager(mFlexLayoutManager);
        mRcvHotSubject.setLayoutManager(hotLayoutManager);
        historyAdapter = new HistoryLabelAdapter();
        historyGrid.setAdapter(historyAdapter);
        // A tap on a history label starts a search through onItemClick.
        historyAdapter.setOnItemClickListener(this);
    }

    private void showHistory() {
        sharedPreferences = getSharedPreferences("history", MODE_PRIVATE);
        // Entries are stored newest first, each followed by a comma. For example, "cat,dog,"
        // splits into cat and dog because split drops the trailing empty string. When nothing is
        // stored, the adapter and panel visibility are left as they were.
        String path = sharedPreferences.getString("history", "");
        if (!TextUtils.isEmpty(path)) {
            List<String> list = new ArrayList<>();
            String[] tmps = path.split(",");
            for (String tmp : tmps) {
                list.add(tmp);
            }
            historyAdapter.replaceData(list);
            llSearchHistory.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getInitData() {
        // History is read first, which also assigns sharedPreferences, and then the hot topics are
        // requested.
        showHistory();
        getMomentTopicList();
    }


    @OnClick({R.id.iv_clear_history, R.id.iv_clear_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                CommonUtils.hideSoftKeyboard(this, etSearch);
                this.finish();
                break;
            case R.id.iv_clear_search:
                // Setting empty text fires the watcher's empty branch, which also reloads the
                // history.
                etSearch.setText("");
                mRcvResult.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
                llHotTopic.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear_history:
                // Clearing needs confirmation; only the right button removes the data.
                showDialog();
                break;
        }
    }


    private void showDialog() {
        clearHistoryDialog = new OneLineDialog(this);
        clearHistoryDialog.setMessage("确认要清空历史记录？");
        clearHistoryDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        clearHistoryDialog.setLeftButtonText("取消");
        clearHistoryDialog.setRightButtonText("清空");
        clearHistoryDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                clearHistoryDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                // Removing the key means the next showHistory reads "" and leaves the panel alone.
                // The labels already in the adapter are not removed.
                sharedPreferences.edit().remove("history").apply();
                llSearchHistory.setVisibility(View.GONE);
                clearHistoryDialog.dissmissDialog();
            }
        });
        clearHistoryDialog.showDialog();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LogUtils.i("onEditorAction");
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // An empty field consumes the search action without searching.
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    return true;
                }
                llSearchHistory.setVisibility(View.GONE);
                llHotTopic.setVisibility(View.GONE);
                // save stores the raw text, while search below receives the trimmed text.
                save();
                page = 1;
                search(etSearch.getText().toString().trim());
                hideKeyboard(etSearch);
                return true;
        }
        // Other editor actions return false so that their default handling still runs.
        return false;
    }

    private void search(String keyword) {
        this.keyword = keyword;
        // Results are shown and load-more is enabled before the reply arrives.
        mRcvResult.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadmore(true);
        RequestClient.getInstance().searchMomentList(page, pageSize, keyword).subscribe(new ProgressSubscriber<SocialListModel>(SearchTopicActivity.this, true) {
            @Override
            public void onNext(SocialListModel model) {
                // Passes the page field as it stands when the reply arrives, which tells
                // addResultData whether to replace the list or append to it.
                addResultData(model.getList(), page);
            }
        });
    }

    public void save() {
        String trim = etSearch.getText().toString();
        // A new term is put in front, with a comma after it. Saving "cat" when "dog," is stored
        // gives "cat,dog,". That trailing comma is what lets the check above match the last entry.
        String data = sharedPreferences.getString("history", "");
        // A term is skipped only when it equals a stored entry. For example, "do" is still added
        // when "dog" is stored.
        if (!TextUtils.isEmpty(trim) && !("," + data).contains("," + trim + ",")) {
            LogUtils.i("add history:" + trim);
            sharedPreferences.edit().putString("history", trim + "," + data).apply();
            // Inserted at position 0 so that the shown list keeps the same newest-first order as
            // the stored string.
            historyAdapter.addData(0, trim);
        }
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void getMomentTopicList(){
        RequestClient.getInstance().appMomentTopicList().subscribe(new ProgressSubscriber<NftMomentTopicListModel>(this, false) {
            @Override
            public void onNext(NftMomentTopicListModel baseResponseModel) {
                // The hot-topic adapter is created only for a non-empty list; otherwise the list
                // is left without one.
                if(baseResponseModel.getList() != null && baseResponseModel.getList().size() > 0){
                    fAdapter = new AdapterPublishHotSubject(SearchTopicActivity.this, baseResponseModel.getList());
                    mRcvHotSubject.setAdapter(fAdapter);
                    fAdapter.setOnItemClickLitener(new AdapterPublishHotSubject.OnItemClickLitener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // The tapped position indexes the same reply list, whose entries are
                            // cast to PublishHotSubjectBean to read the topic name and id.
                            SearchTopicActivity.this.startActivity(new Intent(SearchTopicActivity.this, SocialTopicActivity.class)
                                    .putExtra("topicName",((PublishHotSubjectBean) baseResponseModel.getList().get(position)).getName())
                                    .putExtra("topicId",((PublishHotSubjectBean) baseResponseModel.getList().get(position)).getID()));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Setting the text fires the watcher's non-empty branch, so the clear icon appears before
        // the search starts.
        etSearch.setText(historyAdapter.getItem(position));
        llSearchHistory.setVisibility(View.GONE);
        llHotTopic.setVisibility(View.GONE);
        page = 1;
        search(etSearch.getText().toString().trim());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Moves to the next page and repeats the stored keyword. The indicator is finished here
        // right away, and again when the reply reaches addResultData.
        page++;
        search(keyword);
        smartRefreshLayout.finishLoadmore();
    }

    private void addResultData(List<SocialListModel.ListDTO> momentList, int page) {
        // The loading indicator matching the page is finished even when the reply has no list. A
        // null list then leaves the shown results unchanged.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        if (momentList == null) {
            return;
        }
        if (page == 1) {
            // Page 1 replaces earlier results and later pages are appended; for example, page 2
            // adds its items after the first pageSize of 10.
            resultAdapter.replaceData(momentList);
        } else {
            resultAdapter.addData(momentList);
        }
    }
}
