/*
 * Search screen over the mall list. Past queries are kept as one comma-joined string under the key
 * "history" in the private "history" SharedPreferences and are shown in a three-column grid.
 * Pressing the keyboard's search action saves the query, hides the history and hands the text to
 * the embedded MallCommonFragment; tapping a history entry runs the same search without saving.
 * Clearing the input hides the results and the empty view and reloads the history. The
 * sharedPreferences field is only assigned in showHistory, so save() and the clear-history dialog
 * depend on showHistory having run first, as it does in getInitData.
 */
package com.bradelin.nft.ui.activity.mall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.HistoryItemAdapter;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.fragment.MallCommonFragment;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener
        , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mRecycler_history)
    RecyclerView historyGrid;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearText;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.search_empty_view)
    LinearLayout llEmptyView;
    private HistoryItemAdapter historyAdapter;
    private MallCommonFragment filterFragment;
    private SharedPreferences sharedPreferences;
    private OneLineDialog clearHistoryDialog;
    private String columnId;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        etSearch.setOnEditorActionListener(this);
        // Only an empty box changes the layout. Any non-empty text just reveals the clear icon and
        // leaves the results panel as it is.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                    flFragment.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.GONE);
                    showHistory();
                }
            }
        });
        // The adapter and fragment set up here are used by getInitData, so this setup must run
        // before it.
        historyGrid.setLayoutManager(new GridLayoutManager(this, 3));
        historyAdapter = new HistoryItemAdapter();
        historyAdapter.bindToRecyclerView(historyGrid);
        historyAdapter.setOnItemClickListener(this);
        filterFragment = (MallCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_mall);
    }

    /**
     * Each entry is stored with a trailing comma, and split drops trailing empty strings. For
     * example, "dog,cat," yields ["dog", "cat"]. An empty or missing value leaves both the grid
     * and the panel's visibility untouched.
     */
    private void showHistory() {
        sharedPreferences = getSharedPreferences("history", Context.MODE_PRIVATE);
        String historyStr = sharedPreferences.getString("history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            List<String> historyList = new ArrayList<>();
            String[] histories = historyStr.split(",");
            for (String history : histories) {
                historyList.add(history);
            }
            historyAdapter.replaceData(historyList);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void getInitData() {
        showHistory();
        // The fragment is only told about a column when the launching intent carried a non-empty
        // "columnId" extra.
        columnId = getIntent().getStringExtra("columnId");
        if (!StringUtils.isEmpty(columnId)) {
            filterFragment.setColumnId(columnId);
        }
    }

    @OnClick({R.id.iv_clear_search, R.id.tv_cancel, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_search:
                // Emptying the field fires afterTextChanged, which hides the results and shows the
                // history again.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                CommonUtils.hideSoftKeyboard(this, etSearch);
                finish();
                break;
            case R.id.iv_clear_history:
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
                // Removes the key entirely, so a later showHistory finds "" and leaves the panel
                // hidden.
                sharedPreferences.edit().remove("history").apply();
                llSearchHistory.setVisibility(View.GONE);
                clearHistoryDialog.dissmissDialog();
            }
        });
        clearHistoryDialog.showDialog();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        LogUtils.i("onEditorAction");
        // A blank query still returns true, which consumes the action so nothing is searched or
        // saved. Other editor actions return false and fall through to default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isEmpty(etSearch.getText().toString())) {
                return true;
            }
            flFragment.setVisibility(View.VISIBLE);
            llSearchHistory.setVisibility(View.GONE);
            save();
            filterFragment.search(etSearch.getText().toString());
            hideKeyboard(etSearch);
            return true;
        }
        return false;
    }

    public void save() {
        String str = etSearch.getText().toString();
        String oldString = sharedPreferences.getString("history", "");
        // The duplicate check matches whole comma-separated entries, so "ca" is still added
        // once "cat," is stored.
        if (!TextUtils.isEmpty(str) && !("," + oldString).contains("," + str + ",")) {
            //新的搜索内容加在最前面，用逗号分隔
            LogUtils.i("add history:" + str);
            // New queries are prepended with their trailing comma, so searching "cat" then "dog"
            // stores "dog,cat,". The comma added before oldString in the check lets the first
            // entry match as well, for example ",dog,cat," contains ",cat,". The adapter gets the
            // entry at position 0 to keep the grid in the same order.
            sharedPreferences.edit().putString("history", str + "," + oldString).apply();
            historyAdapter.addData(0, str);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // setText fires afterTextChanged with non-empty text, which only shows the clear icon; the
        // query is not saved again since it is already in history.
        etSearch.setText(historyAdapter.getItem(i));
        llSearchHistory.setVisibility(View.GONE);
        flFragment.setVisibility(View.VISIBLE);
        filterFragment.search(etSearch.getText().toString());
    }

    /**
     * Switches between the result container and the empty view, depending on whether the mall list
     * has data.
     */
    public void showContent(boolean mallListHasData) {
        if (mallListHasData) {
            flFragment.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        } else {
            flFragment.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
