/*
 * Attaches EditDescriptionActivity's annotated fields and its click handler to views in the
 * layout, and detaches them again. The constructor finds the input and counter by id and sends
 * submit clicks to onViewClicked. unbind clears those references and the listener, and it may run
 * only once.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;

public class EditDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second call.
   */
  private EditDescriptionActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for the submit
   * view.
   */
  private View tvSubmitView;

  public EditDescriptionActivity_ViewBinding(EditDescriptionActivity target) {
    // Searches for ids from the window's decor view, so the whole window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public EditDescriptionActivity_ViewBinding(final EditDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDescriptionActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvCountNum = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
