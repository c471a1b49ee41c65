/*
 * Binds CheckVersionActivity's annotated view fields to the layout and routes the logo and submit
 * clicks to its onViewClicked. The constructor finds each required view by id under the source
 * view and assigns it to the target's field. For the two clickable views it also keeps a reference
 * and attaches a debouncing listener that forwards the click. unbind nulls the fields, removes
 * both listeners, and refuses a second call.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CheckVersionActivity_ViewBinding implements Unbinder {
  private CheckVersionActivity target;

  private View ivAppLogoView;
  private View submitView;

  public CheckVersionActivity_ViewBinding(CheckVersionActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckVersionActivity_ViewBinding(final CheckVersionActivity target, View source) {
    this.target = target;

    // The description string is used in ButterKnife's error if the view is missing or has the
    // wrong type. The view is kept in ivAppLogoView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.iv_app_logo, "field 'ivAppLogo' and method 'onViewClicked'");
    target.ivAppLogo = Utils.castView(view, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
    ivAppLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppDes = Utils.findRequiredViewAsType(source, R.id.tv_app_des, "field 'tvAppDes'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckVersionActivity target = this.target;
    // Throws on a repeated unbind, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppLogo = null;
    target.tvAppName = null;
    target.tvAppDes = null;
    target.tvCurrentVersion = null;
    target.tvSubmit = null;

    // Removing both listeners drops the anonymous objects that reference the activity.
    ivAppLogoView.setOnClickListener(null);
    ivAppLogoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
