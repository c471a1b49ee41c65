/*
 * Connects the views of an inflated dialog layout to the fields of a GoodNftsTransDialog and later
 * clears them. The constructor looks each view up by resource id in the given root and fails at
 * once if one is missing or has the wrong type. unbind() nulls the same five fields and may run
 * only once per binding.
 */
package com.bradelin.nft.views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.HnLoadingLayout;

public class GoodNftsTransDialog_ViewBinding implements Unbinder {
    private GoodNftsTransDialog target;

    public GoodNftsTransDialog_ViewBinding(GoodNftsTransDialog target, View source) {
        this.target = target;

        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
        target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", LinearLayout.class);
        // This field is declared as a plain View, so it is looked up without a type check.
        target.mViewDis = Utils.findRequiredView(source, R.id.mViewDis, "field 'mViewDis'");
    }

    @Override
    public void unbind() {
        GoodNftsTransDialog target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.mRecycler = null;
        target.mHnLoadingLayout = null;
        target.rlDialog = null;
        target.mViewDis = null;
    }
}
