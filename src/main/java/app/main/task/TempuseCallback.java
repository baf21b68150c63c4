/*
 * Starts a temporary-use grant from a tempuse reply with code 1. The used minutes are reset, the
 * granted length is stored, the activity's time budget is updated, and UsageTimerTask is started
 * once a minute if no such timer is running. It then refreshes the time views, posts the used and
 * total times as Bounds on EventBus, and refreshes status. Null bodies, other codes and failures
 * change nothing.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;
import com.lormemex.yunduo.model.TempuseBean;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Bounds;
import app.util.PrefsHelper;

/**
 * Handles the response for "tempuse" usage check logic.
 */
public class TempuseCallback implements Callback<TempuseBean> {

    public final MainActivity activity;

    public TempuseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TempuseBean> call, Response<TempuseBean> response) {
        if (response.body() == null) {
            return;
        }

        if (response.body().code == 1) {
            // UsageTimerTask reads these fields back and counts tempUsedTime up to tempAllTime.
            activity.tempUseActive = true;
            activity.tempUsedTime = 0;
            activity.tempAllTime = response.body().data.length;

            // The grant's length and zeroed usage are saved at once, so preferences match memory.
            PrefsHelper.writeInt("tempallTime", activity.tempAllTime);
            PrefsHelper.writeInt("tempusedTime", activity.tempUsedTime);
            PrefsHelper.commitEdits();

            activity.tempMode = response.body().data.mode;

            // With in_duration 1, tempTime and allTime stay as they are. Any other value adds the
            // length to tempTime and derives allTime from it, then saves both.
            if (response.body().data.in_duration == 1) {
                activity.inDuration = true;
            } else {
                activity.inDuration = false;
                activity.tempTime = activity.tempTime + activity.tempAllTime;
                // Example: allTime 60, tempTime 20, length 30 gives tempTime 50; allTime becomes
                // 50 without appendTime, 90 with it.
                if (!activity.appendTime) {
                    activity.allTime = activity.tempTime;
                } else {
                    activity.allTime = activity.allTime + activity.tempAllTime;
                }

                PrefsHelper.writeInt("allTime", activity.allTime);
                PrefsHelper.writeInt("tempTime", activity.tempTime);
                PrefsHelper.commitEdits();
            }

            activity.counter = 0;

            // An existing timer is kept, so a new grant while one runs reuses it with the counters
            // reset above. With delay 0 the first tick runs at once; a length of 0 ends the grant
            // on that tick.
            if (activity.tempUseTimer == null) {
                activity.tempUseTimer = new Timer();
                activity.tempUseTimer.schedule(
                        new UsageTimerTask(activity),
                        0,
                        60000
                );
            }

            activity.updateTimeViews();
            EventBus.getDefault().post(new Bounds(activity.usedTime, activity.allTime));

            // An exception from refreshStatus is only printed; the state above is already applied
            // by then.
            try {
                MainActivity.refreshStatus(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<TempuseBean> call, Throwable t) {
    }
}
