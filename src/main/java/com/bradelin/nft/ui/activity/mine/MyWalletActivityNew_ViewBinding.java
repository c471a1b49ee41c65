/*
 * Connects MyWalletActivityNew to its layout. The constructor looks up each bound id under a root
 * view and assigns it to the matching activity field. For the ten clickable ids it also installs a
 * listener that forwards to onViewClicked. Each clickable view is kept in a private field so
 * unbind can later detach its listener after nulling every bound activity field, and unbind may
 * run only once.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class MyWalletActivityNew_ViewBinding implements Unbinder {
  private MyWalletActivityNew target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners without looking
   * them up again.
   */
  private View btnBackView;
  private View ivQuestionView;
  private View tvCommonQuestionView;
  private View btnRechargeView;
  private View rl100BeansView;
  private View rl300BeansView;
  private View rl600BeansView;
  private View tvRechargeProtoView;
  private View rlWxPayView;
  private View rlAliPayView;

  /**
   * Uses the window's decor view as root, so every id must exist in the activity's inflated
   * window. Call it only after the content view is set, otherwise the required lookups throw.
   */
  public MyWalletActivityNew_ViewBinding(MyWalletActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivityNew_ViewBinding(final MyWalletActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in its message.
    // castView then checks the view class, so a layout change to the view class fails here at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // by a post to the main thread. Two fast taps, or taps on two bound views in the same frame,
    // therefore reach onViewClicked only once.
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
    // Display-only views are fetched with findRequiredViewAsType, which combines lookup and type
    // check and adds no listener.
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
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_100Picked = Utils.findRequiredViewAsType(source, R.id.iv_100_picked, "field 'iv_100Picked'", ImageView.class);
    target.iv_300Picked = Utils.findRequiredViewAsType(source, R.id.iv_300_picked, "field 'iv_300Picked'", ImageView.class);
    target.iv_600Picked = Utils.findRequiredViewAsType(source, R.id.iv_600_picked, "field 'iv_600Picked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_100_beans, "field 'rl_100Beans' and method 'onViewClicked'");
    target.rl_100Beans = Utils.castView(view, R.id.rl_100_beans, "field 'rl_100Beans'", RelativeLayout.class);
    rl100BeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_300_beans, "field 'rl_300Beans' and method 'onViewClicked'");
    target.rl_300Beans = Utils.castView(view, R.id.rl_300_beans, "field 'rl_300Beans'", RelativeLayout.class);
    rl300BeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_600_beans, "field 'rl_600Beans' and method 'onViewClicked'");
    target.rl_600Beans = Utils.castView(view, R.id.rl_600_beans, "field 'rl_600Beans'", RelativeLayout.class);
    rl600BeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_protocol, "field 'tvRechargeProto' and method 'onViewClicked'");
    target.tvRechargeProto = Utils.castView(view, R.id.tv_recharge_protocol, "field 'tvRechargeProto'", TextView.class);
    tvRechargeProtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom-amount field has no click binding; the activity attaches its own text watcher to
    // it in onCreateNew.
    target.etRechargeNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_num, "field 'etRechargeNum'", EditText.class);
    target.ivPickWxPay = Utils.findRequiredViewAsType(source, R.id.iv_pick_wxpay, "field 'ivPickWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_pick_alipay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivityNew target = this.target;
    // Reading target into a local and nulling the field first means a second call throws instead
    // of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields throws NullPointerException rather than
    // reaching a detached view.
    target.btnBack = null;
    target.ivQuestion = null;
    target.tvBalance = null;
    target.tvBalanceCn = null;
    target.tvCommonQuestion = null;
    target.btnRecharge = null;
    target.iv_100Picked = null;
    target.iv_300Picked = null;
    target.iv_600Picked = null;
    target.rl_100Beans = null;
    target.rl_300Beans = null;
    target.rl_600Beans = null;
    target.tvRechargeProto = null;
    target.etRechargeNum = null;
    target.ivPickWxPay = null;
    target.ivAliPay = null;
    target.rlWxPay = null;
    target.rlAliPay = null;

    // Listeners are cleared on the stored views so those views no longer hold listener objects
    // that reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    tvCommonQuestionView.setOnClickListener(null);
    tvCommonQuestionView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    rl100BeansView.setOnClickListener(null);
    rl100BeansView = null;
    rl300BeansView.setOnClickListener(null);
    rl300BeansView = null;
    rl600BeansView.setOnClickListener(null);
    rl600BeansView = null;
    tvRechargeProtoView.setOnClickListener(null);
    tvRechargeProtoView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
  }
}
