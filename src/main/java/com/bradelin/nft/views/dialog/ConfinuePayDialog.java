/*
 * Shows a pending order's remaining payment time and lets the user resume payment or cancel the
 * order. The constructor stores the order fields. onCreate inflates the layout, wires the clicks
 * and starts a countdown that runs from RequestClient.cloudTime to endTime. onStop and onStart
 * stop and rebuild that countdown, so it only runs while the dialog is shown. Tapping continue
 * sends orderData to a payment channel chosen by payType. Tapping cancel, or the countdown
 * reaching zero, sends cancelPay with payOrderId.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.callback.IPayRelativeView;
import com.bradelin.nft.ui.presenter.PayRelativePresenter;
import com.unionpay.UPPayAssistEx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ConfinuePayDialog extends Dialog implements View.OnClickListener, IPayRelativeView {
    /**
     * Chooses the channel in onClick: 1 hands off to mOnCallBack, 2 aliPay, 3 wxPay, 4
     * UPPayAssistEx and 5 an alipays URI. Any other value makes the continue button do nothing.
     */
    private int payType;
    private TextView tvCancel;
    private TextView tvCountdown;
    private Button btnContinue;
    private OnCallBack mOnCallBack;
    /**
     * Must be a BaseActivity, because onTick casts it to check isFinishing.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Counted in seconds, like RequestClient.cloudTime; both are multiplied by 1000 to give the
     * countdown length in milliseconds.
     */
    private long endTime;
    /**
     * Passed unchanged to whichever payment channel payType selects; for type 5 it becomes the
     * qrcode parameter of the URI.
     */
    private String orderData;
    /**
     * Used only to cancel the order, either from the cancel button or when the countdown ends.
     */
    private String payOrderId;
    private PayRelativePresenter payRelativePresenter;
    /**
     * Null whenever no countdown runs; onStart depends on this to decide whether to start one.
     */
    private CountDownTimer countDownTimer;

    public ConfinuePayDialog(@NonNull Activity context, long endTime, String orderData, int payType, String payOrderId, OnCallBack mOnCallBack) {
        super(context, R.style.dialog);
        this.endTime = endTime;
        this.context = context;
        this.payType = payType;
        this.orderData = orderData;
        this.payOrderId = payOrderId;
        this.mOnCallBack = mOnCallBack;
        // 初始化布局填充器
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = inflater.inflate(R.layout.dialog_continue_pay, null);
        setContentView(layout);
        initView(layout);
        // The timer starts here, so the first onStart, which follows onCreate, finds
        // countDownTimer set and does not start a second one.
        initData(endTime);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (countDownTimer == null) {
            // Reached when the dialog was stopped and is shown again. The remaining time is worked
            // out again from endTime and cloudTime instead of resuming: endTime 1000 and cloudTime
            // 940 give 60,000 ms.
            startTimer(endTime * 1000L - RequestClient.cloudTime * 1000L);
        }
    }

    @Override
    protected void onStop() {
        // Cancelling here stops the timer from ticking or cancelling the order while the dialog is
        // hidden. It also runs after a dismiss, since dismiss calls onStop.
        stopTimer();
        super.onStop();
    }

    private void initView(View view) {
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel_continue);
        tvCountdown = (TextView) view.findViewById(R.id.tv_countdown);
        btnContinue = (Button) view.findViewById(R.id.btn_continue_pay);
    }

    private void initData(long endTime) {
        payRelativePresenter = new PayRelativePresenter(context);
        payRelativePresenter.setmIPayRelativeView(this);
        tvCancel.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        startTimer(endTime * 1000L - RequestClient.cloudTime * 1000L);
    }

    /**
     * The dialog closes when the cancel request emits a result; any dismiss also stops the timer. If the
     * request fails, the dialog stays open.
     */
    public void cancelPay(String id) {
        RequestClient.getInstance().cancelPay(id).subscribe(new ProgressSubscriber<Object>(context, true) {
            @Override
            public void onNext(Object result) {
                ConfinuePayDialog.this.dismiss();
                ConfinuePayDialog.this.stopTimer();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue_pay:
                if (payType == 3) {
                    // Every channel except 5 clears this shared flag; only the alipays URI route
                    // sets it.
                    Constant.isHuiFuState = false;
                    payRelativePresenter.wxPay(orderData);
                } else if (payType == 2) {
                    Constant.isHuiFuState = false;
                    payRelativePresenter.aliPay(orderData);
                } else if (payType == 1) {
                    Constant.isHuiFuState = false;
                    // Type 1 does no payment here; the host's callback decides what happens next.
                    mOnCallBack.callBack();
                } else if (payType == 4) {
                    Constant.isHuiFuState = false;
                    UPPayAssistEx.startPay(context, null, null, orderData, "00");
                } else if (payType == 5) {
                    Constant.isHuiFuState = true;
                    //  跳转到支付宝
                    final String mAlipayUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + orderData;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mAlipayUrl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_cancel_continue:
                cancelPay(payOrderId);
                break;
        }
    }


    /**
     * Calling it again does nothing, because countDownTimer is already null after the first call.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startTimer(long time) {
        // Ticks once a second. A zero or negative length makes CountDownTimer.start call onFinish
        // at once, so an order that has already expired is cancelled as soon as the dialog is
        // created.
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the host activity is finishing, so no text is written into
                // a closing window.
                if (!((BaseActivity) context).isFinishing()) {
                    SimpleDateFormat fm = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Formatting the remaining milliseconds as a GMT time of day turns them into a
                    // duration: 3,725,000 ms shows as 01:02:05. The hour field is the hour of the
                    // day, so 25 hours shows as 01:00:00.
                    fm.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String time = fm.format(new Date(millisUntilFinished));
                    tvCountdown.setText("订单倒计时：" + time);
                }
            }

            @Override
            public void onFinish() {
                // dismiss runs onStop, which already clears countDownTimer. cancelPay then asks
                // the server to cancel the order after the dialog has closed.
                dismiss();
                cancelPay(payOrderId);
                tvCountdown.setText("订单倒计时：00:00:00");
                stopTimer();
            }
        }.start();
    }

    //自定义接口，用于与Activity传递数据和事件
    public interface OnCallBack {
        /**
         * Called only when continue is tapped with payType 1.
         */
        void callBack();
    }
}
