/*
 * Connects GiftDetailActivity's annotated fields to views in the activity's layout and routes
 * clicks on the gift button to onViewClicked. The constructor looks up each view by id. unbind
 * reverses this by nulling the fields and removing the click listener, and it can run only once
 * per binding.
 */
package com.bradelin.nft.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View viewBtnGiftTo;

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted string names the field in that error.
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.iv_art_pic, "field 'rivPic'", RoundCornerImageview.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvArtName = Utils.findRequiredViewAsType(source, R.id.tv_art_name, "field 'tvArtName'", TextView.class);
    target.tvArtHash = Utils.findRequiredViewAsType(source, R.id.tv_art_hash, "field 'tvArtHash'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etGiverName = Utils.findRequiredViewAsType(source, R.id.et_giver_name, "field 'etGiverName'", EditText.class);
    target.tvGiftExplain = Utils.findRequiredViewAsType(source, R.id.tv_gift_explain, "field 'tvGiftExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift_to, "method 'onViewClicked'");
    viewBtnGiftTo = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A second unbind call fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivPic = null;
    target.ivFileType = null;
    target.tvArtName = null;
    target.tvArtHash = null;
    target.tvPrice = null;
    target.etGiverName = null;
    target.tvGiftExplain = null;

    viewBtnGiftTo.setOnClickListener(null);
    viewBtnGiftTo = null;
  }
}
