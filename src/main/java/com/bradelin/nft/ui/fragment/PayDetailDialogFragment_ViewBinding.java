/*
 * Connects a PayDetailDialogFragment to its views: the constructor looks up the two order text
 * views and the buy button by id, stores them in the fragment's fields, and routes clicks on the
 * buy button and the close icon to the fragment's onViewClicked. The two clickable views are also
 * kept here, so unbind can remove their listeners again. unbind may run only once; a second call
 * throws.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

/**
 * Binds PayDetailDialogFragment's order texts and buy button. The close icon and the buy button go to
 * onViewClicked.
 */
public class PayDetailDialogFragment_ViewBinding implements Unbinder {
  private PayDetailDialogFragment target;

  private View btnBuyNowView;
  private View ivCloseDialogView;

  public PayDetailDialogFragment_ViewBinding(final PayDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not a TextView,
    // and the quoted text names the field in that error.
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderHash = Utils.findRequiredViewAsType(source, R.id.tv_order_hash, "field 'tvOrderHash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    // The debouncing listener keeps a quick double tap on buy from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    ivCloseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailDialogFragment target = this.target;
    // Because target is cleared next, a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderInfo = null;
    target.tvOrderHash = null;
    target.btnBuyNow = null;

    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    ivCloseDialogView.setOnClickListener(null);
    ivCloseDialogView = null;
  }
}

