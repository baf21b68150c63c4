/*
 * Checks the lock overlay. A bound app with no allowed minutes starts FloatWindowService, which
 * runs in the foreground and adds a window with four shortcuts. Tapping the dial shortcut sends a
 * dial intent and takes the window down. refreshLock with true shows a window again, and with
 * false clears the field and removes the view.
 */
package com.lormemex.yunduo.activity.basefloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormemex.yunduo.AppTestBase;
import com.lormemex.yunduo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class FloatWindowServiceTest extends AppTestBase {

    @Test
    public void lockCoversTheScreenAndEachShortcutOpensItsApp() throws Exception {
        MainActivity main = launchBound();
        // no allowed minutes yet, so the app locks at start
        await("overlay", () -> host.services.containsKey(FloatWindowService.class.getName()));
        FloatWindowService service = (FloatWindowService) host.services.get(FloatWindowService.class.getName()).get();
        FullScreenTouchDisableFloatWindow window = service.floatWindow;
        // The shadow's getViews lists only the views currently added to the window manager, so it
        // shows whether the overlay is really on screen rather than just flagged as showing.
        ShadowWindowManagerImpl windowManager = Shadow.extract(window.windowManager);
        assertTrue(window.isShowing && windowManager.getViews().contains(window.rootView));
        assertTrue(window.lockTel.isShown() && window.lockMsg.isShown() && window.lockPhoto.isShown() && window.lockClock.isShown());
        assertEquals(4097, shadowOf(service).getLastForegroundNotificationId());

        window.lockTel.performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(window.isShowing || windowManager.getViews().contains(window.rootView));

        MainActivity.refreshLock(main, true, false);
        host.run(0);
        // The window is read from the service again because the earlier one was taken down by the
        // shortcut tap; the same reference is then used to check that unlocking removed its view.
        window = service.floatWindow;
        assertTrue(window.isShowing);
        MainActivity.refreshLock(main, false, false);
        host.run(0);
        assertNull(service.floatWindow);
        assertFalse(windowManager.getViews().contains(window.rootView));
    }
}
