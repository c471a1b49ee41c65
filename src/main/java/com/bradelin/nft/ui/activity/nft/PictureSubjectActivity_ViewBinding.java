/*
 * Binds the picture detail views into a PictureSubjectActivity after the parent binding, and wires
 * taps on the cover image and the 3D button to its onViewClicked. The two clickable views are also
 * kept in this object so that unbind can remove their listeners after nulling the activity's
 * fields. unbind then defers to the parent and works only once.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.view.MyScrollView;
import com.bradelin.nft.utils.view.ScrollWebView;
import com.bradelin.nft.views.RoundCornerImageview;

public class PictureSubjectActivity_ViewBinding extends BaseSubjectActivity_ViewBinding {
  private PictureSubjectActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity's own field is nulled before
   * that happens.
   */
  private View fivGoodsIconView;

  private View img3dFullshowView;

  public PictureSubjectActivity_ViewBinding(PictureSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureSubjectActivity_ViewBinding(final PictureSubjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is split into findRequiredView and castView so the untyped view can receive the
    // listener; both calls throw if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.fiv_goods_icon, "field 'fivGoodsIcon' and method 'onViewClicked'");
    target.fivGoodsIcon = Utils.castView(view, R.id.fiv_goods_icon, "field 'fivGoodsIcon'", RoundCornerImageview.class);
    fivGoodsIconView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the browser
    // or the 3D screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWaitSell = Utils.findRequiredViewAsType(source, R.id.tv_wait_sell, "field 'tvWaitSell'", TextView.class);
    target.tvWaitSell3D = Utils.findRequiredViewAsType(source, R.id.tv_wait_sell_3D, "field 'tvWaitSell3D'", TextView.class);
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
    target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'LinearLayout'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    PictureSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivGoodsIcon = null;
    target.tvWaitSell = null;
    target.tvWaitSell3D = null;
    target.mWebView = null;
    target.img3dFullshow = null;
    target.LinearLayout = null;
    target.myScrollView = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    fivGoodsIconView.setOnClickListener(null);
    fivGoodsIconView = null;
    img3dFullshowView.setOnClickListener(null);
    img3dFullshowView = null;

    super.unbind();
  }
}
