/*
 * Copies the mobile number from a child-info reply into MainActivity.mobile, but only when the
 * reply has a body with code 1. Null bodies, other codes and failed calls leave the field as it
 * was.
 */
package app.main.task;

import com.lormemex.yunduo.activity.MainActivity;
import com.lormemex.yunduo.model.ChildInfoBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the mobile number from the child info response in the activity.
 */
public class ChildInfoCallback implements Callback<ChildInfoBean> {

    public final MainActivity activity;

    public ChildInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ChildInfoBean> call, Response<ChildInfoBean> response) {
        if (response.body() == null) {
            return;
        }
        if (response.body().code == 1) {
            activity.mobile = response.body().data.mobile;
        }
    }

    @Override
    public void onFailure(Call<ChildInfoBean> call, Throwable t) {
    }
}
