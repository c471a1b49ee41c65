/*
 * Attaches debounced click listeners to tv_take_photo and tv_galley that forward to
 * HnVerifiedInfoDialog.onClick, and keeps both views so unbind() can detach them. It is built when
 * the dialog binds its inflated view. After unbind() target is null, so a repeat call throws
 * IllegalStateException.
 */
package com.bradelin.nft.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class HnVerifiedInfoDialog_ViewBinding implements Unbinder {
    private HnVerifiedInfoDialog target;

    private View viewTakePhoto;
    private View viewGalley;

    public HnVerifiedInfoDialog_ViewBinding(HnVerifiedInfoDialog target, View source) {
        this.target = target;

        View view;
        // Each required view must exist in the layout. Otherwise binding fails before any listener
        // is installed.
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
        viewTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_galley, "method 'onClick'");
        viewGalley = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The null target marks bindings as already cleared, and this check stops the listener
        // removal below from running twice.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewGalley.setOnClickListener(null);
        viewGalley = null;
    }
}
