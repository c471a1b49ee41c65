package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;
import com.bradelin.nft.utils.ScreenUtils;

/**
 * User agreement and privacy policy tip. Agree reports 1 and disagree reports 0, and both close
 * the dialog. 《用户协议》 opens HsLagelDetailActivity with type "0" and 《隐私政策》 with type "1".
 * The back key and outside taps do not close it, so the first-start check in SplashActivity
 * always gets an answer; setLoginAgree() turns it into the softer login/registration prompt.
 */
public class PermissionAndPrivacyDialogTip extends Dialog implements View.OnClickListener {
    private Activity context;
    private OnCallBack mOnCallBack;
    private TextView tvTitle, tvContent, tvAgree, tvDisagree;

    public PermissionAndPrivacyDialogTip(Activity context, OnCallBack mOnCallBack) {
        super(context, R.style.DialogsCenter);
        this.context = context;
        this.mOnCallBack = mOnCallBack;
        // The views are made here, not in onCreate, because setLoginAgree may be called at any
        // time around show().
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_permission_privacy_tip, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_privacy_title);
        tvContent = view.findViewById(R.id.tv_privacy_content);
        tvAgree = view.findViewById(R.id.tv_privacy_agree);
        tvDisagree = view.findViewById(R.id.tv_privacy_disagree);
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
        setAgreementLinks(context.getString(R.string.dlg_privacy_content));
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Login/registration wording: the user is asked to accept the agreements before signing in,
     * and the dialog may be closed with the back key.
     */
    public void setLoginAgree() {
        tvTitle.setText(R.string.dlg_privacy_login_title);
        tvAgree.setText(R.string.dlg_privacy_login_agree);
        setAgreementLinks(context.getString(R.string.dlg_privacy_login_content));
        setCancelable(true);
    }

    /**
     * Makes the first 《用户协议》 and 《隐私政策》 in text open their pages.
     */
    private void setAgreementLinks(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        addLink(builder, text, context.getString(R.string.dlg_user_agreement), "0");
        addLink(builder, text, context.getString(R.string.dlg_privacy_policy), "1");
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(builder);
    }

    private void addLink(SpannableStringBuilder builder, String text, String name, final String type) {
        int start = text.indexOf(name);
        if (start < 0) {
            return;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, HsLagelDetailActivity.class).putExtra("type", type));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.dlg_accent));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_agree:
                dismiss();
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1);
                }
                break;
            case R.id.tv_privacy_disagree:
                dismiss();
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(0);
                }
                break;
            default:
                break;
        }
    }

    public interface OnCallBack {
        /**
         * @param type 1 agreed, 0 disagreed
         */
        void callBack(int type);
    }
}
