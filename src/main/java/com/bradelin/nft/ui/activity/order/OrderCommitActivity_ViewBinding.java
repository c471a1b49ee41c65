/*
 * Connects the order-commit screen's views to the fields of an OrderCommitActivity and sends
 * clicks on nine of those views to the activity's single onViewClicked method. The constructor
 * does all of the binding work. Each view is looked up by id under a root view and cast to the
 * type of its field. Each clickable view is also kept in a private field of this binder. unbind()
 * then clears the activity's view fields and detaches those listeners. Binding happens once, and
 * unbind may run only once after it, because a second call throws.
 */
package com.bradelin.nft.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs. Null means the bindings are already cleared.
   */
  private OrderCommitActivity target;

  /**
   * Each *ClickView field keeps the same view that got a listener. unbind() can then remove the
   * listener after the activity's typed fields have been nulled.
   */
  private View rlPayBalanceClickView;

  private View rlPayWechatClickView;

  private View rlPayAlipayClickView;

  private View rlAttentionTextClickView;

  private View tvToBuyClickView;

  private View llLayoutBuyClickView;

  private View tvPayBalanceNumClickView;

  private View rlPayCloudflashpayClickView;

  private View rlPayAlipayHuifuClickView;

  /**
   * Searches the window's decor view, so it only finds the ids once the activity's content view is
   * in place.
   */
  public OrderCommitActivity_ViewBinding(OrderCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public OrderCommitActivity_ViewBinding(final OrderCommitActivity target, View source) {
    this.target = target;

    // A reused local. For each clickable id the view is found once, cast into the activity field,
    // stored for unbind, and then given a listener.
    View view;
    target.fivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.fiv_goods_icon, "field 'fivGoodsIcon'", RoundCornerImageview.class);
    target.ivGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'ivGoodsType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
    // The description names both the field and the method, so a failed lookup of this id reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_pay_balance, "field 'rlPayBalance' and method 'onViewClicked'");
    target.rlPayBalance = Utils.castView(view, R.id.rl_pay_balance, "field 'rlPayBalance'", RelativeLayout.class);
    rlPayBalanceClickView = view;
    // The ButterKnife debouncing listener drops clicks that arrive in quick succession, then calls
    // doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view. onViewClicked must tell
        // the views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.ivPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'ivPayWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_wechat, "field 'rlPayWechat' and method 'onViewClicked'");
    target.rlPayWechat = Utils.castView(view, R.id.rl_pay_wechat, "field 'rlPayWechat'", RelativeLayout.class);
    rlPayWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'ivPayAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_alipay, "field 'rlPayAlipay' and method 'onViewClicked'");
    target.rlPayAlipay = Utils.castView(view, R.id.rl_pay_alipay, "field 'rlPayAlipay'", RelativeLayout.class);
    rlPayAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are bound with a single typed lookup and get no stored click
    // view.
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tvAttentionText = Utils.findRequiredViewAsType(source, R.id.tv_attention_text, "field 'tvAttentionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attention_text, "field 'rlAttentionText' and method 'onViewClicked'");
    target.rlAttentionText = Utils.castView(view, R.id.rl_attention_text, "field 'rlAttentionText'", RelativeLayout.class);
    rlAttentionTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    // tvToBuy and llLayoutBuy are bound separately, but both go to the same handler. A click on
    // either reaches onViewClicked with that view's own id.
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    tvToBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_buy, "field 'llLayoutBuy' and method 'onViewClicked'");
    target.llLayoutBuy = Utils.castView(view, R.id.ll_layout_buy, "field 'llLayoutBuy'", LinearLayout.class);
    llLayoutBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    // tvPayBalanceNum is a TextView, yet it is clickable and handled like the payment rows.
    view = Utils.findRequiredView(source, R.id.tv_pay_balance_num, "field 'tvPayBalanceNum' and method 'onViewClicked'");
    target.tvPayBalanceNum = Utils.castView(view, R.id.tv_pay_balance_num, "field 'tvPayBalanceNum'", TextView.class);
    tvPayBalanceNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_cloudflashpay, "field 'rlPayCloudflashpay' and method 'onViewClicked'");
    target.rlPayCloudflashpay = Utils.castView(view, R.id.rl_pay_cloudflashpay, "field 'rlPayCloudflashpay'", RelativeLayout.class);
    rlPayCloudflashpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name ivPayCloudflashpa is used as declared on the activity. It does not have to
    // match the spelling of its id.
    target.ivPayCloudflashpa = Utils.findRequiredViewAsType(source, R.id.iv_pay_cloudflashpay, "field 'ivPayCloudflashpa'", ImageView.class);
    target.ivAliPayHuifu = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay_huifu, "field 'ivAliPayHuifu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_alipay_huifu, "field 'rlPayAlipayHuifu' and method 'onViewClicked'");
    target.rlPayAlipayHuifu = Utils.castView(view, R.id.rl_pay_alipay_huifu, "field 'rlPayAlipayHuifu'", RelativeLayout.class);
    rlPayAlipayHuifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only bound by type here. No adapter or listener is attached in this
    // class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  /**
   * Copies target to a local and nulls the field before any other step. A second call then fails
   * with IllegalStateException instead of clearing things twice.
   */
  @Override
  public void unbind() {
    OrderCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity holds no view references
    // after unbinding.
    target.fivGoodsIcon = null;
    target.ivGoodsType = null;
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.llGoodsTag = null;
    target.tvPrice = null;
    target.tvOrderNum = null;
    target.ivPayBalance = null;
    target.rlPayBalance = null;
    target.ivPayWechat = null;
    target.rlPayWechat = null;
    target.ivPayAlipay = null;
    target.rlPayAlipay = null;
    target.ivExpand = null;
    target.tvAttentionText = null;
    target.rlAttentionText = null;
    target.tvPriceNum = null;
    target.tvToBuy = null;
    target.llLayoutBuy = null;
    target.llButtom = null;
    target.tvPayBalanceNum = null;
    target.rlPayCloudflashpay = null;
    target.ivPayCloudflashpa = null;
    target.ivAliPayHuifu = null;
    target.rlPayAlipayHuifu = null;
    target.mRecycler = null;

    // The listeners are removed through the stored click views. Each one was assigned in the
    // constructor, so each is non-null on the first unbind.
    rlPayBalanceClickView.setOnClickListener(null);
    rlPayBalanceClickView = null;
    rlPayWechatClickView.setOnClickListener(null);
    rlPayWechatClickView = null;
    rlPayAlipayClickView.setOnClickListener(null);
    rlPayAlipayClickView = null;
    rlAttentionTextClickView.setOnClickListener(null);
    rlAttentionTextClickView = null;
    tvToBuyClickView.setOnClickListener(null);
    tvToBuyClickView = null;
    llLayoutBuyClickView.setOnClickListener(null);
    llLayoutBuyClickView = null;
    tvPayBalanceNumClickView.setOnClickListener(null);
    tvPayBalanceNumClickView = null;
    rlPayCloudflashpayClickView.setOnClickListener(null);
    rlPayCloudflashpayClickView = null;
    rlPayAlipayHuifuClickView.setOnClickListener(null);
    rlPayAlipayHuifuClickView = null;
  }
}
