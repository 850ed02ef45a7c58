package com.dalladex.womenpolicephotosuit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the store's background URLs in the order they were inserted, the 1-based
 * positions of the backgrounds unlocked in the store, and the saved pictures. Writers call Open()
 * and Close() around their inserts; the getters open the database themselves.
 */
public class MyDataBase {

    private static final String DATABASE_NAME = "WomenPoliceSuit.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_BG = "bg_images";
    private static final String TABLE_UNLOCKED = "unlocked_positions";
    private static final String TABLE_GALLERY = "gallery_images";

    private final DataBaseHelper helper;
    private SQLiteDatabase db;

    public MyDataBase(Context context) {
        helper = new DataBaseHelper(context);
    }

    public void Open() {
        // The insert methods use the database set here, so they throw NullPointerException until
        // Open() has run.
        db = helper.getWritableDatabase();
    }

    public void Close() {
        // This also closes the database the getters share, so read their cursors before calling
        // it.
        helper.close();
    }

    public void InsertBGImages(String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        // There is no unique constraint, so the same URL inserted twice gives two rows and two
        // positions. The insert result (-1 on failure) is ignored.
        db.insert(TABLE_BG, null, values);
    }

    public void InsertUnlockPoston(int position) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        // Duplicates are kept, so a position unlocked twice has two rows.
        db.insert(TABLE_UNLOCKED, null, values);
    }

    public void InsertGalleryImages(byte[] image) {
        ContentValues values = new ContentValues();
        values.put("image", image);
        db.insert(TABLE_GALLERY, null, values);
    }

    public Cursor getBGAllData() {
        // Includes _id, unlike getBGUrl.
        return helper.getReadableDatabase().query(TABLE_BG, null, null, null, null, null, "_id");
    }

    /**
     * Column 0 is the URL, in insertion order.
     */
    public Cursor getBGUrl() {
        return helper.getReadableDatabase().query(TABLE_BG, new String[]{"url"}, null, null, null, null, "_id");
    }

    /**
     * The URL at the 1-based position of getBGUrl's order.
     */
    public Cursor getShowBGUrl(int position) {
        // Bound arguments are text, so the offset is cast. Position 1 gives OFFSET 0, the first
        // row. A position past the last row gives an empty cursor.
        return helper.getReadableDatabase().rawQuery("SELECT url FROM " + TABLE_BG
                + " ORDER BY _id LIMIT 1 OFFSET CAST(? AS INTEGER)", new String[]{String.valueOf(position - 1)});
    }

    /**
     * Column 0 is an unlocked 1-based position.
     */
    public Cursor getLockPos() {
        return helper.getReadableDatabase().query(TABLE_UNLOCKED, new String[]{"position"}, null, null, null, null, "_id");
    }

    public void clearTable() {
        // Only bg_images is emptied. Unlocked positions stay and apply to whatever URLs are
        // inserted next, since positions count rows in order, not ids.
        helper.getWritableDatabase().delete(TABLE_BG, null, null);
    }

    private static class DataBaseHelper extends SQLiteOpenHelper {

        DataBaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT never reuses an _id, so ordering by _id keeps insertion order even
            // after clearTable.
            db.execSQL("CREATE TABLE " + TABLE_BG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_UNLOCKED + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, position INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_GALLERY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, image BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
