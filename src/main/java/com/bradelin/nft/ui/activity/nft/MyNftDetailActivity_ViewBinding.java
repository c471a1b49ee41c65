/*
 * ButterKnife binding for MyNftDetailActivity. The constructor lets the base binding bind its own
 * views, then finds four views by id and casts them into the activity's fields; Utils throws if a
 * required view is missing or has the wrong type. The 3D button gets a debouncing click listener
 * that forwards to onViewClicked. unbind clears the fields and the listener, then calls the base
 * unbind.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.view.ScrollWebView;
import com.bradelin.nft.views.RoundCornerImageview;

public class MyNftDetailActivity_ViewBinding extends BaseOrderDetailActivity_ViewBinding {
  private MyNftDetailActivity target;

  private View img3dFullshowView;

  @UiThread
  public MyNftDetailActivity_ViewBinding(MyNftDetailActivity target) {
    // The window's decor view is used as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNftDetailActivity_ViewBinding(final MyNftDetailActivity target, View source) {
    // The base binding fills the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.fivIcon = Utils.findRequiredViewAsType(source, R.id.fiv_icon, "field 'fivIcon'", RoundCornerImageview.class);
    target.ivGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'ivGoodsType'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", ScrollWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_3d_fullshow, "field 'img3dFullshow' and method 'onViewClicked'");
    target.img3dFullshow = Utils.castView(view, R.id.img_3d_fullshow, "field 'img3dFullshow'", ImageView.class);
    // The button view is kept so unbind can detach its click listener.
    img3dFullshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyNftDetailActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivIcon = null;
    target.ivGoodsType = null;
    target.mWebView = null;
    target.img3dFullshow = null;

    // Removing the listener stops a late click from calling onViewClicked on an unbound activity.
    img3dFullshowView.setOnClickListener(null);
    img3dFullshowView = null;

    super.unbind();
  }
}
