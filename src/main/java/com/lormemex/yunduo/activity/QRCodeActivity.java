/*
 * Pairs a QR image of the device id with a background Timer that runs BindRequestTask at once and
 * then every 3000 ms. The timer lives until onDestroy cancels and clears it, which also stops the
 * polling when the activity is left after binding.
 */
package com.lormemex.yunduo.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Timer;

import app.common.helper.request.RequestSigner;
import app.main.task.BindRequestTask;
import app.util.PrefsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormemex.yunduo.R;
import com.lormemex.yunduo.base.BaseActivity;

/**
 * Shows a QR code of the device id and polls every 3 seconds until a parent has bound it.
 */
public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.qrimage)
    public ImageView qrimage;

    public Timer refreshTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        PrefsHelper.init(this);
        try {
            qrimage.setImageBitmap(qrBitmap(RequestSigner.deviceId(), 400));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new BindRequestTask(this), 0, 3000);
    }

    @Override
    public void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Dark modules on white.
     */
    public static Bitmap qrBitmap(String text, int size) throws WriterException {
        // When the requested size is larger than the code, the matrix is exactly size by size,
        // matching the pixel array one to one.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major order: with size 400, pixel x 3, y 2 sits at index 2*400+3 = 803.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
