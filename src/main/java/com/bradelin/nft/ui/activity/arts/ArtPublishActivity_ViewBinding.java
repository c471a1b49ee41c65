/*
 * Connects ArtPublishActivity's annotated fields to the views in its layout and routes clicks on
 * six of them to onViewClicked. The constructor looks each view up by id under a root view, checks
 * its type, assigns it, and for clickable views keeps the view in a field of its own so unbind can
 * detach its listener. unbind clears the activity's view fields and those listeners, and a binding
 * can be unbound only once.
 */
package com.bradelin.nft.ui.activity.arts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class ArtPublishActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind relies on this to detect that the bindings are gone.
   */
  private ArtPublishActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; all six are
   * set in the constructor and nulled in unbind.
   */
  private View view2131296431;

  private View view2131296759;

  private View view2131296783;

  private View view2131296797;

  private View view2131297245;

  private View view2131297499;

  public ArtPublishActivity_ViewBinding(ArtPublishActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArtPublishActivity_ViewBinding(final ArtPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_btn_back_login, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, the field's type.
    target.btnBack = Utils.castView(view, R.id.iv_btn_back_login, "field 'btnBack'", ImageView.class);
    view2131296759 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_text, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attention_text, "field 'rlAttentionText' and method 'onViewClicked'");
    target.rlAttentionText = Utils.castView(view, R.id.rl_attention_text, "field 'rlAttentionText'", RelativeLayout.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as TextView to match the field's declared type.
    target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", TextView.class);
    target.tvSellCost = Utils.findRequiredViewAsType(source, R.id.tv_sell_cost, "field 'tvSellCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_art_type, "field 'tvArtType' and method 'onViewClicked'");
    target.tvArtType = Utils.castView(view, R.id.tv_art_type, "field 'tvArtType'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etArtName = Utils.findRequiredViewAsType(source, R.id.et_art_name, "field 'etArtName'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image_picker, "field 'ivImagePicker' and method 'onViewClicked'");
    target.ivImagePicker = Utils.castView(view, R.id.iv_image_picker, "field 'ivImagePicker'", ImageView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArtPublishActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.btnBack = null;
    target.ivExpand = null;
    target.tvAttention = null;
    target.rlAttentionText = null;
    target.etSellPrice = null;
    target.tvSellCost = null;
    target.tvArtType = null;
    target.etArtName = null;
    target.etDescribe = null;
    target.ivImagePicker = null;
    target.btnRelease = null;
    target.ivDeleteImg = null;

    // Removing each listener stops the views from calling back into the activity once it is
    // released.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
