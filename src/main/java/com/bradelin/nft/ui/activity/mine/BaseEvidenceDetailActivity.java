package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.utils.StringUtils;

/**
 * Base of the copyright evidence (版权存证) detail screens. It loads one evidence by the "nft_id"
 * extra and shows its title, state, category and description. An approved evidence can be put on
 * sale, which reuses CreateNftsActivity in release type 3. Subclasses show the file itself
 * (picture, audio, video) in updateUI.
 */
public abstract class BaseEvidenceDetailActivity extends BaseActivity {

    public static final String NFT_ID = "nft_id";
    public static final String STATE = "state";

    @BindView(R.id.tv_evidence_title)
    TextView tvEvidenceTitle;
    @BindView(R.id.tv_evidence_state)
    TextView tvEvidenceState;
    @BindView(R.id.tv_evidence_category)
    TextView tvEvidenceCategory;
    @BindView(R.id.tv_evidence_des)
    TextView tvEvidenceDes;
    @BindView(R.id.tv_evidence_reason)
    TextView tvEvidenceReason;
    @BindView(R.id.btn_evidence_sell)
    Button btnEvidenceSell;

    protected String nftId;
    /**
     * 1 审核中, 2 已存证, 3 存证失败 (as in EvidenceAdapter). Taken from the extra first and replaced
     * by the loaded detail.
     */
    protected int state;
    protected NftsDetailModel nftDetailModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_picture_evidence_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("存证详情");
        nftId = getIntent().getStringExtra(NFT_ID);
        state = getIntent().getIntExtra(STATE, 0);
        showState(state, null);
    }

    @Override
    public void getInitData() {
        getEvidenceDetail();
    }

    private void getEvidenceDetail() {
        if (StringUtils.isEmpty(nftId)) {
            return;
        }
        RequestClient.getInstance().getEviDetail(nftId).subscribe(new ProgressSubscriber<NftsDetailModel>(this, true) {
            @Override
            public void onNext(NftsDetailModel model) {
                if (model == null) {
                    return;
                }
                nftDetailModel = model;
                updateUI(model);
            }
        });
    }

    /**
     * Fills the shared views. Subclasses call super first and then show their own media.
     */
    protected void updateUI(NftsDetailModel model) {
        tvEvidenceTitle.setText(model.getTitle());
        tvEvidenceDes.setText(model.getDescription());
        tvEvidenceCategory.setText(StringUtils.isEmpty(model.getCategory()) ? "" : model.getCategory());
        if (model.getState() != 0) {
            state = model.getState();
        }
        showState(state, model.getFailedReason());
    }

    private void showState(int state, String failedReason) {
        switch (state) {
            case 1:
                tvEvidenceState.setText("审核中");
                break;
            case 2:
                tvEvidenceState.setText("已存证");
                break;
            case 3:
                tvEvidenceState.setText("存证失败");
                break;
            default:
                tvEvidenceState.setText("");
                break;
        }
        if (state == 3 && !StringUtils.isEmpty(failedReason)) {
            tvEvidenceReason.setVisibility(View.VISIBLE);
            tvEvidenceReason.setText("失败原因：" + failedReason);
        } else {
            tvEvidenceReason.setVisibility(View.GONE);
        }
        // Only an approved evidence can be turned into an NFT for sale.
        btnEvidenceSell.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_evidence_sell)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evidence_sell:
                startActivity(new Intent(this, CreateNftsActivity.class)
                        .putExtra("nft_id", nftId)
                        .putExtra(CreateNftsActivity.RELEASE_TYPE, 3));
                break;
            default:
                break;
        }
    }
}
