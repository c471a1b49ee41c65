/*
 * Connects CloudImageActivity's delete button field and its onViewClicked handler to the layout.
 * The constructor finds the required view by id, casts it to Button and attaches a debouncing
 * listener that forwards clicks. unbind clears the field and the listener, and throws if called
 * twice.
 */
package com.bradelin.nft.ui.activity.cloud;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CloudImageActivity_ViewBinding implements Unbinder {
  private CloudImageActivity target;

  private View view2131296402;

  public CloudImageActivity_ViewBinding(CloudImageActivity target) {
    // Uses the window's decor view as the root for the lookup, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CloudImageActivity_ViewBinding(final CloudImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cloud_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_cloud_delete, "field 'btnDelete'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudImageActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
