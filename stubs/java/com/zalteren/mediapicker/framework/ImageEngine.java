// Stand-in for the media-picker module's ImageEngine: how thumbnails are loaded (implemented by
// the first-commit feature.engine.GlideEngine).
package com.zalteren.mediapicker.framework;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;

public interface ImageEngine {
    void showImage(Context context, File file, int placeholderResId, int errorResId, ImageView imageView);

    void showImage(Fragment fragment, File file, int placeholderResId, int errorResId, ImageView imageView);
}
