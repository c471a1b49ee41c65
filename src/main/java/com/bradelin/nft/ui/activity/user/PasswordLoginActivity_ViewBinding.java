/*
 * Attaches PasswordLoginActivity's fields and its single click handler to views found under a root
 * view, and releases them in unbind. The two text inputs are bound to fields only. Four clickable
 * views are bound to fields and also get listeners, and four more clickable ids, such as the
 * submit button, get listeners without any field. Every listener is a debouncing wrapper that
 * passes the clicked view to onViewClicked, which then switches on the view id. Each view with a
 * listener is held in a private field so unbind can detach it.
 */
package com.bradelin.nft.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a second call.
   */
  private PasswordLoginActivity target;

  /**
   * There is one field per view with a listener, and unbind clears each listener through these
   * fields.
   */
  private View view2131297630;

  private View view2131296759;

  private View view2131297780;

  private View view2131296766;

  private View view2131296868;

  private View view2131297677;

  private View view2131297731;

  private View view2131296422;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Binds against the window decor view, so the content layout must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // The inputs are required views. If et_phone or et_pwd is missing from the layout, binding
    // fails here with an exception naming the field.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_modify_psw, "field 'tvGoToModifyPsw' and method 'onViewClicked'");
    target.tvGoToModifyPsw = Utils.castView(view, R.id.tv_go_to_modify_psw, "field 'tvGoToModifyPsw'", TextView.class);
    view2131297630 = view;
    // Each wrapper passes the tapped view through, so onViewClicked picks the action from
    // view.getId(). A repeat tap arriving during the debounce is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'ivBack'", ImageView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipherText, "field 'ivCipherText' and method 'onViewClicked'");
    target.ivCipherText = Utils.castView(view, R.id.iv_cipherText, "field 'ivCipherText'", ImageView.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register_now, "field 'tvRegister'", TextView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up only for their clicks. The activity keeps no field for
    // them, yet each must still be present in the layout.
    view = Utils.findRequiredView(source, R.id.tv_no_login, "method 'onViewClicked'");
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_sms, "method 'onViewClicked'");
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is wired last. Because every lookup is required, any missing id above
    // stops binding before this point.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields drops the activity's hold on its views.
    target.et_phone = null;
    target.et_pwd = null;
    target.tvGoToModifyPsw = null;
    target.ivBack = null;
    target.ivCipherText = null;
    target.tvRegister = null;

    // Listeners are removed from all eight held views, including those with no activity field,
    // before each reference is cleared.
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
