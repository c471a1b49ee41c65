/*
 * Connects PublishDynamicActivity's annotated fields to the views of its layout. The constructor
 * resolves the image grid, text input, counter, topic list and submit button by id under the
 * source view, and unbind() releases them. The single-argument constructor searches from the
 * window's decor view.
 */
package com.bradelin.nft.ui.activity.social;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.draggrid.DragGrid;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.mDragGrid = Utils.findRequiredViewAsType(source, R.id.dragGrid, "field 'mDragGrid'", DragGrid.class);
    target.mEtPublishdyn = Utils.findRequiredViewAsType(source, R.id.et_publishdyn_des_com, "field 'mEtPublishdyn'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRcvHotSubject = Utils.findRequiredViewAsType(source, R.id.rcv_hot_subject, "field 'mRcvHotSubject'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // A second unbind() call finds target null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragGrid = null;
    target.mEtPublishdyn = null;
    target.mTvNum = null;
    target.mRcvHotSubject = null;
    target.tvSubmit = null;
  }
}
