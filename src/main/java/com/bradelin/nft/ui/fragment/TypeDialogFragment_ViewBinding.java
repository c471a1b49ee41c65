/*
 * Connects a TypeDialogFragment to its inflated views. The constructor looks up the picker and two
 * text views by id and stores them in the fragment's fields. It also routes clicks on both text
 * views through debouncing listeners to the fragment's onViewClicked. unbind reverses all of this
 * exactly once: it nulls the fragment's fields and detaches both listeners.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

import library.view.ScrollPickerView;

public class TypeDialogFragment_ViewBinding implements Unbinder {
  private TypeDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener the constructor set on this view.
   */
  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public TypeDialogFragment_ViewBinding(final TypeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.scroll_picker_view, "field 'pickerView'", ScrollPickerView.class);
    // The required lookup throws when R.id.tv_cancel is missing from source, and the quoted
    // description ends up in the error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Both text views call the same onViewClicked, so that method has to branch on the clicked
    // view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDialogFragment target = this.target;
    // Clearing target first makes unbind one-shot, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerView = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
