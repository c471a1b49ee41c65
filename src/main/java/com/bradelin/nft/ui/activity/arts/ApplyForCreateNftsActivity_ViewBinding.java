/*
 * Binds ApplyForCreateNftsActivity's 38 view fields to its layout and attaches a click listener to
 * 17 of them. Every listener forwards to the same target.onViewClicked, so that method has to tell
 * clicks apart by view id. The fields form groups by suffix, Per, Com and CertiCom, plus an
 * unsuffixed cover group and the standalone tvProtocol and btnApply. Each clickable view is also
 * stored in a view7f field so that unbind can detach its listener. unbind nulls the fields and
 * throws IllegalStateException if called a second time.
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
import com.bradelin.nft.views.MaskingProgressView;

public class ApplyForCreateNftsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private ApplyForCreateNftsActivity target;

  /**
   * This field and the sixteen view7f fields below each hold one clickable view. They are read
   * only in unbind, to clear that view's listener.
   */
  private View view7f0904d6;

  private View view7f09018a;

  private View view7f090213;

  private View view7f090262;

  private View view7f090663;

  private View view7f09020f;

  private View view7f09025f;

  private View view7f0903de;

  private View view7f0904d5;

  private View view7f090189;

  private View view7f090212;

  private View view7f090261;

  private View view7f090188;

  private View view7f090211;

  private View view7f090260;

  private View view7f0905e5;

  private View view7f09008b;

  public ApplyForCreateNftsActivity_ViewBinding(ApplyForCreateNftsActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be set before binding.
    // The two-argument constructor accepts any other root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through a findRequired call, which throws rather than returning null. A
   * layout missing any of the 38 ids, or holding one with a different class, therefore fails here
   * at bind time and not later inside the activity.
   */
  public ApplyForCreateNftsActivity_ViewBinding(final ApplyForCreateNftsActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view takes two steps. findRequiredView fetches the plain View, which is kept for
    // unbind and then cast to the field's type by castView. The string argument only feeds the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_apply_type_per, "field 'tvApplyTypePer' and method 'onViewClicked'");
    target.tvApplyTypePer = Utils.castView(view, R.id.tv_apply_type_per, "field 'tvApplyTypePer'", TextView.class);
    view7f0904d6 = view;
    // Like every listener in this constructor, it only forwards the clicked view to onViewClicked,
    // so a new clickable id also needs a matching branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Inputs and labels such as etUserNamePer and tvUploadLimitPer get no listener, so
    // onViewClicked is never called for them.
    target.etUserNamePer = Utils.findRequiredViewAsType(source, R.id.et_user_name_per, "field 'etUserNamePer'", EditText.class);
    target.tvUploadLimitPer = Utils.findRequiredViewAsType(source, R.id.tv_upload_limit_per, "field 'tvUploadLimitPer'", TextView.class);
    // fivVideoCoverPer is a MaskingProgressView, the project's own view class, and it is cast the
    // same way as the platform widgets.
    view = Utils.findRequiredView(source, R.id.fiv_video_cover_per, "field 'fivVideoCoverPer' and method 'onViewClicked'");
    target.fivVideoCoverPer = Utils.castView(view, R.id.fiv_video_cover_per, "field 'fivVideoCoverPer'", MaskingProgressView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivUploadTypePer = Utils.findRequiredViewAsType(source, R.id.iv_upload_type_per, "field 'ivUploadTypePer'", ImageView.class);
    // In the Per group the delete icon, the cover view and the add icon each get a listener.
    // rlVideoCoverPer, bound between them, is a plain field with no listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_img_per, "field 'ivDeleteImgPer' and method 'onViewClicked'");
    target.ivDeleteImgPer = Utils.castView(view, R.id.iv_delete_img_per, "field 'ivDeleteImgPer'", ImageView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVideoCoverPer = Utils.findRequiredViewAsType(source, R.id.rl_video_cover_per, "field 'rlVideoCoverPer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_add_per, "field 'ivVideoAddPer' and method 'onViewClicked'");
    target.ivVideoAddPer = Utils.castView(view, R.id.iv_video_add_per, "field 'ivVideoAddPer'", ImageView.class);
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both description and works-name inputs of the Per group are plain lookups with no listener.
    target.etApplyDesPer = Utils.findRequiredViewAsType(source, R.id.et_apply_des_per, "field 'etApplyDesPer'", EditText.class);
    target.etWorksNamePer = Utils.findRequiredViewAsType(source, R.id.et_works_name_per, "field 'etWorksNamePer'", EditText.class);
    // tvWorksTypePer is a TextView that still forwards clicks; its view is kept in view7f090663.
    view = Utils.findRequiredView(source, R.id.tv_works_type_per, "field 'tvWorksTypePer' and method 'onViewClicked'");
    target.tvWorksTypePer = Utils.castView(view, R.id.tv_works_type_per, "field 'tvWorksTypePer'", TextView.class);
    view7f090663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUploadWorlsLimitPer = Utils.findRequiredViewAsType(source, R.id.tv_upload_worls_limit_per, "field 'tvUploadWorlsLimitPer'", TextView.class);
    // The unsuffixed fivVideoCover and ivUploadType get no listener, unlike fivVideoCoverPer and
    // fivVideoCoverCom. In this group only ivDeleteImg and ivVideoAdd forward clicks.
    target.fivVideoCover = Utils.findRequiredViewAsType(source, R.id.fiv_video_cover, "field 'fivVideoCover'", MaskingProgressView.class);
    target.ivUploadType = Utils.findRequiredViewAsType(source, R.id.iv_upload_type, "field 'ivUploadType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVideoCover = Utils.findRequiredViewAsType(source, R.id.rl_video_cover, "field 'rlVideoCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'onViewClicked'");
    target.ivVideoAdd = Utils.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etWorksDesPer = Utils.findRequiredViewAsType(source, R.id.et_works_des_per, "field 'etWorksDesPer'", EditText.class);
    // ivExpandPer and tvAttentionTextPer have no listener; in this block only rlAttentionTextPer,
    // bound next, reports clicks.
    target.ivExpandPer = Utils.findRequiredViewAsType(source, R.id.iv_expand_per, "field 'ivExpandPer'", ImageView.class);
    target.tvAttentionTextPer = Utils.findRequiredViewAsType(source, R.id.tv_attention_text_per, "field 'tvAttentionTextPer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attention_text_per, "field 'rlAttentionTextPer' and method 'onViewClicked'");
    target.rlAttentionTextPer = Utils.castView(view, R.id.rl_attention_text_per, "field 'rlAttentionTextPer'", RelativeLayout.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The Com group repeats the Per pattern. The type label, cover view, delete icon and add icon
    // forward clicks, while the name and description inputs, limit label, upload-type icon and
    // container do not.
    view = Utils.findRequiredView(source, R.id.tv_apply_type_com, "field 'tvApplyTypeCom' and method 'onViewClicked'");
    target.tvApplyTypeCom = Utils.castView(view, R.id.tv_apply_type_com, "field 'tvApplyTypeCom'", TextView.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUserNameCom = Utils.findRequiredViewAsType(source, R.id.et_user_name_com, "field 'etUserNameCom'", EditText.class);
    target.tvUploadLimitCom = Utils.findRequiredViewAsType(source, R.id.tv_upload_limit_com, "field 'tvUploadLimitCom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fiv_video_cover_com, "field 'fivVideoCoverCom' and method 'onViewClicked'");
    target.fivVideoCoverCom = Utils.castView(view, R.id.fiv_video_cover_com, "field 'fivVideoCoverCom'", MaskingProgressView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivUploadTypeCom = Utils.findRequiredViewAsType(source, R.id.iv_upload_type_com, "field 'ivUploadTypeCom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_img_com, "field 'ivDeleteImgCom' and method 'onViewClicked'");
    target.ivDeleteImgCom = Utils.castView(view, R.id.iv_delete_img_com, "field 'ivDeleteImgCom'", ImageView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVideoCoverCom = Utils.findRequiredViewAsType(source, R.id.rl_video_cover_com, "field 'rlVideoCoverCom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_add_com, "field 'ivVideoAddCom' and method 'onViewClicked'");
    target.ivVideoAddCom = Utils.castView(view, R.id.iv_video_add_com, "field 'ivVideoAddCom'", ImageView.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etApplyDesCom = Utils.findRequiredViewAsType(source, R.id.et_apply_des_com, "field 'etApplyDesCom'", EditText.class);
    // The CertiCom group has the same cover, upload-type, delete and add views as the other
    // groups, but no type label or text input of its own.
    target.tvUploadLimitCertiCom = Utils.findRequiredViewAsType(source, R.id.tv_upload_limit_certi_com, "field 'tvUploadLimitCertiCom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fiv_video_cover_certi_com, "field 'fivVideoCoverCertiCom' and method 'onViewClicked'");
    target.fivVideoCoverCertiCom = Utils.castView(view, R.id.fiv_video_cover_certi_com, "field 'fivVideoCoverCertiCom'", MaskingProgressView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivUploadTypeCertiCom = Utils.findRequiredViewAsType(source, R.id.iv_upload_type_certi_com, "field 'ivUploadTypeCertiCom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_img_certi_com, "field 'ivDeleteImgCertiCom' and method 'onViewClicked'");
    target.ivDeleteImgCertiCom = Utils.castView(view, R.id.iv_delete_img_certi_com, "field 'ivDeleteImgCertiCom'", ImageView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVideoCoverCertiCom = Utils.findRequiredViewAsType(source, R.id.rl_video_cover_certi_com, "field 'rlVideoCoverCertiCom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_add_certi_com, "field 'ivVideoAddCertiCom' and method 'onViewClicked'");
    target.ivVideoAddCertiCom = Utils.castView(view, R.id.iv_video_add_certi_com, "field 'ivVideoAddCertiCom'", ImageView.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvProtocol and btnApply belong to no group; their ids reach onViewClicked in the same way as
    // the group icons.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnApply uses the same debouncing listener, so a rapid second tap is dropped instead of
    // reaching onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForCreateNftsActivity target = this.target;
    // The target is copied into a local and this.target is nulled before any field is cleared, so
    // the null check stops any later call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these 38 assignments the activity holds no view references; any of its code that reads
    // these fields after unbind gets null.
    target.tvApplyTypePer = null;
    target.etUserNamePer = null;
    target.tvUploadLimitPer = null;
    target.fivVideoCoverPer = null;
    target.ivUploadTypePer = null;
    target.ivDeleteImgPer = null;
    target.rlVideoCoverPer = null;
    target.ivVideoAddPer = null;
    target.etApplyDesPer = null;
    target.etWorksNamePer = null;
    target.tvWorksTypePer = null;
    target.tvUploadWorlsLimitPer = null;
    target.fivVideoCover = null;
    target.ivUploadType = null;
    target.ivDeleteImg = null;
    target.rlVideoCover = null;
    target.ivVideoAdd = null;
    target.etWorksDesPer = null;
    target.ivExpandPer = null;
    target.tvAttentionTextPer = null;
    target.rlAttentionTextPer = null;
    target.tvApplyTypeCom = null;
    target.etUserNameCom = null;
    target.tvUploadLimitCom = null;
    target.fivVideoCoverCom = null;
    target.ivUploadTypeCom = null;
    target.ivDeleteImgCom = null;
    target.rlVideoCoverCom = null;
    target.ivVideoAddCom = null;
    target.etApplyDesCom = null;
    target.tvUploadLimitCertiCom = null;
    target.fivVideoCoverCertiCom = null;
    target.ivUploadTypeCertiCom = null;
    target.ivDeleteImgCertiCom = null;
    target.rlVideoCoverCertiCom = null;
    target.ivVideoAddCertiCom = null;
    target.tvProtocol = null;
    target.btnApply = null;

    // Each listener is removed before its field is dropped, because the listener holds the final
    // target. The 17 pairs follow the declaration order of the view7f fields.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
    // btnApply is cleared last; once all listeners are gone, clicks on these views no longer call
    // into the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
