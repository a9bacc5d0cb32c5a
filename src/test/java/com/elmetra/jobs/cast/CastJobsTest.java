package com.elmetra.jobs.cast;

import static com.elmetra.jobs.cast.CastKit.next;
import static com.elmetra.jobs.cast.CastKit.tapRow;
import static com.elmetra.jobs.cast.CastKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elmetra.dms.R;
import com.elmetra.play.activity.AudioListActivity;
import com.elmetra.play.activity.DocumentListActivity;
import com.elmetra.play.activity.DocumentTypeListActivity;
import com.elmetra.play.activity.ImageListActivity;
import com.elmetra.play.activity.ImagePlayActivity;
import com.elmetra.play.activity.VideoListActivity;
import com.elmetra.play.activity.VideoOrAudioPlayActivity;
import com.elmetra.play.modal.ImageFolderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Cast photos, videos and music, documents, from their list screens to the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CastJobsTest {
    /**
     * Each test assigns a fresh kit, and tearDown closes it after every test.
     */
    private CastKit kit;

    @After
    public void tearDown() throws Exception {
        kit.close();
    }

    @Test
    public void photoListByFolderAndTheViewerCastsEachPageSwipedTo() throws Exception {
        kit = new CastKit().connect();
        // add takes the collection URI, a folder, the file name, its bytes, the MIME type and a
        // duration, and returns the file, which later identifies what the TV plays.
        File first = kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera", "beach.jpg", CastKit.picture("jpg", 0x3366cc), "image/jpeg", 0);
        File second = kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera", "garden.png", CastKit.picture("png", 0x33cc66), "image/png", 0);
        kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Screenshots", "shot.png", CastKit.picture("png", 0xcc3333), "image/png", 0);

        ImageListActivity photos = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        RecyclerView grid = photos.findViewById(R.id.image_list);
        // All three photos from both folders are listed until a folder is chosen.
        waitFor("the scanned photos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);

        // Tapping the title opens the folder picker as a popup window, which the shadow
        // application reports as the latest one.
        photos.findViewById(R.id.title_name).performClick();
        PopupWindow folders = shadowOf(kit.app).getLatestPopupWindow();
        ListView rows = folders.getContentView().findViewById(R.id.sort_lv);
        int camera = 0;
        // The Camera row is looked up by folder name rather than assumed to be at a fixed
        // position.
        while (!"Camera".equals(((ImageFolderInfo) rows.getAdapter().getItem(camera)).getFolderName())) {
            camera++;
        }
        rows.performItemClick(null, camera, camera);
        // Picking Camera narrows the grid to its two photos.
        assertEquals(2, grid.getAdapter().getItemCount());

        // the scan walks the table from its last row, so the folder lists garden.png first
        tapRow(grid, 1);
        // Row 1 is beach.jpg, so the viewer opens on it and casts first.
        ImagePlayActivity viewer = next(photos, ImagePlayActivity.class);
        kit.waitForTvPlaying(first);
        // the pager's first selection casts the same page again 200 ms later
        CastKit.poll();
        kit.waitForTvPlaying(first);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Page 0 is garden.png; after the 200 ms delay the pager's selection casts it.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        kit.waitForTvPlaying(second);
    }

    private boolean tvGotKey(String keyCode) {
        // Volume keys reach the TV as setKey documents; matching on name and key code avoids
        // depending on the rest of the XML.
        return kit.tv.seekTargets.stream().anyMatch(xml -> xml.contains("name=\"setKey\"") && xml.contains("keyCode=\"" + keyCode + "\""));
    }

    @Test
    public void videoPlayerPlaysPausesSeeksSetsVolumeSkipsAndShowsTheTvsPosition() throws Exception {
        kit = new CastKit().connect();
        // Durations are in milliseconds: trip.mp4 runs 120000 ms, two minutes.
        File trip = kit.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "trip.mp4", "bytes of trip".getBytes(), "video/mp4", 120000);
        File party = kit.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "party.mp4", "bytes of party".getBytes(), "video/mp4", 90000);
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView grid = videos.findViewById(R.id.image_list);
        waitFor("the scanned videos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // The scan puts party.mp4 first, so row 1 is trip.mp4.
        tapRow(grid, 1);
        VideoOrAudioPlayActivity player = next(videos, VideoOrAudioPlayActivity.class);
        kit.waitForTvPlaying(trip);
        CastKit.poll();

        player.findViewById(R.id.play_or_pause).performClick();
        waitFor("paused", () -> kit.tv.state == TransportState.PAUSED_PLAYBACK);
        SeekBar seek = player.findViewById(R.id.seek_bar);
        // Progress 50 on the 120000 ms video is 60 seconds, so the TV must seek to 00:01:00 and
        // resume playing.
        seek.setProgress(50);
        // The listener's stop-tracking callback is called directly, standing for the user letting
        // go of the bar.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        waitFor("playing from the middle", () -> "00:01:00".equals(kit.tv.position) && kit.tv.state == TransportState.PLAYING);
        player.findViewById(R.id.volume_add).performClick();
        player.findViewById(R.id.volume_minus).performClick();
        waitFor("the volume keys", () -> tvGotKey("TR_KEY_VOL_UP") && tvGotKey("TR_KEY_VOL_DOWN"));

        kit.tv.position = "00:01:05";
        TextView time = player.findViewById(R.id.play_time_tv);
        waitFor("the TV's position", () -> "01:05".equals(time.getText().toString()));

        // the scan walks the table from its last row: party.mp4 comes before trip.mp4
        player.findViewById(R.id.play_pre).performClick();
        // From trip.mp4, previous goes to party.mp4 and next returns to trip.mp4.
        kit.waitForTvPlaying(party);
        player.findViewById(R.id.play_next).performClick();
        kit.waitForTvPlaying(trip);
    }

    @Test
    public void musicListPlaysTheTappedSongOnTheTv() throws Exception {
        kit = new CastKit().connect();
        File song = kit.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "song.mp3", "bytes of song".getBytes(), "audio/mpeg", 185000);
        AudioListActivity music = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView rows = music.findViewById(R.id.rv);
        waitFor("the scanned songs", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        next(music, VideoOrAudioPlayActivity.class);
        kit.waitForTvPlaying(song);
        // The audio file is cast with the audio item class in its metadata.
        assertTrue(kit.tv.currentMetadata.contains("object.item.audioItem"));
    }

    @Test
    public void documentTypesListTheirFilesAndTheChosenDocumentIsShownOnTheTv() throws Exception {
        kit = new CastKit().connect();
        Uri files = MediaStore.Files.getContentUri("external");
        // Two PDFs, a text file and a photo are added to the shared files collection.
        File report = kit.add(files, "Documents", "report.pdf", "%PDF-1.4 report".getBytes(), "application/pdf", 0);
        kit.add(files, "Documents", "minutes.pdf", "%PDF-1.4 minutes".getBytes(), "application/pdf", 0);
        kit.add(files, "Documents", "notes.txt", "notes".getBytes(), "text/plain", 0);
        kit.add(files, "DCIM", "photo.jpg", CastKit.picture("jpg", 0x888888), "image/jpeg", 0);
        DocumentTypeListActivity types = Robolectric.buildActivity(DocumentTypeListActivity.class).setup().get();
        RecyclerView rows = types.findViewById(R.id.rv);
        // Five type rows are listed; the view holders appear only after layout, which the second
        // wait allows for.
        waitFor("the five document types", () -> rows.getAdapter().getItemCount() == 5);
        waitFor("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        TextView count = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.size);
        assertEquals("PDF", first.getText().toString());
        // The PDF row's size text starts with 2, the number of PDF files added.
        assertTrue(count.getText().toString().startsWith("2 "));

        tapRow(rows, 0);
        DocumentListActivity pdfs = next(types, DocumentListActivity.class);
        RecyclerView list = pdfs.findViewById(R.id.rv);
        // The PDF list holds only the two PDFs.
        assertEquals(2, list.getAdapter().getItemCount());
        // the scan walks the table from its last row: minutes.pdf, then report.pdf
        tapRow(list, 1);
        // Row 1 is report.pdf, which the TV must then be playing.
        kit.waitForTvPlaying(report);
    }
}
