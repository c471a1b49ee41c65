/*
 * Binds HelperActivity's single RecyclerView field to the layout and clears it on unbind. No click
 * listener is set, matching the empty @OnClick in the activity.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class HelperActivity_ViewBinding implements Unbinder {
  private HelperActivity target;

  public HelperActivity_ViewBinding(HelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelperActivity_ViewBinding(HelperActivity target, View source) {
    this.target = target;

    // Throws if the mRecycler id is absent or the view is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelperActivity target = this.target;
    // Set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
