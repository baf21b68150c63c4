/*
 * Declares the six POST endpoints under the base URL. Callers build each RequestBody with
 * MainActivity.signedBody and enqueue the returned Call, and the responses arrive through
 * ApiClient's main-looper executor, so callbacks may touch views directly.
 */
package app.network;

import com.lormemex.yunduo.model.BaseBean;
import com.lormemex.yunduo.model.BindCheckBean;
import com.lormemex.yunduo.model.ChildInfoBean;
import com.lormemex.yunduo.model.LockBean;
import com.lormemex.yunduo.model.TempuseBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's API. Each body is the signed SetData as JSON.
 */
public interface ApiService {

    @POST("api/bindCheck")
    Call<BindCheckBean> bindCheck(@Body RequestBody body);

    @POST("api/childInfo")
    Call<ChildInfoBean> childInfo(@Body RequestBody body);

    @POST("api/heartbeat")
    Call<BaseBean> heartbeat(@Body RequestBody body);

    @POST("api/tempuse")
    Call<TempuseBean> tempuse(@Body RequestBody body);

    @POST("api/lock")
    Call<LockBean> lock(@Body RequestBody body);

    /**
     * The body also carries "lock": 1 while locked, else 0.
     */
    @POST("api/lockState")
    Call<BaseBean> lockState(@Body RequestBody body);
}
