/*
 * Connects nine views from the layout to ComposeFirstActivity's fields, and routes clicks on
 * btn_go_compose to onViewClicked through a DebouncingOnClickListener. Unbinding nulls those
 * fields and removes the click listener from the button.
 */
package com.bradelin.nft.ui.activity.compose;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class ComposeFirstActivity_ViewBinding implements Unbinder {
    private ComposeFirstActivity target;

    /**
     * The button view is kept here so that unbind can still detach its listener after target's
     * fields are nulled.
     */
    private View viewBtnCompose;

    public ComposeFirstActivity_ViewBinding(ComposeFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComposeFirstActivity_ViewBinding(ComposeFirstActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all of these views.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.rivImage = Utils.findRequiredViewAsType(source, R.id.fiv_goods_icon, "field 'rivImage'", RoundCornerImageview.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvComposeProgress = Utils.findRequiredViewAsType(source, R.id.tv_compose_progress, "field 'tvComposeProgress'", TextView.class);
        target.tvMyProgress = Utils.findRequiredViewAsType(source, R.id.tv_my_progress, "field 'tvMyProgress'", TextView.class);
        target.tvComposeTime = Utils.findRequiredViewAsType(source, R.id.tv_compose_time, "field 'tvComposeTime'", TextView.class);
        target.tvComposeTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_compose_time_end, "field 'tvComposeTimeEnd'", TextView.class);
        // The button is looked up once and cast separately, so the same View fills the field and
        // receives the click listener; the description string names both uses for error messages.
        View view = Utils.findRequiredView(source, R.id.btn_go_compose, "field 'btnCompose' and method 'onViewClicked'");
        target.btnCompose = Utils.castView(view, R.id.btn_go_compose, "field 'btnCompose'", Button.class);
        viewBtnCompose = view;
        // ButterKnife's debouncing listener drops a rapid repeat click before it reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComposeFirstActivity target = this.target;
        // Unbinding works only once; target is nulled first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.tvIntro = null;
        target.rivImage = null;
        target.tvTitle = null;
        target.tvComposeProgress = null;
        target.tvMyProgress = null;
        target.tvComposeTime = null;
        target.tvComposeTimeEnd = null;
        target.btnCompose = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbinding.
        viewBtnCompose.setOnClickListener(null);
        viewBtnCompose = null;
    }
}
