/*
 * Binds the views of CreateNftsActivity's layout to the activity's fields with Butter Knife, and
 * sends clicks on eight of them to the activity's one onViewClicked handler, which must tell them
 * apart by the view passed in. The two-argument constructor does every lookup and attaches every
 * listener in one pass. It also keeps each clickable view in a private field so that unbind can
 * detach its listener later. unbind may run only once; afterwards every bound field on the
 * activity and every kept view is null.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.MaskingProgressView;

public class CreateNftsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private CreateNftsActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their click listeners; the
   * activity's own fields are cleared separately.
   */
  private View view7f090662;

  private View view7f090661;

  private View view7f090508;

  private View view7f0903dd;

  private View view7f09061e;

  private View view7f09020f;

  private View view7f09025f;

  private View view7f090511;

  public CreateNftsActivity_ViewBinding(CreateNftsActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // hierarchy can be found by its id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Butter Knife's Utils throws if an id is missing from source or
   * if the view is not of the requested class, and the quoted field description appears in the
   * message. The layout must therefore contain all of these ids.
   */
  public CreateNftsActivity_ViewBinding(final CreateNftsActivity target, View source) {
    this.target = target;

    View view;
    target.etWorksName = Utils.findRequiredViewAsType(source, R.id.et_works_name, "field 'etWorksName'", EditText.class);
    // For a clickable view, the plain View is fetched first and then cast for the field, so a
    // single instance serves both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_works_type, "field 'tvWorksType' and method 'onViewClicked'");
    target.tvWorksType = Utils.castView(view, R.id.tv_works_type, "field 'tvWorksType'", TextView.class);
    view7f090662 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // dispatched. The anonymous listener captures target, so the activity stays reachable from
    // this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_works_tag, "field 'tvWorksTag' and method 'onViewClicked'");
    target.tvWorksTag = Utils.castView(view, R.id.tv_works_tag, "field 'tvWorksTag'", TextView.class);
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in this
    // class; for these, unbind only nulls the activity field.
    target.tvWorksDes = Utils.findRequiredViewAsType(source, R.id.tv_works_des, "field 'tvWorksDes'", TextView.class);
    target.etWorksDesContent = Utils.findRequiredViewAsType(source, R.id.et_works_des_content, "field 'etWorksDesContent'", EditText.class);
    target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", EditText.class);
    target.tvOnwerMoney = Utils.findRequiredViewAsType(source, R.id.tv_onwer_money, "field 'tvOnwerMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_money, "field 'tvChargeMoney' and method 'onViewClicked'");
    target.tvChargeMoney = Utils.castView(view, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tvAttentionText = Utils.findRequiredViewAsType(source, R.id.tv_attention_text, "field 'tvAttentionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attention_text, "field 'rlAttentionText' and method 'onViewClicked'");
    target.rlAttentionText = Utils.castView(view, R.id.rl_attention_text, "field 'rlAttentionText'", RelativeLayout.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit goes to the same handler as the other clickable views, so onViewClicked must pick
    // out the submit action by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f09061e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view at fiv_video_cover must be a MaskingProgressView, or the type check throws when the
    // binding is constructed.
    target.fivVideoCover = Utils.findRequiredViewAsType(source, R.id.fiv_video_cover, "field 'fivVideoCover'", MaskingProgressView.class);
    target.ivUploadType = Utils.findRequiredViewAsType(source, R.id.iv_upload_type, "field 'ivUploadType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoCover = Utils.findRequiredViewAsType(source, R.id.rl_video_cover, "field 'rlVideoCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'onViewClicked'");
    target.ivVideoAdd = Utils.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowDiscount = Utils.findRequiredViewAsType(source, R.id.tv_show_discount, "field 'tvShowDiscount'", TextView.class);
    target.tvShowDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_show_discount_rate, "field 'tvShowDiscountRate'", TextView.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
    target.tvCostName = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'tvCostName'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llNftKind = Utils.findRequiredViewAsType(source, R.id.ll_nft_kind, "field 'llNftKind'", LinearLayout.class);
    // The field llPirce is bound to the id ll_price; if either name is renamed, the string and the
    // pairing here must change with it.
    target.llPirce = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPirce'", LinearLayout.class);
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    target.llBuildCost = Utils.findRequiredViewAsType(source, R.id.ll_build_cost, "field 'llBuildCost'", LinearLayout.class);
    target.tvVerifyCost = Utils.findRequiredViewAsType(source, R.id.tv_verify_cost, "field 'tvVerifyCost'", TextView.class);
    target.tvWarmTip = Utils.findRequiredViewAsType(source, R.id.tv_warm_tip, "field 'tvWarmTip'", TextView.class);
    target.llEvidenceTip = Utils.findRequiredViewAsType(source, R.id.ll_evidence_tip, "field 'llEvidenceTip'", LinearLayout.class);
    target.llColumn = Utils.findRequiredViewAsType(source, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_column, "field 'tvColumn' and method 'onViewClicked'");
    target.tvColumn = Utils.castView(view, R.id.tv_column, "field 'tvColumn'", TextView.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields below can
    // still be nulled through that local.
    CreateNftsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to each bound view.
    target.etWorksName = null;
    target.tvWorksType = null;
    target.tvWorksTag = null;
    target.tvWorksDes = null;
    target.etWorksDesContent = null;
    target.etSellPrice = null;
    target.tvOnwerMoney = null;
    target.tvChargeMoney = null;
    target.ivExpand = null;
    target.tvAttentionText = null;
    target.rlAttentionText = null;
    target.tvSubmit = null;
    target.fivVideoCover = null;
    target.ivUploadType = null;
    target.ivDeleteImg = null;
    target.rlVideoCover = null;
    target.ivVideoAdd = null;
    target.tvShowDiscount = null;
    target.tvShowDiscountRate = null;
    target.tvShowTip = null;
    target.tvCostName = null;
    target.llTag = null;
    target.llNftKind = null;
    target.llPirce = null;
    target.rlPost = null;
    target.llBuildCost = null;
    target.tvVerifyCost = null;
    target.tvWarmTip = null;
    target.llEvidenceTip = null;
    target.llColumn = null;
    target.tvColumn = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. Nulling the kept view then drops this binding's own reference to it.
    view7f090662.setOnClickListener(null);
    view7f090662 = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f09061e.setOnClickListener(null);
    view7f09061e = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
