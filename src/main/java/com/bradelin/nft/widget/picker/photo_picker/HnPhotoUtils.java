package com.bradelin.nft.widget.picker.photo_picker;

import android.content.Context;
import android.graphics.Bitmap;

import com.bradelin.nft.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for picked or cropped photos.
 */
public class HnPhotoUtils {

    private static final String PHOTO_DIR = "photo";

    private HnPhotoUtils() {
    }

    /**
     * Writes bitmap to the app's cache directory ("photo" sub folder) under fileName, replacing a
     * file of that name. A name ending in ".png" is written as PNG, any other as JPEG at quality
     * 100. The returned file does not exist when writing failed, so callers check exists().
     */
    public static File bitmapToFile(Bitmap bitmap, String fileName) {
        Context context = BaseApplication.getContext();
        File dir = new File(context.getCacheDir(), PHOTO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        if (bitmap == null) {
            return file;
        }
        Bitmap.CompressFormat format = fileName != null && fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, 100, out)) {
                out.close();
                out = null;
                file.delete();
            } else {
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
