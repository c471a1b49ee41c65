package com.bradelin.nft.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Media kind of a file judged by the extension of its path or name, ignoring case.
 */
public class MediaFile {

    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "wav", "amr", "awb", "wma", "ogg", "oga", "aac", "flac", "mka", "mid", "midi", "ape"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "wmv", "asf", "flv", "mov",
            "mpeg", "mpg"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "wbmp", "webp", "heic", "heif"));

    public static boolean isAudioFileType(String path) {
        return AUDIO.contains(getExtension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(getExtension(path));
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        return FileUtils.getFileType(FileUtils.getNameFromUrl(path)).toLowerCase(Locale.ROOT);
    }
}
