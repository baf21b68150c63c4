/*
 * Builds the identity and signature that every server request carries. deviceId reads the
 * platform's ANDROID_ID, and toSignedJson stamps that id, a seconds timestamp and an MD5 sign into
 * a SetData, then serializes the body it was given. Callers pass the same SetData as both data and
 * body, so the stamped fields end up in the JSON.
 */
package app.common.helper.request;

import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.lormemex.yunduo.model.SetData;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs request payloads with the device id and the time.
 */
public final class RequestSigner {

    /**
     * The device id that the QR code, every request and the socket carry.
     */
    public static String deviceId() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Fills data with the device id, the current time in seconds and the sign (MD5 hex of the id
     * followed by the time), then returns body as JSON.
     */
    public static String toSignedJson(SetData data, Gson gson, Object body) {
        data.uid = deviceId();
        // Seconds, not milliseconds: for example 12345678 ms becomes "12345".
        data.time = String.valueOf(System.currentTimeMillis() / 1000);
        data.sign = md5(data.uid + data.time);
        return gson.toJson(body);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x pads back the leading zeros that
            // BigInteger drops, so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
