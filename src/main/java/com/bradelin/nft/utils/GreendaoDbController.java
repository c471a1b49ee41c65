package com.bradelin.nft.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradelin.nft.ui.bean.DownloadFileDbBean;

/**
 * The local table of downloaded files that DownFileService fills, one row per finished download.
 * Plain SQLite; values are always bound as parameters.
 */
public class GreendaoDbController {

    private static final String DB_NAME = "download_file.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_file";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_CATEGORY = "category";
    private static final String COLUMN_DOWNLOAD_URL = "down_load_url";
    private static final String COLUMN_SAVE_NAME = "save_name";
    private static final String COLUMN_SAVE_PATH = "save_path";
    private static final String COLUMN_EXT = "ext";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_IS_CHECK = "is_check";

    private static GreendaoDbController instance;
    private final DbHelper helper;

    private GreendaoDbController(Context context) {
        helper = new DbHelper(context.getApplicationContext());
    }

    public static synchronized GreendaoDbController getInstance(Context context) {
        if (instance == null) {
            instance = new GreendaoDbController(context);
        }
        return instance;
    }

    /**
     * Adds one download record; returns the new row id, or -1 when the insert failed.
     */
    public long insert(DownloadFileDbBean bean) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CATEGORY, bean.getCategory());
        values.put(COLUMN_DOWNLOAD_URL, bean.getDownLoadUrl());
        values.put(COLUMN_SAVE_NAME, bean.getSaveName());
        values.put(COLUMN_SAVE_PATH, bean.getSavePath());
        values.put(COLUMN_EXT, bean.getExt());
        values.put(COLUMN_TIME, bean.getTime());
        values.put(COLUMN_IS_CHECK, bean.getIsCheck() ? 1 : 0);
        return helper.getWritableDatabase().insert(TABLE, null, values);
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_CATEGORY + " TEXT, "
                    + COLUMN_DOWNLOAD_URL + " TEXT, "
                    + COLUMN_SAVE_NAME + " TEXT, "
                    + COLUMN_SAVE_PATH + " TEXT, "
                    + COLUMN_EXT + " TEXT, "
                    + COLUMN_TIME + " TEXT, "
                    + COLUMN_IS_CHECK + " INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
