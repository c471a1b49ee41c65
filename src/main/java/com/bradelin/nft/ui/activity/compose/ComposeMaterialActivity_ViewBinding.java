/*
 * ButterKnife binding for ComposeMaterialActivity: it looks up the list, the type label and the
 * compose button in the given root view (the window's decor view by default), casts each to its
 * field type and routes clicks on the label and button through DebouncingOnClickListener to
 * onViewClicked. unbind nulls the fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.bradelin.nft.ui.activity.compose;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class ComposeMaterialActivity_ViewBinding implements Unbinder {
  private ComposeMaterialActivity target;

  /**
   * Kept so that unbind can remove the listeners attached here.
   */
  private View viewTvMaterialType;
  private View viewBtnGoCompose;

  public ComposeMaterialActivity_ViewBinding(ComposeMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComposeMaterialActivity_ViewBinding(final ComposeMaterialActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type fails here with an error naming the field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_material_type, "field 'tvMaterialType' and method 'onViewClicked'");
    target.tvMaterialType = Utils.castView(view, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
    viewTvMaterialType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_compose, "field 'btnCompose' and method 'onViewClicked'");
    target.btnCompose = Utils.castView(view, R.id.btn_go_compose, "field 'btnCompose'", Button.class);
    viewBtnGoCompose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComposeMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeat call hits the check above.
    this.target = null;

    target.mRecycler = null;
    target.tvMaterialType = null;
    target.btnCompose = null;

    viewTvMaterialType.setOnClickListener(null);
    viewTvMaterialType = null;
    viewBtnGoCompose.setOnClickListener(null);
    viewBtnGoCompose = null;
  }
}
