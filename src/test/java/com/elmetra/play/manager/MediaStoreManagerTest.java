/*
 * Checks the media scan that the list screens run. A fake provider is registered under
 * MediaStore.AUTHORITY, and DMSDeviceManager.doScanMedia is run for images. The test then checks
 * that onScanStart and onScanSuccess arrive in that order on the main looper, and that the raw
 * .dng row is left out of the results. The callbacks are posted to the main looper, so the test
 * sleeps and idles that looper until it has two events or ten seconds have passed.
 */
package com.elmetra.play.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The media scan the list screens wait for (ImageListActivity: doScanMedia("image", ...)). */
@RunWith(RobolectricTestRunner.class)
public class MediaStoreManagerTest {

    /** The phone's MediaStore images: a photo, and a raw .dng that the app can't cast. */
    public static class ImagesProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection as its columns; each row has five values,
            // so MatrixCursor.addRow throws if the scan asks for a different number of columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The .dng row comes first, so a scan that just took the first row would fail the path
            // assertion.
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/raw.dng", "raw.dng", "Camera", "4000", "3000"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/beach.jpg", "beach.jpg", "Camera", "1920", "1080"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A read-only stub: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void scansThePhonesImagesForTheListScreen() throws Exception {
        // Queries for MediaStore URIs through the content resolver are now answered by
        // ImagesProvider.
        Robolectric.setupContentProvider(ImagesProvider.class, MediaStore.AUTHORITY);
        List<String> events = new ArrayList<>();
        List<LocalMediaInfo> found = new ArrayList<>();
        MarkAble screen = () -> "ImageListActivity";
        DMSDeviceManager.getInstance(RuntimeEnvironment.getApplication()).doScanMedia("image", new IScanResult() {
            @Override
            public void onScanStart() {
                // Each event records whether it ran on the main thread, so the equality check
                // covers both the order and the thread.
                events.add("start on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onScanSuccess(String dir, List<LocalMediaInfo> infos) {
                events.add(dir + " on main " + (Looper.myLooper() == Looper.getMainLooper()));
                found.addAll(infos);
            }
        }, screen);
        // A wall-clock deadline of 10 s; on timeout the loop just ends, and the list assertion
        // shows which events are missing.
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("start on main true", "image on main true"), events);
        // Of the two rows, only the .jpg is expected to survive the scan.
        assertEquals(1, found.size());
        assertEquals("/sdcard/DCIM/Camera/beach.jpg", found.get(0).getLocalPath());
        assertEquals("beach.jpg", found.get(0).getFileName());
        assertEquals("Camera", found.get(0).getFolderName());
    }
}
