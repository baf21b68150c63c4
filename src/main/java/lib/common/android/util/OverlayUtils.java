/*
 * Builds WindowManager parameters for overlay windows and gates their use on the
 * draw-over-other-apps permission.
 */
package lib.common.android.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Overlay window helpers.
 */
public final class OverlayUtils {

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean isAvailable(Context context) {
        // Before API 23 this permission is granted at install, so only newer versions ask
        // Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Whether FloatWindowService keeps checking that the app is in the foreground; always on.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Overlay parameters of full or wrapped size; a window that is not touchable lets touches
     * through to what lies under it.
     */
    public static WindowManager.LayoutParams createLayoutParams(boolean fullScreen, boolean touchable) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is used from API 26 on, where the older phone type is no longer
        // allowed for apps.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // RGBA_8888 keeps the view's translucent pixels translucent over what lies beneath.
        params.format = PixelFormat.RGBA_8888;
        params.width = fullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // Height copies width, so the window is either full in both directions or wrapped in both.
        params.height = params.width;
        // Not being focusable leaves key input, including back, with the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (!touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        return params;
    }
}
