/*
 * Routes clicks on three required views of an HnEditHeaderDialog (tv_cancel, tv_take_photo,
 * tv_galley) to the dialog's single onClick(View) through ButterKnife debounced listeners. The
 * constructor stores each view in a field so that unbind() can detach its listener later. unbind()
 * may run only once, because it nulls target and any later call throws.
 */
package com.bradelin.nft.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class HnEditHeaderDialog_ViewBinding implements Unbinder {
    private HnEditHeaderDialog target;

    private View viewCancel;
    private View viewTakePhoto;
    private View viewGalley;

    public HnEditHeaderDialog_ViewBinding(HnEditHeaderDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        // DebouncingOnClickListener drops a click that arrives straight after another, so a quick
        // double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The anonymous listeners hold the constructor's target parameter, not the field, so
        // removing the listeners is what releases the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewGalley.setOnClickListener(null);
        viewGalley = null;
    }
}
