/*
 * Wires the views of a ResetPasswordActivity layout to the activity's fields and routes clicks on
 * four of them to its onViewClicked method, then undoes that wiring on unbind. The constructors
 * look up each view by id, store it on the target, and keep the clickable ones in private fields
 * so unbind can detach their listeners; unbind may run only once after construction.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f0901f7;

  private View view7f0901ff;

  private View view7f090200;

  private View view7f0900a6;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Binds against the activity window's decor view, so the layout holding these ids must already
    // be in the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'ivBack'", ImageView.class);
    view7f0901f7 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // dispatching, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two password fields get only a field binding and no listener, so no view reference is
    // kept for them in unbind.
    target.etPwFirst = Utils.findRequiredViewAsType(source, R.id.et_pwd_first, "field 'etPwFirst'", EditText.class);
    target.etPwSecond = Utils.findRequiredViewAsType(source, R.id.et_pwd_second, "field 'etPwSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cipherText_1, "field 'ivCipherText1' and method 'onViewClicked'");
    target.ivCipherText1 = Utils.castView(view, R.id.iv_cipherText_1, "field 'ivCipherText1'", ImageView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipherText_2, "field 'ivCipherText2' and method 'onViewClicked'");
    target.ivCipherText2 = Utils.castView(view, R.id.iv_cipherText_2, "field 'ivCipherText2'", ImageView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login_submit, "field 'btn_login'", Button.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPwFirst = null;
    target.etPwSecond = null;
    target.ivCipherText1 = null;
    target.ivCipherText2 = null;
    target.btn_login = null;

    // Clearing each listener drops the anonymous listener that captures the target activity, so
    // the views no longer hold it.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
