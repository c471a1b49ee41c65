/*
 * Connects MallSearchFragment's tv_search to its onViewClicked method after the super constructor
 * runs FilterFragment_ViewBinding's binding. unbind clears this class's listener and references
 * before calling the parent's unbind. A second call throws IllegalStateException because target is
 * already null.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class MallSearchFragment_ViewBinding extends FilterFragment_ViewBinding {
  private MallSearchFragment target;

  private View tvSearchView;

  public MallSearchFragment_ViewBinding(final MallSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap starts SearchActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    super.unbind();
  }
}
