// Stand-in for the Matisse fork's Utils_File.compress: scales and re-encodes picked images as
// JPEG on a worker thread, then reports the new paths on the main thread.
package com.zhihu.matisse.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Utils_File {
    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_SIDE = 1600;
    private static final int JPEG_QUALITY = 80;

    public interface ImgCompressResult {
        void compressResult(List<String> compressList);
    }

    private Utils_File() {
    }

    /**
     * Compresses each image into the app cache. A GIF, or a file that cannot be decoded, is passed
     * on unchanged, so the result has one path per input, in order.
     */
    public static void compress(Context context, final List<String> paths, final ImgCompressResult callback) {
        final File dir = new File(context.getApplicationContext().getCacheDir(), "compress");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> out = new ArrayList<>();
                if (paths != null) {
                    dir.mkdirs();
                    for (int i = 0; i < paths.size(); i++) {
                        String src = paths.get(i);
                        String dst = compressOne(src, new File(dir, "cmp_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                        out.add(dst != null ? dst : src);
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.compressResult(out);
                    }
                });
            }
        }).start();
    }

    private static String compressOne(String src, File dst) {
        if (src == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        if ("image/gif".equals(bounds.outMimeType)) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) sample *= 2;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, opts);
        if (bitmap == null) return null;

        Matrix m = new Matrix();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) m.postScale(scale, scale);
        int degrees = exifRotation(src);
        if (degrees != 0) m.postRotate(degrees);
        Bitmap result = m.isIdentity() ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        if (result != bitmap) bitmap.recycle();
        if (result.hasAlpha()) {
            // JPEG has no alpha: lay the image on white instead of black.
            Bitmap opaque = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(result, 0, 0, null);
            result.recycle();
            result = opaque;
        }
        try (OutputStream os = new FileOutputStream(dst)) {
            boolean ok = result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
            return ok ? dst.getAbsolutePath() : null;
        } catch (Exception e) {
            dst.delete();
            return null;
        } finally {
            result.recycle();
        }
    }

    private static int exifRotation(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
