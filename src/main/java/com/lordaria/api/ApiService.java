/*
 * Builds the Retrofit ApiInterface that every screen calls, once per getInstance/reset cycle. An
 * OkHttp interceptor adds a LanguageId header to each request, and a Bearer Authorization header
 * when a token is stored. Both values are captured when the instance is built, so any change must
 * be followed by reset. The base URL comes from a system property with a default fallback, which
 * lets tests point the client at a local server. Callbacks are posted to the main looper, so they
 * may touch views directly.
 */
package com.lordaria.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lordaria.helper.SessionHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the Retrofit client. The stored token and language id are read when the instance is built,
 * so callers call reset after storing a new one.
 */
public class ApiService {

    /**
     * Null before the first getInstance and again after each reset.
     */
    private static ApiService instance;

    private ApiInterface apiInterface;

    public static ApiService getInstance() {
        if (instance == null)
            instance = new ApiService();
        return instance;
    }

    /**
     * Drops the instance; the next getInstance builds one with the stored token and language id.
     */
    public static void reset() {
        instance = null;
    }

    private ApiService() {
        // Read once here; the interceptor keeps these copies, so a later setToken changes nothing
        // until reset.
        final String token = SessionHelper.getInstance().getToken();
        final String languageId = SessionHelper.getInstance().getLanguageId();

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // newBuilder copies the outgoing request, and header replaces any existing value
                // of that name rather than adding a second one.
                Request.Builder request = chain.request().newBuilder().header("LanguageId", languageId);
                // With no token, for example before sign-in, the request goes out without
                // Authorization.
                if (!TextUtils.isEmpty(token))
                    request.header("Authorization", "Bearer " + token);
                return chain.proceed(request.build());
            }
        }).build();

        // Scalars comes first so a plain string response is not read as JSON; callbacks run on the
        // main thread.
        apiInterface = new Retrofit.Builder()
                .baseUrl(System.getProperty(ApiConstant.BASE_URL_PROPERTY, ApiConstant.DEFAULT_BASE_URL))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * The shown callers fetch this through getInstance on every request, so a reset reaches their
     * next call.
     */
    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
