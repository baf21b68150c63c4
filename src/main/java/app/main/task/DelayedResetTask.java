/*
 * run holds its thread for one second before zeroing MainActivity.counter. If the thread is
 * interrupted during the sleep, the reset is skipped and only the stack trace is printed.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;

/**
 * Runnable that resets the activity's counter after a one-second sleep.
 */
public class DelayedResetTask implements Runnable {

    public final MainActivity activity;

    public DelayedResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            activity.counter = 0;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
