/*
 * Binds CreatorTopActivity's recycler field and its back button, whose clicks go to onViewClicked.
 * unbind undoes both and throws if it is called a second time.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CreatorTopActivity_ViewBinding implements Unbinder {
    private CreatorTopActivity target;

    private View view7f0901ef;

    public CreatorTopActivity_ViewBinding(CreatorTopActivity target) {
        // Searches the activity's decor view, which covers its whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public CreatorTopActivity_ViewBinding(final CreatorTopActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException if the layout lacks mRecycler or that view is not a
        // RecyclerView.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener.
        view7f0901ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreatorTopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;

        // Removing the listener drops its reference to the activity.
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
    }
}
