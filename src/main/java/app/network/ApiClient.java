/*
 * Lazily builds one shared Retrofit with a Gson converter, and every ApiService in the app is
 * created from it.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lormemex.yunduo.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the string resource api_base_url.
 */
public final class ApiClient {

    public static Retrofit retrofit;

    /**
     * Synchronized so that two first callers on different threads cannot each build a Retrofit.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks run on the main looper, as on a device
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
