/*
 * Connects SettingActivity's layout to its fields and click handler using ButterKnife. The
 * constructor looks up each required view under the source root and stores it in the matching
 * package-private field of the activity. For each clickable id it also keeps the view in a private
 * field and attaches a DebouncingOnClickListener that calls target.onViewClicked. unbind reverses
 * all of this: it nulls every assigned activity field, removes each listener and drops the kept
 * views, and it may run only once per instance.
 */
package com.bradelin.nft.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * Holds the target plus one View for each of the fifteen clickable ids. The kept views let unbind
 * detach listeners even after the activity's fields are nulled.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlHeaderView;
  private View llNicknameView;
  private View llSexView;
  private View llBrithdayView;
  private View llPhoneView;
  private View llEmailView;
  private View llPswView;
  private View llVersionView;
  private View tvSubmitView;
  private View llPayPswView;
  private View ivBindStateView;
  private View llDescriptionView;
  private View llThirdAccountView;
  private View llPrivacyProtocolView;
  private View llUserProtocolView;

  /**
   * Uses the window's decor view as the search root, so lookups only succeed once the layout is in
   * the window. ButterKnife.bind in SettingActivity.onCreate reaches this after super.onCreate.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type. The quoted descriptions only feed
    // those messages.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.fiv_icon, "field 'ivHeader'", FrescoImageView.class);
    View view;
    // A clickable view is found once, cast into its activity field and kept here. findRequiredView
    // throws in the same way if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brithday, "field 'llBrithday' and method 'onViewClicked'");
    target.llBrithday = Utils.castView(view, R.id.ll_brithday, "field 'llBrithday'", LinearLayout.class);
    llBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_psw, "field 'llPsw' and method 'onViewClicked'");
    target.llPsw = Utils.castView(view, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    llPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit follows the same pattern, which routes the logout tap into onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPsw = Utils.findRequiredViewAsType(source, R.id.tv_pay_psw, "field 'tvPayPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_psw, "field 'llPayPsw' and method 'onViewClicked'");
    target.llPayPsw = Utils.castView(view, R.id.ll_pay_psw, "field 'llPayPsw'", LinearLayout.class);
    llPayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are looked up and assigned without listeners.
    target.tvBindState = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tvBindState'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_state, "field 'ivBindState' and method 'onViewClicked'");
    target.ivBindState = Utils.castView(view, R.id.iv_bind_state, "field 'ivBindState'", ImageView.class);
    ivBindStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_3d_space only needs its visibility changed, so it gets a field and no listener.
    target.ll3dSpace = Utils.findRequiredViewAsType(source, R.id.ll_3d_space, "field 'll3dSpace'", RelativeLayout.class);
    // This id and the next three have no field in the activity. Only a listener is attached, and
    // the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_description, "method 'onViewClicked'");
    llDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_account, "method 'onViewClicked'");
    llThirdAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_protocol, "method 'onViewClicked'");
    llPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onViewClicked'");
    llUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 24 activity fields assigned in the constructor, so the activity no longer
    // holds the views after unbind.
    target.tvHeader = null;
    target.ivHeader = null;
    target.rlHeader = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBrithday = null;
    target.llBrithday = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvPsw = null;
    target.llPsw = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.tvSubmit = null;
    target.tvPayPsw = null;
    target.llPayPsw = null;
    target.tvBindState = null;
    target.tvDescription = null;
    target.ivBindState = null;
    target.ll3dSpace = null;

    // Each listener is removed before its kept view is dropped. This ends the hold those listeners
    // have on the activity through the captured target.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBrithdayView.setOnClickListener(null);
    llBrithdayView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llPswView.setOnClickListener(null);
    llPswView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llPayPswView.setOnClickListener(null);
    llPayPswView = null;
    ivBindStateView.setOnClickListener(null);
    ivBindStateView = null;
    llDescriptionView.setOnClickListener(null);
    llDescriptionView = null;
    llThirdAccountView.setOnClickListener(null);
    llThirdAccountView = null;
    llPrivacyProtocolView.setOnClickListener(null);
    llPrivacyProtocolView = null;
    llUserProtocolView.setOnClickListener(null);
    llUserProtocolView = null;
  }
}
