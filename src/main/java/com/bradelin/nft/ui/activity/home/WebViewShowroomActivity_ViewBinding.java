/*
 * Connects WebViewShowroomActivity to its layout in the ButterKnife style. The constructor finds
 * the three dress-up views under the source view and stores them in the activity's package-private
 * fields. It also routes taps on the dress-up layout through a debouncing listener to
 * onViewClicked. unbind undoes this once by clearing the fields and detaching the listener.
 */
package com.bradelin.nft.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class WebViewShowroomActivity_ViewBinding implements Unbinder {
  private WebViewShowroomActivity target;

  private View layoutDressupSpaceView;

  @UiThread
  public WebViewShowroomActivity_ViewBinding(WebViewShowroomActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewShowroomActivity_ViewBinding(final WebViewShowroomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_dressup_space, "field 'layoutDressupSpace' and method 'onViewClicked'");
    target.layoutDressupSpace = Utils.castView(view, R.id.layout_dressup_space, "field 'layoutDressupSpace'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener after the activity's field is cleared.
    layoutDressupSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDressupSpace = Utils.findRequiredViewAsType(source, R.id.img_dressup_space, "field 'imgDressupSpace'", ImageView.class);
    target.tvDressupSpace = Utils.findRequiredViewAsType(source, R.id.tv_dressup_space, "field 'tvDressupSpace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewShowroomActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDressupSpace = null;
    target.imgDressupSpace = null;
    target.tvDressupSpace = null;

    layoutDressupSpaceView.setOnClickListener(null);
    layoutDressupSpaceView = null;
  }
}
