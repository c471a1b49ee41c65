/*
 * Connects VerifiedStatusActivity to its layout: the constructor fills six activity fields from
 * the source view. Two of them, the status icon and the submit button, get a debouncing click
 * listener that forwards to onViewClicked. Those two views are also kept here so unbind can detach
 * their listeners after nulling the activity fields, and a second unbind throws
 * IllegalStateException.
 */
package com.bradelin.nft.ui.activity.verified;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class VerifiedStatusActivity_ViewBinding implements Unbinder {

    private VerifiedStatusActivity target;

    private View ivVerifiedStatusView;
    private View submitView;

    /**
     * Uses the decor view as the search root, so these ids must be somewhere in the activity's
     * window.
     */
    public VerifiedStatusActivity_ViewBinding(VerifiedStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifiedStatusActivity_ViewBinding(final VerifiedStatusActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, raises IllegalStateException here, with the
        // description string naming the field.
        View view = Utils.findRequiredView(source, R.id.iv_verified_status, "field 'ivVerifiedStatus' and method 'onViewClicked'");
        target.ivVerifiedStatus = Utils.castView(view, R.id.iv_verified_status, "field 'ivVerifiedStatus'", ImageView.class);
        ivVerifiedStatusView = view;
        // Clicks on both views reach the same handler with the tapped view, which the activity
        // tells apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVerifiedStatus = Utils.findRequiredViewAsType(source, R.id.tv_verified_status, "field 'tvVerifiedStatus'", TextView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeat call hits the check and throws instead
        // of touching the views again.
        VerifiedStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVerifiedStatus = null;
        target.tvVerifiedStatus = null;
        target.tvRealname = null;
        target.tvIdcard = null;
        target.tvStatus = null;
        target.tvSubmit = null;

        // The listeners capture target, so they are removed to stop these views keeping the
        // activity reachable.
        ivVerifiedStatusView.setOnClickListener(null);
        ivVerifiedStatusView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
