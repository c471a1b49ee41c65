/*
 * Shows a bill-detail screen titled "账单明细" with a back button. When the screen is created, it
 * copies the transaction type, transaction id and invite flag from the launching Intent into
 * fields.
 */
package com.bradelin.nft.ui.activity.compose;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;

/**
 * description:合成流水详情
 */
public class ComposeCheckDetailedActivity extends BaseActivity {
    @BindView(R.id.tv_compose_reward)
    TextView tvAmountTop;
    public static final String TRANS_ID = "TRANS_ID";
    /**
     * The constant's name is spelled TRANS_TYEPE, but the key it holds is "TRANS_TYPE", so callers
     * must pass this constant rather than retyping the key.
     */
    public static final String TRANS_TYEPE = "TRANS_TYPE";
    public static final String INVITE_TYPE = "INVITE_TYPE";

    private int transType;
    private String transId;
    private boolean isInvite;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);

        setTitle("账单明细");
        // If an extra is absent, transType falls back to 0, isInvite to false, and transId stays
        // null.
        transType = getIntent().getIntExtra(TRANS_TYEPE, 0);
        transId = getIntent().getStringExtra(TRANS_ID);
        isInvite = getIntent().getBooleanExtra(INVITE_TYPE,false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_compose_checkdetailed;
    }

    @Override
    public void getInitData() {

    }
}
