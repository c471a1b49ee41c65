/*
 * Connects PublishHomeActivity's views to its fields and click handler. The constructor finds each
 * required view in the source tree, casts it into the target's fields, and routes clicks on three
 * views to onViewClicked through debouncing listeners. unbind reverses this once by nulling the
 * fields and detaching the listeners.
 */
package com.bradelin.nft.ui.activity.arts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class PublishHomeActivity_ViewBinding implements Unbinder {
  private PublishHomeActivity target;

  /**
   * View references are kept so unbind can detach their listeners.
   */
  private View llDigitalWorkView;
  private View btnBackView;
  private View mediaWorkView;

  public PublishHomeActivity_ViewBinding(PublishHomeActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishHomeActivity_ViewBinding(final PublishHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_digital_work, "field 'llDigitalWork' and method 'onViewClicked'");
    target.llDigitalWork = Utils.castView(view, R.id.ll_digital_work, "field 'llDigitalWork'", LinearLayout.class);
    llDigitalWorkView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The media tile has no field, only a click handler, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.ll_media_work, "method 'onViewClicked'");
    mediaWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishHomeActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDigitalWork = null;
    target.btnBack = null;
    target.tvDate = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    llDigitalWorkView.setOnClickListener(null);
    llDigitalWorkView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    mediaWorkView.setOnClickListener(null);
    mediaWorkView = null;
  }
}
