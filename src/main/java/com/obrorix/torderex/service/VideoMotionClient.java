package com.obrorix.torderex.service;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the content API and of the quotes ("statues") API. The base URL is read from the
 * system property api.url each time a client is built; callbacks run on the main looper.
 */
public class VideoMotionClient {

    public static Retrofit getApiClient() {
        return build();
    }

    public static Retrofit getMainCategoryClient() {
        return build();
    }

    private static Retrofit build() {
        // Posting to the main looper lets callbacks touch views directly.
        Handler handler = new Handler(Looper.getMainLooper());
        // A new client is built on every call; Retrofit rejects a base URL not ending in /.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://localhost:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build();
    }
}
