/*
 * Checks the first run of a device that no parent has bound yet. The QR image on screen is read
 * back from its pixels and must decode to the device id. The screen must stay up while the app
 * keeps polling. A parent's bind request must then bring up MainActivity and set both stored
 * flags.
 */
package com.lormemex.yunduo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lormemex.yunduo.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.util.PrefsHelper;

/**
 * Native graphics gives Robolectric bitmaps real pixel data, so getPixels below returns the drawn
 * code and the decoder has something to read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest extends AppTestBase {

    @Test
    public void newDeviceShowsItsIdUntilAParentBindsIt() throws Exception {
        QRCodeActivity qr = (QRCodeActivity) host.launch(DEVICE);
        Bitmap bitmap = ((BitmapDrawable) qr.qrimage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(DEVICE, text);

        // polls before the bind leave the QR screen up
        host.run(3500);
        assertTrue(host.showing() == qr && !qr.isFinishing());

        parent("bind?uid=" + DEVICE + "&mobile=13800000000");
        await("main screen after bind", () -> host.showing() instanceof MainActivity);
        assertTrue(qr.isDestroyed());
        assertTrue(PrefsHelper.readBoolean("bind") && PrefsHelper.readBoolean("islogin"));

        // After everything is shut down, launching again with the same id must land on
        // MainActivity, which depends on the bind flags stored above outliving the shutdown.
        host.shutdown();
        assertTrue(host.launch(DEVICE) instanceof MainActivity);
    }
}
