/*
 * Checks ImageUtil.compressAsFile on a 400x300 photo of random noise saved as a quality-100 JPEG.
 * The output must be smaller, decodable and the same size, and the callback must report success
 * with the outfile. A text file named .jpg must make the callback report failure with the original
 * path. The NATIVE graphics mode makes Bitmap encoding and decoding real. The compress helper
 * resets a done flag and polls the main looper until the callback sets it.
 */
package com.elmetra.play.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * A feedback photo is compressed before upload (FeedbackActivity -> ImageUtil.compressAsFile);
 * on failure the caller gets the original path back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private boolean done;
    private boolean success;
    private String result;

    @Test
    public void compressesPhotoToOutfileAndFallsBackToOriginalOnFailure() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels on every run, and noise keeps the quality-100 source
        // JPEG large, so a smaller output shows that compression took place.
        Random random = new Random(1);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                // ORing with 0xff000000 makes each pixel opaque over a random 24-bit colour.
                photo.setPixel(x, y, 0xff000000 | random.nextInt(0x1000000));
            }
        }
        File source = folder.newFile("photo.jpg");
        try (OutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The tiny directory does not exist beforehand, and the outfile is opened for reading
        // later, so the success case needs compressAsFile to create it.
        String outfile = new File(folder.getRoot(), "tiny/photo.jpg").getAbsolutePath();

        compress(source.getAbsolutePath(), outfile);
        assertTrue(success);
        assertEquals(outfile, result);
        assertTrue(new File(outfile).length() < source.length());
        Bitmap compressed;
        try (InputStream in = new FileInputStream(outfile)) {
            compressed = BitmapFactory.decodeStream(in);
        }
        assertNotNull(compressed);
        assertEquals(400, compressed.getWidth());
        assertEquals(300, compressed.getHeight());

        File notAnImage = folder.newFile("notes.jpg");
        try (OutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        compress(notAnImage.getAbsolutePath(), new File(folder.getRoot(), "tiny/notes.jpg").getAbsolutePath());
        assertFalse(success);
        assertEquals(notAnImage.getAbsolutePath(), result);
    }

    private void compress(String path, String outfile) throws InterruptedException {
        // Reset before each call, so a flag left from the first compression cannot satisfy the
        // wait for the second.
        done = false;
        ImageUtil.compressAsFile(path, outfile, (isSuccess, fileName) -> {
            done = true;
            success = isSuccess;
            result = fileName;
        });
        // Up to 500 rounds of 10 ms, about 5 s; each round runs callbacks posted to the main
        // looper.
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no callback", done);
    }
}
