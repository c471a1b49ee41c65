/*
 * Extends the FilterFragment binding with a click listener on the search view, which has no
 * matching field and only forwards clicks to the fragment's onViewClicked.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class FilterSearchFragment_ViewBinding extends FilterFragment_ViewBinding {
  private FilterSearchFragment target;

  private View searchClick;

  public FilterSearchFragment_ViewBinding(final FilterSearchFragment target, View source) {
    // The base binding runs first, so all the shared filter views are bound before the search
    // view.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This class tracks its own target, so a repeated unbind fails here before it reaches the base
    // class check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchClick.setOnClickListener(null);
    searchClick = null;

    // The base unbind runs last and clears the shared fields and their listeners.
    super.unbind();
  }
}
