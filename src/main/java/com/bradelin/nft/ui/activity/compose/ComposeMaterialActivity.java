/*
 * Lets the user pick one NFT per material group of a compose task and then submit the merge. The
 * model comes from ComposeModelManager, and this screen writes selection state straight into its
 * NFT entries, its select maps and its group choosed flags, so picks stay with the model across
 * group switches. getInitData reads the intent extras and fills the group names, and getData shows
 * the current group's NFTs. onItemClick toggles a pick and enables the compose button once enough
 * groups are chosen. onViewClicked builds the merge request, which showConfirmDialog and
 * mergeSubmit then send together with a verification code.
 */
package com.bradelin.nft.ui.activity.compose;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.ComposeMaterialAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.server.ComposeModelManager;
import com.bradelin.nft.ui.bean.ComposeMaterialModel;
import com.bradelin.nft.ui.bean.MaterialMergeRequest;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.fragment.TypeDialogFragment;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.ComposeConfirmDialog;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.ComposeRuleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComposeMaterialActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Not bound by ButterKnife; these are looked up inside mEmptyView in onCreateNew, so they stay
     * null until that runs.
     */
    ImageView ivEmpty;
    TextView tvEmpty;
    private View mEmptyView;

    public int page = 1;

    public int pageSize = 10;

    private ComposeMaterialAdapter adapter;
    @BindView(R.id.tv_material_type)
    TextView tvMaterialType;
    @BindView(R.id.btn_go_compose)
    Button btnCompose;
    private TypeDialogFragment dialog;

    /**
     * Name of the group last chosen in the type dialog; it is null until the first pick and is
     * passed back to TypeDialogFragment as the current choice.
     */
    private String selectPostionStr;
    private ArrayList<String> materialTypeStrings;
    /**
     * Null when ComposeModelManager holds no model; getData and the compose button then return
     * early.
     */
    private ComposeMaterialModel materialModel;
    private ComposeRuleDialog ruleDialog;
    private String taskId;
    private String composeNftName;

    private ComposeConfirmDialog confirmDialog;
    private OneLineDialog successDialog;

    /**
     * Index of the group being shown, starting from the "position" extra (default 0); it is also
     * the key under which that group's pick is stored in the model's select maps.
     */
    private int selectPositon;
    /**
     * Number of groups whose choosed flag is set; it is recounted after every item tap and
     * compared with materialModel.getTotal().
     */
    private int currentStep;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The empty view is set on the adapter before binding, so an empty group shows the icon
        // and text set below instead of a blank list.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_common_empty, null, false);
        ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComposeMaterialAdapter();
        adapter.setEmptyView(mEmptyView);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setOnItemClickListener(this);

        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_material_empty));
        tvEmpty.setText("暂无相关的材料哦~");
    }

    @Override
    public void getInitData() {
        materialTypeStrings = new ArrayList<>();
        materialModel = ComposeModelManager.getInstance().getModel();
        selectPositon = getIntent().getIntExtra("position", 0);
        composeNftName = getIntent().getStringExtra("composeNftName");
        taskId = getIntent().getStringExtra("task_id");

        // Group names are added in list order, so an index into materialTypeStrings is the same
        // index into materialModel.getList(); selectPositon must be in range or get throws.
        if (materialModel != null) {
            for (ComposeMaterialModel.ListDTO listDTO : materialModel.getList()) {
                materialTypeStrings.add(listDTO.getName());
            }

            tvMaterialType.setText(materialTypeStrings.get(selectPositon));
            adapter.setMaterialModel(materialModel);
        }

        setTitle("合成材料");
        setShowTitleBar(true);
        setShowBack(true);
        setShowSubTitle(true);
        getData();

        mSubtitle.setText("规则");
        mSubtitle.setTextColor(Color.parseColor("#999999"));
        mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_compose_title);
        mSubtitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mSubtitle.setCompoundDrawablePadding(4);
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRule();
            }
        });

    }


    /**
     * Fetches the "merge_rule" config value and shows its text in a ComposeRuleDialog; errors fall
     * through to ProgressSubscriber's own handling.
     */
    private void getRule() {

        RequestClient.getInstance().GetConfigValue("merge_rule").subscribe(new ProgressSubscriber<ValueModel>(this, true) {
            @Override
            public void onNext(ValueModel responseInfo) {
                ruleDialog = new ComposeRuleDialog(ComposeMaterialActivity.this, responseInfo.getValue());
                ruleDialog.show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_compose_step2;
    }


    @OnClick({R.id.tv_material_type, R.id.btn_go_compose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_compose:

                // When CommonUtils.isUsableClick() returns false the tap is dropped before any
                // request is built.
                if (!CommonUtils.isUsableClick()) {
                    return;
                }

                if (materialModel == null) return;
                MaterialMergeRequest mergeRequest = new MaterialMergeRequest();
                List<MaterialMergeRequest.Material> materialList = new ArrayList<>();
                // Walks every group, not just the shown one, and adds each NFT with selectState 1
                // as a pair of the group's material ID and the NFT ID.
                for (ComposeMaterialModel.ListDTO listDTO : materialModel.getList()) {

                    for (ComposeMaterialModel.ListDTO.NFTListDTO nftListDTO : listDTO.getnFTList()) {

                        if (nftListDTO.getSelectState() == 1) {
                            MaterialMergeRequest.Material material = new MaterialMergeRequest.Material(listDTO.getMaterialID(), nftListDTO.getNftid());
                            materialList.add(material);
                        }

                    }

                }

                // The request must hold at least getTotal() picks; with a total of 3 and picks in
                // only two groups the list has 2 entries, 2 < 3, so a toast is shown and no dialog
                // opens.
                if (materialList.size() < materialModel.getTotal()) {

                    ToastUtils.showToastShort("材料不足!");
                    return;

                }

                mergeRequest.setMaterial(materialList);
                showConfirmDialog(mergeRequest);

                break;
            case R.id.tv_material_type:

                if (materialTypeStrings.size() == 0) {
                    return;
                }

                // The dialog gets the current name to mark it; its listener stores the chosen
                // name, finds its index by text and reloads the list for that group.
                dialog = TypeDialogFragment.newInstance(materialTypeStrings, selectPostionStr);
                dialog.show(getSupportFragmentManager(), "recharge_dialog");
                dialog.setListener(selectPostionStr -> {

                    this.selectPostionStr = selectPostionStr;

                    // indexOf matches by text, so two groups with the same name resolve to the
                    // first one.
                    int position = materialTypeStrings.indexOf(selectPostionStr);

                    selectPositon = position;
                    tvMaterialType.setText(selectPostionStr);
                    getData();
                });

                break;
        }

    }

    /**
     * The merge is sent only from the dialog's verify callback, after the code passes the checks
     * below.
     */
    private void showConfirmDialog(MaterialMergeRequest mergeRequest) {

        confirmDialog = new ComposeConfirmDialog(this);
        confirmDialog.setOnButtnClickListener(new ComposeConfirmDialog.onButtnClickListener() {

            @Override
            public void onVerifyClick(String verifyStr) {

                if (StringUtils.isEmpty(verifyStr)) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }

                // Codes shorter than 6 characters are rejected locally; "12345" gives a toast and
                // no request, while any code of 6 or more characters is sent for the server to
                // check.
                if (verifyStr.length() < 6) {
                    ToastUtils.showToastShort("验证码错误");
                    return;
                }

                mergeSubmit(verifyStr, taskId, mergeRequest);

            }
        });

        confirmDialog.showDialog();

    }

    private void mergeSubmit(String verifyStr, String taskId, MaterialMergeRequest mergeRequest) {

        // Sends the code, the task ID from the intent and the collected materials in one call;
        // failures are left to ProgressSubscriber.
        RequestClient.getInstance().mergeSubmit(verifyStr, taskId, mergeRequest).subscribe(new ProgressSubscriber<Object>(this, true) {
            @Override
            public void onNext(Object responseInfo) {

                successDialog = new OneLineDialog(ComposeMaterialActivity.this);
                successDialog.setMessage("恭喜您已合成成功，您可以在我的-收藏作品里进行查看。");
                successDialog.setLeftButtonText("知道了");
                successDialog.setOneButton();
                successDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
                    @Override
                    public void onFirstBtnClick(View view) {
                        successDialog.dissmissDialog();
                        // Finishes ComposeFirstActivity through AppManagerUtils as well as this
                        // activity, so both screens of the flow close together.
                        AppManagerUtils.getInstance().finishActivity(ComposeFirstActivity.class);
                        finish();
                    }
                });
                successDialog.showDialog();

            }
        });

    }


    /**
     * The adapter shows the model's own NFT entries, so state set on adapter items in onItemClick
     * lands in materialModel.
     */
    private void getData() {

        if (materialModel == null) return;
        List<ComposeMaterialModel.ListDTO.NFTListDTO> list = materialModel.getList().get(selectPositon).getnFTList();
        adapter.replaceData(list);

    }


    /**
     * A tap leaves at most one picked NFT in the shown group: every other entry is reset to 0,
     * then the tapped one toggles between 0 and 1.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (!CommonUtils.isUsableClick()) {
            return;
        }

        List<ComposeMaterialModel.ListDTO.NFTListDTO> nftListDTOList = adapter.getData();

        // Tapping an entry in state 2 does nothing.
        if (nftListDTOList.get(position).getSelectState() == 2) {
            return;
        }

        // The comparison is by reference, so only the tapped entry keeps its state.
        for (ComposeMaterialModel.ListDTO.NFTListDTO nftListDTO : nftListDTOList) {

            if (nftListDTO != nftListDTOList.get(position)) {
                nftListDTO.setSelectState(0);
            }

        }

        // Deselecting removes this group's key from both select maps and clears its choosed flag.
        if (nftListDTOList.get(position).getSelectState() == 1) { //从已选中状态变成未选中状态

            nftListDTOList.get(position).setSelectState(0);
            materialModel.getSelectMap().remove(selectPositon);
            materialModel.getSelectNameMap().remove(selectPositon);
            materialModel.getList().get(selectPositon).setChoosed(false);

        } else if (nftListDTOList.get(position).getSelectState() == 0) { //从未选中状态变成选中状态

            // Selecting first removes any old entry for this group, then stores the tapped NFT and
            // its name under selectPositon and marks the group as choosed.
            nftListDTOList.get(position).setSelectState(1);
            materialModel.getSelectMap().remove(selectPositon);
            materialModel.getSelectNameMap().remove(selectPositon);
            ((HashMap) materialModel.getSelectMap()).put(selectPositon, nftListDTOList.get(position));
            materialModel.getSelectNameMap().put(selectPositon, nftListDTOList.get(position).getName());
            materialModel.getList().get(selectPositon).setChoosed(true);

        }

        // Every row is redrawn, because the reset above may have changed entries other than the
        // tapped one.
        adapter.notifyDataSetChanged();
        // currentStep is rebuilt from scratch over all groups; with a total of 3 and groups 0 and
        // 2 chosen it is 2 and the button is left alone, while a pick in group 1 makes it 3 and
        // enables the button with the gold background.
        currentStep = 0;

        for (ComposeMaterialModel.ListDTO listDTO : materialModel.getList()) {
            if (listDTO.isChoosed()) {
                currentStep++;
            }
        }
        if (currentStep == materialModel.getTotal()) {
            btnCompose.setEnabled(true);
            btnCompose.setBackground(getResources().getDrawable(R.drawable.shape_gold_radius_24));

        }

    }
}
