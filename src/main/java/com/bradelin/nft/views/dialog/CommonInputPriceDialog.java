/*
 * Price entry dialog for resale. As the user types, a TextWatcher parses the field; when it holds
 * a number, the dialog shows the net income after the platform fee, plus a warning row if the
 * price exceeds 1.5 times the original price. OK accepts only text that parses to a nonzero number
 * and passes the raw string to OnCallBack with type 1. Cancel passes type 0 with an empty string.
 * The three-argument constructor leaves the original price and fee rate at 0, so with it any
 * positive price shows the warning and the income equals the amount entered.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

/**
 * @des 输入价格弹窗
 */
public class CommonInputPriceDialog extends Dialog implements View.OnClickListener{
    private EditText etContent;
    private TextView tvOk, tvCancel, tvRealAmount;
    private LinearLayout llHighTip;
    private Activity context;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private String content;
    private String price;
    /**
     * Base for the 1.5x warning threshold; 0 when the shorter constructor is used.
     */
    private double oldPirce;//原价
    /**
     * A fraction, not a percent: income is amount minus amount times feeRate, and the label
     * multiplies it by 100 for display.
     */
    private double feeRate;// 手续费百分比

    public CommonInputPriceDialog(Activity context, String content, OnCallBack mOnCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CommonInputPriceDialog(Activity context, String content, double rePirce, double feeRate, OnCallBack mOnCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.oldPirce = rePirce;
        this.feeRate = feeRate;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_common_input_price, null);
        setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        etContent = view.findViewById(R.id.et_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_Ok);
        llHighTip = view.findViewById(R.id.ll_high_tip);
        tvRealAmount = view.findViewById(R.id.tv_real_amount);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // parsePrice guards the later Double.valueOf calls, so partial input such as "."
                // or "-" hides both rows instead of throwing.
                if (StringUtils.isNotEmpty(s.toString(), true) && parsePrice(s.toString()) != null) {

                    // Example: with oldPirce 100 the threshold is 150, so 150 hides the warning
                    // and 150.01 shows it.
                    if (Double.valueOf(s.toString()) > oldPirce * 1.5) {
                        llHighTip.setVisibility(View.VISIBLE);
                    } else {
                        llHighTip.setVisibility(View.GONE);
                    }
                    tvRealAmount.setVisibility(View.VISIBLE);
                    double amount = Double.valueOf(String.valueOf(s));
                    // Example with feeRate 0.1: typing 200 gives 200 - 20 = 180, shown as 180.00.
                    // The label reads 10.0% because the rate is printed as a plain double.
                    double serviceCharge = amount - amount * Double.valueOf(feeRate);
                    String amountStr = String.format("%.2f", serviceCharge);
                    String str = "温馨提示：转售成功后实际收益<font color=\"#A92626\">" +
                            (StringUtils.isEmpty(amountStr) ? "0" : amountStr) + "</font>元（已扣除" + feeRate*100 + "%平台服务费)";
                    tvRealAmount.setText(Html.fromHtml(str));
                } else {
                    tvRealAmount.setVisibility(View.GONE);
                    llHighTip.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Ok:
                price = etContent.getText().toString();
                if (StringUtils.isEmpty(price)){
                    ToastUtils.showCenterToast("输入价格不能为空！");
                    return;
                }
                // The price is parsed as a number. An unreadable value or 0 is rejected, and the dialog stays open.
                Double value = parsePrice(price);
                if (value == null || value == 0) {
                    ToastUtils.showCenterToast("输入价格必须大于0元！");
                    return;
                }
                if (mOnCallBack != null) {
                    // The callback receives the string as typed, not the parsed Double, so forms
                    // such as "10." or "1e2" reach the caller unchanged.
                    mOnCallBack.callBack(1, price);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                price = etContent.getText().toString();
                if (mOnCallBack != null) {
                    // Cancel reports type 0 with an empty string whatever was typed, and skips the
                    // validation that OK applies.
                    mOnCallBack.callBack(0, "");
                    dismiss();
                }
                break;
        }
    }

    /**
     * Returns null instead of throwing for text Double.valueOf rejects. It follows Java's number
     * syntax, so strings such as "Infinity" or "NaN" parse successfully.
     */
    private static Double parsePrice(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public interface OnCallBack {
        void callBack(int type, String price);
    }
}
