/*
 * Looks up seven views in the given root and assigns them to ComposeHistoryActivity's fields;
 * unbind sets them back to null. No click listeners are attached. The one-argument constructor
 * uses the activity window's decor view as the root.
 */
package com.bradelin.nft.ui.activity.compose;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class ComposeHistoryActivity_ViewBinding implements Unbinder {
    private ComposeHistoryActivity target;

    public ComposeHistoryActivity_ViewBinding(ComposeHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComposeHistoryActivity_ViewBinding(ComposeHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all seven views even where the activity never writes to them.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.rivImage = Utils.findRequiredViewAsType(source, R.id.fiv_goods_icon, "field 'rivImage'", RoundCornerImageview.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvComposeProgress = Utils.findRequiredViewAsType(source, R.id.tv_compose_progress, "field 'tvComposeProgress'", TextView.class);
        target.tvMyProgress = Utils.findRequiredViewAsType(source, R.id.tv_my_progress, "field 'tvMyProgress'", TextView.class);
        target.tvComposeTime = Utils.findRequiredViewAsType(source, R.id.tv_compose_time, "field 'tvComposeTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ComposeHistoryActivity target = this.target;
        // Unbinding works only once; target is nulled first, so a second call throws
        // IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.tvIntro = null;
        target.rivImage = null;
        target.tvTitle = null;
        target.tvComposeProgress = null;
        target.tvMyProgress = null;
        target.tvComposeTime = null;
    }
}
