/*
 * Attaches FeedbackActivity's category list, image views, text input and the shared click handler
 * to the layout. It keeps the three clickable views so unbind can remove their listeners. Both
 * image views are fields and click targets. The submit button is only a click target, and the text
 * input is only a field. unbind clears everything and may run only once.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Stored click targets, kept only so that unbind can remove their listeners.
   */
  private View ivImagePickerView;

  private View ivDeleteView;

  private View btnSubmitFeedbackView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedBackType = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid, "field 'feedBackType'", RecyclerView.class);
    // Found once and then cast, because it is both the picker field and a click source. The
    // message names both uses in any error.
    view = Utils.findRequiredView(source, R.id.iv_image_picker_artist, "field 'ivImagePickerHead' and method 'onViewClicked'");
    target.ivImagePickerHead = Utils.castView(view, R.id.iv_image_picker_artist, "field 'ivImagePickerHead'", ImageView.class);
    ivImagePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view follows the same pattern: it is a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_delete_img_artist, "field 'ivDeleteHead' and method 'onViewClicked'");
    target.ivDeleteHead = Utils.castView(view, R.id.iv_delete_img_artist, "field 'ivDeleteHead'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text input is only a field, so no listener is attached.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedback'", EditText.class);
    // The submit button has no activity field. It is stored only here and used for clicks.
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "method 'onViewClicked'");
    btnSubmitFeedbackView = view;
    // All three click targets route to the same onViewClicked, which switches on the view id. The
    // debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackType = null;
    target.ivImagePickerHead = null;
    target.ivDeleteHead = null;
    target.etFeedback = null;

    // Each listener is removed before its reference is dropped.
    ivImagePickerView.setOnClickListener(null);
    ivImagePickerView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSubmitFeedbackView.setOnClickListener(null);
    btnSubmitFeedbackView = null;
  }
}
