/*
 * Connects the original-number text, code input, send button and submit button to
 * ChangeBindPhoneFristActivity fields. Clicks on send and submit both go to onViewClicked. The two
 * clickable views are also kept here, so unbind can detach their listeners after the activity's
 * fields are cleared. Binding runs once in the constructor, and a second unbind throws.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;

public class ChangeBindPhoneFristActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneFristActivity target;

  /**
   * The same view as tvSendCode, kept so its listener can be removed in unbind.
   */
  private View tvSendCodeClickView;

  private View tvSubmitClickView;

  public ChangeBindPhoneFristActivity_ViewBinding(ChangeBindPhoneFristActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listeners can capture it.
   */
  public ChangeBindPhoneFristActivity_ViewBinding(final ChangeBindPhoneFristActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOriginPhone = Utils.findRequiredViewAsType(source, R.id.tv_origin_phone, "field 'tvOriginPhone'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    // A single lookup serves both the field and the click binding. Its description names both, so
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call onViewClicked, which switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBindPhoneFristActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call hits the check above and throws.
    this.target = null;

    target.tvOriginPhone = null;
    target.etSmsCode = null;
    target.tvSendCode = null;
    target.tvSubmit = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
