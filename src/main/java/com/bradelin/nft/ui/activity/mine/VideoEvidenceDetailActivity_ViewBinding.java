/*
 * Binds the video player on top of the shared evidence views; on unbind it clears the player first
 * and then lets the parent clear the rest.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Extends the base binding, so the shared evidence views are bound by super before the player.
 */
public class VideoEvidenceDetailActivity_ViewBinding extends BaseEvidenceDetailActivity_ViewBinding {
  /**
   * A separate copy of the target, typed as the subclass, because the parent's target field is
   * private.
   */
  private VideoEvidenceDetailActivity target;

  public VideoEvidenceDetailActivity_ViewBinding(VideoEvidenceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoEvidenceDetailActivity_ViewBinding(VideoEvidenceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.evidencePlayer = Utils.findRequiredViewAsType(source, R.id.evidence_player, "field 'evidencePlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoEvidenceDetailActivity target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evidencePlayer = null;

    super.unbind();
  }
}
