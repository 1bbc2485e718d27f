/*
 * The four public call names all lead to execute(). It reports onStart, enqueues the Retrofit call
 * and maps the outcome onto the callback on the main thread. createRetrofit's interceptor reads
 * the header from Prefs at send time, so a token saved after the Retrofit is built still applies.
 * baseUrl is read only when createRetrofit runs, so changing it affects only Retrofits built
 * afterwards.
 */
package com.nornedex.app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.nornedex.app.util.Prefs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs ApiService calls. The backend address is the one setting {@link #baseUrl} (system property
 * "app.baseUrl", default the backend stand-in on this machine). Every request carries the bearer
 * token of the session. A 2xx answer goes to success() with its envelope whatever its code (callers
 * check codes such as "0" or "1217"); any other answer or a failure goes to error() with the
 * envelope's message. onComplete() always follows.
 */
public class ApiManager {

    /**
     * This field is public and mutable, and AliyunOSS compares against it to rebuild its client.
     * Retrofit requires the value to end with "/".
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:18900/");

    /**
     * This handler serves both as Retrofit's callback executor and for posting callbacks from
     * other threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static Retrofit createRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The header is read per request, so logging in or out changes later calls. A
                    // null or empty value sends no Authorization header.
                    String auth = Prefs.getAuthorizationHeader();
                    if (auth != null && auth.length() > 0) {
                        request.header("Authorization", auth);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(MAIN::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static <T> void post(Call<T> call, RequestCallBack<T> callBack) {
        execute(call, callBack);
    }

    public static <T> void getObject(Call<T> call, RequestCallBack<T> callBack) {
        execute(call, callBack);
    }

    public static <T> void getArray(Call<T> call, RequestCallBack<T> callBack) {
        execute(call, callBack);
    }

    public static <T> void getList(Call<T> call, RequestCallBack<T> callBack) {
        execute(call, callBack);
    }

    private static <T> void execute(Call<T> call, final RequestCallBack<T> callBack) {
        // onStart is called inline on the main thread and posted otherwise. Either way it comes
        // before any result, since results also pass through MAIN in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callBack.onStart();
        } else {
            MAIN.post(callBack::onStart);
        }
        // A null call still gets error and then onComplete, so a spinner shown in onStart is
        // always hidden.
        if (call == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callBack.error("no request");
                callBack.onComplete();
            } else {
                MAIN.post(() -> {
                    callBack.error("no request");
                    callBack.onComplete();
                });
            }
            return;
        }
        // Callers keep one Call per listener and hand it in again on each tap.
        if (call.isExecuted()) {
            // A Retrofit Call runs only once, and enqueuing it again throws IllegalStateException.
            // A clone is a fresh call with the same request.
            call = call.clone();
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                try {
                    // Status 200 to 299 counts as success. The body may be null, for example on a
                    // 204, and is passed as is.
                    if (response.isSuccessful()) {
                        callBack.success(response.body());
                    } else {
                        callBack.error(errorMessage(response));
                    }
                } finally {
                    callBack.onComplete();
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                try {
                    // A cancelled call reports no error but still reaches onComplete.
                    if (!c.isCanceled()) {
                        callBack.error(t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                } finally {
                    callBack.onComplete();
                }
            }
        });
    }

    /**
     * The error body is read as the API envelope to take its message, and it is closed in every
     * case. An unreadable, non-JSON or message-less body falls back to a text such as "500
     * Internal Server Error".
     */
    private static String errorMessage(Response<?> response) {
        try (ResponseBody body = response.errorBody()) {
            if (body != null) {
                BaseModel model = new Gson().fromJson(body.string(), BaseModel.class);
                if (model != null && model.getMessage() != null) {
                    return model.getMessage();
                }
            }
        } catch (Exception ignored) {
        }
        return response.code() + " " + response.message();
    }
}
