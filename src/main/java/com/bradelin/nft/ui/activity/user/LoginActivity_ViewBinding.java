/*
 * Connects LoginActivity's annotated fields and its click handler to views under a given root, and
 * undoes that connection in unbind. The constructor looks up each required view by id and casts it
 * into the matching target field. For every clickable id, it installs a debouncing listener that
 * forwards to target.onViewClicked. Each clickable view is also kept in a private field so unbind
 * can detach its listener. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.bradelin.nft.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks bindings that are already
   * released.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds a view that carries a click listener, kept so unbind can remove
   * that listener.
   */
  private View view2131297731;

  private View view2131296868;

  private View view2131296421;

  private View view2131296429;

  private View view2131297620;

  private View view2131296802;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field and method. A layout missing any of these ids therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin' and method 'onViewClicked'");
    target.tvNoLogin = Utils.castView(view, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    view2131297731 = view;
    // The debouncing wrapper keeps rapid repeat taps from reaching onViewClicked more than once in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom text gets a field but no listener, so unbind has no view to detach for it.
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_is_select, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat button has no field in the activity. It is looked up only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Detects a repeat unbind. The target reference is cleared before the fields, so a second call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvNoLogin = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvForgetPassword = null;
    target.tvBottomText = null;
    target.ivIsSelect = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
