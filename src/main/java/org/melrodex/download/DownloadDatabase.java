/*
 * Keeps per-chunk download progress in the SQLite table chunk, one row per (url, thread_id). Every
 * public method is synchronized on the one instance, so threads sharing it run their queries and
 * writes one at a time. Rows are written whole by saveChunks, read back per url by getChunks,
 * advanced by updateChunk and removed per url by deleteChunks.
 */
package org.melrodex.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of ranged downloads, one row per chunk (url, thread id, range, bytes done), in the
 * app database "azt_download.db". Calls are serialised, so the download threads may share one
 * store; close() may come from any thread and the next call opens the database again.
 */
public class DownloadDatabase extends SQLiteOpenHelper {

    public DownloadDatabase(Context context) {
        super(context, "azt_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key makes a second row for the same url and thread impossible; saveChunks
        // relies on it to overwrite.
        db.execSQL("CREATE TABLE chunk (url TEXT NOT NULL, thread_id INTEGER NOT NULL, start_pos INTEGER,"
                + " end_pos INTEGER, complete_size INTEGER, PRIMARY KEY (url, thread_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True when no chunk of this url is stored. */
    public synchronized boolean isFirstDownload(String url) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM chunk WHERE url = ?", new String[]{url})) {
            // COUNT(*) always yields one row; a missing row is still read as "no chunks". For
            // example, three stored chunks give 3, so the result is false.
            return !c.moveToFirst() || c.getInt(0) == 0;
        }
    }

    public synchronized void saveChunks(List<DownloadChunk> chunks) {
        SQLiteDatabase db = getWritableDatabase();
        // Every chunk of the list is committed together: if an insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
        db.beginTransaction();
        try {
            for (DownloadChunk chunk : chunks) {
                ContentValues v = new ContentValues();
                v.put("url", chunk.getUrl());
                v.put("thread_id", chunk.getThreadId());
                v.put("start_pos", chunk.getStartPos());
                v.put("end_pos", chunk.getEndPos());
                v.put("complete_size", chunk.getCompleteSize());
                // Saving a chunk whose url and thread id already exist replaces its range and
                // progress instead of failing.
                db.insertWithOnConflict("chunk", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized List<DownloadChunk> getChunks(String url) {
        List<DownloadChunk> chunks = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT thread_id, start_pos, end_pos, complete_size FROM chunk WHERE url = ? ORDER BY thread_id", new String[]{url})) {
            while (c.moveToNext()) {
                // The selected columns are in the order the DownloadChunk constructor takes them,
                // and ORDER BY keeps the list sorted by thread id.
                chunks.add(new DownloadChunk(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), url));
            }
        }
        return chunks;
    }

    public synchronized void updateChunk(int threadId, int completeSize, String url) {
        ContentValues v = new ContentValues();
        v.put("complete_size", completeSize);
        // Only complete_size changes; when no row matches the url and thread, nothing is written
        // and no row is created.
        getWritableDatabase().update("chunk", v, "url = ? AND thread_id = ?", new String[]{url, String.valueOf(threadId)});
    }

    public synchronized void deleteChunks(String url) {
        getWritableDatabase().delete("chunk", "url = ?", new String[]{url});
    }

    /**
     * Being synchronized, close waits for a running call to finish; the next getReadableDatabase
     * or getWritableDatabase opens the file again.
     */
    @Override
    public synchronized void close() {
        super.close();
    }
}
