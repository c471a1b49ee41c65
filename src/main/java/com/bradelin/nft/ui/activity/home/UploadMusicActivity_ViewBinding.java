/*
 * Connects UploadMusicActivity's two image fields and three click targets to its views. Each of
 * the three views gets a debouncing click listener that forwards to onViewClicked. The pick and
 * delete views are also cast into the activity's fields, while the upload button is held only here
 * for its listener. The View references are kept so that unbind can detach the listeners, and
 * unbind drops its target first, so a second call throws.
 */
package com.bradelin.nft.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class UploadMusicActivity_ViewBinding implements Unbinder {
  private UploadMusicActivity target;

  private View ivPickFileView;
  private View ivDeleteImgView;
  private View btnUploadMusicView;

  @UiThread
  public UploadMusicActivity_ViewBinding(UploadMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMusicActivity_ViewBinding(final UploadMusicActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which of them
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_pick_file, "field 'ivPickFile' and method 'onViewClicked'");
    target.ivPickFile = Utils.castView(view, R.id.iv_pick_file, "field 'ivPickFile'", ImageView.class);
    ivPickFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
    ivDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; no activity field holds this button.
    view = Utils.findRequiredView(source, R.id.btn_upload_music, "method 'onViewClicked'");
    btnUploadMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickFile = null;
    target.ivDeleteImg = null;

    // Removing each listener drops its reference to the activity, since every listener calls back
    // into target.
    ivPickFileView.setOnClickListener(null);
    ivPickFileView = null;
    ivDeleteImgView.setOnClickListener(null);
    ivDeleteImgView = null;
    btnUploadMusicView.setOnClickListener(null);
    btnUploadMusicView = null;
  }
}
