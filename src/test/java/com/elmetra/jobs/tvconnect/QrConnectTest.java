/*
 * Tests connecting by QR code. scanFromAlbum renders text as a 300x300 QR PNG in the cache
 * directory and points TvKit.Album at it as the media provider. It then opens the scanner from the
 * Home title, answers the album pick with an image URI, and hands the scanner's result back to the
 * launcher. Three outcomes are checked: the TV's own link connects to it, other text shows a hint
 * toast, and a link to an address with no TV ends in the connect-fail dialog.
 */
package com.elmetra.jobs.tvconnect;

import static com.elmetra.jobs.tvconnect.TvKit.CONNECTED;
import static com.elmetra.jobs.tvconnect.TvKit.idle;
import static com.elmetra.jobs.tvconnect.TvKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.elmetra.base.qrcode.CZXingQrCodeActivity;
import com.elmetra.dms.R;
import com.elmetra.play.activity.MainActivity;
import com.elmetra.stub.tv.TvStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The Home tab's scanner decodes the TV's QR code picked from the album, and the app connects to that TV. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrConnectTest {
    private final TvKit kit;

    public QrConnectTest() throws Exception {
        kit = new TvKit();
    }

    @After
    public void tearDown() throws Exception {
        kit.close();
    }

    /** Opens the scanner from the Home tab, picks a QR picture holding text from the album, hands the result back. */
    private void scanFromAlbum(String text) throws Exception {
        File png = new File(kit.app.getCacheDir(), "qr.png");
        // ZXing encodes the text into a 300x300 matrix; each set bit is drawn black (0) and each
        // clear bit white (0xffffff).
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", png);
        // Album gets the file's path and is registered under MediaStore.AUTHORITY, so media-store
        // queries from the scanner reach it.
        TvKit.Album.path = png.getPath();
        Robolectric.setupContentProvider(TvKit.Album.class, MediaStore.AUTHORITY);

        kit.activity.findViewById(R.id.title_right_iv).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(kit.activity).getNextStartedActivityForResult();
        // The launcher starts the scanner for a result with request code 104.
        assertEquals(104, scan.requestCode);
        CZXingQrCodeActivity scanner = Robolectric.buildActivity(CZXingQrCodeActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.img_btn).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the album pick with an image URI under the external media store, which the
        // scanner resolves through the provider registered above.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        // Decoding finishes the scanner; its result code and intent are then delivered to the
        // launcher as the scan's result.
        assertTrue(scanner.isFinishing());
        shadowOf(kit.activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void theTvsQrCodeFromTheAlbumConnectsToThatTv() throws Exception {
        TvStandIn tv = kit.tv("Living Room");
        kit.start();
        // The IP is read from the listed row, so the link names the TV the app found.
        String ip = ((TextView) kit.rows(1).getChildAt(0).findViewById(R.id.ip)).getText().toString();
        scanFromAlbum(MainActivity.QR_LINK + ip);
        waitFor("the TV told it is connected", () -> tv.seekTargets.contains(CONNECTED));
    }

    @Test
    public void aScannedTextThatIsNotTheTvsLinkShowsTheHint() throws Exception {
        TvStandIn tv = kit.tv("Living Room");
        kit.start();
        kit.rows(1);
        scanFromAlbum("https://example.org/some/other/page");
        // One second of looper time lets the scan result be handled before the toast is checked.
        idle(1000);
        assertEquals(kit.app.getString(R.string.scan_result_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(tv.seekTargets.contains(CONNECTED));
    }

    @Test
    public void theLinkOfATvThatIsNotFoundEndsInTheConnectFailDialog() throws Exception {
        kit.tv("Living Room");
        kit.start();
        kit.rows(1);
        // An address at which no TV was started.
        scanFromAlbum(MainActivity.QR_LINK + "10.77.0.99");
        String fail = kit.app.getString(R.string.scan_result_connect_fail);
        // first the loading dialog while the app looks for that TV for 10 s, then this one
        waitFor("the connect-fail dialog", () -> {
            // Null-checked, so no dialog yet, or the loading dialog without a content view, just
            // keeps the wait going.
            TextView content = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.content);
            return content != null && content.isShown() && fail.equals(content.getText().toString());
        });
    }
}
