/*
 * Screen-state listener that keeps the MainActivity it was built with in a final field.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;

import app.receiver.screen.ScreenStateMonitor;

public class ActivityListener implements ScreenStateMonitor.ScreenStateListener {

    public final MainActivity activity;

    public ActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
