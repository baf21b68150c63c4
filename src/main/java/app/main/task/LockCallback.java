package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;
import com.lormemex.yunduo.model.LockBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the lock request; the response is not used.
 */
public class LockCallback implements Callback<LockBean> {

    /**
     * The activity argument is not kept.
     */
    public LockCallback(MainActivity activity) {
        // no-op
    }

    @Override
    public void onResponse(Call<LockBean> call, Response<LockBean> response) {
    }

    @Override
    public void onFailure(Call<LockBean> call, Throwable t) {
    }
}
