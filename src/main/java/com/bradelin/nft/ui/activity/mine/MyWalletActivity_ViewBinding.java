/*
 * Connects MyWalletActivity to its layout: each bound id is looked up under a root view, eight of
 * them are stored in activity fields, and ten get a listener that forwards clicks to
 * onViewClicked. unbind nulls the eight fields, detaches the ten listeners, and throws if the
 * bindings were already cleared.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

/**
 * Four clickable ids here have no matching activity field and are reachable only through
 * onViewClicked.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * One entry per clickable view, including those without an activity field, so unbind can detach
   * every listener.
   */
  private View rlSetPayPwdView;
  private View tvResetPwdView;
  private View btnBackView;
  private View ivQuestionView;
  private View btnPayView;
  private View tvCommonQuestionView;
  private View btnCashOutView;
  private View rlSetBandCardView;
  private View flRechargeRecordView;
  private View flWalletPathView;

  /**
   * Takes the decor view as root, so the content view must already be set or the required lookups
   * throw.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing rl_set_pay_password
    // reports both in the exception.
    view = Utils.findRequiredView(source, R.id.rl_set_pay_password, "field 'rlSetPayPwd' and method 'onViewClicked'");
    target.rlSetPayPwd = Utils.castView(view, R.id.rl_set_pay_password, "field 'rlSetPayPwd'", RelativeLayout.class);
    rlSetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPwd' and method 'onViewClicked'");
    target.tvResetPwd = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPwd'", TextView.class);
    tvResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_mark, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question_mark, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Balance labels are looked up and type-checked in one step and get no click handling.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBalance'", TextView.class);
    target.tvBalanceCn = Utils.findRequiredViewAsType(source, R.id.tv_bean_num_cn, "field 'tvBalanceCn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_problem, "field 'tvCommonQuestion' and method 'onViewClicked'");
    target.tvCommonQuestion = Utils.castView(view, R.id.tv_common_problem, "field 'tvCommonQuestion'", TextView.class);
    tvCommonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named because the activity keeps no field for this view, but the view
    // must still exist or binding fails.
    view = Utils.findRequiredView(source, R.id.btn_cash_out, "method 'onViewClicked'");
    btnCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_band_card, "method 'onViewClicked'");
    rlSetBandCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_recharge_record, "method 'onViewClicked'");
    flRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any id the layout lacks stops construction at the point it is looked up, leaving the fields
    // bound before it already assigned.
    view = Utils.findRequiredView(source, R.id.fl_wallet_path, "method 'onViewClicked'");
    flWalletPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields are cleared here; the four field-less click views are released through
    // their stored references below.
    target.rlSetPayPwd = null;
    target.tvResetPwd = null;
    target.btnBack = null;
    target.ivQuestion = null;
    target.btnPay = null;
    target.tvBalance = null;
    target.tvBalanceCn = null;
    target.tvCommonQuestion = null;

    // Detaching each listener breaks the link from the view to a listener that holds the activity
    // as target.
    rlSetPayPwdView.setOnClickListener(null);
    rlSetPayPwdView = null;
    tvResetPwdView.setOnClickListener(null);
    tvResetPwdView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvCommonQuestionView.setOnClickListener(null);
    tvCommonQuestionView = null;
    btnCashOutView.setOnClickListener(null);
    btnCashOutView = null;
    rlSetBandCardView.setOnClickListener(null);
    rlSetBandCardView = null;
    flRechargeRecordView.setOnClickListener(null);
    flRechargeRecordView = null;
    flWalletPathView.setOnClickListener(null);
    flWalletPathView = null;
  }
}
