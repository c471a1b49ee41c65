/*
 * Connects HsLagelDetailActivity's tvHsLage field to the R.id.tv_hs_lage view and clears it again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.bradelin.nft.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class HsLagelDetailActivity_ViewBinding implements Unbinder {
  private HsLagelDetailActivity target;

  public HsLagelDetailActivity_ViewBinding(HsLagelDetailActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HsLagelDetailActivity_ViewBinding(HsLagelDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or is not a TextView, naming the field
    // in the message.
    target.tvHsLage = Utils.findRequiredViewAsType(source, R.id.tv_hs_lage, "field 'tvHsLage'", TextView.class);
  }

  @Override
  public void unbind() {
    HsLagelDetailActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHsLage = null;
  }
}
