/*
 * Binds the audio detail screen's seek bar, time texts, time row and play images, on top of the
 * views bound by BaseEvidenceDetailActivity_ViewBinding, which the constructor calls first. The
 * play icon is both a field and a click source, sent through a debouncing listener to
 * onViewClicked. unbind clears this class's fields and listener before calling super.unbind, and
 * throws if called a second time.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class AudioEvidenceDetailActivity_ViewBinding extends BaseEvidenceDetailActivity_ViewBinding {
  private AudioEvidenceDetailActivity target;

  private View view7f0901ee;

  public AudioEvidenceDetailActivity_ViewBinding(AudioEvidenceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioEvidenceDetailActivity_ViewBinding(final AudioEvidenceDetailActivity target,
      View source) {
    // The base bindings run first, so the shared views are set before this class adds its own;
    // both search for ids under the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.llSeekTime = Utils.findRequiredViewAsType(source, R.id.ll_seek_time, "field 'llSeekTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    view7f0901ee = view;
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
    AudioEvidenceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second call throw here, before super.unbind could run a
    // second time.
    this.target = null;

    target.tvCurrentTime = null;
    target.mSeekBar = null;
    target.tvTotalTime = null;
    target.llSeekTime = null;
    target.ivAudioPlay = null;
    target.ivPlayRound = null;

    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;

    super.unbind();
  }
}
