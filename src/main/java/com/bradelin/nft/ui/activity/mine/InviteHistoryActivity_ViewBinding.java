/*
 * Binds the nine view fields of InviteHistoryActivity by id from a root view, using the window's
 * decor view by default, and routes clicks on the clear icon and the invite button to
 * onViewClicked. Each required lookup throws if its id is missing or has the wrong type. The two
 * clickable views are also kept in their own fields so that unbind can detach their listeners
 * after clearing the activity's references.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteHistoryActivity_ViewBinding implements Unbinder {
  private InviteHistoryActivity target;

  /**
   * Holds the clear-icon view after the activity's field is nulled, so unbind can still remove its
   * listener.
   */
  private View view7f090205;

  private View view7f0900a4;

  @UiThread
  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHistoryActivity_ViewBinding(final InviteHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView and castView are split here because the same view both fills the field and
    // gets the click listener; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.iv_clear_search_subject, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_search_subject, "field 'ivClearText'", ImageView.class);
    view7f090205 = view;
    // ButterKnife's debouncing listener drops a second click that arrives too soon after the
    // first, then calls onViewClicked, which dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite button goes to the same onViewClicked as the clear icon; the switch there tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_invite_jump, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite_jump, "field 'btnInvite'", Button.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteHistoryActivity target = this.target;
    // target is nulled first, so unbind works once and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.etSearch = null;
    target.ivClearText = null;
    target.btnInvite = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Removing the listeners drops the anonymous listeners, which hold the final target reference,
    // from views that may outlive the binding.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
