/*
 * Binds FindPasswordActivity's two buttons and three input views by id under a root view, and
 * routes clicks on the next-step and back buttons through debouncing listeners to onViewClicked.
 * Those two clickable views are kept in fields so unbind can detach their listeners after clearing
 * the activity's bound fields. A second unbind throws.
 */
package com.bradelin.nft.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.HsSendVerifyCodeButtonNoBg;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View nextStepView;
  private View backView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'btnBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; its clicks reach onVerify through the listener the activity sets in
    // getInitData, not through this binding.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'btnGetCode'", HsSendVerifyCodeButtonNoBg.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneNum'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNextStep = null;
    target.btnBack = null;
    target.btnGetCode = null;
    target.etPhoneNum = null;
    target.etVerifyCode = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
