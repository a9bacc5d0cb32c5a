package com.elmetra.jobs.cast;

import static com.elmetra.jobs.cast.CastKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.dms.R;
import com.elmetra.play.activity.AudioListActivity;
import com.elmetra.play.activity.ImageListActivity;
import com.elmetra.play.activity.ImagePlayActivity;
import com.elmetra.play.activity.VideoOrAudioPlayActivity;
import com.elmetra.play.manager.DMSDeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The rules and error paths of the cast screens: empty lists, which songs are listed, no TV, a list not ready, a song's end. */
@RunWith(RobolectricTestRunner.class)
public class CastRulesTest {
    /**
     * Each test assigns it, since tearDown closes it unconditionally.
     */
    private CastKit kit;

    @After
    public void tearDown() throws Exception {
        kit.close();
    }

    /**
     * Asserts that the list is not visible and the empty view is, then returns the empty view's
     * tip text for comparison with a string resource.
     */
    private static String emptyTip(android.app.Activity screen, int listId) {
        View list = screen.findViewById(listId);
        View empty = screen.findViewById(R.id.empty_view);
        assertTrue(list.getVisibility() != View.VISIBLE && empty.getVisibility() == View.VISIBLE);
        return ((TextView) empty.findViewById(R.id.tip)).getText().toString();
    }

    @Test
    public void photoListWithoutPhotosShowsItsEmptyView() throws Exception {
        kit = new CastKit();
        ImageListActivity photos = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        RecyclerView grid = photos.findViewById(R.id.image_list);
        // A non-null adapter marks the end of the scan; with no image rows the screen must fall
        // back to its empty view.
        waitFor("the scan", () -> grid.getAdapter() != null);
        assertEquals(kit.app.getString(R.string.no_photo), emptyTip(photos, R.id.image_list));
    }

    @Test
    public void musicListLeavesOutFilesTheTvIsNotSentAndShowsItsEmptyView() throws Exception {
        kit = new CastKit();
        // Both files run 65 seconds, over a minute, so only their type can keep them out of the
        // list.
        kit.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "memo.amr", "amr".getBytes(), "audio/amr", 65000);
        kit.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "tune.ogg", "ogg".getBytes(), "audio/ogg", 65000);
        // a song under a minute is left out too
        kit.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "jingle.mp3", "jingle".getBytes(), "audio/mpeg", 45000);
        AudioListActivity music = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView rows = music.findViewById(R.id.rv);
        waitFor("the scan", () -> rows.getAdapter() != null);
        // A count of 0 means all three rows were left out.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(kit.app.getString(R.string.no_audio), emptyTip(music, R.id.rv));
    }

    @Test
    public void aPhotoTappedWithNoTvConnectedSaysSo() throws Exception {
        kit = new CastKit();
        kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera", "beach.jpg", CastKit.picture("jpg", 0x3366cc), "image/jpeg", 0);
        ImageListActivity photos = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        RecyclerView grid = photos.findViewById(R.id.image_list);
        waitFor("the scanned photo", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        CastKit.tapRow(grid, 0);
        // The player opens with no current device, so it must show the disconnected toast; the
        // empty currentUri shows nothing was sent to the TV.
        CastKit.next(photos, ImagePlayActivity.class);
        waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(kit.app.getString(R.string.device_disconnected), ShadowToast.getTextOfLatestToast());
        assertEquals("", kit.tv.currentUri);
    }

    @Test
    public void playerOpenedBeforeItsListIsReadySaysRetryAndCloses() throws Exception {
        kit = new CastKit();
        // An empty current media list makes index 0 in the intent point past its end.
        DMSDeviceManager.getInstance(kit.app).setCurrentMediaList(new ArrayList<>());
        Intent open = new Intent(kit.app, VideoOrAudioPlayActivity.class).putExtra("index", 0).putExtra("type", "video");
        VideoOrAudioPlayActivity player = Robolectric.buildActivity(VideoOrAudioPlayActivity.class, open).setup().get();
        // The message is a literal string, not a resource, and the activity is already finishing
        // once setup returns.
        assertEquals("Error,Please retry!", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aSongAtItsEndMovesOnToTheNextSong() throws Exception {
        kit = new CastKit().connect();
        // 185000 ms is 3:05, over a minute, so this song is listed too.
        File first = kit.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "first.mp3", "first song".getBytes(), "audio/mpeg", 185000);
        // a song of whole minutes (4:00) is listed
        File second = kit.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "second.mp3", "second song".getBytes(), "audio/mpeg", 240000);
        AudioListActivity music = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView rows = music.findViewById(R.id.rv);
        waitFor("the scanned songs", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // the scan walks the table from its last row: second.mp3 is listed first
        CastKit.tapRow(rows, 0);
        CastKit.next(music, VideoOrAudioPlayActivity.class);
        // Tapping row 0 must make the TV fetch and play second.mp3.
        kit.waitForTvPlaying(second);
        // A reported position of one hour is past the four-minute song's end, so the player must
        // move on and the TV must then fetch and play first.mp3, the next row.
        kit.tv.position = "01:00:00";
        kit.waitForTvPlaying(first);
    }
}
