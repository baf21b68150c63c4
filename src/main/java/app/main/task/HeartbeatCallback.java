/*
 * Success and failure both pass the same delay to MainActivity.scheduleNext, so a failed call does
 * not stop the next run from being scheduled. 300000 ms is five minutes, and the reply body is not
 * read.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;
import com.lormemex.yunduo.model.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Schedules the next request 300000 ms after a response or a failure.
 */
public class HeartbeatCallback implements Callback<BaseBean> {

    public final MainActivity activity;

    public HeartbeatCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
        activity.scheduleNext(300000);
    }

    @Override
    public void onFailure(Call<BaseBean> call, Throwable t) {
        activity.scheduleNext(300000);
    }
}
