/*
 * Connects ActivityDynamicSecondComment's view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * assigns each field from the given root, and unbind clears the link and all fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDynamicSecondComment_ViewBinding implements Unbinder {
  private ActivityDynamicSecondComment target;

  public ActivityDynamicSecondComment_ViewBinding(ActivityDynamicSecondComment target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDynamicSecondComment_ViewBinding(ActivityDynamicSecondComment target,
      View source) {
    this.target = target;

    // The findRequiredView helpers throw an IllegalStateException naming the field when an id is
    // not found, and the typed variants also fail if the view has another class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecycler'", RecyclerView.class);
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_creator_head, "field 'ivSubject'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.rela_two_commentnum = Utils.findRequiredViewAsType(source, R.id.rela_two_commentnum, "field 'rela_two_commentnum'", RelativeLayout.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.img_news_reply = Utils.findRequiredViewAsType(source, R.id.img_news_reply, "field 'img_news_reply'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityDynamicSecondComment target = this.target;
    // A second unbind fails fast; target is nulled before the fields so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.viewTopLine = null;
    target.ivSubject = null;
    target.tv_comment_name = null;
    target.tv_comment_content = null;
    target.rela_two_commentnum = null;
    target.tv_comment_time = null;
    target.smartRefreshLayout = null;
    target.img_news_reply = null;
  }
}
