/*
 * Shows an order's info and hash text in a full-width dialog at the bottom of the screen, with a
 * close button and a buy button. The caller passes the four order strings through setOrderInfo.
 * onSaveInstanceState and onCreate carry them across re-creation, and onCreateView writes the info
 * and address into the two text views. The buy button first checks UserData for a stored pay
 * password. Without one, it offers to open PayPasswordActivity to set one. Otherwise it opens
 * EnterPwdDialog with the order id and price, and returns to the main activity when that dialog
 * reports code 0.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.mine.PayPasswordActivity;
import com.bradelin.nft.utils.EnterPwdDialog;
import com.bradelin.nft.utils.OneLineDialog;

public class PayDetailDialogFragment extends DialogFragment {


    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_order_hash)
    TextView tvOrderHash;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    /**
     * Taken from getActivity in onCreate, so the host must be a BaseActivity or the cast throws.
     */
    private BaseActivity mActivity;
    private View view;
    private String mOrderAddress;
    private String mOrderInfo;
    private String mOrderId;
    private OneLineDialog notCompleteDialog;
    private String mPrice;
    private EnterPwdDialog pwdDialog;
    private OneLineDialog setPwdDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the BottomDialog style is applied to the dialog's window.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        // After re-creation the order strings come from the saved state, because setOrderInfo is
        // not called again.
        if (savedInstanceState != null) {
            mOrderInfo = savedInstanceState.getString("orderInfo");
            mOrderAddress = savedInstanceState.getString("orderAddress");
            mOrderId = savedInstanceState.getString("orderId");
            mPrice = savedInstanceState.getString("price");
        }

    }

    /**
     * Must be called before the view is created: initData copies the text only once in
     * onCreateView, so later calls change only the fields.
     */
    public void setOrderInfo(String info, String address, String orderId, String price) {
        mOrderAddress = address;
        mOrderInfo = info;
        mOrderId = orderId;
        mPrice = price;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderInfo", mOrderInfo);
        outState.putString("orderAddress", mOrderAddress);
        outState.putString("orderId", mOrderId);
        outState.putString("price", mPrice);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A tap outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        // Inflated with no parent, so the root's layout params are not applied. Width, height and
        // position are set on the window in onStart instead.
        view = View.inflate(mActivity, R.layout.dialog_pay_detail, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Both of its buttons only close the message dialog.
     */
    private void showNotCompleteDialog() {
        notCompleteDialog = new OneLineDialog(mActivity);
        notCompleteDialog.setMessage("订单支付未完成");
        notCompleteDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        notCompleteDialog.setLeftButtonText("取消");
        notCompleteDialog.setRightButtonText("继续支付");
        notCompleteDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                notCompleteDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                notCompleteDialog.dissmissDialog();
            }
        });
        notCompleteDialog.showDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its attributes are set here: full width, height
        // wrapping the content, anchored to the bottom.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initData() {
        // Shows info and address. The id and price are used only when paying.
        tvOrderInfo.setText(mOrderInfo);
        tvOrderHash.setText(mOrderAddress);

    }

    @OnClick({R.id.iv_close_dialog, R.id.btn_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.btn_buy_now:
                // Without a stored pay password, the user is sent to set one and no payment dialog
                // opens.
                if (!UserData.getInstance().getPayPwdExisting()) {
                    showPwdDialog();
                    return;
                }
                // A new EnterPwdDialog is built on every tap. A result code of 0 returns to the
                // main activity, and any other code leaves this dialog open.
                pwdDialog = new EnterPwdDialog(mActivity, mOrderId, mPrice, "1",
                        new EnterPwdDialog.OnCallBack() {
                            @Override
                            public void callBack(int resultCode, String error) {
                                if (resultCode == 0) {
                                    mActivity.returnMainActivity(mActivity);
                                }
                            }
                        });
                pwdDialog.showDialog();
                break;
        }
    }

    private void showPwdDialog() {
        setPwdDialog = new OneLineDialog(mActivity);
        setPwdDialog.setMessage("支付前请先设置密码");
        setPwdDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        setPwdDialog.setLeftButtonText("取消");
        setPwdDialog.setRightButtonText("立即设置");
        setPwdDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                setPwdDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {

                // Opens the password screen with setType "set" and closes the prompt, while this
                // payment dialog stays open.
                Intent intent = new Intent();
                intent.putExtra("setType", "set");
                intent.setClass(mActivity, PayPasswordActivity.class);
                startActivity(intent);
                setPwdDialog.dissmissDialog();
            }
        });
        setPwdDialog.showDialog();
    }
}
