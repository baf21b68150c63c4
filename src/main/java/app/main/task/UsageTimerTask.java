/*
 * Ticks once a minute on the timer TempuseCallback starts. Below the granted length, each tick
 * adds a minute to tempUsedTime, saves it and clears the activity's lock when usedTime is still
 * under allTime. Once tempUsedTime reaches tempAllTime, the used minutes go into tempTime, the
 * temporary-use flags and the counter are cleared, tempTime is saved, status is refreshed and the
 * timer cancels itself.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;

import java.util.TimerTask;

import app.util.PrefsHelper;

/**
 * Timer task that counts the minutes of temporary use and ends
 * the temporary use once its length is reached.
 */
public class UsageTimerTask extends TimerTask {

    public final MainActivity activity;

    public UsageTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tempUsedTime >= activity.tempAllTime) {
            // When in_duration was not 1, the callback already added the full length to tempTime.
            // Taking it out again and adding the used minutes leaves a net change of tempUsedTime.
            // Example: tempTime 20, length 30, so the callback stored 50; here 50 - 30 + 30 = 50.
            if (!activity.inDuration) {
                activity.tempTime -= activity.tempAllTime;
            }

            activity.tempTime = activity.tempTime + activity.tempUsedTime;
            activity.inDuration = false;
            activity.tempUseActive = false;
            activity.counter = 0;

            PrefsHelper.writeInt("tempTime", activity.tempTime);
            PrefsHelper.commitEdits();

            try {
                MainActivity.refreshStatus(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cancelling from inside run stops later ticks, and nulling the field lets
            // TempuseCallback create a timer for the next grant.
            activity.tempUseTimer.cancel();
            activity.tempUseTimer = null;
        } else {
            activity.tempUsedTime = activity.tempUsedTime + 1;
            PrefsHelper.writeInt("tempusedTime", activity.tempUsedTime);
            PrefsHelper.commitEdits();
            activity.tempUseActive = true;

            if (activity.locked && activity.usedTime < activity.allTime) {
                activity.setLockState(false);
                MainActivity.refreshLock(activity, activity.locked, false);
            }
        }
    }
}
