/*
 * Lists the user's cloud audio files page by page, with pull-to-refresh and load-more. Depending
 * on isUpload, it either deletes the ticked files or hands one file to the host for upload.
 * getDataFromNet asks for a page using continueToken and the page size. Its callback stores the
 * next token, or clears it on the last page, and passes the files to addSubjectData, which ends
 * the running animation, replaces or appends adapter data and switches between the empty and
 * content views. loadingFirstPage is set when a request starts and decides how its result is
 * shown. Upload and local-file clicks require the host to be MyFileActivity.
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
import com.bradelin.nft.adapter.CloudAudioAdapter;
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

public class CloudAudioFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;

    @BindView(R.id.btn_cloud_delete)
    Button btnDelete;
    @BindView(R.id.btn_cloud_preview)
    TextView tvPreview;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.btn_choose_local)
    Button btnChooseLocal;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created anew on each delete click; its button callbacks dismiss it through this field.
     */
    private OneLineDialog deleteDialog;
    private CloudAudioAdapter adapter;
    /**
     * Read from the arguments; in upload mode it changes the adapter, the delete button's label
     * and that button's click action.
     */
    private boolean isUpload;
    private boolean hasLocal=false;
    /**
     * An empty token means the next request fetches the first page. It is set from a truncated
     * response and cleared by the final page.
     */
    public String continueToken="";
    public int pageSize =10;
    private boolean loadingFirstPage = true;
    /**
     * Whether the content view is shown, so the two views are swapped only when the state changes;
     * it starts true.
     */
    boolean isVisible = true;



    /**
     * isUpload is stored under ARG_PARAM1 and hasLocal under ARG_PARAM2, and onCreate reads them
     * back.
     */
    public static CloudAudioFragment newInstance(boolean isUpload, boolean hasLocal) {
        CloudAudioFragment fragment = new CloudAudioFragment();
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
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // The adapter takes the same upload flag; bindToRecyclerView attaches it to the list.
        adapter=new CloudAudioAdapter(isUpload);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(mRecycler);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.empty_com));
        tvEmpty.setText("暂无可选的文件～");
        tvPreview.setText("试听");
        mRecycler.setBackground(mActivity.getDrawable(R.drawable.shape_24252a_radius_5));
        if (isUpload){
            btnDelete.setText("上传");
        }
        // The local-file button appears only when uploading with hasLocal set; its click casts the
        // host to MyFileActivity.
        btnChooseLocal.setVisibility(isUpload && hasLocal ? View.VISIBLE : View.GONE);
        btnChooseLocal.setOnClickListener(v -> ((MyFileActivity) mActivity).chooseLocal());
    }


    @Override
    protected void initData() {
        // continueToken starts empty, so the first request loads the first page.
        getDataFromNet();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The load-more spinner stops at once; with an empty token there is no further page, so no
        // request is sent.
        smartRefreshLayout.finishLoadmore();
        if (StringUtils.isEmpty(continueToken))return;
        getDataFromNet();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the token turns the request into a first-page load, which replaces the data.
        continueToken = "";
        getDataFromNet();
        // A fresh adapter is installed. The request callback reads the adapter field when it runs,
        // so the result goes to whichever adapter is set at that moment.
        adapter = new CloudAudioAdapter(isUpload);
        mRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.btn_cloud_delete, R.id.btn_cloud_preview})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.btn_cloud_delete){
            // In upload mode the delete button uploads instead: it passes the picked item's path,
            // or an empty string when nothing is picked.
            if (isUpload){
                ((MyFileActivity)mActivity).clickUpload(adapter.getUploadItem() == null ? "" : adapter.getUploadItem().getPath(),3);
            }else {
                clickDelete();
            }
        }
    }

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

                // Sends every picked item's string in one request, then closes the dialog without
                // waiting for the reply.
                deleteCloudFile(adapter.getPickedItem().toArray(new String[]{}));
                deleteDialog.dissmissDialog();

            }
        });
        deleteDialog.showDialog();
    }

    public void deleteCloudFile(String[] list){
        RequestClient.getInstance().deleteCloud(list).subscribe(new ProgressSubscriber<String[]>(mActivity, true) {
            @Override
            public void onNext(String[] strings) {
                // A successful delete reloads the list from the first page.
                onRefresh(smartRefreshLayout);
            }
        });
    }

    /**
     * 数据请求
     */
    private void getDataFromNet() {
        // Recorded before the request is sent, because the callback cannot tell which kind of load
        // it answers.
        loadingFirstPage = StringUtils.isEmpty(continueToken);
        RequestClient.getInstance().getCloudList("audio",continueToken, pageSize).subscribe(new ProgressSubscriber<CloudFileListModel>(mActivity, true) {
            @Override
            public void onNext(CloudFileListModel bean) {
                // For example, a truncated page of 10 stores its token so load-more fetches the
                // next page; a final page clears the token, after which load-more sends nothing.
                if (bean.getTruncated()) {
                    continueToken=bean.getContinueToken();
                } else {
                    continueToken="";
                }
                addSubjectData(bean.getFileList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the token is kept, so the same page can be requested again.
                addSubjectData(null);
            }
        });
    }

    /**
     * A first-page request selects the refresh path: finishRefresh, then replace the data.
     * Otherwise it selects the load-more path: finishLoadmore, then append.
     */
    private void addSubjectData(List<CloudFileListModel.FileListBean> list) {
        if (loadingFirstPage){
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadmore();
        }

        // The empty view shows only when the first page has no items. An empty later page keeps
        // the current list.
        if (loadingFirstPage && (list==null||list.size()==0)){
            llEmptyView.setVisibility(View.VISIBLE);
            llContentView.setVisibility(View.GONE);
            isVisible=false;
            return;
        }
        // Brings the content view back after an earlier empty first page.
        if (!isVisible) {
            isVisible=true;
            llEmptyView.setVisibility(View.GONE);
            llContentView.setVisibility(View.VISIBLE);
        }

        // An empty later page, or a failed request while content is shown, adds nothing; the
        // animation was already finished above.
        if (list==null||list.size()==0)return;
        if (loadingFirstPage){
            adapter.replaceData(list);
        }else {
            adapter.addData(list);
        }
    }

    @Override
    public int getContentViewId() {
        // Supplies the layout id that holds every view bound by the binding class.
        return R.layout.cloud_recycler_list;
    }



}
