package com.bradelin.nft.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * Whether external storage is mounted and writable.
     */
    public static boolean isHasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The last path segment: "https://host/app/nft_2.2.7.apk" gives "nft_2.2.7.apk", and a file
     * path gives the file name. Text without '/' is returned whole.
     */
    public static String getNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The file's last modification as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getFileLastModifiedTime(File file) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /**
     * The extension of a file name without the dot, as written: "a.mp4" gives "mp4". A name
     * without an extension gives "".
     */
    public static String getFileType(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1);
    }

    /**
     * A size in bytes as text with up to two decimals: 512 gives "512B", 1536 gives "1.5KB",
     * 5242880 gives "5MB".
     */
    public static String getNetFileSizeDescription(long size) {
        DecimalFormat format = new DecimalFormat("0.##");
        if (size >= 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
        } else if (size >= 1024L * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        } else if (size >= 1024L) {
            return format.format(size / 1024.0) + "KB";
        } else {
            return size + "B";
        }
    }
}
