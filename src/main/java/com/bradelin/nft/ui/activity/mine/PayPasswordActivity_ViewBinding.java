/*
 * Connects PayPasswordActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each view by id under the source view and stores it in the matching
 * activity field. The button and the back image each get a debouncing listener that forwards to
 * onViewClicked. unbind later nulls those fields and detaches both listeners, and it can run only
 * once.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.PasswordInputView;

public class PayPasswordActivity_ViewBinding implements Unbinder {
    private PayPasswordActivity target;

    /**
     * Kept so that unbind can remove the listener from the set-password button; view7f0901f7 does
     * the same for the back image.
     */
    private View view7f0900b4;

    private View view7f0901f7;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set.
     */
    public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw, with this text naming the field, when the id is missing
        // instead of leaving the field null.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPassword'", PasswordInputView.class);
        view = Utils.findRequiredView(source, R.id.btn_set_password, "field 'btnSetPassword' and method 'onViewClicked'");
        target.btnSetPassword = Utils.castView(view, R.id.btn_set_password, "field 'btnSetPassword'", Button.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSetPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_pay_password, "field 'tvSetPassword'", TextView.class);
        target.tvSetPasswordHint = Utils.findRequiredViewAsType(source, R.id.tv_set_password_hint, "field 'tvSetPasswordHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'btnBack'", ImageView.class);
        view7f0901f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayPasswordActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.btnSetPassword = null;
        target.tvSetPassword = null;
        target.tvSetPasswordHint = null;
        target.btnBack = null;

        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
    }
}
