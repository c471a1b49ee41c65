/*
 * Runs the first compose step for the task id passed in the Intent. It loads the task's details
 * and its material groups, and shows the groups in a three-column grid; tapping a group opens
 * ComposeMaterialActivity. The material model is stored in the ComposeModelManager singleton and
 * kept in materialListModel. Each onResume counts the chosen groups against the total and enables
 * the button only when all groups are chosen and issueState is 1. A button click collects the
 * selected NFTs into a MaterialMergeRequest, asks for a verification code, submits the request and
 * finishes the activity after a success dialog.
 */
package com.bradelin.nft.ui.activity.compose;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.ComposeStep1Adapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.server.ComposeModelManager;
import com.bradelin.nft.ui.bean.ComposeMaterialModel;
import com.bradelin.nft.ui.bean.ComposeTaskModel;
import com.bradelin.nft.ui.bean.MaterialMergeRequest;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.ComposeConfirmDialog;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * description:合成第一步，所需材料
 */
public class ComposeFirstActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.fiv_goods_icon)
    RoundCornerImageview rivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compose_progress)
    TextView tvComposeProgress;
    @BindView(R.id.tv_my_progress)
    TextView tvMyProgress;
    @BindView(R.id.tv_compose_time)
    TextView tvComposeTime;
    @BindView(R.id.tv_compose_time_end)
    TextView tvComposeTimeEnd;
    @BindView(R.id.btn_go_compose)
    Button btnCompose;

    public int page = 1;
    public int pageSize = 10;
    /**
     * The same key is used to read the task id here and to pass it on to ComposeMaterialActivity.
     */
    public static final String TASK_ID = "task_id";
    protected String taskId;

    private ComposeStep1Adapter stepAdapter;
    private ComposeConfirmDialog confirmDialog;
    private OneLineDialog successDialog;

    private ComposeTaskModel detailModel;
    private ComposeMaterialModel materialListModel;

    /**
     * Counts the material groups whose isChoosed is true; onResume resets it to zero and recounts
     * it each time.
     */
    private int currentStep;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);

        setTitle("合成详情");

        // The adapter reports item clicks to this activity and fills a grid with three columns.
        stepAdapter = new ComposeStep1Adapter();
        stepAdapter.setOnItemClickListener(this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        stepAdapter.bindToRecyclerView(mRecycler);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    public void getInitData() {
        // If taskId is empty, neither request is sent, so materialListModel and detailModel stay
        // null and the button and grid taps do nothing.
        taskId = getIntent().getStringExtra(TASK_ID);
        if (StringUtils.isNotEmpty(taskId, true)) {
            getMaterialList();
            getTaskDetail();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onResume can run before the material response arrives, so it returns
        // until getMaterialList has stored a model.
        if (materialListModel == null) return;
        currentStep = 0;
        // Redrawing the grid from the stored list shows any change to the groups' chosen state
        // since the last resume.
        stepAdapter.replaceData(materialListModel.getList());
        for (ComposeMaterialModel.ListDTO item : materialListModel.getList()) {
            if (item.isChoosed()) {
                currentStep++;
            }
        }
        // For example, with a total of 3 and two groups chosen, the text reads "2/3" and the
        // button stays disabled; with all three chosen and issueState 1, it becomes enabled with
        // the gold background. The button state is computed only here, so it reflects detailModel
        // as it was at the last resume.
        tvMyProgress.setText(String.format("当前合成进度：%s/%s", currentStep, materialListModel.getTotal()));
        // 当进度达到100%且合成状态为开始
        if (currentStep == materialListModel.getTotal() && detailModel != null && detailModel.getIssueState() == 1) {

            btnCompose.setEnabled(true);
            btnCompose.setBackground(getResources().getDrawable(R.drawable.shape_gold_radius_15));
            // 更改背景颜色 true
        } else {
            btnCompose.setEnabled(false);
            btnCompose.setBackground(getResources().getDrawable(R.drawable.shape_79797a_radius_15));
            // 更改背景颜色 false
        }
    }

    private void getTaskDetail() {
        RequestClient.getInstance().getComposeTask(taskId).subscribe(new ProgressSubscriber<ComposeTaskModel>(this, true) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ComposeTaskModel model) {
                detailModel = model;
                Glide.with(ComposeFirstActivity.this).load(model.getCoverUrl()).into(rivImage);
                tvTitle.setText(model.getMergeName());
                tvIntro.setText(model.getMergeRule());

                tvComposeProgress.setText("合成总进度：" + model.getMergeProcess());
                // The times are formatted with the device's default locale and time zone.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // Issue times are treated as seconds and multiplied by 1000L to get milliseconds;
                // for example, 1,700,000,000 becomes 1,700,000,000,000. The long factor keeps the
                // product in long arithmetic.
                String time = format1.format(new Date(model.getIssueBeginTime() * 1000L));
                tvComposeTime.setText("开始时间：" + time);
                String closeTime = format1.format(new Date(model.getIssueEndTime() * 1000L));
                tvComposeTimeEnd.setText("截止时间：" + closeTime);
                // 合成状态：1 合成中、2 待开始、3 已结束
                if (model.getIssueState() == 1) {
                    // A state other than 1, 2 or 3 leaves the button's text as the layout set it.
                    btnCompose.setText("去合成");
                } else if (model.getIssueState() == 2){
                    btnCompose.setText("待开始");
                } else if (model.getIssueState() == 3){
                    btnCompose.setText("已结束");
                }


            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_compose_first;
    }

    @OnClick({R.id.btn_go_compose})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_go_compose:
                // The click is ignored when CommonUtils.isUsableClick returns false or when the
                // material list has not loaded yet.
                if (!CommonUtils.isUsableClick()) return;
                if (materialListModel == null) return;
                MaterialMergeRequest request = new MaterialMergeRequest();
                List<MaterialMergeRequest.Material> list = new ArrayList<>();
                // Walks every group and each NFT in it, adding one (materialID, nftid) pair for
                // each item whose selectState is 1. A single group can therefore contribute more
                // than one pair.
                for (ComposeMaterialModel.ListDTO group : materialListModel.getList()) {
                    for (ComposeMaterialModel.ListDTO.NFTListDTO item : group.getnFTList()) {
                        if (item.getSelectState() == 1) {
                            list.add(new MaterialMergeRequest.Material(group.getMaterialID(), item.getNftid()));
                        }
                    }
                }
                // This compares the number of selected NFTs, not chosen groups, with total. For
                // example, a total of 3 with two selected NFTs shows "材料不足!" and opens no dialog.
                if (list.size() < materialListModel.getTotal()) {
                    ToastUtils.showToastShort("材料不足!");
                    return;
                }
                request.setMaterial(list);
                showConfirmDialog(request);
                break;
        }
    }

    private void showConfirmDialog(MaterialMergeRequest request) {
        // A new dialog is built on each click, and its listener captures the request built for
        // that click.
        confirmDialog = new ComposeConfirmDialog(this);
        confirmDialog.setOnButtnClickListener(new ComposeConfirmDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(String verifyCode) {
                // A code shorter than six characters only shows a toast and leaves the dialog
                // open; any longer code is sent unchanged.
                if (verifyCode.length() < 6) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }
                mergeSubmit(verifyCode, taskId, request);
            }
        });
        confirmDialog.showDialog();
    }

    /**
     * The response body is ignored; only a successful response shows the dialog, and pressing
     * "知道了" closes both the dialog and this activity.
     */
    private void mergeSubmit(String verifyCode, String taskId, MaterialMergeRequest request) {
        RequestClient.getInstance().mergeSubmit(verifyCode, taskId, request)
                .subscribe(new ProgressSubscriber<Object>(this, true) {

                    @Override
                    public void onNext(Object data) {
                        successDialog = new OneLineDialog(ComposeFirstActivity.this);
                        successDialog.setMessage("恭喜您已合成成功，您可以在我的-收藏作品里进行查看。");
                        successDialog.setLeftButtonText("知道了");
                        successDialog.setOneButton();
                        successDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
                            @Override
                            public void onFirstBtnClick(View v) {
                                successDialog.dissmissDialog();
                                finish();
                            }
                        });
                        successDialog.showDialog();
                    }
                });
    }

    /*合成素材列表*/
    protected void getMaterialList() {
        RequestClient.getInstance().getComposeMaterial(taskId).subscribe(
                new ProgressSubscriber<ComposeMaterialModel>(this, true) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ComposeMaterialModel model) {
                        // An empty or null list returns early, leaving materialListModel null, so
                        // onResume and the compose button stay inactive.
                        if (model.getList() == null || model.getList().size() == 0) return;//如果为空就不进行处理
                        // Progress starts at 0/total right after loading, because onResume may
                        // already have run before the response arrived.
                        tvMyProgress.setText(String.format("当前合成进度：%s/%s", 0, model.getTotal()));
                        // The model is stored in the singleton and read back, so this screen works
                        // on the instance that ComposeModelManager returns.
                        ComposeModelManager.getInstance().setModel(model);
                        materialListModel = ComposeModelManager.getInstance().getModel();
                        stepAdapter.replaceData(materialListModel.getList());
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing until the task detail has loaded; the extras carry the tapped position,
        // the task's name and taskId.
        if (detailModel != null)
            startActivity(new Intent(this, ComposeMaterialActivity.class)
                    .putExtra("position", position)
                    .putExtra("composeNftName", detailModel.getName())
                    .putExtra(ComposeFirstActivity.TASK_ID, taskId)
            );
    }

}
