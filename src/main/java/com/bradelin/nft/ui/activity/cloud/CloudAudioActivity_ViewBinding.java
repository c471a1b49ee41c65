/*
 * Connects CloudAudioActivity's @BindView fields and @OnClick method to the views in its layout.
 * The constructor looks up each view by id, casting it to the field's type and failing if it is
 * missing. It attaches debouncing click listeners to the delete button and the play icon, and both
 * forward to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.bradelin.nft.ui.activity.cloud;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class CloudAudioActivity_ViewBinding implements Unbinder {
  private CloudAudioActivity target;

  /**
   * Kept so unbind can detach the delete button's listener; the next field does the same for the
   * play icon.
   */
  private View view2131296402;

  private View view2131296750;

  public CloudAudioActivity_ViewBinding(CloudAudioActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CloudAudioActivity_ViewBinding(final CloudAudioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cloud_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_cloud_delete, "field 'btnDelete'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlayRound = Utils.findRequiredViewAsType(source, R.id.iv_play_round, "field 'ivPlayRound'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudAudioActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.tvCurrentTime = null;
    target.mSeekBar = null;
    target.tvTotalTime = null;
    target.ivAudioPlay = null;
    target.ivPlayRound = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
  }
}
