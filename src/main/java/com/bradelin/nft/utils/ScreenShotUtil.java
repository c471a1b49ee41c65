package com.bradelin.nft.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.bradelin.nft.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtil {

    /**
     * Saves a captured view as "<name>.jpg" in the app's external pictures folder (its cache
     * folder when external storage is missing) and returns the file's absolute path, or "" when
     * writing failed. An existing file of that name is replaced.
     */
    public static String saveMyBitmap(Bitmap bitmap, String name) {
        Context context = BaseApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
