/*
 * Lists cloud video files, fetched from getCloudList with type "video", in a single-column list,
 * and lets the user delete the picked files or pass one picked file to the host activity for
 * upload. Paging keeps one continuation token. The request sends it, addSubjectData reads it to
 * pick between refresh-and-replace and load-more-and-append, and the reply overwrites it only
 * after that. Refresh resets the token and installs an empty adapter, load-more stops once the
 * token is empty, and a successful delete triggers a refresh. The host activity must be a
 * MyFileActivity.
 */
package com.bradelin.nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.CloudVideoAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseFragment;
import com.bradelin.nft.ui.activity.cloud.MyFileActivity;
import com.bradelin.nft.ui.bean.CloudFileListModel;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CloudVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments. It decides the delete button's label and role, and it
     * is also handed to the adapter.
     */
    private boolean isUpload;
    /**
     * Has an effect only together with isUpload: the choose-local button appears only when both
     * are true.
     */
    private boolean hasLocal = false;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    @BindView(R.id.btn_cloud_delete)
    Button btnDelete;
    @BindView(R.id.btn_choose_local)
    Button btnChooseLocal;
    private CloudVideoAdapter adapter;
    /**
     * "" on a refresh asks for the first page. After a reply, "" means no further page exists. It
     * is shared by the request, its reply and addSubjectData.
     */
    public String continueToken = "";
    /**
     * Files requested in each page.
     */
    public int pageSize = 10;
    private OneLineDialog deleteDialog;

    /**
     * onCreate reads both flags back. Without these arguments, both stay false.
     */
    public static CloudVideoFragment newInstance(boolean isUpload, boolean hasLocal) {
        CloudVideoFragment fragment = new CloudVideoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isUpload);
        args.putBoolean(ARG_PARAM2, hasLocal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isUpload = getArguments().getBoolean(ARG_PARAM1);
            hasLocal = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.cloud_recycler_list;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        adapter = new CloudVideoAdapter(isUpload);
        // A vertical single-column list, unlike the grid in the image fragment.
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.empty_com));
        tvEmpty.setText("暂无可选的文件～");
        mRecycler.setBackground(mActivity.getDrawable(R.drawable.shape_24252a_radius_5));
        if (isUpload) {
            btnDelete.setText("上传");
        }
        // Visible only when uploading and hasLocal is set. For example, isUpload false hides it
        // whatever hasLocal is.
        btnChooseLocal.setVisibility(isUpload && hasLocal ? View.VISIBLE : View.GONE);
        // The cast requires the hosting activity to be a MyFileActivity, or the click throws.
        btnChooseLocal.setOnClickListener(v -> ((MyFileActivity) mActivity).chooseLocal());
    }

    @Override
    protected void initData() {
        // The token is still "" on the first load, so the reply replaces the items and finishes a
        // refresh.
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Finished right away. When a request is sent, addSubjectData finishes it again.
        smartRefreshLayout.finishLoadmore();
        // An empty token after a reply means the last page was not truncated, so nothing more is
        // fetched.
        if (StringUtils.isEmpty(continueToken)) {
            return;
        }
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset first, so this request asks for the first page and its reply replaces the items.
        continueToken = "";
        getDataFromNet();
        // A fresh adapter replaces the old list at once. The reply later fills whatever adapter
        // the field holds by then.
        adapter = new CloudVideoAdapter(isUpload);
        mRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.btn_cloud_delete, R.id.btn_cloud_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cloud_delete:
                // In upload mode, hands the upload item's path to the host, or "" when no item is
                // chosen, with 2 where the image fragment passes 1.
                if (isUpload) {
                    ((MyFileActivity) mActivity).clickUpload(adapter.getUploadItem() == null ? "" : adapter.getUploadItem().getPath(), 2);
                } else {
                    clickDelete();
                }
                break;
            case R.id.btn_cloud_preview:
                // Bound to the preview button, but takes no action.
                break;
        }
    }


    /**
     * Shows a confirmation dialog. Only the right-hand confirm button starts the delete; the left
     * one only closes the dialog.
     */
    private void clickDelete() {
        deleteDialog = new OneLineDialog(mActivity);
        deleteDialog.setMessage("是否确认删除选中的文件？");
        deleteDialog.setLeftButtonText("取消");
        deleteDialog.setRightButtonText("确认");
        deleteDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                deleteDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                // The picked items are collected at the moment of confirming and passed on as a
                // String array.
                deleteCloudFile(adapter.getPickedItem().toArray(new String[]{}));
                deleteDialog.dissmissDialog();
            }
        });
        deleteDialog.showDialog();
    }

    /**
     * A successful delete calls onRefresh, reloading from the first page so the removed files
     * disappear. A failed one relies on ProgressSubscriber's default error handling.
     */
    public void deleteCloudFile(String[] pathList) {
        RequestClient.getInstance().deleteCloud(pathList).subscribe(new ProgressSubscriber<String[]>(mActivity, true) {
            @Override
            public void onNext(String[] o) {
                onRefresh(smartRefreshLayout);
            }
        });
    }

    private void getDataFromNet() {
        RequestClient.getInstance().getCloudList("video", continueToken, pageSize).subscribe(new ProgressSubscriber<CloudFileListModel>(mActivity, true) {
            @Override
            public void onNext(CloudFileListModel o) {
                // Runs while the token still holds the value this page was requested with, which
                // addSubjectData uses to replace or append.
                addSubjectData(o.getFileList());
                // For example, a refresh with "" gets a truncated reply with token T, which
                // replaces the items and stores T. A load-more sends T and gets an untruncated
                // reply, which appends the items and stores "", so the next load-more returns
                // early.
                continueToken = o.getTruncated() ? o.getContinueToken() : "";
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // With nothing shown, clearing the token makes addSubjectData end the refresh and
                // show the empty view. Otherwise the token is kept and the list stays.
                if (adapter.getData().isEmpty()) {
                    continueToken = "";
                }
                addSubjectData(null);
            }
        });
    }

    /**
     * True while the content view is shown rather than the empty view. It starts true, so
     * visibility is only reset after the empty view has been shown.
     */
    boolean isVisible = true;

    /**
     * An empty token ends a refresh and replaces the items. A non-empty one ends a load-more and
     * appends them. For example, after a refresh the first page is added before its token is
     * stored, so it replaces the items.
     */
    private void addSubjectData(List<CloudFileListModel.FileListBean> data) {
        if (StringUtils.isEmpty(continueToken)) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
        // Content stays visible when more pages may follow or items arrived. For example, an empty
        // load-more page under a non-empty token changes nothing on screen.
        if (!StringUtils.isEmpty(continueToken) || (data != null && data.size() != 0)) {
            if (!isVisible) {
                isVisible = true;
                llEmptyView.setVisibility(View.GONE);
                llContentView.setVisibility(View.VISIBLE);
            }
            if (data != null && data.size() != 0) {
                if (StringUtils.isEmpty(continueToken)) {
                    adapter.replaceData(data);
                } else {
                    adapter.addData(data);
                }
            }
        } else {
            // Only an empty token with no items gets here, such as a first page with zero files.
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible = false;
        }
    }
}
