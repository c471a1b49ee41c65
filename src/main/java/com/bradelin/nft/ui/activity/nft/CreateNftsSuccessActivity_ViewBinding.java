/*
 * Connects CreateNftsSuccessActivity's five annotated views to their fields and sends taps on
 * iv_result_tip and tv_ensure to the activity's onViewClicked. The constructor does every lookup
 * and attaches both listeners. unbind reverses both steps: it nulls the activity's fields,
 * detaches the two listeners and clears target, so a second unbind throws.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CreateNftsSuccessActivity_ViewBinding implements Unbinder {
  private CreateNftsSuccessActivity target;

  private View view7f090245;

  private View view7f090545;

  public CreateNftsSuccessActivity_ViewBinding(CreateNftsSuccessActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNftsSuccessActivity_ViewBinding(final CreateNftsSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is of the wrong class. The same
    // View instance becomes both the activity field and the kept reference used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_result_tip, "field 'ivResultTip' and method 'onViewClicked'");
    target.ivResultTip = Utils.castView(view, R.id.iv_result_tip, "field 'ivResultTip'", ImageView.class);
    view7f090245 = view;
    // The debouncing listener ignores repeat taps made before the previous click has been
    // dispatched. It captures target, which keeps the activity reachable until the listener is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tv_result_tip, "field 'tvResultTip'", TextView.class);
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tvResultContent'", TextView.class);
    target.tvResultTip2 = Utils.findRequiredViewAsType(source, R.id.tv_result_tip_2, "field 'tvResultTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    view7f090545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNftsSuccessActivity target = this.target;
    // Clearing target before doing any other work makes a repeated unbind fail at once instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultTip = null;
    target.tvResultTip = null;
    target.tvResultContent = null;
    target.tvResultTip2 = null;
    target.tvEnsure = null;

    // Detaching each listener drops the captured activity reference; the kept view is then nulled
    // as well.
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
  }
}
