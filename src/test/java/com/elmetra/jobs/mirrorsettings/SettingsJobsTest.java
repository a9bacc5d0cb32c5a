package com.elmetra.jobs.mirrorsettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.play.activity.AboutUsActivity;
import com.elmetra.play.activity.FeedbackActivity;
import com.elmetra.play.activity.HelpCenterActivity;
import com.elmetra.play.activity.MainActivity;
import com.elmetra.play.activity.PhotoPickerActivity;
import com.elmetra.play.activity.QuestionDetailActivity;
import com.elmetra.play.activity.SetNameActivity;
import com.elmetra.play.util.DigitalSignUtil;
import com.elmetra.play.util.ImageCompressUtil;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.dialog.UpdateDownloadingDialog;
import com.elmetra.saasapi.util.ConfigUtil;
import com.elmetra.stub.backend.BackendStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The Settings tab's jobs, from MainActivity's Settings tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsJobsTest {
    /**
     * Relative to the working directory; the feedback test fills it and Photos reads from it.
     */
    private static final File PHOTOS = new File("target/settings-photos");
    private BackendStandIn backend;
    private MainActivity main;

    /** The phone's MediaStore: ten album photos, and the row the camera's result file gets. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : uri.getLastPathSegment().equals("100") ? new File[]{new File(PHOTOS, "camera.jpg")}
                    : new File(PHOTOS, "album").listFiles()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    String c = projection[i];
                    // Values by column name: the absolute path for _data, the file name for
                    // _display_name, Camera for the bucket, 100 as _id for every row, and 640 for
                    // any other requested column.
                    row[i] = c.equals("_data") ? f.getAbsolutePath() : c.equals("_display_name") ? f.getName()
                            : c.equals("bucket_display_name") ? "Camera" : c.equals("_id") ? "100" : "640";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert yields the same id, 100, which query maps to camera.jpg.
            return Uri.withAppendedPath(uri, "100");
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

    @Before
    public void start() throws Exception {
        // the package's signing certificate, as an installed app has; its release carries the certificate's MD5
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.elmetra.dms")
                .signatures = new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        // Reads back the signature as DigitalSignUtil computes it from that certificate, so the
        // seed can hold exactly that value.
        String sign = DigitalSignUtil.getSignature(RuntimeEnvironment.getApplication(), "com.elmetra.dms");
        File seed = new File("target/settings-seed.json");
        Files.writeString(seed.toPath(), Files.readString(new File(BackendStandIn.DEFAULT_SEED).toPath())
                .replace("0f1e2d3c4b5a69788796a5b4c3d2e1f0", sign));
        backend = new BackendStandIn("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", seed.getPath());
        // The address that start returns becomes the backend property the app's ConfigUtil reads.
        System.setProperty(ConfigUtil.BACKEND_PROPERTY, backend.start(0));
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.tabbar)).setSelectedItemId(R.id.settings);
        // Half a second of looper time lets the tab switch and its first requests run before a
        // test starts.
        idle(500);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(ConfigUtil.BACKEND_PROPERTY);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Runs the main looper (at least once: ButterKnife re-enables clicks there) until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall clock, with 20 ms of looper time and 20 ms of real sleep per round.
        long end = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle(20);
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
    }

    /** Clicks a row of the Settings tab and returns the screen it opened. */
    private <T extends Activity> T open(int item, Class<T> screen) {
        // Each Settings row is an included layout; the click goes to its inner item_rl.
        main.findViewById(item).findViewById(R.id.item_rl).performClick();
        return next(main, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Consumes the next started intent and asserts its class, then builds that screen with the
        // intent; 100 ms of looper time lets its posted work run.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    /** A list row's view, once the list is laid out. */
    private static android.view.View row(RecyclerView list, int position) {
        // 100 ms of looper time lets the list lay out; before that the view holder may still be
        // null.
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void deviceNameAutoConnectHelpAndAbout() throws Exception {
        SetNameActivity setName = open(R.id.set_name, SetNameActivity.class);
        // an empty name is not saved; a name is
        ((EditText) setName.findViewById(R.id.dev_name)).setText(" ");
        setName.findViewById(R.id.title_right_bt).performClick();
        assertFalse(setName.isFinishing());
        ((EditText) setName.findViewById(R.id.dev_name)).setText("Living room phone");
        // The save button must be showing before the second tap.
        assertTrue(setName.findViewById(R.id.title_right_bt).isShown());
        setName.findViewById(R.id.title_right_bt).performClick();
        assertTrue(setName.isFinishing());
        assertEquals("Name saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Living room phone", SharePreferenceUtil.getDevName(main));

        // The current value is read first, so the check holds whichever default the preference
        // has: one tap must flip it.
        boolean auto = SharePreferenceUtil.getAutoConnectStatus(main);
        main.findViewById(R.id.auto_connect).findViewById(R.id.item_rl).performClick();
        assertEquals(!auto, SharePreferenceUtil.getAutoConnectStatus(main));

        HelpCenterActivity help = open(R.id.help, HelpCenterActivity.class);
        RecyclerView questions = help.findViewById(R.id.rv);
        // Five questions: row i-1 opens a detail screen whose question is the string question_i
        // after a full-width colon prefix, and whose answer is answer_i.
        for (int i = 1; i <= 5; i++) {
            row(questions, i - 1).performClick();
            QuestionDetailActivity detail = next(help, QuestionDetailActivity.class);
            assertEquals("Q\uff1a" + help.getString(help.getResources().getIdentifier("question_" + i, "string", help.getPackageName())),
                    ((TextView) detail.findViewById(R.id.question_tv)).getText().toString());
            assertEquals(help.getString(help.getResources().getIdentifier("answer_" + i, "string", help.getPackageName())),
                    ((TextView) detail.findViewById(R.id.answer_tv)).getText().toString());
        }
        // The About screen is only checked to open, through the class assertion in next.
        open(R.id.about_us, AboutUsActivity.class);
    }

    @Test
    public void versionTextAndAutoConnectSwitchSitAtTheRightOfTheirRows() {
        idle(100); // lays the tab out
        for (int[] row : new int[][]{{R.id.version, R.id.right_tv}, {R.id.auto_connect, R.id.right_img}}) {
            android.view.View item = main.findViewById(row[0]).findViewById(R.id.item_rl);
            android.view.View part = item.findViewById(row[1]);
            // Example at this configuration's xxhdpi density of 3.0: 8dp is 24 px, so for a row at
            // x 0 that is 1233 px wide with 48 px of right padding, the part must end at 1161.
            int[] itemAt = new int[2];
            int[] partAt = new int[2];
            item.getLocationOnScreen(itemAt);
            part.getLocationOnScreen(partAt);
            assertTrue(part.isShown() && part.getWidth() > 0);
            // it ends at the row's right padding, less its own 8dp margin
            assertEquals(itemAt[0] + item.getWidth() - item.getPaddingRight() - Math.round(8 * main.getResources().getDisplayMetrics().density),
                    partAt[0] + part.getWidth());
        }
    }

    @Test
    public void upgradeOfferedAndDownloaded() throws Exception {
        waitFor("the upgrade check", () -> backend.hits("/sp/api/device/v1/clientUpg") >= 2);
        idle(500);
        ShadowDialog.reset();
        main.findViewById(R.id.version).findViewById(R.id.item_rl).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.version_content_show, "1.2.0"), ((TextView) offer.findViewById(R.id.title)).getText().toString());
        offer.findViewById(R.id.right_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDownloadingDialog);
        File apk = new File(main.getFilesDir(), "com.elmetra.dms_1.2.0.apk");
        waitFor("the download", () -> apk.length() > 0);
        assertEquals("stand-in package 1.2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void feedbackWithAlbumAndCameraPhotosReachesTheBackend() throws Exception {
        File album = new File(PHOTOS, "album");
        album.mkdirs();
        // The album photos and the camera file are plain bytes, not images; they are later
        // compared byte for byte with the uploads.
        for (int i = 0; i < 10; i++) Files.write(new File(album, "p" + i + ".jpg").toPath(), ("photo " + i).getBytes());
        Files.write(new File(PHOTOS, "camera.jpg").toPath(), "camera shot".getBytes());
        // Installed before the feedback screen opens, so the picker and the camera flow query
        // Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);

        FeedbackActivity feedback = open(R.id.suggest, FeedbackActivity.class);
        RecyclerView images = feedback.findViewById(R.id.image_rv);
        row(images, 0).performClick(); // the add item
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_album_tv).performClick();
        PhotoPickerActivity picker = next(feedback, PhotoPickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.list_rv);
        waitFor("the album", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        idle(100);
        // Tapping all ten must end with the over-nine toast on the last tap.
        for (int i = 0; i < 10; i++) {
            row(grid, i).findViewById(R.id.right_fl).performClick();
        }
        assertEquals(picker.getString(R.string.more_than_9_pictures_tip), ShadowToast.getTextOfLatestToast());
        for (int i = 2; i < 9; i++) { // keep two
            row(grid, i).findViewById(R.id.right_fl).performClick();
        }
        // Seven deselections leave rows 0 and 1, which send hands back to the feedback screen; the
        // add item then sits at index 2.
        picker.findViewById(R.id.send).performClick();
        idle(100);

        row(images, 2).performClick(); // the add item again
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_tv).performClick();
        // The capture request is answered with RESULT_OK and no data, so the photo must come from
        // the row the app inserted, id 100 in Photos.
        Intent capture = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(feedback).receiveResult(capture, Activity.RESULT_OK, null);
        // Four items: two album photos, the camera photo and the add item.
        waitFor("the camera photo", () -> images.getAdapter().getItemCount() == 4);

        ((EditText) feedback.findViewById(R.id.problem_et)).setText("The photo stays black");
        ((EditText) feedback.findViewById(R.id.email_et)).setText("viewer@example.com");
        feedback.findViewById(R.id.submit_ll).performClick();
        waitFor("the feedback", () -> !backend.feedbacks().isEmpty());
        Map<String, String> sent = backend.feedbacks().get(0);
        // Only the start is checked, so the app may append to the text; the message argument shows
        // the whole content on failure.
        assertTrue(sent.get("feedbackContent"), sent.get("feedbackContent").startsWith("The photo stays black"));
        assertEquals("viewer@example.com", sent.get("contactEmail"));
        // the text, and each photo as uploaded: two from the album, one from the camera as compressed
        String[] urls = new com.google.gson.Gson().fromJson(sent.get("feedbackFiles"), String[].class);
        assertEquals(3, urls.length);
        for (String url : urls) {
            // The name is everything after the first /files/, which is 7 characters long; a URL
            // ending in /files/a/p3.jpg gives a/p3.jpg.
            String name = url.substring(url.indexOf("/files/") + 7);
            // The camera photo is compared with the compressed copy under ImageCompressUtil's
            // path, and album photos with their originals by base name.
            File photo = name.endsWith("camera.jpg") ? new File(ImageCompressUtil.getPath() + "camera.jpg")
                    : new File(album, new File(name).getName());
            assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.file(name));
        }
    }

    @Test
    public void feedbackAsksForAValidEmailBeforeSending() throws Exception {
        FeedbackActivity feedback = open(R.id.suggest, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.problem_et)).setText("No sound");
        feedback.findViewById(R.id.submit_ll).performClick();
        // With no email the first tip shows; a malformed one must get the second.
        assertEquals(feedback.getString(R.string.edit_email_tip1), ShadowToast.getTextOfLatestToast());
        idle(100); // ButterKnife's click debounce
        ((EditText) feedback.findViewById(R.id.email_et)).setText("viewer at example");
        feedback.findViewById(R.id.submit_ll).performClick();
        assertEquals(feedback.getString(R.string.edit_email_tip2), ShadowToast.getTextOfLatestToast());
        waitFor("requests in flight", () -> true);
        assertEquals(0, backend.hits("/user/device/terminal/feedback"));
    }
}
