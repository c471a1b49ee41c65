/*
 * Connects LoginDetailActivity's layout to its fields: the constructor finds four views by id,
 * stores them in the activity, and routes clicks on three of them to onViewClicked. The same view
 * references are kept here so that unbind can remove those listeners and clear the activity's
 * fields.
 */
package com.bradelin.nft.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class LoginDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners; tvBottomText gets none, so it has no field
   * here.
   */
  private View tvNoLoginView;
  private View btnPasswordLoginView;
  private View btnCodeLoginView;

  /**
   * Binds against the window's decor view, so call it only after the activity has set its content
   * view; otherwise the lookups fail.
   */
  public LoginDetailActivity_ViewBinding(LoginDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginDetailActivity_ViewBinding(final LoginDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the description text, when the id is absent, so the layout
    // must contain all four ids.
    view = Utils.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin' and method 'onViewClicked'");
    target.tvNoLogin = Utils.castView(view, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    tvNoLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; all three buttons
    // share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_login, "field 'btnPasswordLogin' and method 'onViewClicked'");
    target.btnPasswordLogin = Utils.castView(view, R.id.btn_password_login, "field 'btnPasswordLogin'", Button.class);
    btnPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id btn_code_login fills the field btnVerifyLogin, so renaming either one means editing
    // both this line and its description text.
    view = Utils.findRequiredView(source, R.id.btn_code_login, "field 'btnVerifyLogin' and method 'onViewClicked'");
    target.btnVerifyLogin = Utils.castView(view, R.id.btn_code_login, "field 'btnVerifyLogin'", Button.class);
    btnCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoLogin = null;
    target.btnPasswordLogin = null;
    target.btnVerifyLogin = null;
    target.tvBottomText = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    tvNoLoginView.setOnClickListener(null);
    tvNoLoginView = null;
    btnPasswordLoginView.setOnClickListener(null);
    btnPasswordLoginView = null;
    btnCodeLoginView.setOnClickListener(null);
    btnCodeLoginView = null;
  }
}
