/*
 * Binds BankListActivity's views: the constructor finds three required views by id and writes them
 * into the target's fields. It also gives both add-card rows a debouncing listener that calls
 * onViewClicked. unbind reverses all of this once and clears the target. Every lookup is required,
 * so a layout missing any of these ids throws while binding.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

/**
 * Binds BankListActivity's card list and empty/content views. Both add-card rows go to
 * onViewClicked.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View llAddBank1View;
  private View llAddBank2View;

  public BankListActivity_ViewBinding(BankListActivity target) {
    // Uses the window's decor view as the source, so it must be called after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'contentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_bank1, "method 'onViewClicked'");
    llAddBank1View = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_bank2, "method 'onViewClicked'");
    llAddBank2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.emptyView = null;
    target.contentView = null;

    // Removing the listeners drops the references they hold to the activity before the view fields
    // are cleared.
    llAddBank1View.setOnClickListener(null);
    llAddBank1View = null;
    llAddBank2View.setOnClickListener(null);
    llAddBank2View = null;
  }
}

