// Stand-in for the Matisse fork's ImageUtils.selectMedias: starts ui.MatisseActivity (system
// image picker) for result.
package com.zhihu.matisse.utils;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Lets the user pick up to maxSelectable images of the given types; the result comes back to
     * the activity under requestCode (read it with Matisse.obtainPathResult / obtainResult).
     * countable, capture and spanCount set up the original in-app gallery grid; the system picker
     * has no counterpart for them.
     */
    public static void selectMedias(Activity activity, Set<MimeType> mimeTypes, boolean countable,
                                    boolean capture, int maxSelectable, int spanCount, int requestCode) {
        if (activity == null || maxSelectable <= 0) return;
        String[] types = new String[mimeTypes == null ? 0 : mimeTypes.size()];
        int i = 0;
        if (mimeTypes != null) for (MimeType t : mimeTypes) types[i++] = t.toString();
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPES, types);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
