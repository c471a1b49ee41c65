package com.bradelin.nft.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression in the manner of Luban: the picture is decoded at a sample size picked from
 * its proportions, turned upright by its EXIF orientation and written as JPEG at quality 60 into
 * the app's cache folder. Files of 100 KB or less are passed back unchanged.
 */
public class LuBanUtil {

    private static final int IGNORE_SIZE_KB = 100;
    private static final int QUALITY = 60;
    private static final String CACHE_DIR = "luban_disk_cache";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Compresses the image at path on a worker thread. The callback runs on the main thread:
     * isStart first, then isSuccess with the compressed file or isError.
     */
    public static void luBanDown(Context context, final String path, final luBanCallBack callBack) {
        final Context appContext = context.getApplicationContext();
        callBack.isStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(appContext, path);
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.isSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.isError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static File compress(Context context, String path) throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= IGNORE_SIZE_KB * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("image could not be decoded: " + path);
        }
        bitmap = rotate(bitmap, readDegree(path));

        File dir = context.getExternalCacheDir() != null
                ? new File(context.getExternalCacheDir(), CACHE_DIR) : new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cache folder could not be created");
        }
        File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /**
     * Luban's sample size: pictures close to square are kept below about 1664 px on the long side
     * in steps of two; long and narrow pictures are reduced towards 1280 px on the long side.
     */
    private static int computeSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale <= 0.5625 && scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Compression callbacks, all on the main thread.
     */
    public interface luBanCallBack {
        void isStart();

        void isSuccess(File imgFile);

        void isError(Throwable e);
    }
}
