package com.privitra.moodcheck.datalayers.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ad server's Retrofit services. The base URL is the system property
 * moodcheck.adServerUrl, by default a server on this machine.
 */
public final class RetrofitProvider {
    private static final String BASE_URL_PROPERTY = "moodcheck.adServerUrl";

    // Returns null when the configured base URL is not a valid http(s) URL.
    public static <T> T createAdService(Class<T> service) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8089/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, whatever platform Retrofit detects.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            return retrofit.create(service);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
