/*
 * Binds InviteActivity's three view fields and routes six clickable views to its onViewClicked,
 * each through a DebouncingOnClickListener. Every lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which fail when an id is missing from the layout or the view has the
 * wrong type. unbind nulls the activity's fields and detaches every listener, and a second call
 * throws.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * Each of these six fields holds one clickable view so that unbind can remove its listener.
     * The constructor decides which id goes into which field.
     */
    private View view2131296751;
    private View view2131297652;
    private View view2131297654;
    private View view2131297655;
    private View view2131297661;
    private View view2131297662;

    /**
     * The search starts from the activity's decor view, so the ids may be anywhere in the window.
     */
    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.ivInviteBg = Utils.findRequiredViewAsType(source, R.id.iv_invite_bg, "field 'ivInviteBg'", ImageView.class);
        target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_code, "field 'ivInviteCode'", ImageView.class);
        // The activity snapshots this container when sharing or saving the invite image.
        target.rlInviteBg = Utils.findRequiredViewAsType(source, R.id.rl_invite_bg, "field 'rlInviteBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296751 = view;
        // All six listeners call the same onViewClicked, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_invite_history is stored in view2131297655, so the pairing does not follow the
        // declaration order. unbind must detach the same fields that are assigned here.
        view = Utils.findRequiredView(source, R.id.tv_invite_history, "method 'onViewClicked'");
        view2131297655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_wx, "method 'onViewClicked'");
        view2131297662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_circle, "method 'onViewClicked'");
        view2131297652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_save, "method 'onViewClicked'");
        view2131297661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_copy, "method 'onViewClicked'");
        view2131297654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the activity's fields can
        // still be nulled through it.
        InviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInviteBg = null;
        target.ivInviteCode = null;
        target.rlInviteBg = null;

        // Removing each listener also drops that listener's reference to the activity.
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131297655.setOnClickListener(null);
        view2131297655 = null;
        view2131297662.setOnClickListener(null);
        view2131297662 = null;
        view2131297652.setOnClickListener(null);
        view2131297652 = null;
        view2131297661.setOnClickListener(null);
        view2131297661 = null;
        view2131297654.setOnClickListener(null);
        view2131297654 = null;
    }
}
