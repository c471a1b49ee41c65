/*
 * Looks up the five views UnbindWxActivity declares with BindView, casts each to its field type
 * and assigns it. Clicks on the send-code and submit views go to onViewClicked. Each required
 * lookup throws if its id is missing, so binding succeeds only on a layout that holds all five;
 * unbind reverses every assignment and listener.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;

public class UnbindWxActivity_ViewBinding implements Unbinder {
  private UnbindWxActivity target;

  private View view2131297801;

  private View view2131297822;

  /**
   * Searches the whole window from its decor view, so setContentView must already have run.
   */
  public UnbindWxActivity_ViewBinding(UnbindWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnbindWxActivity_ViewBinding(final UnbindWxActivity target, View source) {
    this.target = target;

    View view;
    target.tvOriginPhone = Utils.findRequiredViewAsType(source, R.id.tv_origin_phone, "field 'tvOriginPhone'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297801 = view;
    // Both clickable views share one onViewClicked, which tells them apart by view id. The
    // debouncing listener drops a click that closely follows one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnbindWxActivity target = this.target;
    // Calling unbind twice throws. Otherwise the fields and both listeners are nulled, so the
    // views and the activity stop referencing each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginPhone = null;
    target.etSmsCode = null;
    target.tvSendCode = null;
    target.tvSubmit = null;
    target.tvPhoneName = null;

    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
  }
}
