/*
 * Shows a paged, searchable list of invite records from the server, with an empty-state panel when
 * there is nothing to show. onCreateNew wires the refresh layout and adapter, and getInitData
 * loads the first page. Search, load-more, clearing the box and emptying the text all lead to
 * getDataFromNet. That method records the page it asked for and passes it to addData, so the
 * response either replaces the list (page 1) or appends to it. The shared page field is moved
 * forward before a request and stepped back when a request fails.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.InviteAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.InviteModel;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
 *邀请记录
 */
public class InviteHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, TextView.OnEditorActionListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search_subject)
    ImageView ivClearText;
    @BindView(R.id.btn_invite_jump)
    Button btnInvite;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private InviteAdapter adapter;
    /**
     * 1-based page counter shared by every request: onLoadmore increments it, search and emptying
     * the box reset it to 1, and onError decrements it when it is above 1.
     */
    public int page = 1;//当前页
    public int pageSize = 10;



    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);

        setTitle("邀请记录");

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteAdapter();
        adapter.bindToRecyclerView(mRecycler);
        // Pull-to-refresh starts disabled and nothing in this class turns it back on, so load-more
        // and search are the ways new data arrives.
        smartRefreshLayout.setEnableRefresh(false);
        setListener();
    }

    private void setListener() {
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box, by typing or through setText(""), hides the clear icon, hides
                // the empty panel and fetches page 1 with an empty keyword.
                if (editable.length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                    //搜索框为空时显示所有数据
                    llEmptyView.setVisibility(View.GONE);
                    page = 1;
                    getDataFromNet();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_history;
    }

    @Override
    public void getInitData() {
        getDataFromNet();
    }


    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // The page moves forward before the request is sent; if the request fails, onError steps
        // it back, e.g. a failed page 3 returns the counter to 2.
        page = page + 1;
        getDataFromNet();
        // The footer is finished right after the request is sent, without waiting for the
        // response.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new InviteAdapter();
        getDataFromNet();
    }


    @OnClick({R.id.iv_clear_search_subject, R.id.btn_invite_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_search_subject:
                // setText("") fires afterTextChanged, which resets page to 1 and calls
                // getDataFromNet before this line runs.
                etSearch.setText("");
                getDataFromNet();
                break;
            case R.id.btn_invite_jump:
                if(!StringUtils.isEmpty(UserData.getInstance().getInviteurl())){
                    startActivity(new Intent(InviteHistoryActivity.this, InviteActivity.class).putExtra("inviteUrl",UserData.getInstance().getInviteurl()));
                }else{
                    ToastUtils.showToastShort("该账号无邀请链接");
                }
                // finish runs in both branches, so this screen closes whether InviteActivity was
                // started or only the toast was shown.
                finish();

                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LogUtils.i("onEditorAction");
        // Only the keyboard's search action is handled; with an empty box it returns true and
        // fetches nothing, and any other action returns false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isEmpty(etSearch.getText().toString())) {
                return true;
            }
            // 关闭键盘
            hideKeyboard(etSearch);
            page = 1;
            getDataFromNet();

            return true;
        }
        return false;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void getDataFromNet() {
        // Sends the current page, 10 rows per page, the box text as the keyword, and type 0.
        // onNext passes addData the page the request was sent for.
        final int requestedPage = page;
        RequestClient.getInstance().getInviteList(requestedPage,pageSize,etSearch.getText().toString(),0)
                .subscribe(new ProgressSubscriber<InviteModel>(InviteHistoryActivity.this,true) {


                    @Override
                    public void onNext(InviteModel model) {
                        addData(model,requestedPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reads the shared field, not requestedPage, so a failed load-more leaves
                        // the counter on the last page that was asked for and the next load-more
                        // asks for the same page again.
                        if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }

    /**
     * The empty-state text and image depend on the box text at the time the response arrives: with
     * a keyword the invite button is hidden, without one it is shown.
     */
    public void addData(InviteModel inviteModel,int pageNo){
        smartRefreshLayout.finishRefresh();
        if(!StringUtils.isEmpty(etSearch.getText().toString())){
            tvEmpty.setText("暂无搜索结果，换个词试试吧~");
            ivEmpty.setImageDrawable(getDrawable(R.drawable.search_empty));
            btnInvite.setVisibility(View.GONE);
        }else{
            tvEmpty.setText("赶快向好友发出邀请吧~");
            ivEmpty.setImageDrawable(getDrawable(R.drawable.empty_invite));
            btnInvite.setVisibility(View.VISIBLE);
        }
        // An empty or null result shows the empty panel only on page 1; on a later page an empty
        // list turns load-more off, so the list stops paging at its end.
        if (pageNo == 1 && (inviteModel == null || inviteModel.getList() == null || inviteModel.getList().size() == 0)) {
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
        } else {
            if (inviteModel.getList() != null && inviteModel.getList().size() != 0){
                // Page 1 replaces the adapter's rows, so a new search drops the earlier results,
                // and it turns load-more back on; later pages append.
                if (pageNo == 1) {
                    llEmptyView.setVisibility(View.GONE);
                    llContentView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                    adapter.replaceData(inviteModel.getList());
                } else {
                    adapter.addData(inviteModel.getList());
                }
            }else {
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

}
