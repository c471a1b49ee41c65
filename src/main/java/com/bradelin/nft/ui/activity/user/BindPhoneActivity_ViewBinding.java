/*
 * Binds BindPhoneActivity's four view fields under a root view (the decor view by default) and
 * forwards debounced clicks on the submit button to onViewClicked. A missing id fails at
 * construction. unbind nulls the fields, detaches the submit listener and throws if called a
 * second time.
 */
package com.bradelin.nft.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.HsSendVerifyCodeButtonNoBg;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View submitView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'btnGetCode'", HsSendVerifyCodeButtonNoBg.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    View view;
    // The submit button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "method 'onViewClicked'");
    // Kept only so unbind can remove its click listener.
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etVerifyCode = null;
    target.btnGetCode = null;
    target.etInviteCode = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
