/*
 * Connects twenty view fields of ActivitySocialDynamicDetails to the views of its layout and
 * releases them again. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each id under that root and assigns it to the
 * matching field. unbind drops the activity reference and sets every bound field back to null.
 */
package com.bradelin.nft.ui.activity.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundImageview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySocialDynamicDetails_ViewBinding implements Unbinder {
  private ActivitySocialDynamicDetails target;

  public ActivitySocialDynamicDetails_ViewBinding(ActivitySocialDynamicDetails target) {
    // Delegates with the decor view, so the activity's content must already be set when the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySocialDynamicDetails_ViewBinding(ActivitySocialDynamicDetails target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing under
    // source or the view is not of the requested class, so a layout change surfaces here rather
    // than as a later null.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The avatar id iv_creator_head is bound as a RoundImageview here, so that view in this layout
    // must be of that class.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.iv_creator_head, "field 'rivHead'", RoundImageview.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.txCommentNum = Utils.findRequiredViewAsType(source, R.id.tx_comment_num, "field 'txCommentNum'", TextView.class);
    target.txForwardNum = Utils.findRequiredViewAsType(source, R.id.tx_forward_num, "field 'txForwardNum'", TextView.class);
    target.txPraiseNum = Utils.findRequiredViewAsType(source, R.id.tx_praise_num, "field 'txPraiseNum'", TextView.class);
    target.tvSocdyndeForwardnum = Utils.findRequiredViewAsType(source, R.id.tv_socdynde_forwardnum, "field 'tvSocdyndeForwardnum'", TextView.class);
    target.tvSocdyndeComment = Utils.findRequiredViewAsType(source, R.id.tv_socdynde_comment, "field 'tvSocdyndeComment'", TextView.class);
    target.tvSocdyndeLike = Utils.findRequiredViewAsType(source, R.id.tv_socdynde_like, "field 'tvSocdyndeLike'", TextView.class);
    target.relaSocdnComment = Utils.findRequiredViewAsType(source, R.id.rela_socdn_comment, "field 'relaSocdnComment'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_hot_subject, "field 'labelRecyclerView'", RecyclerView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_pics, "field 'picRecyclerView'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_social_pic, "field 'ivPic'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.imgSocdyndeLike = Utils.findRequiredViewAsType(source, R.id.img_socdynde_like, "field 'imgSocdyndeLike'", ImageView.class);
    target.relaLike = Utils.findRequiredViewAsType(source, R.id.rela_like, "field 'relaLike'", RelativeLayout.class);
    target.relaDynashare = Utils.findRequiredViewAsType(source, R.id.rela_dynashare, "field 'relaDynashare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySocialDynamicDetails target = this.target;
    // Calling unbind twice throws; the reference is cleared first so the binding stops holding the
    // activity even while its fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added to one list needs the
    // matching line in the other.
    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.rivHead = null;
    target.tvCreatorName = null;
    target.tvMsgContent = null;
    target.txCommentNum = null;
    target.txForwardNum = null;
    target.txPraiseNum = null;
    target.tvSocdyndeForwardnum = null;
    target.tvSocdyndeComment = null;
    target.tvSocdyndeLike = null;
    target.relaSocdnComment = null;
    target.tvTime = null;
    target.labelRecyclerView = null;
    target.picRecyclerView = null;
    target.ivPic = null;
    target.tvFollow = null;
    target.imgSocdyndeLike = null;
    target.relaLike = null;
    target.relaDynashare = null;
  }
}
