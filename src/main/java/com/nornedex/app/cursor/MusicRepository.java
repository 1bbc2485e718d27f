/*
 * Play history is written and read through the static PlayRecordUploader methods, which share one
 * lazily made helper over a single table keyed by user and music id. save upserts the row with the
 * current time and then prunes that user's oldest rows, while the readers return rows newest first
 * by that time.
 */
package com.nornedex.app.cursor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.MusicWorks;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of what each user played, newest first, in the app's SQLite database. A track played
 * again moves to the top instead of being listed twice.
 */
public class MusicRepository extends SQLiteOpenHelper {
    private static final String DB_NAME = "music_records.db";
    private static final String TABLE = "play_record";
    /**
     * Per-user cap: save deletes whatever falls beyond the newest 200 rows of that user, leaving
     * other users' rows untouched.
     */
    private static final int MAX_RECORDS = 200;
    private static MusicRepository instance;

    private MusicRepository(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Lazily creates the one helper on first use, with the application instance as context;
     * synchronized so two threads cannot build two helpers over the same file.
     */
    private static synchronized MusicRepository get() {
        if (instance == null) instance = new MusicRepository(MusicApp.getInstance());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key lets save's CONFLICT_REPLACE overwrite the row for the same user and
        // track instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (user_id INTEGER NOT NULL, music_id INTEGER NOT NULL, name TEXT,"
                + " play_url TEXT, poster TEXT, singer TEXT, played_at INTEGER NOT NULL, PRIMARY KEY (user_id, music_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The play record operations the screens call. */
    public static class PlayRecordUploader {

        /** Records a play of the work for its user; keeps the newest MAX_RECORDS per user. */
        public static void save(MusicWorks works) {
            if (works == null) return;
            SQLiteDatabase db = get().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("user_id", works.getUserId());
            values.put("music_id", works.getMusicId());
            values.put("name", works.getName());
            values.put("play_url", works.getPlayUrl());
            values.put("poster", works.getPoster());
            values.put("singer", works.getSinger());
            values.put("played_at", System.currentTimeMillis());
            // Replaces any row with the same user and music id; the new played_at moves a replayed
            // track to the top of the ordering.
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            // Runs after the insert so the new row counts. Example: a user with 200 rows plays a
            // new track, giving 201; the subquery keeps the 200 newest music ids and the oldest
            // row is deleted.
            db.execSQL("DELETE FROM " + TABLE + " WHERE user_id = ? AND music_id NOT IN (SELECT music_id FROM " + TABLE
                    + " WHERE user_id = ? ORDER BY played_at DESC LIMIT ?)", new Object[]{works.getUserId(), works.getUserId(), MAX_RECORDS});
        }

        public static List<MusicWorks> getRecentWorks(int userId) {
            return query("user_id = ?", new String[]{String.valueOf(userId)});
        }

        /** Records whose name or singer contains the keywords. */
        public static List<MusicWorks> searchRecentWorks(int userId, String keywords) {
            // The keywords are wrapped in % for a substring match; any % or _ inside them also act
            // as LIKE wildcards.
            String like = "%" + keywords + "%";
            return query("user_id = ? AND (name LIKE ? OR singer LIKE ?)", new String[]{String.valueOf(userId), like, like});
        }

        private static List<MusicWorks> query(String where, String[] args) {
            List<MusicWorks> list = new ArrayList<>();
            // try-with-resources closes the cursor even if a column lookup throws; played_at is
            // used only for sorting and is not copied into the results.
            try (Cursor c = get().getReadableDatabase().query(TABLE, null, where, args, null, null, "played_at DESC")) {
                while (c.moveToNext()) {
                    MusicWorks works = new MusicWorks();
                    works.setUserId(c.getInt(c.getColumnIndexOrThrow("user_id")));
                    works.setMusicId(c.getInt(c.getColumnIndexOrThrow("music_id")));
                    works.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    works.setPlayUrl(c.getString(c.getColumnIndexOrThrow("play_url")));
                    works.setPoster(c.getString(c.getColumnIndexOrThrow("poster")));
                    works.setSinger(c.getString(c.getColumnIndexOrThrow("singer")));
                    list.add(works);
                }
            }
            return list;
        }
    }
}
