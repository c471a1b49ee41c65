/*
 * Debounces clicks on the layout_take_photo and layout_galley rows and forwards them to
 * HnOrderCommonDialog.onClick. It is created when the dialog calls ButterKnife.bind on its
 * inflated view. unbind() clears the target and both listeners, and a second call throws because
 * target is already null.
 */
package com.bradelin.nft.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class HnOrderCommonDialog_ViewBinding implements Unbinder {
    private HnOrderCommonDialog target;

    private View viewTakePhoto;
    private View viewGalley;

    public HnOrderCommonDialog_ViewBinding(HnOrderCommonDialog target, View source) {
        this.target = target;

        View view;
        // The take-photo row is looked up first. If either ID is missing from the layout,
        // findRequiredView fails and no listener is set.
        view = Utils.findRequiredView(source, R.id.layout_take_photo, "method 'onClick'");
        viewTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_galley, "method 'onClick'");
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

        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewGalley.setOnClickListener(null);
        viewGalley = null;
    }
}
