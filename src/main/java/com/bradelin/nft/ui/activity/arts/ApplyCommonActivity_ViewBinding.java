/*
 * Looks up ApplyCommonActivity's seven view fields and routes clicks on its two apply buttons to
 * its onViewClicked. unbind undoes both and may run only once.
 */
package com.bradelin.nft.ui.activity.arts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class ApplyCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ApplyCommonActivity target;

  /**
   * Kept only so unbind can remove the btn_apply_creator listener; view7f09008d does the same for
   * btn_apply_creator_again.
   */
  private View view7f09008c;

  private View view7f09008d;

  public ApplyCommonActivity_ViewBinding(ApplyCommonActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. Each
    // findRequired call throws if its id is missing or the view has the wrong class.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCommonActivity_ViewBinding(final ApplyCommonActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoApply = Utils.findRequiredViewAsType(source, R.id.tv_no_apply, "field 'tvNoApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_creator, "field 'btnApplyCreator' and method 'onViewClicked'");
    target.btnApplyCreator = Utils.castView(view, R.id.btn_apply_creator, "field 'btnApplyCreator'", Button.class);
    view7f09008c = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous listener captures target,
    // which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnUnderReview = Utils.findRequiredViewAsType(source, R.id.btn_under_review, "field 'btnUnderReview'", Button.class);
    target.llUnderReview = Utils.findRequiredViewAsType(source, R.id.ll_under_review, "field 'llUnderReview'", LinearLayout.class);
    target.llReviewFailed = Utils.findRequiredViewAsType(source, R.id.ll_review_failed, "field 'llReviewFailed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_creator_again, "field 'btnApplyCreatorAgain' and method 'onViewClicked'");
    target.btnApplyCreatorAgain = Utils.castView(view, R.id.btn_apply_creator_again, "field 'btnApplyCreatorAgain'", Button.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoApply = null;
    target.btnApplyCreator = null;
    target.btnUnderReview = null;
    target.llUnderReview = null;
    target.llReviewFailed = null;
    target.btnApplyCreatorAgain = null;
    target.tvFailed = null;

    // Clearing the listeners removes the buttons' references to the anonymous listeners, and
    // through them to the activity.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
  }
}
