/*
 * Connects CommentHnVerifiedInfoDialog to its inflated layout. The constructor assigns et_comment
 * and routes clicks on btn_send to the dialog's onClick through a DebouncingOnClickListener, which
 * drops repeated clicks posted in the same frame. unbind reverses both steps. findRequiredView
 * throws if the id is missing from the source view.
 */
package com.bradelin.nft.views.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CommentHnVerifiedInfoDialog_ViewBinding implements Unbinder {
  private CommentHnVerifiedInfoDialog target;

  private View viewBtnSend;

  @UiThread
  public CommentHnVerifiedInfoDialog_ViewBinding(final CommentHnVerifiedInfoDialog target,
      View source) {
    this.target = target;

    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentHnVerifiedInfoDialog target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_comment = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
