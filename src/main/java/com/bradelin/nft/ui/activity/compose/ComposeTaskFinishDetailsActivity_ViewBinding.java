/*
 * ButterKnife binding for ComposeTaskFinishDetailsActivity: it finds seven required views by ID in
 * the given root (the decor view by default) and assigns them, cast, to the activity's fields. It
 * binds no click handlers; the activity sets its own in getInitData. unbind nulls the same fields
 * and throws IllegalStateException if called after an earlier unbind.
 */
package com.bradelin.nft.ui.activity.compose;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class ComposeTaskFinishDetailsActivity_ViewBinding implements Unbinder {
  private ComposeTaskFinishDetailsActivity target;

  public ComposeTaskFinishDetailsActivity_ViewBinding(ComposeTaskFinishDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComposeTaskFinishDetailsActivity_ViewBinding(ComposeTaskFinishDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the ID or the view has
    // another type, so the layout must contain all seven.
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
    ComposeTaskFinishDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches a second call.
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
