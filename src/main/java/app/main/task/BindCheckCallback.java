/*
 * Handles each reply to a bind-status poll. Only a body with code 1 and bind_status 1 counts as
 * success: the activity's polling timer is cancelled, the bound and logged-in flags are saved, and
 * the QR code screen is replaced by MainActivity. Null bodies, any other code or status, and
 * failed calls leave the timer and preferences as they were.
 */
package app.main.task;

import android.content.Intent;

import com.lormemex.yunduo.activity.MainActivity;
import com.lormemex.yunduo.activity.QRCodeActivity;
import com.lormemex.yunduo.model.BindCheckBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.PrefsHelper;

/**
 * Handles response from bind check request.
 */
public class BindCheckCallback implements Callback<BindCheckBean> {

    public final QRCodeActivity activity;

    public BindCheckCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BindCheckBean> call, Response<BindCheckBean> response) {
        if (response.body() == null) {
            return;
        }

        if (response.body().code == 1) {
            if (response.body().data.bind_status == 1) {
                // A second success arriving after polling was already stopped starts nothing.
                if (activity.refreshTimer == null) {
                    return;
                }
                // Cancelling and clearing the field before anything else makes any later success
                // reply stop at the null check above.
                activity.refreshTimer.cancel();
                activity.refreshTimer = null;

                // Both flags are staged and then committed before MainActivity starts, so that
                // screen can read them.
                PrefsHelper.writeBoolean("bind", true);
                PrefsHelper.writeBoolean("islogin", true);
                PrefsHelper.commitEdits();

                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<BindCheckBean> call, Throwable t) {

    }
}
