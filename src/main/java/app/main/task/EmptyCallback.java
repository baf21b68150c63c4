package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;
import com.lormemex.yunduo.model.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A no-op callback for API responses where no handling is necessary.
 */
public class EmptyCallback implements Callback<BaseBean> {

    /**
     * The activity argument is ignored; responses and failures are both discarded.
     */
    public EmptyCallback(MainActivity activity) {
        // no-op
    }

    @Override
    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
    }

    @Override
    public void onFailure(Call<BaseBean> call, Throwable t) {
    }
}
