// Stand-in for the Matisse fork's PhotoPreview: new PhotoPreview(context, urls, position, flag)
// .show() opens PhotoPreviewActivity on the given photos, starting at position.
package com.zhihu.matisse.ui.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreview {
    private final Context context;
    private final ArrayList<String> urls;
    private final int position;

    /**
     * @param urls     remote urls or local file paths
     * @param position index shown first
     * @param flag     every caller passes false; its meaning in the original fork is unknown and
     *                 it is not used here
     */
    public PhotoPreview(Context context, List<String> urls, int position, boolean flag) {
        this.context = context;
        this.urls = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
        this.position = position;
    }

    public void show() {
        if (context == null || urls.isEmpty()) return;
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_URLS, urls);
        intent.putExtra(PhotoPreviewActivity.EXTRA_POSITION, Math.max(0, Math.min(position, urls.size() - 1)));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
