/*
 * Shows a centered password-entry dialog for a payment flow and routes the finished password by a
 * type code. Construction builds the window, registers this object as the presenter's view, starts
 * a balance fetch and asks for the soft keyboard. When input completes, the password is hashed
 * with MD5. For type "2" the hash goes to the presenter as a course order payment when a pay sign
 * is set, or else as an NFT purchase; for type "3" it is handed straight to the callback.
 * Presenter results arrive through the IPayRelativeView methods, which report 0 for success or 1
 * for error to the callback and close the dialog.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.order.OrderCommitActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.callback.IPayRelativeView;
import com.bradelin.nft.ui.presenter.PayRelativePresenter;
import com.bradelin.nft.views.PasswordInputView;

/**
 * 输入交易密码提示框
 */
public class EnterPwdDialog implements IPayRelativeView {
    private Dialog dialog;
    private Context mContext;
    private PasswordInputView inputView;
    private String mPrice;
    private int mPayType = 1;
    private boolean mIsSubject = false;//是否是课程
    private PayRelativePresenter payRelativePresenter;
    private OnCallBack mOnCallBack;
    /**
     * mOrderOrFlowId is passed to the presenter as the order id, and mType is compared against the
     * constants below to pick a branch.
     */
    private String mOrderOrFlowId, mType;
    /**
     * Set only by the seven-argument constructor; when non-empty it makes type "2" call
     * paySubjectOrder instead of buyNft.
     */
    private String paySign;

    public static final String PAY_SUBJECT_ORDER = "1";//课程
    public static final String PAY_BALANCE_NFT_OR_SUBJECT = "2";//美小蓓支付购买NFT或者课程
    public static final String PAY_CREATE_NFT = "3";//创造nft，只需要交易密码，不需要支付

    TextView tvPrice;

    /**
     * @param context
     * @param orderNo   订单编号 orId/sId
     * @param price     价格
     * @param type      支付类型
     * @param callBack
     */
    public EnterPwdDialog(Context context, String orderNo, String price, String type, OnCallBack callBack) {
        // Formats the price to two decimals, so "12.5" becomes "12.50"; Double.valueOf throws
        // NumberFormatException for a non-numeric string and NullPointerException for null.
        this.mPrice = String.format("%.2f", Double.valueOf(price));
        this.mContext = context;
        this.mOrderOrFlowId = orderNo;
        this.mType = type;
        this.mOnCallBack = callBack;
        initDialog(context);
    }

    /**
     * Unlike the first constructor, the price is stored unformatted and shown as given after the ¥
     * sign; showDialog still parses it as a double.
     */
    public EnterPwdDialog(Context context, String orderNo, String price, String type, boolean isSubject, OnCallBack callBack) {
        this.mPrice = price;
        this.mContext = context;
        this.mOrderOrFlowId = orderNo;
        this.mType = type;
        this.mIsSubject = isSubject;
        this.mOnCallBack = callBack;
        initDialog(context);
    }


    /**
     * This is the only constructor that sets paySign, which routes type "2" payments to the course
     * order call.
     */
    public EnterPwdDialog(Context context, String orderNo, String price, String type, boolean isSubject, String paySign, OnCallBack callBack) {
        this.mPrice = price;
        this.mContext = context;
        this.mOrderOrFlowId = orderNo;
        this.mType = type;
        this.mIsSubject = isSubject;
        this.paySign = paySign;
        this.mOnCallBack = callBack;
        initDialog(context);
    }


    private void initDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_enter_pay_pwd);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of the screen: on a 1080-pixel screen, 1080 - 1080/4 = 1080 -
        // 270 = 810.
        lp.width = ScreenUtils.getScreenWidth(context) - (ScreenUtils.getScreenWidth(context) / 4);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialog);
        // Colour 0 is fully transparent, so only the layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        inputView = dialog.findViewById(R.id.et_pay_password);

        tvPrice = dialog.findViewById(R.id.tv_beans_num);

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        payRelativePresenter = new PayRelativePresenter(mContext);
        // Registering before getBalance lets the balance result reach onGetBalanceSuccess.
        payRelativePresenter.setmIPayRelativeView(this);
        payRelativePresenter.getBalance();
        tvPrice.setText("￥" + mPrice);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
            }
        });
        inputView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String result) {
                // Only the MD5 hash of the entered password is passed on, never the raw text.
                String payPwd = CryptionUtil.md5(result);
                if (StringUtils.equals(PAY_BALANCE_NFT_OR_SUBJECT, mType)) {
                    // Clears the field before the request so a retry starts from empty input.
                    inputView.setText("");
                    if (!StringUtils.isEmpty(paySign)) {
                        payRelativePresenter.paySubjectOrder(mOrderOrFlowId, payPwd, paySign);
                    } else {
                        payRelativePresenter.buyNft(mOrderOrFlowId, payPwd);
                    }
                } else if (StringUtils.equals(PAY_CREATE_NFT, mType)) {
                    inputView.setText("");
                    if (mOnCallBack != null) {
                        // For type "3" the callback receives the hash as paypass with result 0,
                        // and no server call is made here.
                        mOnCallBack.callBack(0, payPwd);
                        dissmissDialog();
                    }
                }
            }
        });
        // Runs before the dialog is shown; SHOW_IMPLICIT asks for the keyboard without forcing it.
        showInput(inputView);
    }

    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


    public void showDialog() {
        // A negative price skips the dialog: the callback gets result 0 with an empty password, as
        // if paid. With no callback, a negative price still shows the dialog.
        if (null != mOnCallBack && Double.valueOf(mPrice) < 0) {
            mOnCallBack.callBack(0, "");
            dissmissDialog();
        } else if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dissmissDialog() {
        // The isShowing check makes repeated calls do nothing once the dialog is closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onGetBalanceSuccess(BalanceModel model) {
        // Stores the fetched balance in the shared UserData singleton.
        UserData.getInstance().setBalance(model.getBalance());
    }

    @Override
    public void onNewBuyNftsPaySuccess(BaseResponseModel model) {
        // Success closes the dialog, shows a toast and reports result 0.
        dialog.dismiss();
        ToastUtils.showToastShort("购买成功");
        if (mOnCallBack != null) {
            mOnCallBack.callBack(0, "");
            dissmissDialog();
        }
    }

    @Override
    public void onPayTimeout() {
        // On timeout, only an OrderCommitActivity host is told to clear its order info, and the
        // dialog stays open.
        if (mContext instanceof OrderCommitActivity) {
            ((OrderCommitActivity) mContext).clearOrderInfo();
        }
    }

    @Override
    public void onNewBuyNftsPayError(String message) {
        // The error path clears the input, reports result 1 and closes the dialog.
        inputView.setText("");
        if (mOnCallBack != null) {
            mOnCallBack.callBack(1, "");
            dissmissDialog();
        }
    }

    @Override
    public void onNewBuyOrderPaySuccess(BaseResponseModel model) {
        dialog.dismiss();
        ToastUtils.showToastShort("购买成功");
        if (mOnCallBack != null) {
            mOnCallBack.callBack(0, "");
            dissmissDialog();
        }

    }

    /**
     * 订单购买（课程）
     */
    @Override
    public void onNewBuyOrderPayError(String message) {
        inputView.setText("");
        if (mOnCallBack != null) {
            mOnCallBack.callBack(1, "");
            dissmissDialog();
        }
    }

    /**
     * result is 0 for success and 1 for failure; paypass carries the MD5 hash only for type "3"
     * and is empty otherwise.
     */
    public interface OnCallBack {
        void callBack(int result, String paypass);
    }
}
