/*
 * Drives BarcodeActivity against queued mock replies. createTransaction returns a code that the
 * screen draws as a QR image, and transactionStatus is then polled: 204 means still pending, and a
 * 200 body's isSuccess chooses between a success alert that leads to the saving page and an error
 * alert whose confirm button closes the screen. Other tests check that destroying the activity
 * stops the polling and keeps a late outcome from showing a dialog, and that the close control
 * finishes with the slide-down exit animation.
 */
package com.lordaria.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lordaria.AppTest;
import com.lordaria.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class BarcodeActivityTest extends AppTest {

    @Test
    public void approvedCodeOpensTheSavingPage() throws Exception {
        // Three replies are queued: the code, one pending status and the approval. The request
        // count of 3 below shows the screen polled again after the 204.
        respond("transaction/createTransaction", 200, "C0DE42");
        respond("transaction/transactionStatus", 204, null);
        respond("transaction/transactionStatus", 200, "{\"isSuccess\":true,\"message\":\"Approved\"}");
        BarcodeActivity barcode = Robolectric.buildActivity(BarcodeActivity.class).setup().get();

        waitUntil(() -> shownAlert(SweetAlertDialog.SUCCESS_TYPE) != null);
        assertEquals("Approved", shownAlert(SweetAlertDialog.SUCCESS_TYPE).getContentText());
        assertEquals(3, server.getRequestCount());

        // The bitmap in the ImageView is decoded with ZXing to prove that the QR image encodes
        // exactly the code the server returned.
        Bitmap qr = ((BitmapDrawable) barcode.ivBarcode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // getPixels with a stride of the width fills the array row by row with ARGB ints, which is
        // the layout RGBLuminanceSource reads.
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals("C0DE42", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        // Confirming the success alert must start MainActivity on the "saving" page and finish the
        // barcode screen.
        shownAlert(SweetAlertDialog.SUCCESS_TYPE).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        MainActivity main = startNext();
        assertEquals("saving", main.getIntent().getStringExtra("page"));
        assertTrue(barcode.isFinishing());
    }

    @Test
    public void declinedCodeClosesTheScreen() throws Exception {
        respond("transaction/createTransaction", 200, "C0DE43");
        respond("transaction/transactionStatus", 200, "{\"isSuccess\":false,\"message\":\"Declined\"}");
        BarcodeActivity barcode = Robolectric.buildActivity(BarcodeActivity.class).setup().get();

        waitUntil(() -> shownAlert(SweetAlertDialog.ERROR_TYPE) != null);
        assertEquals("Declined", shownAlert(SweetAlertDialog.ERROR_TYPE).getContentText());
        shownAlert(SweetAlertDialog.ERROR_TYPE).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(barcode.isFinishing());
    }

    @Test
    public void closedScreenStopsPolling() throws Exception {
        respond("transaction/createTransaction", 200, "C0DE44");
        respond("transaction/transactionStatus", 204, null);
        ActivityController<BarcodeActivity> barcode = Robolectric.buildActivity(BarcodeActivity.class).setup();
        // Two requests are createTransaction and the first status poll. After the destroy, 2500 ms
        // of idle time would let further polls go out if any were still scheduled, so a count that
        // stays at 2 shows polling stopped.
        waitUntil(() -> server.getRequestCount() == 2);
        idleFor(300);
        barcode.pause().stop().destroy();
        idleFor(2500);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void outcomeAfterTheScreenClosedShowsNoDialog() throws Exception {
        respond("transaction/createTransaction", 200, "C0DE45");
        // The approval's headers are held back 500 ms so that it arrives only after the destroy
        // below, and the 1000 ms idle covers that delay.
        respond("transaction/transactionStatus", 200, "{\"isSuccess\":true,\"message\":\"Approved\"}").setHeadersDelay(500, TimeUnit.MILLISECONDS);
        ActivityController<BarcodeActivity> barcode = Robolectric.buildActivity(BarcodeActivity.class).setup();
        waitUntil(() -> server.getRequestCount() == 2);
        barcode.pause().stop().destroy();
        idleFor(1000);
        assertNull(shownAlert(SweetAlertDialog.SUCCESS_TYPE));
    }

    @Test
    public void closeGoesBackSlidingDown() {
        BarcodeActivity barcode = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        barcode.tvClose.performClick();
        assertTrue(barcode.isFinishing());
        // The expected exit animation is the one Animatoo.animateSlideDown passes to
        // overridePendingTransition.
        assertEquals(com.blogspot.atifsoftwares.animatoolib.R.anim.animate_slide_down_exit,
                shadowOf(barcode).getPendingTransitionExitAnimationResourceId());
    }
}
