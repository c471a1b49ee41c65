/*
 * Loads a local image file into an ImageView with Glide, scoped either to a Context or to a
 * Fragment. A null or nonexistent file shows the error drawable directly instead of starting a
 * load.
 */
package com.zalteren.mediapicker.feature.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zalteren.mediapicker.framework.ImageEngine;

import java.io.File;

public class GlideEngine implements ImageEngine {

    @Override
    public void showImage(Context context, File file, int placeholderResId, int errorResId, ImageView imageView) {
        // A null context returns without touching the view, so it keeps whatever it showed before.
        if (context == null) return;
        if (file == null || !file.exists()) {
            // Clearing cancels any earlier Glide request on this reused view, so that load cannot
            // later overwrite the error image.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(errorResId);
            return;
        }
        // The placeholder shows while loading, and the error drawable replaces it if the load
        // fails.
        Glide.with(context)
                .load(file)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }

    @Override
    public void showImage(Fragment fragment, File file, int placeholderResId, int errorResId, ImageView imageView) {
        // Same steps as the Context overload, but Glide.with(fragment) ties the request to the
        // fragment's lifecycle.
        if (fragment == null) return;
        if (file == null || !file.exists()) {
            Glide.with(fragment).clear(imageView);
            imageView.setImageResource(errorResId);
            return;
        }
        Glide.with(fragment)
                .load(file)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }
}
