// Stand-in for the media-picker module's MediaPicker entry point: init(activity)
// .setMediaPickerConfig(config).pick() opens MediaPickerActivity for result with request code 1.
package com.zalteren.mediapicker.feature.picker;

import android.app.Activity;
import android.content.Intent;

import com.zalteren.mediapicker.data.config.MediaPickerConfig;
import com.zalteren.mediapicker.feature.engine.GlideEngine;
import com.zalteren.mediapicker.framework.ImageEngine;

public class MediaPicker {
    public static final int REQUEST_CODE_PICK = 1;

    private static ImageEngine sImageEngine = new GlideEngine();

    private final Activity activity;
    private MediaPickerConfig config = new MediaPickerConfig.Builder().build();

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker init(Activity activity) {
        return new MediaPicker(activity);
    }

    public static ImageEngine getImageEngine() {
        return sImageEngine;
    }

    public MediaPicker setMediaPickerConfig(MediaPickerConfig config) {
        if (config != null) this.config = config;
        return this;
    }

    public void pick() {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(MediaPickerActivity.EXTRA_TYPE, config.getMediaPickerType());
        intent.putExtra(MediaPickerActivity.EXTRA_LIMIT_SIZE, config.getLimitSize());
        intent.putExtra(MediaPickerActivity.EXTRA_MAX_COUNT, config.getMaxSelectMediaCount());
        activity.startActivityForResult(intent, REQUEST_CODE_PICK);
    }
}
