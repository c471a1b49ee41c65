/*
 * Binds CodeLoginActivity's views by hand. Each annotated field is looked up by id under the
 * source view and cast to its declared type. Each clickable view gets a debouncing listener that
 * forwards to onViewClicked. The clickable views are also held in this object's own fields so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.bradelin.nft.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.HsSendVerifyCodeButtonNoBg;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * Held only so unbind can clear the listeners. tv_no_login and iv_wx_login have no activity
   * field, so these are their only references.
   */
  private View loginView;
  private View backView;
  private View loginByPwdView;
  private View selectView;
  private View registerView;
  private View noLoginView;
  private View wxLoginView;

  /**
   * Searches from the window's decor view, so the content layout must be set before this binding
   * is built.
   */
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field or method in the message.
    // Views with both a field and a click handler are found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared enabled flag
    // is reset after the previous handled click. The flag is common to all these listeners.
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
    // Views without a click handler are found and cast in one call.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneNum'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'btnGetCode'", HsSendVerifyCodeButtonNoBg.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    target.llLoginBottom = Utils.findRequiredViewAsType(source, R.id.ll_login_bottom, "field 'llLoginBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_by_pwd, "field 'tvLoginByPwd' and method 'onViewClicked'");
    target.tvLoginByPwd = Utils.castView(view, R.id.tv_login_by_pwd, "field 'tvLoginByPwd'", TextView.class);
    loginByPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_select, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register_now, "field 'llRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_now, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register_now, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_no_login, "method 'onViewClicked'");
    noLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // Clearing target first makes any later unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, then detaches each listener so the views no longer
    // hold objects that point back to the activity.
    target.btnLogin = null;
    target.btnBack = null;
    target.etPhoneNum = null;
    target.etVerifyCode = null;
    target.btnGetCode = null;
    target.tvBottomText = null;
    target.llLoginBottom = null;
    target.tvLoginByPwd = null;
    target.llInviteCode = null;
    target.etInviteCode = null;
    target.ivIsSelect = null;
    target.llRegister = null;
    target.tvRegister = null;

    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginByPwdView.setOnClickListener(null);
    loginByPwdView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
