package com.bradelin.nft.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradelin.nft.R;

/**
 * Text button that asks for an SMS code. A tap calls OnVerifyClickListener.onVerify; the caller
 * sends the request and calls startCountDownTimer, after which the text counts down "60s" to
 * "1s" and then reads "重新获取". getIsStart is true while the countdown runs, so callers can
 * ignore taps meanwhile. Without text in XML it starts as "获取验证码".
 */
public class HsSendVerifyCodeButtonNoBg extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private CountDownTimer mTimer;
    private boolean isStart = false;
    private OnVerifyClickListener mListener;

    public HsSendVerifyCodeButtonNoBg(Context context) {
        this(context, null);
    }

    public HsSendVerifyCodeButtonNoBg(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HsSendVerifyCodeButtonNoBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.hs_verify_code_get);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onVerify();
                }
            }
        });
    }

    public void setOnVerifyClickListener(OnVerifyClickListener listener) {
        this.mListener = listener;
    }

    /**
     * True while the countdown runs.
     */
    public boolean getIsStart() {
        return isStart;
    }

    /**
     * Starts (or restarts) the 60 second countdown.
     */
    public void startCountDownTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        isStart = true;
        setText(getContext().getString(R.string.hs_verify_code_countdown, COUNT_DOWN_MILLIS / INTERVAL_MILLIS));
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the text runs 60s ... 1s.
                long seconds = (millisUntilFinished + INTERVAL_MILLIS - 1) / INTERVAL_MILLIS;
                setText(getContext().getString(R.string.hs_verify_code_countdown, seconds));
            }

            @Override
            public void onFinish() {
                isStart = false;
                setText(R.string.hs_verify_code_resend);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen is gone: stop counting so the timer does not hold the view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(R.string.hs_verify_code_resend);
        }
        isStart = false;
        super.onDetachedFromWindow();
    }

    public interface OnVerifyClickListener {
        void onVerify();
    }
}
