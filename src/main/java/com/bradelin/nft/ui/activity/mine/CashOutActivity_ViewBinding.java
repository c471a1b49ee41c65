/*
 * Connects CashOutActivity's annotated fields and click handler to the views of a layout, and
 * disconnects them again. The constructor finds each id in the source view, casts it and assigns
 * it to the matching field. Four clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls every field and removes those listeners, and may run only once per
 * instance.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;
import com.bradelin.nft.views.RoundImageview;

/**
 * Keeps the target and the four clickable views so that unbind can detach their listeners.
 */
public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  private View tvSendCodeView;

  private View rlChooseBankView;

  private View tvAllCashOutView;

  private View btnCashOutView;

  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // own view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing or has another type, naming the field in the
    // message.
    target.etCashOut = Utils.findRequiredViewAsType(source, R.id.et_cash_num, "field 'etCashOut'", EditText.class);
    target.rivBandImg = Utils.findRequiredViewAsType(source, R.id.riv_creator_head, "field 'rivBandImg'", RoundImageview.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_cash_out, "field 'tvBalance'", TextView.class);
    target.tvRealCashout = Utils.findRequiredViewAsType(source, R.id.tv_real_cash_out, "field 'tvRealCashout'", TextView.class);
    target.tvCashoutCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_charge, "field 'tvCashoutCharge'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_text, "field 'llWithdraw'", LinearLayout.class);
    target.tvWithDrawInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_info, "field 'tvWithDrawInfo'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.llAliAccount = Utils.findRequiredViewAsType(source, R.id.ll_ali_account, "field 'llAliAccount'", LinearLayout.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", ClearEditText.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_origin_phone, "field 'tvPhone'", TextView.class);
    // tv_send_code is both a field and a click target, so it is found once, cast, kept in
    // tvSendCodeView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener suppresses a click that arrives right after another before
    // forwarding it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etCode'", ClearEditText.class);
    // rl_choose_bank, tv_all_cash_out and btn_cash_out have no field; they are only kept so that
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.rl_choose_bank, "method 'onViewClicked'");
    rlChooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_cash_out, "method 'onViewClicked'");
    tvAllCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_out, "method 'onViewClicked'");
    btnCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashOutActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCashOut = null;
    target.rivBandImg = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvBalance = null;
    target.tvRealCashout = null;
    target.tvCashoutCharge = null;
    target.llWithdraw = null;
    target.tvWithDrawInfo = null;
    target.tvWxName = null;
    target.llAliAccount = null;
    target.etAliName = null;
    target.llRealName = null;
    target.etRealName = null;
    target.tvWarn = null;
    target.tvPhone = null;
    target.tvSendCode = null;
    target.etCode = null;

    // Removing the listeners drops the views' references to the activity once the bindings are
    // gone.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    rlChooseBankView.setOnClickListener(null);
    rlChooseBankView = null;
    tvAllCashOutView.setOnClickListener(null);
    tvAllCashOutView = null;
    btnCashOutView.setOnClickListener(null);
    btnCashOutView = null;
  }
}
