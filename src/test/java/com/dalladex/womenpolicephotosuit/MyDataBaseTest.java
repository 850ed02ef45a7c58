/*
 * Checks MyDataBase's background table. Rows inserted between Open and Close must come back from
 * getBGUrl in insertion order, clearTable must drop earlier rows, and getShowBGUrl must pick a row
 * by position.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDataBaseTest {

    /** The store lists getBGUrl in order and the editor asks getShowBGUrl for a 1-based position of that order. */
    @Test
    public void positionsFollowInsertionOrderAcrossAClear() {
        MyDataBase database = new MyDataBase(RuntimeEnvironment.getApplication());
        database.Open();
        database.InsertBGImages("http://x/old.png");
        database.Close();
        // A row written before clearTable must not show up in the listing below, which proves that
        // the clear took effect.
        database.clearTable();
        database.Open();
        // The URLs are inserted out of alphabetical order, so a listing sorted by URL would fail
        // the check.
        for (String url : new String[]{"http://x/c.png", "http://x/a.png", "http://x/b.png"}) {
            database.InsertBGImages(url);
        }
        database.Close();

        StringBuilder listed = new StringBuilder();
        try (Cursor cursor = database.getBGUrl()) {
            while (cursor.moveToNext()) {
                listed.append(cursor.getString(0)).append(' ');
            }
        }
        assertEquals("http://x/c.png http://x/a.png http://x/b.png ", listed.toString());
        // With 1-based positions, 2 is a.png, the second inserted; a 0-based lookup would return
        // b.png instead.
        try (Cursor cursor = database.getShowBGUrl(2)) {
            cursor.moveToNext();
            assertEquals("http://x/a.png", cursor.getString(0));
        }
    }
}
