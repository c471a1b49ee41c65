/*
 * Screen for listing one of the user's NFTs for sale. getInitData reads a MyNftModel.MyNft from
 * the starting intent and fills the image, name, text and price views, and the same model's ID is
 * later sent with the sale. As on the publish screen, a watcher shows one hundredth of the typed
 * price as the cost. Confirm validates the price, calls RequestClient.createNftSell, and on a
 * response shows a toast and returns to the main activity.
 */
package com.bradelin.nft.ui.activity.arts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundCornerImageview;

public class NftSellActivity extends BaseActivity {
    /**
     * NftSellActivity_ViewBinding assigns these fields directly, so they cannot be private.
     */
    @BindView(R.id.iv_btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.iv_art_order)
    RoundCornerImageview ivArt;
    @BindView(R.id.tv_attention_text)
    TextView tvAttention;
    @BindView(R.id.tv_beans_num)
    TextView tvBeansNum;
    @BindView(R.id.et_sell_price)
    TextView etSellPrice;
    @BindView(R.id.tv_sell_cost)
    TextView tvSellCost;
    @BindView(R.id.btn_sell_confirm)
    Button btnConfirmSell;
    @BindView(R.id.tv_art_name)
    TextView tvNftName;
    @BindView(R.id.tv_art_info)
    TextView tvEnInfo;
    @BindView(R.id.et_describe)
    EditText etEnglishDescribe;

    /**
     * Set in getInitData; createNftSell reads its ID, so it must be set before confirm is tapped.
     */
    private MyNftModel.MyNft model;

    @Override
    public void onCreateNew(Bundle message) {
        setTitle(R.string.sell_my_nft);
        setShowTitleBar(true);
        setShowBack(true);

        etSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves the previous cost on screen.
                if (s.length() == 0) {
                    return;
                }
                String cost;
                try {
                    // E.g. "1000" gives 10.0 and shows "10.00"; text that is not a number throws
                    // and the label is left unchanged.
                    cost = String.format("%.2f", Double.valueOf(String.valueOf(s)) * 0.01);
                } catch (NumberFormatException e) {
                    return;
                }
                tvSellCost.setText(StringUtils.isEmpty(cost) ? "0" : cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getInitData() {
        // Needs a bundle extra "message" holding a Serializable MyNft under "nft_model".
        model = (MyNftModel.MyNft) getIntent().getBundleExtra("message")
                .getSerializable("nft_model");
        Glide.with(this).load(model.getNftUrl()).into(ivArt);
        tvNftName.setText(model.getNftName());
        tvEnInfo.setText(model.getText());

        // Concatenating with "" turns the price into a String before it is shown.
        tvBeansNum.setText(model.getPrice() + "");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_nft_sell;
    }

    /**
     * Clicks are routed here by the bindings class and dispatched on view id.
     */
    @OnClick({R.id.iv_btn_back, R.id.rl_attention_text, R.id.btn_sell_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.rl_attention_text:
                if (tvAttention.getVisibility() == View.GONE) {
                    ivExpand.setImageResource(R.mipmap.expand_open);
                    tvAttention.setVisibility(View.VISIBLE);
                } else if (tvAttention.getVisibility() == View.VISIBLE) {
                    ivExpand.setImageResource(R.mipmap.expand_close);
                    tvAttention.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_sell_confirm:
                createNftSell();
                break;
            default:
                break;
        }
    }

    private void createNftSell() {
        String price = etSellPrice.getText().toString();
        String describe = etEnglishDescribe.getText().toString();
        // An empty price stops here with a toast and no request.
        if (StringUtils.isEmpty(price)) {
            ToastUtils.showToastShort("请填写完全信息");
            return;
        }

        double priceValue;
        try {
            priceValue = Double.valueOf(price);
        } catch (NumberFormatException e) {
            ToastUtils.showToastShort("请填写完全信息");
            return;
        }
        // A zero price, such as "0.0", is rejected before any request is made.
        if (priceValue == 0) {
            ToastUtils.showToastShort("价格不可为0");
            return;
        }
        // Sends the NFT's ID, the price parsed again and the description; the reply arrives in
        // onNext.
        RequestClient.getInstance().createNftSell(model.getID(), Double.valueOf(price),
                describe).subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
            @Override
            public void onNext(BaseResponseModel model) {
                ToastUtils.showToastShort("发布成功");
                returnMainActivity(NftSellActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left to ProgressSubscriber.
                super.onError(e);
            }
        });
    }
}
