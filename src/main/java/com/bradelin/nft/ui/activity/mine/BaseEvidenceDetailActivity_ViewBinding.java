/*
 * Finds the six shared evidence detail views in a source view and stores them into the activity's
 * package-private fields. It also wires the sell button's click to onViewClicked, and unbind
 * clears all of it again. Each lookup is a required one, so a layout without one of these ids
 * fails at bind time with an exception naming the field, rather than later with a null view.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

/**
 * Binds the evidence detail views shared by every BaseEvidenceDetailActivity subclass. The
 * subclass bindings call this constructor first and this unbind last.
 */
public class BaseEvidenceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as released.
   */
  private BaseEvidenceDetailActivity target;

  /**
   * Held apart from the activity's field so unbind can still reach the button and detach its
   * listener after that field has been nulled.
   */
  private View btnEvidenceSellView;

  public BaseEvidenceDetailActivity_ViewBinding(BaseEvidenceDetailActivity target) {
    // The decor view contains the whole content view, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BaseEvidenceDetailActivity_ViewBinding(final BaseEvidenceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvEvidenceTitle = Utils.findRequiredViewAsType(source, R.id.tv_evidence_title, "field 'tvEvidenceTitle'", TextView.class);
    target.tvEvidenceState = Utils.findRequiredViewAsType(source, R.id.tv_evidence_state, "field 'tvEvidenceState'", TextView.class);
    target.tvEvidenceCategory = Utils.findRequiredViewAsType(source, R.id.tv_evidence_category, "field 'tvEvidenceCategory'", TextView.class);
    target.tvEvidenceDes = Utils.findRequiredViewAsType(source, R.id.tv_evidence_des, "field 'tvEvidenceDes'", TextView.class);
    target.tvEvidenceReason = Utils.findRequiredViewAsType(source, R.id.tv_evidence_reason, "field 'tvEvidenceReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evidence_sell, "field 'btnEvidenceSell' and method 'onViewClicked'");
    target.btnEvidenceSell = Utils.castView(view, R.id.btn_evidence_sell, "field 'btnEvidenceSell'", Button.class);
    btnEvidenceSellView = view;
    // Dispatches to the most derived onViewClicked, which forwards to this class's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseEvidenceDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvidenceTitle = null;
    target.tvEvidenceState = null;
    target.tvEvidenceCategory = null;
    target.tvEvidenceDes = null;
    target.tvEvidenceReason = null;
    target.btnEvidenceSell = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    btnEvidenceSellView.setOnClickListener(null);
    btnEvidenceSellView = null;
  }
}
