package com.bradelin.nft.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves bitmaps into the phone's photo album. May run on a worker thread.
 */
public class ImageSaveUtil {

    /**
     * Writes src to the album (DCIM) as a new picture named by the current time, e.g.
     * "1704418200000.jpg", and returns its content Uri, or null when saving failed. With recycle
     * true the bitmap is recycled afterwards, whatever the outcome.
     */
    public static Uri saveAlbum(Context context, Bitmap src, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        String suffix = getSuffix(format);
        String fileName = System.currentTimeMillis() + "." + suffix;
        String mimeType = "image/" + ("jpg".equals(suffix) ? "jpeg" : suffix);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    resolver.delete(uri, null, null);
                    return null;
                }
                try {
                    src.compress(format, quality, out);
                } finally {
                    out.close();
                }
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (!dir.exists() && !dir.mkdirs()) {
                    return null;
                }
                File file = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    src.compress(format, quality, out);
                } finally {
                    out.close();
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                if (uri == null) {
                    uri = Uri.fromFile(file);
                }
            }
            return uri;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver.delete(uri, null, null);
            }
            return null;
        } finally {
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
        }
    }

    private static String getSuffix(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return "png";
        } else if (format == Bitmap.CompressFormat.JPEG) {
            return "jpg";
        }
        return "webp";
    }
}
