/*
 * Lists invitation records for one task type, with pull-to-refresh, load-more, and search text
 * that arrives through EventBus. Every fetch goes through getSendList, which sends the page,
 * pageSize, the current search text and taskType, then hands the result to addData with the page
 * it requested. initData does nothing, so page 1 is fetched on each onResume, each refresh and
 * each search event. addData also switches the empty-state text, image and invite button between a
 * search version and a default version.
 */
package com.bradelin.nft.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.InviteAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.ui.activity.mine.InviteActivity;
import com.bradelin.nft.ui.bean.InviteModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请记录
 */
public class InviteHistoryFragmentNews extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * param1 carries the task type read into taskType; param2 is written by newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * These views live inside the separately inflated empty layout, so initView finds them by id
     * instead of binding them.
     */
    ImageView ivEmpty;
    TextView tvEmpty;
    Button btnInvite;
    private View mEmptyView;

    public int page = 1;
    public int pageSize = 10;
    private InviteAdapter adapter;
    /**
     * Sent with every invite-list request to choose which records come back.
     */
    private int taskType;
    /**
     * Starts empty, so the default empty state shows until a search event sets text. The text
     * stays in use for later refreshes and load-mores.
     */
    private String etSearch = "";

    public InviteHistoryFragmentNews() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static InviteHistoryFragmentNews newInstance(int taskType, boolean param2) {
        InviteHistoryFragmentNews fragment = new InviteHistoryFragmentNews();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, taskType);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragmentnews_invitehistory_list;
    }

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        //加载空页面
        mEmptyView = layoutInflater.inflate(R.layout.layout_common_invited_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        btnInvite = mEmptyView.findViewById(R.id.btn_invite_jump);
        // If the user has a non-empty invite URL, opens InviteActivity with it as the "inviteUrl"
        // extra; otherwise shows a toast.
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否为空，有邀请链接跳转邀请界面，没有的话给出提示信息
                if (!StringUtils.isEmpty(UserData.getInstance().getInviteurl())) {
                    startActivity(new Intent(mActivity, InviteActivity.class)
                            .putExtra("inviteUrl", UserData.getInstance().getInviteurl()));
                } else {
                    ToastUtils.showToastShort("该账号无邀请链接");
                }
                // Runs in both branches, so the host activity closes right after InviteActivity
                // starts or the toast is shown.
                mActivity.finish();

            }
        });
        //初始化适配器
        smartRefreshLayout.setOnRefreshListener(this);
        // Unlike the other list fragments here, both pull-to-refresh and load-more are on.
        smartRefreshLayout.setOnLoadmoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new InviteAdapter();
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.empty_invite));
        tvEmpty.setText("赶快向好友发出邀请吧~");
        //注册 EventBus事件
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty because onResume already loads page 1 each time the fragment becomes visible.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getDataFromNet();
        // The footer finishes right after the request starts; the response lands later in addData.
        smartRefreshLayout.finishLoadmore();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Turns load-more back on, since addData turns it off when a response has a null list.
        smartRefreshLayout.setEnableLoadmore(true);
        getDataFromNet();
    }


    /**
     * 从后台获取分页数据
     */
    private void getDataFromNet() {
        getSendList(taskType);
    }

    /**
     * 获取邀请列表
     */
    private void getSendList(int type) {
        Log.e("bradelinApp", "获取类型：" + type);
        // Captured so onNext gives addData the page this request asked for, even if page changes
        // before the response arrives.
        final int requestedPage = page;
        RequestClient.getInstance().getInviteList(requestedPage, pageSize, etSearch, type)
                .subscribe(new ProgressSubscriber<InviteModel>(mActivity, true) {
                    @Override
                    public void onNext(InviteModel subjectWorkEntity) {
                        addData(subjectWorkEntity, requestedPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // addData is not called on failure, so the refresh is finished here and
                        // the list and empty state stay as they were.
                        smartRefreshLayout.finishRefresh();
                        // Undoes a load-more increment. For example, a failed page 4 sets page
                        // back to 3, so the next pull asks for 4 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * 添加数据
     *
     * @param entity
     * @param page
     */
    public void addData(InviteModel entity, int page) {
        smartRefreshLayout.finishRefresh();
        // Any non-empty search text shows the search-empty image and text and hides the invite
        // button; empty text brings back the default invite prompt and button.
        if (!StringUtils.isEmpty(etSearch)) {
            tvEmpty.setText("暂无搜索结果，换个词试试吧~");
            ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.search_empty));
            btnInvite.setVisibility(View.GONE);
        } else {
            tvEmpty.setText("赶快向好友发出邀请吧~");
            ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.empty_invite));
            btnInvite.setVisibility(View.VISIBLE);
        }

        // A null list means no more data: load-more stays off until a refresh or a page-1 response
        // turns it on. An empty but non-null list is not caught here.
        if (entity.getList() == null) {
            //无更多数据
            smartRefreshLayout.setEnableLoadmore(false);
            return;
        }
        // Page 1 replaces the items, which clears them when the list is empty, and turns load-more
        // on again. Later pages are appended.
        if (page == 1) {
            smartRefreshLayout.setEnableLoadmore(true);
            adapter.replaceData(entity.getList());
        } else {
            adapter.addData(entity.getList());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1 with the current search text and replaces the list.
        page = 1;
        getSendList(taskType);
    }

    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            // Only events whose type equals this class's name are handled. Their expand value
            // becomes the search text, and an empty value goes back to the unfiltered list.
            case "InviteHistoryFragmentNews":
                //搜索页传过来的内容
                etSearch = event.getExpand();
                page = 1;
                //每次搜索完重新请求数据
                getSendList(taskType);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters to balance the registration made in initView.
        super.onDestroy();
        //解除注册eventbus
        EventBus.getDefault().unregister(this);
    }
}
