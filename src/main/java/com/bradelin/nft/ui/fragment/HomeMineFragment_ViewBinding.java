/*
 * ButterKnife view binding for HomeMineFragment: the constructor looks up each view by id in the
 * inflated root, writes it into the fragment's fields, and attaches a debouncing click listener to
 * twenty of them. Those twenty views are also kept in this object's own fields, so that unbind can
 * later detach their listeners and drop every reference. The constructor must run after the layout
 * is inflated, and unbind may run at most once, after which every fragment field set here is null.
 */
package com.bradelin.nft.ui.fragment;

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
import com.bradelin.nft.widget.FrescoImageView;

/**
 * Binds HomeMineFragment's profile, wallet, order, invite and 3D space views. Every clickable view
 * goes to onViewClicked, which tells them apart by view id.
 */
public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private HomeMineFragment target;

  /**
   * Kept only so unbind can clear the click listener. The last five of these views have no
   * matching field in the fragment and are reached through these references alone.
   */
  private View tvWalletNumView;
  private View tvOrderNumView;
  private View tvNftsNumView;
  private View tvInviteCashOutView;
  private View tvInviteIncomeView;
  private View tvInviteNumView;
  private View tvInviteProfitView;
  private View tvMyHomeView;
  private View llLoginView;
  private View rlSettingView;
  private View llInviteCodeView;
  private View imgFirstPurchaseView;
  private View layoutDspaceNotopenView;
  private View tvWalletView;
  private View tvOrderView;
  private View tvInviteCashoutTextView;
  private View tvInviteIncomeTextView;
  private View tvInviteNumTextView;
  private View tvInviteView;
  private View tvNftsView;

  /**
   * Every lookup is required: if the source hierarchy lacks an id, or the view there is not of the
   * expected class, ButterKnife throws IllegalStateException with the quoted description. Layout
   * ids and fragment fields must therefore be changed together.
   */
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view, held between its lookup, its cast and its
    // listener.
    View view;
    // Views with no click handler are found and cast in one step and are not remembered here,
    // since unbind only needs to null the fragment field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.fivUserHead = Utils.findRequiredViewAsType(source, R.id.fiv_user_head, "field 'fivUserHead'", FrescoImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Clickable views take two steps: the untyped view is kept for the listener and for unbind,
    // and the cast reference goes into the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_wallet_num, "field 'tvWalletNum' and method 'onViewClicked'");
    target.tvWalletNum = Utils.castView(view, R.id.tv_wallet_num, "field 'tvWalletNum'", TextView.class);
    tvWalletNumView = view;
    // ButterKnife's debouncer drops clicks on any debounced view until the main thread has run the
    // post that re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the view keeps the
        // fragment reachable until unbind removes this listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onViewClicked'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    tvOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nfts_num, "field 'tvNftsNum' and method 'onViewClicked'");
    target.tvNftsNum = Utils.castView(view, R.id.tv_nfts_num, "field 'tvNftsNum'", TextView.class);
    tvNftsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_cashout, "field 'tvInviteCashOut' and method 'onViewClicked'");
    target.tvInviteCashOut = Utils.castView(view, R.id.tv_invite_cashout, "field 'tvInviteCashOut'", TextView.class);
    tvInviteCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_income, "field 'tvInviteIncome' and method 'onViewClicked'");
    target.tvInviteIncome = Utils.castView(view, R.id.tv_invite_income, "field 'tvInviteIncome'", TextView.class);
    tvInviteIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_num, "field 'tvInviteNum' and method 'onViewClicked'");
    target.tvInviteNum = Utils.castView(view, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    tvInviteNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_profit, "field 'tvInviteProfit' and method 'onViewClicked'");
    target.tvInviteProfit = Utils.castView(view, R.id.tv_invite_profit, "field 'tvInviteProfit'", TextView.class);
    tvInviteProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_home, "field 'tvMyHome' and method 'onViewClicked'");
    target.tvMyHome = Utils.castView(view, R.id.tv_my_home, "field 'tvMyHome'", TextView.class);
    tvMyHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is cast to LinearLayout despite the rl id prefix, so the view at this id must be a
    // LinearLayout or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", LinearLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The copy icon is bound for display only and gets no listener of its own.
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'llInviteCode' and method 'onViewClicked'");
    target.llInviteCode = Utils.castView(view, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    llInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_first_purchase, "field 'imgFirstPurchase' and method 'onViewClicked'");
    target.imgFirstPurchase = Utils.castView(view, R.id.img_first_purchase, "field 'imgFirstPurchase'", ImageView.class);
    imgFirstPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDimenSpacenumber = Utils.findRequiredViewAsType(source, R.id.tv_dimen_spacenumber, "field 'tvDimenSpacenumber'", TextView.class);
    target.tvDimenspaceFriends = Utils.findRequiredViewAsType(source, R.id.tv_dimenspace_friends, "field 'tvDimenspaceFriends'", TextView.class);
    // The field name and the id differ here, so search by the id when tracing this view in the
    // layout.
    view = Utils.findRequiredView(source, R.id.layout_3dspace_notopen, "field 'layoutDspaceNotopen' and method 'onViewClicked'");
    target.layoutDspaceNotopen = Utils.castView(view, R.id.layout_3dspace_notopen, "field 'layoutDspaceNotopen'", RelativeLayout.class);
    layoutDspaceNotopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // From here on the bindings are method only: no fragment field is set, and the view is held in
    // this class solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_invite_cashout_text, "method 'onViewClicked'");
    tvInviteCashoutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_income_text, "method 'onViewClicked'");
    tvInviteIncomeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_num_text, "method 'onViewClicked'");
    tvInviteNumTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nfts, "method 'onViewClicked'");
    tvNftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the fragment's fields first, then detaches and drops each
   * stored listener view.
   */
  @Override
  public void unbind() {
    HomeMineFragment target = this.target;
    // A second call throws instead of passing silently, so callers must unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the rest of the work, so even a call that fails partway leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling these fields releases the destroyed view tree from the fragment. Any later use of
    // these fields in the fragment then fails with NullPointerException instead of touching stale
    // views.
    target.mRecycler = null;
    target.fivUserHead = null;
    target.tvUserName = null;
    target.tvWalletNum = null;
    target.tvOrderNum = null;
    target.tvNftsNum = null;
    target.tvInviteCode = null;
    target.tvInviteCashOut = null;
    target.tvInviteIncome = null;
    target.tvInviteNum = null;
    target.tvInviteProfit = null;
    target.tvMyHome = null;
    target.llLogin = null;
    target.rlSetting = null;
    target.ivCopy = null;
    target.llInviteCode = null;
    target.imgFirstPurchase = null;
    target.tvDimenSpacenumber = null;
    target.tvDimenspaceFriends = null;
    target.layoutDspaceNotopen = null;
    target.tvWallet = null;
    target.tvOrder = null;
    target.tvWelcome = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, and
    // through that listener to the fragment.
    tvWalletNumView.setOnClickListener(null);
    tvWalletNumView = null;
    tvOrderNumView.setOnClickListener(null);
    tvOrderNumView = null;
    tvNftsNumView.setOnClickListener(null);
    tvNftsNumView = null;
    tvInviteCashOutView.setOnClickListener(null);
    tvInviteCashOutView = null;
    tvInviteIncomeView.setOnClickListener(null);
    tvInviteIncomeView = null;
    tvInviteNumView.setOnClickListener(null);
    tvInviteNumView = null;
    tvInviteProfitView.setOnClickListener(null);
    tvInviteProfitView = null;
    tvMyHomeView.setOnClickListener(null);
    tvMyHomeView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llInviteCodeView.setOnClickListener(null);
    llInviteCodeView = null;
    imgFirstPurchaseView.setOnClickListener(null);
    imgFirstPurchaseView = null;
    layoutDspaceNotopenView.setOnClickListener(null);
    layoutDspaceNotopenView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvInviteCashoutTextView.setOnClickListener(null);
    tvInviteCashoutTextView = null;
    tvInviteIncomeTextView.setOnClickListener(null);
    tvInviteIncomeTextView = null;
    tvInviteNumTextView.setOnClickListener(null);
    tvInviteNumTextView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvNftsView.setOnClickListener(null);
    tvNftsView = null;
  }
}

