/*
 * Binds ThirdAccountActivity's tvWxName to its layout view and routes that view's clicks to
 * onViewClicked; unbind undoes both.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class ThirdAccountActivity_ViewBinding implements Unbinder {
  private ThirdAccountActivity target;

  private View view2131297893;

  /**
   * Searches from the window's decor view, so the content view must already be set, or the
   * required lookup throws.
   */
  public ThirdAccountActivity_ViewBinding(ThirdAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdAccountActivity_ViewBinding(final ThirdAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx_name, "field 'tvWxName' and method 'onViewClicked'");
    target.tvWxName = Utils.castView(view, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    view2131297893 = view;
    // DebouncingOnClickListener drops a click that closely follows one already handled, so a quick
    // double tap opens only one dialog or auth request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdAccountActivity target = this.target;
    // A second unbind call throws. Clearing the listener stops the view from calling into the
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxName = null;

    view2131297893.setOnClickListener(null);
    view2131297893 = null;
  }
}
