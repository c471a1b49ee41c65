/*
 * Binds the recharge dialog's views to fields of RechargeDialogFragment and routes taps on ten
 * views to its single onViewClicked handler, then undoes both in unbind. The constructor looks up
 * each view by id in the source tree and assigns typed references to the target's fields. For
 * every clickable view it also keeps its own reference, so unbind can detach the listener later.
 * Three clickable views, the close icon and two payment rows, get a listener but no field on the
 * target. unbind may run once per binding: it clears the target link first, so a second call
 * throws.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class RechargeDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private RechargeDialogFragment target;

  /**
   * The *View fields hold the clickable views apart from the target's fields, so unbind can remove
   * listeners even from views the target has no field for, such as the close icon.
   */
  private View btnRechargeView;

  private View rl100BeansView;

  private View rl300BeansView;

  private View rl600BeansView;

  private View tvRechargeProtoView;

  private View rlWxPayView;

  private View rlAliPayView;

  private View ivCloseDialogView;

  private View rlAliCloudflashpayView;

  private View rlAliPayHuifuView;

  public RechargeDialogFragment_ViewBinding(final RechargeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a Button. The description string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding forwards to the same onViewClicked, which has to tell the
        // source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // The three picked-state icons are bound without click handling; only the rows that contain
    // them react to taps.
    target.iv_100Picked = Utils.findRequiredViewAsType(source, R.id.iv_100_picked, "field 'iv_100Picked'", ImageView.class);
    target.iv_300Picked = Utils.findRequiredViewAsType(source, R.id.iv_300_picked, "field 'iv_300Picked'", ImageView.class);
    target.iv_600Picked = Utils.findRequiredViewAsType(source, R.id.iv_600_picked, "field 'iv_600Picked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_100_beans, "field 'rl_100Beans' and method 'onViewClicked'");
    target.rl_100Beans = Utils.castView(view, R.id.rl_100_beans, "field 'rl_100Beans'", RelativeLayout.class);
    rl100BeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_300_beans, "field 'rl_300Beans' and method 'onViewClicked'");
    target.rl_300Beans = Utils.castView(view, R.id.rl_300_beans, "field 'rl_300Beans'", RelativeLayout.class);
    rl300BeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_600_beans, "field 'rl_600Beans' and method 'onViewClicked'");
    target.rl_600Beans = Utils.castView(view, R.id.rl_600_beans, "field 'rl_600Beans'", RelativeLayout.class);
    rl600BeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_protocol, "field 'tvRechargeProto' and method 'onViewClicked'");
    target.tvRechargeProto = Utils.castView(view, R.id.tv_recharge_protocol, "field 'tvRechargeProto'", TextView.class);
    tvRechargeProtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount field, the payment pick icons and the recycler take no clicks, so each is looked
    // up and cast in one step.
    target.etRechargeNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_num, "field 'etRechargeNum'", EditText.class);
    target.ivPickWxPay = Utils.findRequiredViewAsType(source, R.id.iv_pick_wxpay, "field 'ivPickWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_pick_alipay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPickCloudflashpay = Utils.findRequiredViewAsType(source, R.id.iv_pick_cloudflashpay, "field 'ivPickCloudflashpay'", ImageView.class);
    target.ivAliPayHuifu = Utils.findRequiredViewAsType(source, R.id.iv_pick_alipay_huifu, "field 'ivAliPayHuifu'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // From here on views are bound only for their clicks: the target has no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    ivCloseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_cloudflashpay, "method 'onViewClicked'");
    rlAliCloudflashpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay_huifu, "method 'onViewClicked'");
    rlAliPayHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes any later unbind throw
    // instead of touching the views a second time.
    RechargeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to this view tree, so the fragment does
    // not keep the old views after they are gone.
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
    target.ivPickCloudflashpay = null;
    target.ivAliPayHuifu = null;
    target.mRecycler = null;

    // Each anonymous listener holds the target, so removing it before dropping the view reference
    // stops a view that is still attached from calling into the fragment.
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
    ivCloseDialogView.setOnClickListener(null);
    ivCloseDialogView = null;
    rlAliCloudflashpayView.setOnClickListener(null);
    rlAliCloudflashpayView = null;
    rlAliPayHuifuView.setOnClickListener(null);
    rlAliPayHuifuView = null;
  }
}
