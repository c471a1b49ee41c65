/*
 * Connects PublishSuccessActivity's OK button and two text views to views found under a root view.
 * It routes button clicks through a debouncing listener to onViewClicked, and unbind clears the
 * fields and the listener again.
 */
package com.bradelin.nft.ui.activity.arts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  private View btnOkView;

  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under the root, so a layout without
    // btn_ok fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // Kept so unbind can detach the click listener later.
    btnOkView = view;
    // The debouncing listener drops clicks that arrive in quick succession before onViewClicked
    // sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_publish_succss, "field 'tvSuccess'", TextView.class);
    target.tvSuccessHint = Utils.findRequiredViewAsType(source, R.id.tv_success_hint, "field 'tvSuccessHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishSuccessActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvSuccess = null;
    target.tvSuccessHint = null;

    // Detaching the listener drops the anonymous class's reference back to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
