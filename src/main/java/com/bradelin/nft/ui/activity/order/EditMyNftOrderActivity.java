/*
 * Lets the user change the price and description of one of their NFT sell listings. onCreateNew
 * reads the listing id from the intent and asks MyOrderPresenter for its detail.
 * onGetMySellOrderDetailSuccess fills the views and keeps the returned model, whose ID the submit
 * click later needs. getInitData adds a watcher that recomputes the fee as the price is typed.
 * Submitting checks the price and passes it to EditMyNftPresenter, and a success callback closes
 * the screen.
 */
package com.bradelin.nft.ui.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.CreateOrderModel;
import com.bradelin.nft.ui.bean.MyOrderListModel;
import com.bradelin.nft.ui.bean.NFTDetailModel;
import com.bradelin.nft.ui.callback.IEditMyNftView;
import com.bradelin.nft.ui.callback.IMyOrderView;
import com.bradelin.nft.ui.presenter.EditMyNftPresenter;
import com.bradelin.nft.ui.presenter.MyOrderPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * 编辑挂售订单
 */
public class EditMyNftOrderActivity extends BaseActivity implements IMyOrderView, IEditMyNftView {

    @BindView(R.id.fiv_icon)
    FrescoImageView fivIcon;
    @BindView(R.id.tv_art_name)
    TextView tvArtName;
    @BindView(R.id.tv_art_info)
    TextView tvArtInfo;
    @BindView(R.id.tv_beans_num)
    TextView tvBeansNum;
    @BindView(R.id.et_sell_price)
    EditText etSellPrice;
    @BindView(R.id.tv_art_type)
    TextView tvArtType;
    @BindView(R.id.et_describe)
    TextView etEnglishDescribe;
    @BindView(R.id.tv_sell_cost)
    TextView tvSellCost;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_attention_text)
    TextView tvAttentionText;
    @BindView(R.id.rl_attention_text)
    RelativeLayout rlAttentionText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Null if the intent lacks the extra. It is used only for the detail request; the edit request
     * takes its ID from nftDetailModel instead.
     */
    private String id;
    /**
     * Set only by a non-null detail response; until then it stays null and submit is refused.
     */
    private NFTDetailModel nftDetailModel;
    private MyOrderPresenter myOrderPresenter;
    private EditMyNftPresenter editMyNftPresenter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.nft_efit);
        id = getIntent().getStringExtra("nft_id");
        myOrderPresenter = new MyOrderPresenter(this);
        // Both presenters get their view callbacks before any request is made; the detail request
        // below is the only one started on opening.
        myOrderPresenter.setIMyOrderView(this);
        editMyNftPresenter = new EditMyNftPresenter(this);
        editMyNftPresenter.setmIEditMyNftView(this);
        myOrderPresenter.getMySellOrderDetail(id);
    }

    @Override
    public void getInitData() {
        etSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field returns early, so the fee last shown stays on screen rather
                // than resetting.
                if (s.length() == 0)
                    return;
                String temp = s.toString();
                // 费用按售价的 5% 计算并取整
                double md = 0.05;
                double v;
                // Text that is not a number, such as a lone "." or "-", ends the update and keeps
                // the old fee. For "199", 199 × 0.05 = 9.95 and Math.round gives 10.
                try {
                    v = Double.valueOf(temp) * md;
                } catch (NumberFormatException e) {
                    return;
                }
                String round = String.valueOf(Math.round(v));

                if (StringUtils.isEmpty(round)) {
                    round = "0";
                }
                tvSellCost.setText(round);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // EditMyNftOrderActivity_ViewBinding, searching the window's decor view, once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_attention_text,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attention_text:
                // Toggles the notes text and swaps the arrow icon; an INVISIBLE view matches
                // neither branch and stays as it is.
                if (tvAttentionText.getVisibility() == View.GONE) {
                    ivExpand.setImageResource(R.mipmap.expand_open);
                    tvAttentionText.setVisibility(View.VISIBLE);
                } else if (tvAttentionText.getVisibility() == View.VISIBLE) {
                    ivExpand.setImageResource(R.mipmap.expand_close);
                    tvAttentionText.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                String price = etSellPrice.getText().toString();
                String describe = etEnglishDescribe.getText().toString();
                // An empty or unparsable price is rejected. Any value that parses to exactly zero
                // is also rejected.
                double priceValue;
                // Unparsable text falls back to 0, so "abc", "0" and "0.00" all get the same
                // refusal; only exact zero is caught, and the raw text, not priceValue, is what
                // gets sent.
                try {
                    priceValue = StringUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    priceValue = 0;
                }
                if (priceValue == 0) {
                    ToastUtils.showToastShort("价格不可为0");
                    return;
                }
                // Submitting before the detail arrives, or after a null response, only shows an
                // error toast.
                if (nftDetailModel != null) {
                    editMyNftPresenter.editMyNft(String.valueOf(nftDetailModel.getID()), price, describe);
                } else {
                    ToastUtils.showCenterToast("数据异常");
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_my_nft_order;
    }

    @Override
    public void onGetMySellOrderDetailSuccess(NFTDetailModel model) {
        // A null model is ignored, leaving nftDetailModel null. Empty name or text gets a
        // placeholder; the placeholder put into the description field is what submit sends if the
        // user leaves it untouched.
        if (model != null) {
            nftDetailModel = model;
            fivIcon.setImageURI(model.getNFTUrl());
            tvArtName.setText(StringUtils.isNotEmpty(model.getNFTName(), true) ? model.getNFTName() : "暂无名称");
            tvArtInfo.setText(StringUtils.isNotEmpty(model.getText(), true) ? model.getText() : "暂无描述");
            etEnglishDescribe.setText(StringUtils.isNotEmpty(model.getText(), true) ? model.getText() : "暂无描述");
            tvBeansNum.setText(String.valueOf(model.getPrice()));
        }
    }

    /**
     * Maps type codes 2 to 7 to English labels; every other value, including 0, 1 and negatives,
     * yields "Digital works".
     */
    public String getNftTypeEnglish(int type) {
        switch (type) {
            case 2:
                return "Graduation project";
            case 3:
                return "Pixel photography";
            case 4:
                return "video blog";
            case 5:
                return "NFT music";
            case 6:
                return "NFT VR Virtual Reality";
            case 7:
                return "NFT AR Augmented Reality";
            default:
                return "Digital works";
        }
    }

    /**
     * This screen calls only getMySellOrderDetail on myOrderPresenter, so most remaining
     * IMyOrderView callbacks are empty.
     */
    @Override
    public void onCreateMyOrderSuccess(CreateOrderModel model) {

    }

    @Override
    public void onGetMyOrderSuccess(MyOrderListModel model) {

    }

    @Override
    public void onGetMySellOrderSuccess(MyOrderListModel model) {

    }

    @Override
    public void onCreateMySellOrderSuccess(BaseResponseModel model) {
        ToastUtils.showToastShort("发布成功");
        finish();
    }

    @Override
    public void onDeleteMyOrderSuccess(BaseResponseModel model) {

    }

    @Override
    public void onDeleteMySellOrderSuccess(Object model) {

    }

    @Override
    public void onCancleMyOrderSuccess(BaseResponseModel model) {

    }

    @Override
    public void onCancleMySellOrderSuccess(Object model) {

    }

    @Override
    public void onGetMyOrderDetailSuccess(NFTDetailModel model) {

    }

    @Override
    public void onGetMyNFTListSuccess(MyOrderListModel model) {
    }

    /**
     * Shows a toast and finishes the activity, so the screen accepts no further edits.
     */
    @Override
    public void onEditMyNftSuccess(Object model) {
        ToastUtils.showToastShort("编辑成功");
        finish();
    }
}
