/*
 * Binds ChangePasswordActivity's annotated view fields to the layout and routes four views' clicks
 * to its onViewClicked. The constructor finds each required view by id under the source view and
 * assigns it to the target's field. For each clickable view it keeps its own reference and
 * attaches a debouncing listener that forwards the click. unbind reverses this: it nulls the
 * target's fields, removes the listeners, and refuses a second call.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private ChangePasswordActivity target;

  private View sendCodeView;
  private View submitView;
  private View newPswEyeView;
  private View newPswAgainEyeView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.tvOriginPhone = Utils.findRequiredViewAsType(source, R.id.tv_origin_phone, "field 'tvOriginPhone'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    // The quoted description goes into the error that ButterKnife raises if the view is missing or
    // has the wrong type.
    View view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // Kept only so unbind can detach the listener. The same pattern repeats for the submit and
    // both eye buttons.
    sendCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // dispatched, then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_new_psw, "field 'ibNewPsw' and method 'onViewClicked'");
    target.ibNewPsw = Utils.castView(view, R.id.ib_new_psw, "field 'ibNewPsw'", ImageButton.class);
    newPswEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPswAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psw_again, "field 'etNewPswAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_new_psw_again, "field 'ibNewPswAgain' and method 'onViewClicked'");
    target.ibNewPswAgain = Utils.castView(view, R.id.ib_new_psw_again, "field 'ibNewPswAgain'", ImageButton.class);
    newPswAgainEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginPhone = null;
    target.etSmsCode = null;
    target.tvSendCode = null;
    target.tvSubmit = null;
    target.etNewPsw = null;
    target.ibNewPsw = null;
    target.etNewPswAgain = null;
    target.ibNewPswAgain = null;

    // Removing the listeners drops the anonymous listener objects, which each hold a reference to
    // the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    newPswEyeView.setOnClickListener(null);
    newPswEyeView = null;
    newPswAgainEyeView.setOnClickListener(null);
    newPswAgainEyeView = null;
  }
}
