/*
 * Connects ChangeOrSetPswActivity to its layout for ButterKnife. The constructor looks up the
 * three password fields, their three eye buttons, the submit button and the original-password row
 * inside the given root view, and assigns them to the activity's fields. Clicks on the four
 * buttons go to the activity's onViewClicked, which switches on view id. unbind clears those
 * fields and listeners and can run only once.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;

public class ChangeOrSetPswActivity_ViewBinding implements Unbinder {

    private ChangeOrSetPswActivity target;

    /**
     * Each of the four clickable views is kept so that unbind can remove its listener.
     */
    private View view2131296702;
    private View view2131296701;
    private View view2131296703;
    private View view2131297822;

    public ChangeOrSetPswActivity_ViewBinding(ChangeOrSetPswActivity target) {
        // Without an explicit root, views are searched in the window's decor view, which holds the
        // whole content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeOrSetPswActivity_ViewBinding(final ChangeOrSetPswActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent, so the layout must include every one of
        // these views, including ll_origin_psw even on the type "2" screen where it is later
        // hidden.
        target.etOriginPsw = Utils.findRequiredViewAsType(source, R.id.et_origin_psw, "field 'etOriginPsw'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ib_origin_psw, "field 'ibOriginPsw' and method 'onViewClicked'");
        target.ibOriginPsw = Utils.castView(view, R.id.ib_origin_psw, "field 'ibOriginPsw'", ImageButton.class);
        view2131296703 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so near-simultaneous taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ib_new_psw, "field 'ibNewPsw' and method 'onViewClicked'");
        target.ibNewPsw = Utils.castView(view, R.id.ib_new_psw, "field 'ibNewPsw'", ImageButton.class);
        view2131296701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPswAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psw_again, "field 'etNewPswAgain'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ib_new_psw_again, "field 'ibNewPswAgain' and method 'onViewClicked'");
        target.ibNewPswAgain = Utils.castView(view, R.id.ib_new_psw_again, "field 'ibNewPswAgain'", ImageButton.class);
        view2131296702 = view;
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
        // The row is looked up last and has no click handler; the activity only changes its
        // visibility.
        target.llOriginPsw = Utils.findRequiredViewAsType(source, R.id.ll_origin_psw, "field 'llOriginPsw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangeOrSetPswActivity target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOriginPsw = null;
        target.ibOriginPsw = null;
        target.etNewPsw = null;
        target.ibNewPsw = null;
        target.etNewPswAgain = null;
        target.ibNewPswAgain = null;
        target.tvSubmit = null;
        target.llOriginPsw = null;

        // Detaching the listeners removes their references to the activity, so the views no longer
        // hold it.
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
        view2131296701.setOnClickListener(null);
        view2131296701 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131297822.setOnClickListener(null);
        view2131297822 = null;
    }
}
