/*
 * Binds the picture detail screen's cover image, web view, full-screen button and bottom bar,
 * after the base binding has bound the shared views. Taps on the cover and on the full-screen
 * button go to onViewClicked. unbind clears the four fields and the two listeners, then calls the
 * base unbind; a second call throws.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.view.ScrollWebView;
import com.bradelin.nft.views.RoundCornerImageview;

public class NftsPictureDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private NftsPictureDetailActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View fivGoodsIconView;

  private View img3dFullshowView;

  public NftsPictureDetailActivity_ViewBinding(NftsPictureDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NftsPictureDetailActivity_ViewBinding(final NftsPictureDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found untyped first so one instance serves as field, unbind handle and click source.
    view = Utils.findRequiredView(source, R.id.fiv_goods_icon, "field 'fivGoodsIcon' and method 'onViewClicked'");
    target.fivGoodsIcon = Utils.castView(view, R.id.fiv_goods_icon, "field 'fivGoodsIcon'", RoundCornerImageview.class);
    fivGoodsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", ScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.img_3d_fullshow, "field 'img3dFullshow' and method 'onViewClicked'");
    target.img3dFullshow = Utils.castView(view, R.id.img_3d_fullshow, "field 'img3dFullshow'", ImageView.class);
    img3dFullshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bottom bar id ll_buttom goes into the field named LinearLayout.
    target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'LinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NftsPictureDetailActivity target = this.target;
    // Clearing target makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivGoodsIcon = null;
    target.mWebView = null;
    target.img3dFullshow = null;
    target.LinearLayout = null;

    // Each listener captures the activity as target; removing it drops that reference from the
    // view.
    fivGoodsIconView.setOnClickListener(null);
    fivGoodsIconView = null;
    img3dFullshowView.setOnClickListener(null);
    img3dFullshowView = null;

    super.unbind();
  }
}
