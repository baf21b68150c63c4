/*
 * Runs on each timer tick to ask the server whether binding is done. It signs a fresh SetData into
 * JSON, posts it to the bindCheck endpoint and hands the reply to BindCheckCallback for the same
 * QRCodeActivity. The call is enqueued, so run returns without waiting for the server.
 */
package app.main.task;

import com.lormemex.yunduo.activity.QRCodeActivity;
import com.lormemex.yunduo.model.BindCheckBean;
import com.lormemex.yunduo.model.SetData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.TimerTask;

import retrofit2.Call;

import app.network.ApiClient;
import app.network.ApiService;
import app.common.helper.request.RequestSigner;

/**
 * Timer task that polls whether binding has completed via server API.
 */
public class BindRequestTask extends TimerTask {

    public final QRCodeActivity activity;

    public BindRequestTask(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SetData data = new SetData();

        Gson gson = new Gson();
        String json = RequestSigner.toSignedJson(data, gson, data);

        // The signed JSON is sent with a text/html media type, not application/json.
        RequestBody body = RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"),
                json
        );

        // A new ApiService proxy is built from ApiClient's Retrofit on every tick.
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        Call<BindCheckBean> call = service.bindCheck(body);
        call.enqueue(new BindCheckCallback(activity));
    }
}
