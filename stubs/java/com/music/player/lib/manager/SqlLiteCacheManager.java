// Stand-in for the app's music player module (not in the first commit): play history kept in a
// small SQLite table (needs MusicPlayerManager.init(Context) first).
package com.music.player.lib.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.music.player.lib.bean.BaseAudioInfo;

public class SqlLiteCacheManager {

    private static final String TABLE = "history_audio";

    private static volatile SqlLiteCacheManager sInstance;

    public static SqlLiteCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (SqlLiteCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new SqlLiteCacheManager();
                }
            }
        }
        return sInstance;
    }

    private SQLiteOpenHelper helper;

    private SqlLiteCacheManager() {
    }

    /** Adds the track to the history, or moves it to the top if it is already there. */
    public synchronized boolean insertHistroyAudio(BaseAudioInfo audio) {
        if (audio == null || TextUtils.isEmpty(audio.getAudioPath())) {
            return false;
        }
        SQLiteOpenHelper h = helper();
        if (h == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("audio_path", audio.getAudioPath());
        values.put("audio_id", audio.getAudioId());
        values.put("audio_name", audio.getAudioName());
        values.put("audio_cover", audio.getAudioCover());
        values.put("audio_describe", audio.getAudioDescribe());
        values.put("audio_durtion", audio.getAudioDurtion());
        values.put("audio_size", audio.getAudioSize());
        values.put("nickname", audio.getNickname());
        values.put("add_time", System.currentTimeMillis());
        try {
            return h.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private SQLiteOpenHelper helper() {
        if (helper == null) {
            Context context = MusicPlayerManager.getInstance().getContext();
            if (context == null) {
                return null;
            }
            helper = new SQLiteOpenHelper(context, "music_player_history.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (audio_path TEXT PRIMARY KEY, audio_id INTEGER,"
                            + " audio_name TEXT, audio_cover TEXT, audio_describe TEXT, audio_durtion INTEGER,"
                            + " audio_size INTEGER, nickname TEXT, add_time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                    onCreate(db);
                }
            };
        }
        return helper;
    }
}
