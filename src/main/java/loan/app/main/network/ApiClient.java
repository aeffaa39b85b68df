/*
 * Retrofit client for the loan portal. Every call returns the raw body as a String through the
 * scalars converter, and callers parse it with Gson. The single instance rebuilds its service
 * whenever the PORTAL_URL_SETTING system property changes, so tests can move the app to another
 * server between calls.
 */
package loan.app.main.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The loan portal's client; each answer is the portal's JSON text. */
public class ApiClient {
    public static final String BASE_URL = "https://loan-portal.example/appapi/";
    /** The setting (a system property) that points the app at another portal, such as a stand-in on this machine. */
    public static final String PORTAL_URL_SETTING = "loan.portal.url";

    public static final ApiClient instance = new ApiClient();

    /**
     * Relative paths resolve against the base URL, which therefore needs its trailing slash.
     */
    public interface Service {
        @GET("login/privacy")
        Call<String> getPrivacyUrls();

        @FormUrlEncoded
        @POST("login/sms")
        Call<String> login(@Field("phone") String phone, @Field("code") String code);

        @FormUrlEncoded
        @POST("install/report")
        Call<String> reportInstall(@Field("device_id") String deviceId, @Field("package") String packageName);

        @GET("user/messages")
        Call<String> getMessageList(@Query("token") String token);

        @GET("user/loan")
        Call<String> getLoanInfo(@Query("token") String token);
    }

    private String baseUrl;
    private Service service;

    /** Built once for each base URL that the setting gives; callbacks of enqueued calls run on the main thread. */
    public synchronized Service service() {
        // Read on every call, so changing the property affects the next request with no restart.
        String url = System.getProperty(PORTAL_URL_SETTING, BASE_URL);
        // Rebuilt only when the URL differs from the last one. The first call always builds,
        // because baseUrl starts as null.
        if (!url.equals(baseUrl)) {
            // The callback executor posts through a main-looper Handler, which is why UI code can
            // touch views in onResponse; execute() calls such as ConfigTask's skip it and return
            // on the calling thread.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(Service.class);
            baseUrl = url;
        }
        return service;
    }
}
