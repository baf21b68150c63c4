/*
 * Registers one BroadcastReceiver for screen-on, screen-off and user-present broadcasts and
 * forwards each one to the matching listener method. start and stop bracket the receiver's life,
 * and MainActivity pairs them with its onCreate and onDestroy.
 */
package app.receiver.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the screen goes on or off and when the user unlocks the device.
 */
public class ScreenStateMonitor {

    /**
     * Every method has an empty default, so a listener overrides only the events it cares about.
     */
    public interface ScreenStateListener {
        default void onScreenOn() {
        }

        default void onScreenOff() {
        }

        default void onUserPresent() {
        }
    }

    public final Context context;
    public final ScreenStateListener listener;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action is ignored, and the filter in start admits only these three.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };

    public ScreenStateMonitor(Context context, ScreenStateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void stop() {
        // Calling stop without a prior start, or calling it twice, makes the platform throw
        // IllegalArgumentException for an unregistered receiver.
        context.unregisterReceiver(receiver);
    }
}
