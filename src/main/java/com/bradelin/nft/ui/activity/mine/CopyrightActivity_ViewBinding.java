package com.bradelin.nft.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CopyrightActivity_ViewBinding implements Unbinder {
    private CopyrightActivity target;

    /**
     * Holds the rl_to_copyright row so that unbind can remove its listener.
     */
    private View view2131297294;
    /**
     * Holds the rl_copyright_store row for the same reason.
     */
    private View view2131297256;

    public CopyrightActivity_ViewBinding(CopyrightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CopyrightActivity_ViewBinding(final CopyrightActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_to_copyright, "method 'onViewClicked'");
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_copyright_store, "method 'onViewClicked'");
        view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws here, before the view fields that are already null are
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
    }
}
