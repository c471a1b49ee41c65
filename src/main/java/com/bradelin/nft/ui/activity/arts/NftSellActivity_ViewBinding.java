/*
 * Connects NftSellActivity's annotated fields to its layout's views and routes clicks on three
 * views to onViewClicked. The constructor finds each view under a root, checks its type and
 * assigns it, and keeps each clickable view in a field of its own. unbind nulls the activity's
 * view fields, detaches those three listeners, and throws if run a second time.
 */
package com.bradelin.nft.ui.activity.arts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class NftSellActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private NftSellActivity target;

  /**
   * Each of these three fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131296434;

  private View view2131296758;

  private View view2131297245;

  public NftSellActivity_ViewBinding(NftSellActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NftSellActivity_ViewBinding(final NftSellActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.iv_btn_back, "field 'btnBack'", ImageView.class);
    view2131296758 = view;
    // Rapid repeat clicks are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    // ivArt must be a RoundCornerImageview in the layout, or the cast check throws.
    target.ivArt = Utils.findRequiredViewAsType(source, R.id.iv_art_order, "field 'ivArt'", RoundCornerImageview.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_text, "field 'tvAttention'", TextView.class);
    target.tvBeansNum = Utils.findRequiredViewAsType(source, R.id.tv_beans_num, "field 'tvBeansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sell_confirm, "field 'btnConfirmSell' and method 'onViewClicked'");
    target.btnConfirmSell = Utils.castView(view, R.id.btn_sell_confirm, "field 'btnConfirmSell'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNftName = Utils.findRequiredViewAsType(source, R.id.tv_art_name, "field 'tvNftName'", TextView.class);
    target.tvEnInfo = Utils.findRequiredViewAsType(source, R.id.tv_art_info, "field 'tvEnInfo'", TextView.class);
    // Bound as TextView to match the field's declared type.
    target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", TextView.class);
    target.tvSellCost = Utils.findRequiredViewAsType(source, R.id.tv_sell_cost, "field 'tvSellCost'", TextView.class);
    target.etEnglishDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etEnglishDescribe'", EditText.class);
    // This view has no field in the activity; its click listener is its only binding, so only this
    // binding class keeps it.
    view = Utils.findRequiredView(source, R.id.rl_attention_text, "method 'onViewClicked'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NftSellActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.btnBack = null;
    target.ivExpand = null;
    target.ivArt = null;
    target.tvAttention = null;
    target.tvBeansNum = null;
    target.btnConfirmSell = null;
    target.tvNftName = null;
    target.tvEnInfo = null;
    target.etSellPrice = null;
    target.tvSellCost = null;
    target.etEnglishDescribe = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
  }
}
