/*
 * Connects ChangeBindPhoneSecondActivity to its layout for ButterKnife. It looks up the two input
 * fields and the two text buttons in the given root view and stores them in the activity's fields.
 * Clicks on both buttons go to the activity's single onViewClicked, which tells them apart by view
 * id. unbind reverses this and may be called once.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;

public class ChangeBindPhoneSecondActivity_ViewBinding implements Unbinder {
    private ChangeBindPhoneSecondActivity target;

    private View view2131297822;
    private View view2131297801;

    public ChangeBindPhoneSecondActivity_ViewBinding(ChangeBindPhoneSecondActivity target) {
        // The one-argument form searches the activity's window decor view, which holds the whole
        // inflated screen.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeBindPhoneSecondActivity_ViewBinding(final ChangeBindPhoneSecondActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the id, so the layout must contain all four
        // views.
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", ClearEditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        // The clickable view is kept so that unbind can detach its listener later.
        view2131297801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131297822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeBindPhoneSecondActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewPhone = null;
        target.etSmsCode = null;
        target.tvSendCode = null;
        target.tvSubmit = null;

        // Removing the listeners drops their references to the activity.
        view2131297801.setOnClickListener(null);
        view2131297801 = null;
        view2131297822.setOnClickListener(null);
        view2131297822 = null;
    }
}
