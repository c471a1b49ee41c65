/*
 * Connects MallBannerFragment's banner and empty-state views to the inflated layout and releases
 * them again. The constructor lets the base binding run first with the same target and view, then
 * looks up the three views by id. unbind clears this class's fields before handing over to the
 * base unbind.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.banner.Banner;

public class MallBannerFragment_ViewBinding extends MallCommonFragment_ViewBinding {
  private MallBannerFragment target;

  public MallBannerFragment_ViewBinding(MallBannerFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in its message.
    target.bannerPort = Utils.findRequiredViewAsType(source, R.id.banner_port, "field 'bannerPort'", Banner.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MallBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail with the exception above
    // instead of running again.
    this.target = null;

    target.bannerPort = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // The base releases its own fields only after this class's fields are nulled.
    super.unbind();
  }
}
