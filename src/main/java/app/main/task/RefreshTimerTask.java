/*
 * Wraps MainActivity.refreshStatus as a TimerTask so a java.util.Timer can run it; MainActivity
 * schedules it once with no delay.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;

import java.util.TimerTask;

/**
 * Timer task that runs the activity's status refresh.
 */
public class RefreshTimerTask extends TimerTask {

    public final MainActivity activity;

    public RefreshTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An exception escaping a TimerTask kills the timer thread, so it is caught and printed.
        try {
            // This runs on the Timer's own thread, not the main looper.
            MainActivity.refreshStatus(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
