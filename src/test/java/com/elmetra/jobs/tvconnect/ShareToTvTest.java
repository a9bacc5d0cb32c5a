package com.elmetra.jobs.tvconnect;

import static com.elmetra.jobs.tvconnect.TvKit.CONNECTED;
import static com.elmetra.jobs.tvconnect.TvKit.idle;
import static com.elmetra.jobs.tvconnect.TvKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elmetra.dms.R;
import com.elmetra.play.activity.ImagePlayActivity;
import com.elmetra.play.activity.VideoOrAudioPlayActivity;
import com.elmetra.stub.tv.TvStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** A file opened (VIEW) or shared (SEND) from another app plays on the TV. */
@RunWith(RobolectricTestRunner.class)
public class ShareToTvTest {
    private final TvKit kit;
    private TvStandIn tv;

    public ShareToTvTest() throws Exception {
        // JUnit makes a new test instance for each test method, so every test gets its own TvKit,
        // which the @After method closes.
        kit = new TvKit();
        shadowOf(kit.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Gives the shadow environment an external storage directory; the files below are written
        // under getExternalFilesDir(null).
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void tearDown() throws Exception {
        kit.close();
    }

    private File photo() throws Exception {
        // Writes a real, decodable 8x8 PNG, all black because a new TYPE_INT_RGB image starts at
        // zero, so the bytes compared in waitForTvPlaying come from a real image.
        File file = new File(kit.app.getExternalFilesDir(null), "sunset.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The other app's content link to a file on the phone, as the media store gives it. */
    private Uri shared(File file) {
        // Album reads this static path when queried, so it must be set before the URI below is
        // resolved. The id "3" is arbitrary: Album ignores the URI and always returns this single
        // row.
        TvKit.Album.path = file.getPath();
        Robolectric.setupContentProvider(TvKit.Album.class, MediaStore.AUTHORITY);
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "3");
    }

    private Activity player() {
        // Takes the next intent MainActivity started and builds that activity class with the same
        // intent, running setup so it acts on that intent. A class that cannot be loaded turns
        // into a test failure.
        Intent started = shadowOf(kit.activity).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                    started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void waitForTvPlaying(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        waitFor(file.getName() + " on the TV", () -> Arrays.equals(bytes, tv.fetched.get(tv.currentUri)) && tv.state == TransportState.PLAYING);
    }

    @Test
    public void aPhotoOpenedAndAVideoSharedFromAnotherAppPlayOnTheTv() throws Exception {
        tv = kit.tv("Living Room");
        kit.start();
        kit.rows(1).getChildAt(0).performClick();
        waitFor("connected", () -> tv.seekTargets.contains(CONNECTED));

        File photo = photo();
        // A file URI with an explicit MIME type, as another app opening the photo would send it.
        kit.controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/png"));
        assertEquals(ImagePlayActivity.class, player().getClass());
        waitForTvPlaying(photo);

        File video = new File(kit.app.getExternalFilesDir(null), "clip.h264");
        // Copies the bundled test clip into app storage, so a file with real content can be shared
        // by its path.
        try (InputStream in = getClass().getResourceAsStream("/mirror/clip.h264")) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The content URI goes through Album, which resolves it to the video's path.
        kit.controller.newIntent(new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, shared(video)));
        assertEquals(VideoOrAudioPlayActivity.class, player().getClass());
        waitForTvPlaying(video);
    }

    @Test
    public void afterTheTvIsLostAnOpenedFileSaysSoAndASharedOneOpensNothing() throws Exception {
        tv = kit.tv("Living Room");
        kit.start();
        kit.rows(1).getChildAt(0).performClick();
        waitFor("connected", () -> tv.seekTargets.contains(CONNECTED));
        tv.stop();
        String lost = kit.app.getString(R.string.tv_disconnect);
        waitFor("the loss reported", () -> lost.equals(ShadowToast.getTextOfLatestToast()));
        // Clears the record of earlier starts so that the null checks below only reflect the two
        // intents sent after the loss.
        shadowOf(kit.activity).clearNextStartedActivities();

        File photo = photo();
        kit.controller.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/png"));
        // Runs 100 ms of main-looper time so the intent is handled before the toast and the
        // started activities are checked.
        idle(100);
        assertEquals(kit.app.getString(R.string.device_disconnected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(kit.activity).getNextStartedActivity());
        // Shares the same photo through SEND; the test expects nothing to start and does not check
        // a toast for this case.
        kit.controller.newIntent(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, shared(photo)));
        idle(100);
        assertNull(shadowOf(kit.activity).getNextStartedActivity());
    }

    @Test
    public void aSharedDngIsRefusedWithItsMessage() throws Exception {
        tv = kit.tv("Living Room");
        kit.start();
        kit.rows(1).getChildAt(0).performClick();
        waitFor("connected", () -> tv.seekTargets.contains(CONNECTED));
        File raw = new File(kit.app.getExternalFilesDir(null), "IMG_0001.dng");
        // A four-byte file with a .dng name. The test expects the feedback_problem_arise_15 toast
        // and no player.
        Files.write(raw.toPath(), new byte[]{'I', 'I', 42, 0});
        kit.controller.newIntent(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, shared(raw)));
        idle(100);
        assertEquals(kit.app.getString(R.string.feedback_problem_arise_15), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(kit.activity).getNextStartedActivity());
    }
}
