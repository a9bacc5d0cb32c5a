package com.elmetra.jobs.cast;

import static com.elmetra.jobs.cast.CastKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elmetra.dms.R;
import com.elmetra.play.activity.ImageListActivity;
import com.elmetra.play.activity.ImagePlayActivity;
import com.elmetra.play.modal.ImageFolderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Jobs 5-7 of issue 7: cast photos, videos and music, documents, from their list screens to the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CastJobsTest {
    private CastKit kit;

    @After
    public void tearDown() throws Exception {
        kit.close();
    }

    /** Taps the row of the grid or list at position, as the user does once the list is laid out. */
    static void tapRow(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The activity that the screen started, built and shown from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void photoListByFolderAndTheViewerCastsEachPageSwipedTo() throws Exception {
        kit = new CastKit().connect();
        File first = kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera", "beach.jpg", CastKit.picture("jpg", 0x3366cc), "image/jpeg", 0);
        File second = kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera", "garden.png", CastKit.picture("png", 0x33cc66), "image/png", 0);
        kit.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Screenshots", "shot.png", CastKit.picture("png", 0xcc3333), "image/png", 0);

        ImageListActivity photos = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        RecyclerView grid = photos.findViewById(R.id.image_list);
        waitFor("the scanned photos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);

        photos.findViewById(R.id.title_name).performClick();
        PopupWindow folders = shadowOf(kit.app).getLatestPopupWindow();
        ListView rows = folders.getContentView().findViewById(R.id.sort_lv);
        int camera = 0;
        while (!"Camera".equals(((ImageFolderInfo) rows.getAdapter().getItem(camera)).getFolderName())) {
            camera++;
        }
        rows.performItemClick(null, camera, camera);
        assertEquals(2, grid.getAdapter().getItemCount());

        // the scan walks the table from its last row, so the folder lists garden.png first
        tapRow(grid, 1);
        ImagePlayActivity viewer = next(photos, ImagePlayActivity.class);
        kit.waitForTvPlaying(first);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        kit.waitForTvPlaying(second);
    }
}
