package com.elmetra.jobs.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dlna.cling.listener.DLNADeviceConnectListener;
import com.elmetra.dlna.cling.listener.DLNARegistryListener;
import com.elmetra.dlna.cling.listener.DLNAStateCallback;
import com.elmetra.play.litr.LitrManager;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.IHeartbeatCallback;
import com.elmetra.play.manager.MediaScannerManager;
import com.elmetra.play.manager.MediaStoreManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.stub.tv.TvStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The cast screens' surroundings, in a fresh "process": the phone's media as MediaStore rows over
 * real files, and the TV stand-in that the phone found and connected to as HomeFragment does.
 */
class CastKit {
    final Application app = RuntimeEnvironment.getApplication();
    final TvStandIn tv = new TvStandIn("Whale TV_Living Room", "AndroidTV X1", TvStandIn.VERSION_JSON);
    /**
     * Filled by the registry listener as devices are reported; a thread-safe list, so the wait in
     * connect can read it while callbacks add to it.
     */
    private final List<DeviceInfo> found = new CopyOnWriteArrayList<>();
    /**
     * Set by onConnect; volatile so the wait loop in connect sees the write from whatever thread
     * delivers the callback.
     */
    private volatile DeviceInfo connected;

    CastKit() throws Exception {
        // Each manager keeps its singleton in a static field; nulling it means the next
        // getInstance call starts from null rather than from what an earlier test in the same JVM
        // left. LitrManager names its field differently, hence the choice of name.
        for (Class<?> c : new Class<?>[]{DLNAManager.class, DMCManager.class, DMSDeviceManager.class,
                ModuleVersionManager.class, MediaStoreManager.class, MediaScannerManager.class, LitrManager.class}) {
            Field instance = c.getDeclaredField(c == LitrManager.class ? "instance" : "mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Registers Media under the MediaStore authority, so the app's content resolver calls on
        // MediaStore URIs and the inserts made by add all land in its one SQLite table.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** initDmsServer, initDlna and selectDMR of HomeFragment, up to DMSDeviceManager.setCurrDevice. */
    CastKit connect() throws Exception {
        tv.start();
        // The listeners are set up only once DLNAManager reports onConnected, and the registry
        // listener is registered before startBrowser, so devices reported by the browse reach
        // found.
        DLNAManager.getInstance().init(app, new DLNAStateCallback() {
            @Override
            public void onConnected() {
                DMCManager.getInstance(app).setConnectListener(new DLNADeviceConnectListener() {
                    @Override
                    public void onConnect(DeviceInfo info, int state) {
                        // The device becomes the current one with the shared heartbeat callback;
                        // connected is set after that, so once the wait sees connected, the
                        // current device is already in place.
                        DMSDeviceManager.getInstance(app).setCurrDevice(info, heartbeat);
                        connected = info;
                    }

                    @Override
                    public void onDisconnect(DeviceInfo info, int type, int errorCode) {
                    }
                });
                DLNAManager.getInstance().registerListener(new DLNARegistryListener() {
                    @Override
                    public void onDeviceChanged(List<DeviceInfo> devices) {
                        // Every reported list is appended, so the same device may appear more than
                        // once; connect only uses the first entry.
                        found.addAll(devices);
                    }
                });
                DLNAManager.getInstance().startBrowser();
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onResult(String uri, String response) {
            }
        });
        // Runs the main looper until the first device shows up, for at most 20 seconds, then
        // connects to that first entry.
        waitFor("the TV", () -> !found.isEmpty());
        DMCManager.getInstance(app).connect(found.get(0));
        waitFor("onConnect", () -> connected != null);
        return this;
    }

    /**
     * Empty callbacks: setCurrDevice is given a heartbeat object, and close passes this same
     * object when clearing the device.
     */
    private final IHeartbeatCallback heartbeat = new IHeartbeatCallback() {
        @Override
        public void onConnected(DeviceInfo device) {
        }

        @Override
        public void onConnectFail() {
        }

        @Override
        public void onDisconnected() {
        }
    };

    void close() throws Exception {
        // Clears the current device first, then shuts down DLNA and stops the TV last, the reverse
        // of connect.
        DMSDeviceManager.getInstance(app).setCurrDevice(null, heartbeat);
        DLNAManager.getInstance().destroy();
        tv.stop();
    }

    /** A file in a folder of the phone's storage, and its row in the MediaStore table. */
    File add(Uri table, String folder, String name, byte[] bytes, String mime, long durationMs) throws Exception {
        // Example: folder Music and name first.mp3 give the file Music/first.mp3 under external
        // storage; mkdirs creates the folder on first use and does nothing once it exists.
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // DURATION is put for every table, and images pass 0; the Media table has one duration
        // column for all kinds.
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        // MediaStore keeps DATE_MODIFIED in seconds while lastModified gives milliseconds, so
        // 12345 ms becomes 12.
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        // The provider tags the row with the kind taken from this table URI, so it is found again
        // only through that table or through the file table.
        app.getContentResolver().insert(table, row);
        return file;
    }

    /** A real 8x8 picture in one colour, as JPEG or PNG. */
    static byte[] picture(String format, int rgb) throws Exception {
        // 8x8 matches the width and height defaults of the Media table, so a row's size and the
        // picture's pixels agree.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, 8, 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** Waits until the TV has fetched the file it is playing and holds these bytes. */
    void waitForTvPlaying(File file) throws Exception {
        // The bytes are read once up front. Both checks must hold together, so an earlier file
        // still PLAYING, or the right file fetched but not yet playing, keeps the wait going.
        byte[] bytes = Files.readAllBytes(file.toPath());
        waitFor(file.getName() + " on the TV", () -> java.util.Arrays.equals(bytes, tv.fetched.get(tv.currentUri))
                && tv.state == org.jupnp.support.model.TransportState.PLAYING);
    }

    /** A little over a second on the app's clock: one round of the player's polling, with its answers. */
    static void poll() throws InterruptedException {
        // Twelve rounds of 100 ms on the looper clock give 1.2 seconds of app time, and the 50 ms
        // real sleeps give other threads about 0.6 seconds to answer in between.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Taps the row of the grid or list at position, as the user does once the list is laid out. */
    static void tapRow(RecyclerView list, int position) {
        // The view holder exists only once the RecyclerView has bound and laid out that position;
        // before then there is no view to click.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The activity that the screen started, built and shown from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so a second call returns the activity
        // started after it; the class is asserted before building so a wrong screen fails plainly.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible with the same intent, as if the system had
        // started it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper (where scans and DLNA results land) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked before the looper runs, so an already true condition returns at
        // once; each round adds 10 ms of looper time and 20 ms of real sleep, against a 20 second
        // wall-clock limit.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interrupts become an assertion failure because the method declares no checked
                // exceptions, so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    /** MediaStore's tables as one SQLite table: images, video, audio, or (file) all rows. */
    public static class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) makes an in-memory database, so the rows live only as long as this
            // provider instance.
            db = SQLiteDatabase.create(null);
            // One table for every kind: the kind column holds the URI's second path segment, and
            // width and height default to 8 to match picture.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, _display_name TEXT,"
                    + " bucket_display_name TEXT, width INTEGER DEFAULT 8, height INTEGER DEFAULT 8, duration INTEGER,"
                    + " mime_type TEXT, date_modified INTEGER, _size INTEGER)");
            return true;
        }

        private static String kind(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The file table is not filtered by kind, so it sees every row added through any
            // table.
            if ("file".equals(kind(uri))) {
                return db.query("files", projection, selection, args, null, null, order);
            }
            // The caller's selection is wrapped in parentheses so an OR inside it stays under the
            // kind filter, and its arguments shift one place right. Example: audio with selection
            // duration > ? and args 60000 becomes kind = ? AND (duration > ?) with args audio,
            // 60000.
            String where = "kind = ?" + (selection == null ? "" : " AND (" + selection + ")");
            String[] all = new String[1 + (args == null ? 0 : args.length)];
            all[0] = kind(uri);
            if (args != null) {
                System.arraycopy(args, 0, all, 1, args.length);
            }
            return db.query("files", projection, where, all, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Stores the kind taken from the URI in the row, then returns the table URI with the
            // new row id appended, as MediaStore inserts do.
            values.put("kind", kind(uri));
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
