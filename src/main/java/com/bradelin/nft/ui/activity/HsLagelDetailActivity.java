/*
 * Shows one text document fetched from the server's config values, chosen by the "type" string
 * extra. onCreateNew picks the title from the type, then getConfigValue maps the same type to a
 * config key, requests its value and writes it into tvHsLage.
 */
package com.bradelin.nft.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ValueModel;

public class HsLagelDetailActivity extends BaseActivity {

    @BindView(R.id.tv_hs_lage)
    TextView tvHsLage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hs_lagel_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        String type;
        // A missing intent or extra falls back to "0", the registration agreement.
        if (getIntent() != null && getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        } else {
            type="0";
        }
        // A type outside "0" to "4" sets no title, yet the default branch below still fetches key
        // "0".
        switch (type) {
            case "0":
                setTitle(R.string.bradelin_soft_registration_agreement);
                break;
            case "1":
                setTitle(R.string.uton_soft_privacy_policy);
                break;
            case "2":
                setTitle(R.string.common_question);
                break;
            case "3":
                setTitle(R.string.recharge_protocol);
                break;
            case "4":
                setTitle(R.string.creator_protocol);
                break;
        }
        getConfigValue(type);
    }

    private void getConfigValue(String type) {
        String key;
        switch (type) {
            case "0":
                key = "user-agreement";
                break;
            case "1":
                key = "privacy-policy";
                break;
            // Type "2" uses key "0", the same key that unknown types get.
            case "2":
                key = "0";
                break;
            case "3":
                key = "topup-agreement";
                break;
            case "4":
                key = "creator-residency-agreement";
                break;
            default:
                key = "0";
                break;
        }

        // The type-to-key mapping must match the title switch in onCreateNew so the heading fits
        // the text shown; for example type "3" gets the recharge protocol title and the
        // "topup-agreement" key.
        RequestClient.getInstance().GetConfigValue(key).subscribe(new ProgressSubscriber<ValueModel>(this, false) {
            @Override
            public void onNext(ValueModel model) {
                // The value is shown as plain text; on error the text view keeps its previous
                // content after the base subscriber's handling.
                tvHsLage.setText(model.getValue());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public void getInitData() {

    }
}
